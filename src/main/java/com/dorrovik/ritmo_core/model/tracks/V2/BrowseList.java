/*
 * Holds one named group of tracks: two name strings, a type string and a TracksList, all set
 * together by the constructor and replaceable one at a time through setters.
 */
package com.dorrovik.ritmo_core.model.tracks.V2;

public class BrowseList {
    String name_en;
    String name_fa;
    String type;
    /**
     * The list is kept by reference, so edits made to the list returned by getTracks change this
     * object's tracks too.
     */
    TracksList tracks;

    public BrowseList(String name_en, String name_fa, String type, TracksList tracks) {
        this.name_en = name_en;
        this.name_fa = name_fa;
        this.type = type;
        this.tracks = tracks;
    }

    public String getName_en() {
        return name_en;
    }

    public String getName_fa() {
        return name_fa;
    }

    public TracksList getTracks() {
        return tracks;
    }

    public String getType() {
        return type;
    }

    public void setName_en(String name_en) {
        this.name_en = name_en;
    }

    public void setName_fa(String name_fa) {
        this.name_fa = name_fa;
    }

    public void setTracks(TracksList tracks) {
        this.tracks = tracks;
    }

    public void setType(String type) {
        this.type = type;
    }
}
