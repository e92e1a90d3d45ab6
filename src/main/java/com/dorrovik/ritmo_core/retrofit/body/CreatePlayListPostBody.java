/*
 * A request body for creating a playlist from a name, a list of track strings and a public flag,
 * all set in the constructor.
 */
package com.dorrovik.ritmo_core.retrofit.body;

import java.util.ArrayList;

public class CreatePlayListPostBody {
    private String name;
    private ArrayList<String> tracks;
    private boolean is_public;

    public CreatePlayListPostBody(String name, ArrayList<String> tracks, boolean is_public) {
        this.name = name;
        // Stores the caller's list itself rather than a copy. Later changes to that list, or to
        // the one returned by getTracks, show up in this body.
        this.tracks = tracks;
        this.is_public = is_public;
    }

    public String getName() {
        return name;
    }

    public ArrayList<String> getTracks() {
        return tracks;
    }

    public boolean isIs_public() {
        return is_public;
    }

    public void setIs_public(boolean is_public) {
        this.is_public = is_public;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTracks(ArrayList<String> tracks) {
        this.tracks = tracks;
    }
}
