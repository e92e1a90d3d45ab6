/*
 * Groups two track lists, featured and singles, each starting as an empty ArrayList so the getters
 * return a list rather than null unless a setter stored null. The getters hand out the stored list
 * itself, so callers' changes show up in this holder.
 */
package com.dorrovik.ritmo_core.model.tracks;

import java.util.ArrayList;

public class TrackLists {

    private ArrayList<TrackModel> featured = new ArrayList<>();
    private ArrayList<TrackModel> singles = new ArrayList<>();

    public ArrayList<TrackModel> getFeatured() {
        return featured;
    }

    public ArrayList<TrackModel> getSingles() {
        return singles;
    }

    public void setFeatured(ArrayList<TrackModel> featured) {
        this.featured = featured;
    }

    public void setSingles(ArrayList<TrackModel> singles) {
        this.singles = singles;
    }
}
