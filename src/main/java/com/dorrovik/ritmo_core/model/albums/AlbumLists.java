/*
 * Holds four album lists, each a separate ArrayList of AlbumModel, with plain getters and setters.
 */
package com.dorrovik.ritmo_core.model.albums;

import java.util.ArrayList;

public class AlbumLists {

    private ArrayList<AlbumModel> best_sellers;
    private ArrayList<AlbumModel> single_tracks;
    private ArrayList<AlbumModel> populars;
    private ArrayList<AlbumModel> latest;

    /**
     * All four lists start empty, so the getters return non-null values until a setter stores
     * null.
     */
    public AlbumLists() {

        best_sellers = new ArrayList<>();
        single_tracks = new ArrayList<>();
        populars = new ArrayList<>();
        latest = new ArrayList<>();
    }

    /**
     * Getters hand back the stored list itself, so adding to it changes this object's contents.
     */
    public ArrayList<AlbumModel> getBest_sellers() {
        return best_sellers;
    }

    public ArrayList<AlbumModel> getLatest() {
        return latest;
    }

    public ArrayList<AlbumModel> getPopulars() {
        return populars;
    }

    public ArrayList<AlbumModel> getSingle_tracks() {
        return single_tracks;
    }

    /**
     * Setters keep the passed list by reference, so later changes made by the caller show here.
     */
    public void setBest_sellers(ArrayList<AlbumModel> best_sellers) {
        this.best_sellers = best_sellers;
    }

    public void setLatest(ArrayList<AlbumModel> latest) {
        this.latest = latest;
    }

    public void setPopulars(ArrayList<AlbumModel> populars) {
        this.populars = populars;
    }

    public void setSingle_tracks(ArrayList<AlbumModel> single_tracks) {
        this.single_tracks = single_tracks;
    }
}
