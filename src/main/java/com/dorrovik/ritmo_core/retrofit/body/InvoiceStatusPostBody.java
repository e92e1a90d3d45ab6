package com.dorrovik.ritmo_core.retrofit.body;

/**
 * The invoice reference the bank gateway handed back (its sessionId).
 */
public class InvoiceStatusPostBody {
    private String invoice_ref;

    public InvoiceStatusPostBody(String invoice_ref) {
        this.invoice_ref = invoice_ref;
    }
}
