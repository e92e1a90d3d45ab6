package com.dorrovik.ritmo_core.model.tracks.V2;

/**
 * A V2 track's lyrics text. Nothing reads it yet.
 */
public class Lyrics {
    String lyrics;
}
