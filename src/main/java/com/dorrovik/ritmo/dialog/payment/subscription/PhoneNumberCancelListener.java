/*
 * Routes a click on the phone-number dialog's cancel label to DialogGetPhoneNumber.onCancelClick,
 * which notifies the caller's listener of the cancellation and dismisses the dialog.
 */
package com.dorrovik.ritmo.dialog.payment.subscription;

import android.view.View;

final class PhoneNumberCancelListener implements View.OnClickListener {
    private final DialogGetPhoneNumber dialog;

    private PhoneNumberCancelListener(DialogGetPhoneNumber dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(DialogGetPhoneNumber dialog) {
        return new PhoneNumberCancelListener(dialog);
    }

    @Override
    public void onClick(View view) {
        this.dialog.onCancelClick(view);
    }
}
