/*
 * Hands each key event of the suggestion dialog to DialogSuggestSubscription.onKey and returns its
 * result. The back key is consumed and cancels through cancelDialog, while every other key keeps
 * the Dialog's default handling.
 */
package com.dorrovik.ritmo.dialog.payment.subscription;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class SuggestSubscriptionKeyListener implements DialogInterface.OnKeyListener {
    private final DialogSuggestSubscription dialog;

    private SuggestSubscriptionKeyListener(DialogSuggestSubscription dialog) {
        this.dialog = dialog;
    }

    public static DialogInterface.OnKeyListener create(DialogSuggestSubscription dialog) {
        return new SuggestSubscriptionKeyListener(dialog);
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        return this.dialog.onKey(dialogInterface, i, keyEvent);
    }
}
