/*
 * Gson-mapped genre with id, two names, description and slug. A copy constructor duplicates
 * another Genre, and getName chooses a display name.
 */
package com.dorrovik.ritmo_core.model.tracks;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model class of genre
 */
public class Genre {

    /**
     * suid carries no annotations and has no setter, so only reflection-based filling such as
     * Gson's can set it.
     */
    private String suid;

    @SerializedName("name_fa")
    @Expose
    private String nameFa;
    @SerializedName("name_en")
    @Expose
    private String nameEn;
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("slug")
    @Expose
    private String slug;

    /**
     * A null argument yields a Genre with id 0 and null strings. This is the only constructor, so
     * the class has no no-arg one, and Gson creates instances without calling any constructor.
     */
    public Genre(Genre genre) {
        if (genre != null) {
            this.nameFa = genre.getNameFa();
            this.nameEn = genre.nameEn;
            this.id = genre.getId();
            this.description = genre.getDescription();
            this.slug = genre.slug;
        }
    }

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    /**
     * Unlike PublisherModel, this prefers nameEn and falls back to nameFa, and it returns "" when
     * both are null or empty. For example, nameEn null and nameFa "Pop" returns "Pop".
     */
    public String getName() {
        return nameEn != null && !nameEn.equals("")
                ? nameEn : nameFa != null && !nameFa.equals("")
                ? nameFa : "";
    }

    public String getNameEn() {
        return nameEn;
    }

    public String getNameFa() {
        return nameFa;
    }

    public String getSlug() {
        return slug;
    }

    public String getSuid() {
        return suid;
    }

    public void setDescription(String description) {
        this.description = description;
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

    public void setSlug(String slug) {
        this.slug = slug;

    }

}
