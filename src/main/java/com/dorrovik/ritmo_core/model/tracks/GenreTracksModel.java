/*
 * Genre details (id, description, two names, image path, ThumbnailList) joined with a Tracks
 * object. getName applies the same name_en-then-name_fa fallback as GenreListResult.
 */
package com.dorrovik.ritmo_core.model.tracks;

import com.dorrovik.ritmo_core.model.albums.ThumbnailList;

public class GenreTracksModel {
    private String description;
    private int id;
    private String image_path_absolute;
    private String name_en;
    private String name_fa;
    private ThumbnailList thumbnail_list;
    private Tracks tracks;

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    public String getImage_path_absolute() {
        return image_path_absolute;
    }

    /**
     * Returns name_en if it is non-null and non-empty, otherwise name_fa under the same test,
     * otherwise "". It never returns null.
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
     * Returns the Tracks object by reference. It is null until setTracks or a reflective filler
     * sets it.
     */
    public Tracks getTracks() {
        return tracks;
    }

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

    public void setImage_path_absolute(String image_path_absolute) {
        this.image_path_absolute = image_path_absolute;
    }


    public void setThumbnail_list(ThumbnailList thumbnail_list) {
        this.thumbnail_list = thumbnail_list;
    }

    public void setTracks(Tracks tracks) {
        this.tracks = tracks;
    }

    public void setname_en(String name_en) {
        this.name_en = name_en;
    }

    public void setname_fa(String name_fa) {
        this.name_fa = name_fa;
    }


}
