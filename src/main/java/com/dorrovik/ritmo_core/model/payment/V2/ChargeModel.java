/*
 * Holds a charge record: a transaction uid, a link and an integer amount set through the
 * constructor, plus a details string that only its setter fills. Each getter returns its field
 * unchanged and each setter replaces it, with no validation or copying.
 */
package com.dorrovik.ritmo_core.model.payment.V2;

public class ChargeModel {

    public ChargeModel(String payment_transaction_uid, String peyment_link, int amount) {
        this.payment_transaction_uid = payment_transaction_uid;
        this.amount = amount;
        this.peyment_link = peyment_link;
    }

    String payment_transaction_uid;
    String peyment_link;
    /**
     * The constructor leaves details null until setDetails is called.
     */
    String details;
    int amount;

    public int getAmount() {
        return amount;
    }

    public String getDetails() {
        return details;
    }

    public String getPayment_transaction_uid() {
        return payment_transaction_uid;
    }

    public String getPeyment_link() {
        return peyment_link;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setPayment_transaction_uid(String payment_transaction_uid) {
        this.payment_transaction_uid = payment_transaction_uid;
    }

    public void setPeyment_link(String peyment_link) {
        this.peyment_link = peyment_link;
    }
}
