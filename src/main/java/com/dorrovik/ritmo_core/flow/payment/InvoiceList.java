/*
 * Contract for loading the invoices of one user by numeric id.
 */
package com.dorrovik.ritmo_core.flow.payment;

public interface InvoiceList {
    void load(int userId);
}
