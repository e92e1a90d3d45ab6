/*
 * Represents one order: transaction uid, creation date, payment method and gateway uid as strings,
 * an integer amount and the ordered items, all given to the constructor. A success flag stays
 * false until setSuccess is called, and the other methods read or replace single fields.
 */
package com.dorrovik.ritmo_core.model.payment.V2;

public class OrderModel {
    String payment_transaction_uid;
    String create_date;
    String payment_method;
    String payment_gateway_uid;
    int amount;
    /**
     * Kept by reference: the constructor and setItems store the caller's array, and getItems
     * returns that same array.
     */
    OrderItem[] items;

    public OrderModel(String payment_transaction_uid, String create_date, String payment_method, String payment_gateway_uid, int amount, OrderItem[] items) {
        this.payment_transaction_uid = payment_transaction_uid;
        this.create_date = create_date;
        this.payment_method = payment_method;
        this.payment_gateway_uid = payment_gateway_uid;
        this.amount = amount;
        this.items = items;
    }

    /**
     * The constructor does not assign detail or success, so they start as null and false.
     */
    String detail;
    boolean success;

    public int getAmount() {
        return amount;
    }

    public String getCreate_date() {
        return create_date;
    }

    public OrderItem[] getItems() {
        return items;
    }

    public String getPayment_gateway_uid() {
        return payment_gateway_uid;
    }

    public String getPayment_method() {
        return payment_method;
    }

    public String getPayment_transaction_uid() {
        return payment_transaction_uid;
    }

    /**
     * Returns false for any instance on which setSuccess(true) was never called.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public void setItems(OrderItem[] items) {
        this.items = items;
    }

    public void setPayment_gateway_uid(String payment_gateway_uid) {
        this.payment_gateway_uid = payment_gateway_uid;
    }

    public void setPayment_method(String payment_method) {
        this.payment_method = payment_method;
    }

    public void setPayment_transaction_uid(String payment_transaction_uid) {
        this.payment_transaction_uid = payment_transaction_uid;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
