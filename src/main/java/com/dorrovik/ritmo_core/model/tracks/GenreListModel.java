package com.dorrovik.ritmo_core.model.tracks;

import java.util.ArrayList;

/**
 * One page of genres, the same shape as MoodListModel. The list is read from "results" through
 * getResult.
 */
public class GenreListModel {
    private String next;
    private ArrayList<GenreListResult> results;

    public String getNext() {
        return next;
    }

    public ArrayList<GenreListResult> getResult() {
        return results;
    }
}
