package com.dorrovik.ritmo_core.model.artist.V2;

import java.util.ArrayList;

/**
 * One page of V2 artists. Nothing reads it yet.
 */
public class ArtistsList {
    int count;
    String next;
    String previous;
    ArrayList<Artist> results;
}
