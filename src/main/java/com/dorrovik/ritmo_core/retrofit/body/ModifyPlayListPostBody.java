package com.dorrovik.ritmo_core.retrofit.body;

import java.util.ArrayList;

/**
 * The ids of the tracks added to or removed from a playlist.
 */
public class ModifyPlayListPostBody {
    private ArrayList<String> tracks;

    public ModifyPlayListPostBody(ArrayList<String> tracks) {
        this.tracks = tracks;
    }
}
