/*
 * Records one purchased item: its type and uid, the transaction uid, an order date and a payment
 * type, all strings given to the constructor. The fields are private, and each has a getter and a
 * setter that read or overwrite it with no parsing or validation.
 */
package com.dorrovik.ritmo_core.model.payment.V2;

public class PurchaseItem {
    public PurchaseItem(String item_type, String item_uid, String transaction_uid, String order_date, String payment_type) {
        this.item_type = item_type;
        this.item_uid = item_uid;
        this.transaction_uid = transaction_uid;
        this.order_date = order_date;
        this.payment_type = payment_type;
    }

    private String item_type;
    private String item_uid;
    private String transaction_uid;
    /**
     * Kept as the raw string passed in; nothing here parses it as a date, so any format or null is
     * accepted.
     */
    private String order_date;
    private String payment_type;

    public String getItem_type() {
        return item_type;
    }

    public String getItem_uid() {
        return item_uid;
    }

    public String getOrder_date() {
        return order_date;
    }

    public String getPayment_type() {
        return payment_type;
    }

    public String getTransaction_uid() {
        return transaction_uid;
    }

    public void setItem_type(String item_type) {
        this.item_type = item_type;
    }

    public void setItem_uid(String item_uid) {
        this.item_uid = item_uid;
    }

    public void setOrder_date(String order_date) {
        this.order_date = order_date;
    }

    public void setPayment_type(String payment_type) {
        this.payment_type = payment_type;
    }

    public void setTransaction_uid(String transaction_uid) {
        this.transaction_uid = transaction_uid;
    }
}
