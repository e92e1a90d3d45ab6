/*
 * Adapts a click on the after-payment dialog's archive button into a call to its package-private
 * onArchiveClick, holding the dialog it was created for.
 */
package com.dorrovik.ritmo.dialog.payment;

import android.view.View;

final class AfterPaymentButtonListener implements View.OnClickListener {
    private final AfterPaymentDialog dialog;

    private AfterPaymentButtonListener(AfterPaymentDialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(AfterPaymentDialog dialog) {
        return new AfterPaymentButtonListener(dialog);
    }

    @Override
    public void onClick(View view) {
        this.dialog.onArchiveClick(view);
    }
}
