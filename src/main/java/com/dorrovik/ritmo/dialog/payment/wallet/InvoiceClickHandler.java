/*
 * Turns a click on any view into a call to DialogInvoice.onOkClicked with the clicked view.
 */
package com.dorrovik.ritmo.dialog.payment.wallet;

import android.view.View;

final class InvoiceClickHandler implements View.OnClickListener {
    private final DialogInvoice target;

    private InvoiceClickHandler(DialogInvoice target) {
        this.target = target;
    }

    public static View.OnClickListener create(DialogInvoice target) {
        return new InvoiceClickHandler(target);
    }

    @Override
    public void onClick(View v) {
        target.onOkClicked(v);
    }
}
