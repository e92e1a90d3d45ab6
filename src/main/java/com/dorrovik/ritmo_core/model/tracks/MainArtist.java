/*
 * Gson-mapped main artist reduced to three strings, name_fa, slugged_name_en and type, each read
 * from the JSON key in its @SerializedName. Absent keys leave the field null, and nothing here
 * supplies a fallback.
 */
package com.dorrovik.ritmo_core.model.tracks;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * model class of main artist info
 */
public class MainArtist {

    @SerializedName("name_fa")
    @Expose
    private String nameFa;
    @SerializedName("slugged_name_en")
    @Expose
    private String sluggedNameEn;
    @SerializedName("type")
    @Expose
    private String type;

    public String getNameFa() {
        return nameFa;
    }

    public String getSluggedNameEn() {
        return sluggedNameEn;
    }

    public String getType() {
        return type;
    }

    public void setNameFa(String nameFa) {
        this.nameFa = nameFa;
    }

    public void setSluggedNameEn(String sluggedNameEn) {
        this.sluggedNameEn = sluggedNameEn;
    }

    public void setType(String type) {
        this.type = type;
    }
}
