/*
 * Plain record of an artist's name_fa, slug, suid and Thumbnail. Its fields carry no annotations
 * and have package access, so classes in this package can set them directly.
 */
package com.dorrovik.ritmo_core.model.tracks;

import com.dorrovik.ritmo_core.model.albums.Thumbnail;

public class ArtistInfoV1_2 {

    String name_fa;
    String slug;
    String suid;
    Thumbnail thumbnail;

    public String getName_fa() {
        return name_fa;
    }

    public String getSlug() {
        return slug;
    }

    public String getSuid() {
        return suid;
    }

    public Thumbnail getThumbnail() {
        return thumbnail;
    }

    public void setName_fa(String name_fa) {
        this.name_fa = name_fa;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setThumbnail(Thumbnail thumbnail) {
        this.thumbnail = thumbnail;
    }
}
