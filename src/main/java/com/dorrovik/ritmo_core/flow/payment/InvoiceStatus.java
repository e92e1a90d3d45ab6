/*
 * Contract for checking an order's status by invoice id.
 */
package com.dorrovik.ritmo_core.flow.payment;

public interface InvoiceStatus {
    void check(String invoiceId);
}
