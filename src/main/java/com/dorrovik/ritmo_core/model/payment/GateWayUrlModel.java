/*
 * Carries the result of asking for a payment gateway link: a numeric code, the order it concerns,
 * a has_url flag, and two URL strings, gateway_url and redirect_url.
 */
package com.dorrovik.ritmo_core.model.payment;

public class GateWayUrlModel {

    private int code;
    private int order_id;
    /**
     * Primitive flag that reads false unless set. It is stored separately from gateway_url, and
     * this class does not keep the two in step.
     */
    private boolean has_url;
    private String gateway_url;
    private String redirect_url;


    public int getCode() {
        return code;
    }

    public String getGateway_url() {
        return gateway_url;
    }

    public int getOrder_id() {
        return order_id;
    }

    public String getRedirect_url() {
        return redirect_url;
    }

    public boolean isHas_url() {
        return has_url;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setGateway_url(String gateway_url) {
        this.gateway_url = gateway_url;
    }

    public void setHas_url(boolean has_url) {
        this.has_url = has_url;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public void setRedirect_url(String redirect_url) {
        this.redirect_url = redirect_url;
    }

}
