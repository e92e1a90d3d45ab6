package com.dorrovik.ritmo_core.model.playlist;

import java.util.ArrayList;

/**
 * One page of playlists; next is the URL of the following page, null on the last one.
 */
public class Playlists {
    private String next;
    private ArrayList<PlayListModel> results;

    public String getNext() {
        return next;
    }

    public ArrayList<PlayListModel> getResults() {
        return results;
    }
}
