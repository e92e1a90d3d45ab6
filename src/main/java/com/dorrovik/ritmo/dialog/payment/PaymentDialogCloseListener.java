/*
 * Forwards a click on the payment dialog's close label to PaymentDialog.onCloseClick, which
 * dismisses that dialog; create is the only way to build one.
 */
package com.dorrovik.ritmo.dialog.payment;

import android.view.View;

final class PaymentDialogCloseListener implements View.OnClickListener {
    private final PaymentDialog dialog;

    private PaymentDialogCloseListener(PaymentDialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(PaymentDialog dialog) {
        return new PaymentDialogCloseListener(dialog);
    }

    @Override
    public void onClick(View view) {
        this.dialog.onCloseClick(view);
    }
}
