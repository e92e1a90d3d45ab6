/*
 * Holds one publisher's id, its name_fa and name_en names, description, absolute image path and
 * two slugged names as a Gson-mapped bean with plain getters and setters. Each @SerializedName
 * gives the snake_case JSON key that Gson reads and writes for its camelCase field. @Expose
 * matters only to a Gson instance configured to skip fields that lack it.
 */
package com.dorrovik.ritmo_core.model.tracks;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Publisher {
    /**
     * When a JSON key is absent, Gson assigns nothing, so id stays 0 and each String field stays
     * null; callers must handle those defaults.
     */
    @SerializedName("id")    @Expose    private int id;
    @SerializedName("name_fa")@Expose private String nameFa;
    @SerializedName("name_en")@Expose private String nameEn;
    @SerializedName("description")    @Expose private String description;
    @SerializedName("image_path_absolute") @Expose private String imagePathAbsolute;
    @SerializedName("slugged_name_fa")@Expose private String sluggedNameFa;
    @SerializedName("slugged_name_en")@Expose private String sluggedNameEn;


    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    public String getImagePathAbsolute() {
        return imagePathAbsolute;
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

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImagePathAbsolute(String imagePathAbsolute) {
        this.imagePathAbsolute = imagePathAbsolute;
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
}
