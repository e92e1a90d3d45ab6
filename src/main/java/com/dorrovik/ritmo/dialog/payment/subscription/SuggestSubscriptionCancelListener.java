/*
 * Sends a click on the suggestion dialog's cancel label to
 * DialogSuggestSubscription.onCancelClick, which reports the cancellation to the listener and then
 * dismisses the dialog.
 */
package com.dorrovik.ritmo.dialog.payment.subscription;

import android.view.View;

final class SuggestSubscriptionCancelListener implements View.OnClickListener {
    private final DialogSuggestSubscription dialog;

    private SuggestSubscriptionCancelListener(DialogSuggestSubscription dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(DialogSuggestSubscription dialog) {
        return new SuggestSubscriptionCancelListener(dialog);
    }

    @Override
    public void onClick(View view) {
        this.dialog.onCancelClick(view);
    }
}
