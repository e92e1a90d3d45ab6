/*
 * Forwards a click on the code dialog's cancel label to DialogVerifySms.onCancelClick, which
 * reports the cancellation and then dismisses the dialog.
 */
package com.dorrovik.ritmo.dialog.payment.subscription;

import android.view.View;

final class VerifySmsCancelListener implements View.OnClickListener {
    private final DialogVerifySms dialog;

    private VerifySmsCancelListener(DialogVerifySms dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(DialogVerifySms dialog) {
        return new VerifySmsCancelListener(dialog);
    }

    @Override
    public void onClick(View view) {
        this.dialog.onCancelClick(view);
    }
}
