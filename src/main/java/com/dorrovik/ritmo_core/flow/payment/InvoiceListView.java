/*
 * Screen hooks called before an invoice list load and with the list, or null on failure.
 */
package com.dorrovik.ritmo_core.flow.payment;

import com.dorrovik.ritmo_core.model.payment.OrderStatusModel;

import java.util.List;

public interface InvoiceListView {

    void beforeInvoiceListLoaded();
    void onLoadedInvoiceList(boolean success, List<OrderStatusModel> list);
}
