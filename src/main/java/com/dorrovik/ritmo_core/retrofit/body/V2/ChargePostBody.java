/*
 * Holds a charge request made of a gateway identifier, a payment method and an integer amount. The
 * constructor sets all three, and setters can replace them without checks.
 */
package com.dorrovik.ritmo_core.retrofit.body.V2;

public class ChargePostBody {
    private String gateway_uid;
    private String payment_method;
    private int amount;

    /**
     * gateway_uid comes before payment_method here, while OrderListsPostBody takes them in the
     * other order. Both are Strings, so a mix-up between the two classes still compiles.
     */
    public ChargePostBody(String gateway_uid, String payment_method, int amount) {
        this.gateway_uid = gateway_uid;
        this.payment_method = payment_method;
        this.amount = amount;
    }

    public int getAmount() {
        return amount;
    }

    public String getGateway_uid() {
        return gateway_uid;
    }

    public String getPayment_method() {
        return payment_method;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setGateway_uid(String gateway_uid) {
        this.gateway_uid = gateway_uid;
    }

    public void setPayment_method(String payment_method) {
        this.payment_method = payment_method;
    }
}
