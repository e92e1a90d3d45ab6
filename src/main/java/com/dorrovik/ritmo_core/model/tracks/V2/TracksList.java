package com.dorrovik.ritmo_core.model.tracks.V2;

import java.util.ArrayList;

/**
 * One page of V2 tracks. Nothing reads it yet.
 */
public class TracksList {
    int count;
    String next;
    String previous;
    ArrayList<Track> results;
}
