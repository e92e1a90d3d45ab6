/*
 * Home data in an older shape: featured, best-selling and latest albums plus featured tracks, each
 * an ArrayList with a getter and setter.
 */
package com.dorrovik.ritmo_core.model.albums;

import com.dorrovik.ritmo_core.model.tracks.TrackModel;

import java.util.ArrayList;

public class HomeModelOld {

    private ArrayList<AlbumModel> featured;
    private ArrayList<AlbumModel> best_sellers;
    private ArrayList<AlbumModel> latest;
    private ArrayList<TrackModel> featured_tracks;

    /**
     * All four lists start empty, so the getters return non-null values until a setter stores
     * null; getters return the stored list itself, not a copy.
     */
    public HomeModelOld() {

        featured = new ArrayList<>();
        best_sellers = new ArrayList<>();
        latest = new ArrayList<>();
        featured_tracks = new ArrayList<>();
    }

    public ArrayList<AlbumModel> getFeatured() {
        return featured;
    }

    public ArrayList<AlbumModel> getBest_sellers() {
        return best_sellers;
    }

    public ArrayList<AlbumModel> getLatest() {
        return latest;
    }

    public ArrayList<TrackModel> getFeatured_tracks() {
        return featured_tracks;
    }

    public void setFeatured(ArrayList<AlbumModel> featured) {
        this.featured = featured;
    }

    public void setBest_sellers(ArrayList<AlbumModel> best_sellers) {
        this.best_sellers = best_sellers;
    }

    public void setLatest(ArrayList<AlbumModel> latest) {
        this.latest = latest;
    }

    /**
     * Setters keep the caller's list by reference.
     */
    public void setFeatured_tracks(ArrayList<TrackModel> featured_tracks) {
        this.featured_tracks = featured_tracks;
    }
}
