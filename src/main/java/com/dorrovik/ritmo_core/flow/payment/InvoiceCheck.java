/*
 * Contract for checking the status of one invoice by id.
 */
package com.dorrovik.ritmo_core.flow.payment;

public interface InvoiceCheck {
    void check(String invoiceId);
}
