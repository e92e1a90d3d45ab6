/*
 * Copies a tracks Publisher into a mutable object with snake_case fields and plain getters and
 * setters. The copy is taken once, in the constructor, so later changes to the source Publisher do
 * not show here. getName then picks a display name from the two stored names.
 */
package com.dorrovik.ritmo_core.model.publisher;

import com.dorrovik.ritmo_core.model.tracks.Publisher;

/**
 * Flat copy of a com.dorrovik.ritmo_core.model.tracks.Publisher with snake_case fields.
 */
public class PublisherModel {
    private int id;
    private String name_fa;
    private String name_en;
    private String image_path;
    private String description;
    private String slugged_name_fa;
    private String slugged_name_en;
    private String image_path_absolute;

    /**
     * A null publisher is accepted and leaves every field at its default: id 0 and all strings
     * null, so getName returns an empty string. Otherwise each value is read once through the
     * Publisher getters.
     */
    public PublisherModel(Publisher publisher) {
        if (publisher != null) {
            this.id = publisher.getId();
            this.name_fa = publisher.getNameFa();
            this.name_en = publisher.getNameEn();
            this.image_path = publisher.getImagePathAbsolute();
            this.description = publisher.getDescription();
            this.slugged_name_fa = publisher.getSluggedNameFa();
            this.slugged_name_en = publisher.getSluggedNameEn();
            this.image_path_absolute = publisher.getImagePathAbsolute();
        }
    }

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    public String getImage_path() {
        return image_path;
    }

    public String getImage_path_absolute() {
        return image_path_absolute;
    }

    /**
     * Prefers name_fa and falls back to name_en. It returns an empty string when both are null or
     * empty, so the result is never null. For example, name_fa "" and name_en "Band" yields
     * "Band".
     */
    public String getName() {
        return getName_fa() != null && !getName_fa().equals("")
                ? getName_fa() : getName_en() != null && !getName_en().equals("")
                ? getName_en() : "";
    }

    public String getName_en() {
        return name_en;
    }

    public String getName_fa() {
        return name_fa;
    }

    public String getSlugged_name_en() {
        return slugged_name_en;
    }

    public String getSlugged_name_fa() {
        return slugged_name_fa;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage_path(String image_path) {
        this.image_path = image_path;
    }

    public void setImage_path_absolute(String image_path_absolute) {
        this.image_path_absolute = image_path_absolute;
    }

    public void setName_en(String name_en) {
        this.name_en = name_en;
    }

    public void setName_fa(String name_fa) {
        this.name_fa = name_fa;
    }

    public void setSlugged_name_en(String slugged_name_en) {
        this.slugged_name_en = slugged_name_en;
    }

    public void setSlugged_name_fa(String slugged_name_fa) {
        this.slugged_name_fa = slugged_name_fa;
    }
}
