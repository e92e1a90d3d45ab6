/*
 * Mutable holder for a playlist's uid, uri, type, name_fa, public flag, track count, owner and
 * images. It can be filled in one constructor call or field by field through setters. Nothing is
 * validated or copied, so null strings or a negative count are stored as given.
 */
package com.dorrovik.ritmo_core.model.playlist.V2;

import java.util.ArrayList;

public class CreatePlayList {
    private String uid;
    private String uri;
    private String name_fa;
    private boolean is_public;
    private int total_tracks;
    private String type;
    /**
     * owner and images have package access, so other classes in this V2 package can read or
     * replace them without going through the accessors.
     */
    Owner owner;
    ArrayList<Image> images;

    /**
     * Stores each argument as passed. The images list is kept by reference, so later changes to
     * the caller's list show up here.
     */
    public CreatePlayList(String uid, String uri, String name_fa, boolean is_public, int total_tracks, String type, Owner owner, ArrayList<Image> images) {
        this.uid = uid;
        this.uri = uri;
        this.name_fa = name_fa;
        this.is_public = is_public;
        this.total_tracks = total_tracks;
        this.type = type;
        this.owner = owner;
        this.images = images;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing images through it changes
     * this playlist.
     */
    public ArrayList<Image> getImages() {
        return images;
    }

    public String getName_fa() {
        return name_fa;
    }

    public Owner getOwner() {
        return owner;
    }

    public int getTotal_tracks() {
        return total_tracks;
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

    public boolean is_public() {
        return is_public;
    }

    public void setImages(ArrayList<Image> images) {
        this.images = images;
    }

    public void setIs_public(boolean is_public) {
        this.is_public = is_public;
    }

    public void setName_fa(String name_fa) {
        this.name_fa = name_fa;
    }

    public void setOwner(Owner owner) {
        this.owner = owner;
    }

    public void setTotal_tracks(int total_tracks) {
        this.total_tracks = total_tracks;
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
