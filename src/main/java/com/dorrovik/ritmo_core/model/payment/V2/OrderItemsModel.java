/*
 * Holds the outcome of an order: a status string, the transaction uid, a failure reason and the
 * integer amount, plus details and an array of order items that only setters fill. The accessors
 * read or overwrite single fields without checks.
 */
package com.dorrovik.ritmo_core.model.payment.V2;

public class OrderItemsModel {

    public OrderItemsModel(String status, String payment_transaction_uid, String failed_reason, int amount) {
        this.status = status;
        this.payment_transaction_uid = payment_transaction_uid;
        this.failed_reason = failed_reason;
        this.amount = amount;
    }

    private String status;
    private String payment_transaction_uid;
    private String failed_reason;
    private String details;
    private int amount;
    /**
     * The constructor does not set this, so getOrder_items returns null until setOrder_items is
     * called; the array is stored by reference, so later changes the caller makes to it show
     * through here.
     */
    private OrderItem[] order_items;

    public int getAmount() {
        return amount;
    }

    public String getDetails() {
        return details;
    }

    public String getFailed_reason() {
        return failed_reason;
    }

    /**
     * Returns the stored array itself, not a copy, so writes into it alter this model.
     */
    public OrderItem[] getOrder_items() {
        return order_items;
    }

    public String getPayment_transaction_uid() {
        return payment_transaction_uid;
    }

    public String getStatus() {
        return status;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setFailed_reason(String failed_reason) {
        this.failed_reason = failed_reason;
    }

    public void setOrder_items(OrderItem[] order_items) {
        this.order_items = order_items;
    }

    public void setPayment_transaction_uid(String payment_transaction_uid) {
        this.payment_transaction_uid = payment_transaction_uid;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
