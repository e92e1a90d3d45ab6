/*
 * Describes an offer: name_fa and name_en, an offer id, a duration, a validity window, a price, an
 * active flag and an identifier. All of them arrive through one nine-argument constructor and can
 * be read or replaced through accessors that do no conversion. Dates stay strings, and duration
 * and price stay ints, so any parsing or unit handling happens in the caller.
 */
package com.dorrovik.ritmo_core.model.user.V2;

public class SubscriptionInfoModel {
    private String name_fa;
    private String name_en;
    /**
     * The fields without a modifier (offer_id, duration, the two validity dates, price and
     * is_active) are package-private and reachable directly from this package. The two names and
     * uid are private.
     */
    int offer_id;
    int duration;
    String offer_validity_start_date;
    String offer_validity_end_date;
    int price;
    boolean is_active;
    private String uid;

    /**
     * Order matters here. offer_id and duration are adjacent ints, and the validity start and end
     * dates are adjacent Strings, so swapping either pair compiles and builds a wrong model. For
     * example, new SubscriptionInfoModel(a, b, 30, 5, ...) stores offer id 30 and duration 5.
     */
    public SubscriptionInfoModel(String name_fa, String name_en, int offer_id, int duration,
                                 String offer_validity_start_date, String offer_validity_end_date,
                                 int price, boolean is_active, String uid) {
        this.name_fa = name_fa;
        this.name_en = name_en;
        this.offer_id = offer_id;
        this.duration = duration;
        this.offer_validity_start_date = offer_validity_start_date;
        this.offer_validity_end_date = offer_validity_end_date;
        this.price = price;
        this.is_active = is_active;
        this.uid = uid;
    }

    public int getDuration() {
        return duration;
    }

    public String getName_en() {
        return name_en;
    }

    public String getName_fa() {
        return name_fa;
    }

    public int getOffer_id() {
        return offer_id;
    }

    public String getOffer_validity_end_date() {
        return offer_validity_end_date;
    }

    public String getOffer_validity_start_date() {
        return offer_validity_start_date;
    }

    public int getPrice() {
        return price;
    }

    public String getUid() {
        return uid;
    }

    public boolean is_active() {
        return is_active;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setIs_active(boolean is_active) {
        this.is_active = is_active;
    }

    public void setName_en(String name_en) {
        this.name_en = name_en;
    }

    public void setName_fa(String name_fa) {
        this.name_fa = name_fa;
    }

    public void setOffer_id(int offer_id) {
        this.offer_id = offer_id;
    }

    public void setOffer_validity_end_date(String offer_validity_end_date) {
        this.offer_validity_end_date = offer_validity_end_date;
    }

    public void setOffer_validity_start_date(String offer_validity_start_date) {
        this.offer_validity_start_date = offer_validity_start_date;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
