/*
 * Adapts a DialogInvoice into a DialogInterface.OnKeyListener. Each key event the dialog receives
 * is passed unchanged to invoice.onKey, and its boolean result tells the dialog whether the key
 * was consumed.
 */
package com.dorrovik.ritmo.dialog.payment.wallet;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class InvoiceKeyListener implements DialogInterface.OnKeyListener {
    private final DialogInvoice invoice;

    private InvoiceKeyListener(DialogInvoice invoice) {
        this.invoice = invoice;
    }

    public static DialogInterface.OnKeyListener create(DialogInvoice invoice) {
        return new InvoiceKeyListener(invoice);
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return this.invoice.onKey(dialog, keyCode, event);
    }
}
