/*
 * Screen hooks called before an order status check and with its result and message.
 */
package com.dorrovik.ritmo_core.flow.payment;

import com.dorrovik.ritmo_core.model.payment.OrderStatusModel;

public interface InvoiceStatusView {
    void beforeStatusCheck();
    void statusReceived(boolean success, OrderStatusModel orderStatusModel, String message);
}
