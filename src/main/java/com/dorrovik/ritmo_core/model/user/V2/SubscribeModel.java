/*
 * Holds one subscription record: an identifier, start and end dates as strings, an active flag and
 * an offer id. The constructor sets them, and getters and setters expose them with no validation.
 */
package com.dorrovik.ritmo_core.model.user.V2;

public class SubscribeModel {
    private String uid;
    private String start_date;
    private String end_date;
    /**
     * is_active and offer_id are package-private, so classes in this package can reach them
     * without accessors.
     */
    boolean is_active;
    int offer_id;

    /**
     * start_date comes before end_date and both are Strings, so passing them reversed compiles
     * without error.
     */
    public SubscribeModel(String uid, String start_date, String end_date, boolean is_active, int offer_id) {
        this.uid = uid;
        this.start_date = start_date;
        this.end_date = end_date;
        this.is_active = is_active;
        this.offer_id = offer_id;
    }

    public String getEnd_date() {
        return end_date;
    }

    public int getOffer_id() {
        return offer_id;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getUid() {
        return uid;
    }

    public boolean is_active() {
        return is_active;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public void setIs_active(boolean is_active) {
        this.is_active = is_active;
    }

    public void setOffer_id(int offer_id) {
        this.offer_id = offer_id;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
