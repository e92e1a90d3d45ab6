/*
 * Describes a payment gateway with a numeric uid, names in two languages, a description and tax
 * settings, all supplied at construction. getName picks one display name from the two name fields,
 * and the remaining accessors read or replace single fields.
 */
package com.dorrovik.ritmo_core.model.payment.V2;

public class GateWay {
    public GateWay(int uid, String name_fa, String name_en, String description, boolean tax_enabled, int tax_percent) {
        this.uid = uid;
        this.name_fa = name_fa;
        this.name_en = name_en;
        this.description = description;
        this.tax_enabled = tax_enabled;
        this.tax_percent = tax_percent;
    }

    boolean tax_enabled;
    int tax_percent;
    private int uid;
    private String name_fa;
    private String name_en;
    private String description;
    private String details;

    public String getDescription() {
        return description;
    }

    /**
     * Prefers name_fa, falls back to name_en, and returns an empty string when both are null or
     * empty, so it never returns null; for example, name_fa "" and name_en "Card" yields "Card".
     */
    public String getName() {
        if (getName_fa() != null && !getName_fa().equals("")) {
            return getName_fa();
        } else if (getName_en() != null && !getName_en().equals("")) {
            return getName_en();
        } else {
            return "";
        }
    }

    public String getName_en() {
        return name_en;
    }

    public String getName_fa() {
        return name_fa;
    }

    public int getUid() {
        return uid;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setName_en(String name_en) {
        this.name_en = name_en;
    }

    public void setName_fa(String name_fa) {
        this.name_fa = name_fa;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
