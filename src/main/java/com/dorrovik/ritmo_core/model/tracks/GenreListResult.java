/*
 * Mutable genre list entry holding id, description, two names and a ThumbnailList. getName returns
 * name_en, else name_fa, else an empty string.
 */
package com.dorrovik.ritmo_core.model.tracks;

import com.dorrovik.ritmo_core.model.albums.ThumbnailList;

public class GenreListResult {
    private String description;
    private int id;
    private String name_en;
    private String name_fa;
    private ThumbnailList thumbnail_list;

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    /**
     * Empty strings count as missing, and the result is never null. For example, name_en "" with
     * name_fa "Jazz" returns "Jazz".
     */
    public String getName() {
        return name_en != null && !name_en.equals("")
                ? name_en : name_fa != null && !name_fa.equals("")
                ? name_fa : "";
    }

    public ThumbnailList getThumbnail_list() {
        return thumbnail_list;
    }

    /**
     * getname_en and getname_fa return the raw stored value, which may be null or empty, unlike
     * getName.
     */
    public String getname_en() {
        return name_en;
    }

    public String getname_fa() {
        return name_fa;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setThumbnail_list(ThumbnailList thumbnail_list) {
        this.thumbnail_list = thumbnail_list;
    }

    public void setname_en(String name_en) {
        this.name_en = name_en;
    }

    public void setname_fa(String name_fa) {
        this.name_fa = name_fa;
    }



}
