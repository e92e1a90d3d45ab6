/*
 * Records an invoice's order id, integer price and status string; the nested EStatus lists four
 * known status values, and each one's toString text equals its constant name.
 */
package com.dorrovik.ritmo_core.model.payment;

public class InvoiceStatusModel {

    private int order_id,price;

    /**
     * A plain String, not an EStatus, so an unlisted value is stored as given. Compare it with
     * EStatus.SUCCESS.toString() and the like, since EStatus.valueOf throws
     * IllegalArgumentException on an unknown string.
     */
    private String status;

    public int getOrder_id() {
        return order_id;
    }

    public int getPrice() {
        return price;
    }

    public String getStatus() {
        return status;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setStatus(String status) {
        this.status = status;
    }


    public enum EStatus {
        SUCCESS("SUCCESS"),
        CANCELLED_BY_USER_IN_GATEWAY("CANCELLED_BY_USER_IN_GATEWAY"),
        REVERTED("REVERTED"),
        NOT_ENOUGH_BALANCE("NOT_ENOUGH_BALANCE");


        private final String text;

        EStatus(String s) {
            this.text = s;
        }

        @Override
        public String toString() {
            return text;
        }
    }
}
