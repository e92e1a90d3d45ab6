/*
 * Carries the result of a charge check: a creation date and payment method kept as plain strings,
 * a verified flag, and an optional details string. The constructor fills all fields but details,
 * and the accessors read or overwrite fields with no checks.
 */
package com.dorrovik.ritmo_core.model.payment.V2;

public class ChargeVerifyModel {

    public ChargeVerifyModel(String create_date, String payment_method, boolean is_verified) {
        this.create_date = create_date;
        this.payment_method = payment_method;
        this.is_verified = is_verified;
    }

    String create_date;
    String payment_method;
    boolean is_verified;
    /**
     * The constructor leaves this null; only setDetails assigns it.
     */
    String details;

    public String getCreate_date() {
        return create_date;
    }

    public String getDetails() {
        return details;
    }

    public String getPayment_method() {
        return payment_method;
    }

    /**
     * Reads the is_verified field; its setter is named setIs_verified, so the getter and setter
     * names differ in form.
     */
    public boolean is_verified() {
        return is_verified;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setIs_verified(boolean is_verified) {
        this.is_verified = is_verified;
    }

    public void setPayment_method(String payment_method) {
        this.payment_method = payment_method;
    }
}
