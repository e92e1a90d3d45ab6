package com.dorrovik.ritmo_core.model.playlist.V2;

import java.util.ArrayList;

/**
 * One page of V2 playlists. Nothing reads it yet.
 */
public class Playlists {
    int count;
    String next;
    String previous;
    ArrayList<PlayListModel> results;
}
