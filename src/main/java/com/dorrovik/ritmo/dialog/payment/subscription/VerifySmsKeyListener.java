/*
 * Delegates each key event of the code dialog to DialogVerifySms.onKey and returns its result, so
 * back is consumed and cancels while other keys keep default handling.
 */
package com.dorrovik.ritmo.dialog.payment.subscription;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class VerifySmsKeyListener implements DialogInterface.OnKeyListener {
    private final DialogVerifySms dialog;

    private VerifySmsKeyListener(DialogVerifySms dialog) {
        this.dialog = dialog;
    }

    public static DialogInterface.OnKeyListener create(DialogVerifySms dialog) {
        return new VerifySmsKeyListener(dialog);
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        return this.dialog.onKey(dialogInterface, i, keyEvent);
    }
}
