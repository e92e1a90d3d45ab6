/*
 * Mood entry with a numeric id, name_fa, slug and a ThumbnailList, all mutable through plain
 * setters with no checks.
 */
package com.dorrovik.ritmo_core.model.tracks;

import com.dorrovik.ritmo_core.model.albums.ThumbnailList;

public class MoodListResult {
    /**
     * id is an int that defaults to 0 when never set.
     */
    private int id;
    private String name_fa;
    private String slug;
    private ThumbnailList thumbnail_list;

    public int getId() {
        return id;
    }

    public String getName_fa() {
        return name_fa;
    }

    public String getSlug() {
        return slug;
    }

    public ThumbnailList getThumbnail_list() {
        return thumbnail_list;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName_fa(String name_fa) {
        this.name_fa = name_fa;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setThumbnail_list(ThumbnailList thumbnail_list) {
        this.thumbnail_list = thumbnail_list;
    }
}
