package com.dorrovik.ritmo_core.model.tracks.V2;

import java.util.ArrayList;

/**
 * One page of V2 moods. Nothing reads it yet.
 */
public class MoodsList {
    int count;
    String next;
    String previous;
    ArrayList<Mood> results;
}
