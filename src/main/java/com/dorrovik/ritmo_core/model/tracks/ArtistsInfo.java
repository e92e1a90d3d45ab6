/*
 * Gson-mapped artist entry with a numeric id, two names, two slugged names and a type string. Each
 * field is bound to the JSON key in its @SerializedName and stays visible to Gson setups that
 * require @Expose. The getters and setters only store and return values, so nothing falls back
 * between the two names or checks the type.
 */
package com.dorrovik.ritmo_core.model.tracks;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * model class of artist info
 */
public class ArtistsInfo {
    /**
     * id defaults to 0 when the key is absent.
     */
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("name_en")
    @Expose
    private String nameEn;
    @SerializedName("name_fa")
    @Expose
    private String nameFa;
    @SerializedName("slugged_name_en")
    @Expose
    private String sluggedNameEn;
    @SerializedName("slugged_name_fa")
    @Expose
    private String sluggedNameFa;
    @SerializedName("type")
    @Expose
    private String type;

    public int getId() {
        return id;
    }

    public String getNameEn() {
        return nameEn;
    }

    public String getNameFa() {
        return nameFa;
    }

    public String getSluggedNameEn() {
        return sluggedNameEn;
    }

    public String getSluggedNameFa() {
        return sluggedNameFa;
    }

    public String getType() {
        return type;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public void setNameFa(String nameFa) {
        this.nameFa = nameFa;
    }

    public void setSluggedNameEn(String sluggedNameEn) {
        this.sluggedNameEn = sluggedNameEn;
    }

    public void setSluggedNameFa(String sluggedNameFa) {
        this.sluggedNameFa = sluggedNameFa;
    }

    public void setType(String type) {
        this.type = type;
    }
}
