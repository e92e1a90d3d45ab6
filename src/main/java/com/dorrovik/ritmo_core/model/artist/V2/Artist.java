package com.dorrovik.ritmo_core.model.artist.V2;

import com.dorrovik.ritmo_core.model.playlist.V2.Image;

import java.util.ArrayList;

/**
 * A V2 artist. Nothing reads it yet; the fields are the keys Gson fills.
 */
public class Artist {
    String uid;
    String name_fa;
    String slug;
    String uri;
    String type;
    ArrayList<Image> images;
}
