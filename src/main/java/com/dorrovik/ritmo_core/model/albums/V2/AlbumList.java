package com.dorrovik.ritmo_core.model.albums.V2;

import java.util.ArrayList;

/**
 * One page of V2 albums. Nothing reads it yet; the fields are the keys Gson fills.
 */
public class AlbumList {
    int count;
    String next;
    String previous;
    ArrayList<Album> results;
}
