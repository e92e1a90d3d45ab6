package com.dorrovik.ritmo_core.model.tracks.V2;

import java.util.ArrayList;

/**
 * One page of V2 genres. Nothing reads it yet.
 */
public class GenresList {
    int count;
    String next;
    String previous;
    ArrayList<Genre> results;
}
