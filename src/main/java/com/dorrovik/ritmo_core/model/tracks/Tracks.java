package com.dorrovik.ritmo_core.model.tracks;

import java.util.List;

/**
 * One page of track results; next is the URL of the following page, null on the last one.
 */
public class Tracks {
    private String next;
    private List<TracksResult> results;

    public String getNext() {
        return next;
    }

    public List<TracksResult> getResults() {
        return results;
    }
}
