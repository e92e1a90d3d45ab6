/*
 * Pairs one album with a list of other albums; with no constructor, both fields stay null until
 * their setters run.
 */
package com.dorrovik.ritmo_core.model.albums;

import java.util.List;

public class OtherAlbumsModel {

    private AlbumModel album;
    private List<AlbumModel> other;

    public AlbumModel getAlbum() {
        return album;
    }

    public void setAlbum(AlbumModel album) {
        this.album = album;
    }

    public List<AlbumModel> getOther() {
        return other;
    }

    public void setOther(List<AlbumModel> other) {
        this.other = other;
    }
}
