/*
 * Screen hooks called before an invoice status check and with its result or null.
 */
package com.dorrovik.ritmo_core.flow.payment;

import com.dorrovik.ritmo_core.model.payment.InvoiceStatusModel;

public interface InvoiceCheckView {
    void beforeInvoiceCheck();
    void afterInvoiceCheck(boolean success, InvoiceStatusModel statusModel);
}
