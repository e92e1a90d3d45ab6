/*
 * Describes a mood entry in the same shape as Genre: uid, name, slug, featured flag, uri, type and
 * an Image list, set by one constructor and afterwards by individual setters. Fields lack private,
 * so same-package code may bypass the accessors.
 */
package com.dorrovik.ritmo_core.model.tracks.V2;

import com.dorrovik.ritmo_core.model.playlist.V2.Image;

import java.util.ArrayList;

public class Mood {
    String uid;
    String name_fa;
    String slug;
    boolean is_featured;
    String uri;
    String type;
    /**
     * Held by reference: the list passed to the constructor or setImages is the one getImages
     * hands back, so edits on either side are shared.
     */
    ArrayList<Image> images;

    public Mood(String uid, String name_fa, String slug, boolean is_featured, String uri, String type, ArrayList<Image> images) {
        this.uid = uid;
        this.name_fa = name_fa;
        this.slug = slug;
        this.is_featured = is_featured;
        this.uri = uri;
        this.type = type;
        this.images = images;
    }

    public ArrayList<Image> getImages() {
        return images;
    }

    public String getName_fa() {
        return name_fa;
    }

    public String getSlug() {
        return slug;
    }

    public String getType() {
        return type;
    }

    public String getUid() {
        return uid;
    }

    public String getUri() {
        return uri;
    }

    /**
     * Reads the featured flag; because it is primitive it is never null.
     */
    public boolean is_featured() {
        return is_featured;
    }

    public void setImages(ArrayList<Image> images) {
        this.images = images;
    }

    public void setIs_featured(boolean is_featured) {
        this.is_featured = is_featured;
    }

    public void setName_fa(String name_fa) {
        this.name_fa = name_fa;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
