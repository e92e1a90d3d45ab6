/*
 * Holds an order request made of a payment method, a gateway identifier and an array of OrderItem.
 * The constructor sets them, and setters can replace them.
 */
package com.dorrovik.ritmo_core.retrofit.body.V2;

import com.dorrovik.ritmo_core.model.payment.V2.OrderItem;

public class OrderListsPostBody {
    private String payment_method;
    private String gateway_uid;
    private OrderItem[] order_items;

    public OrderListsPostBody(String payment_method, String gateway_uid, OrderItem[] order_items) {
        this.payment_method = payment_method;
        this.gateway_uid = gateway_uid;
        // Keeps the caller's array itself, so changing its elements after construction, or through
        // getOrder_items, changes what this body holds. A null or empty array is stored as given.
        this.order_items = order_items;
    }

    public String getGateway_uid() {
        return gateway_uid;
    }

    public OrderItem[] getOrder_items() {
        return order_items;
    }

    public String getPayment_method() {
        return payment_method;
    }

    public void setGateway_uid(String gateway_uid) {
        this.gateway_uid = gateway_uid;
    }

    public void setOrder_items(OrderItem[] order_items) {
        this.order_items = order_items;
    }

    public void setPayment_method(String payment_method) {
        this.payment_method = payment_method;
    }
}
