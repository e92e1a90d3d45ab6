/*
 * Passes every key event the phone-number dialog receives to DialogGetPhoneNumber.onKey and
 * returns its answer. As a result the back key is consumed and cancels the dialog, while other
 * keys fall through.
 */
package com.dorrovik.ritmo.dialog.payment.subscription;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class PhoneNumberKeyListener implements DialogInterface.OnKeyListener {
    private final DialogGetPhoneNumber dialog;

    private PhoneNumberKeyListener(DialogGetPhoneNumber dialog) {
        this.dialog = dialog;
    }

    public static DialogInterface.OnKeyListener create(DialogGetPhoneNumber dialog) {
        return new PhoneNumberKeyListener(dialog);
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        return this.dialog.onKey(dialogInterface, i, keyEvent);
    }
}
