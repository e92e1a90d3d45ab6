/*
 * Holds a user's subscription state as plain fields: an active flag, start and end dates kept as
 * strings, an identifier, the remaining seconds and a nested Offer. The getters and setters read
 * and write those fields directly, with no checks and no derived values. Both classes implement
 * Serializable, so Java serialization writes the Offer together with the outer object.
 */
package com.dorrovik.ritmo_core.model.user;

import java.io.Serializable;

public class SubscriptionInfo implements Serializable {
    private boolean is_active;
    private String end_date;
    private String start_date;
    private String uid;
    private Offer offer;
    /**
     * Package-private, so code in this package can read or write it without the accessor, and a
     * new instance starts at 0.
     */
    int remaining_seconds;

    public String getEnd_date() {
        return end_date;
    }

    /**
     * Has the same name as the field and returns the flag unchanged, which is false until it is
     * set.
     */
    public boolean is_active() {
        return is_active;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getUid() {
        return uid;
    }

    public Offer getOffer() {
        return offer;
    }

    public int getRemaining_seconds() {
        return remaining_seconds;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public void setIs_active(boolean is_active) {
        this.is_active = is_active;
    }

    public void setOffer(Offer offer) {
        this.offer = offer;
    }

    public void setRemaining_seconds(int remaining_seconds) {
        this.remaining_seconds = remaining_seconds;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * A non-static inner class, so each Offer holds a reference to the SubscriptionInfo that
     * created it and can only be built through one. Serializing an Offer also writes that
     * enclosing object.
     */
    public class Offer implements Serializable {
        private int offer_code;
        private String name_fa;
        private String name_en;

        public String getName_en() {
            return name_en;
        }

        public String getName_fa() {
            return name_fa;
        }

        public int getOffer_code() {
            return offer_code;
        }

        public void setName_en(String name_en) {
            this.name_en = name_en;
        }

        public void setName_fa(String name_fa) {
            this.name_fa = name_fa;
        }

        public void setOffer_code(int offer_code) {
            this.offer_code = offer_code;
        }
    }
}
