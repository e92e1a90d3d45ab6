/*
 * Groups two playlist lists, featured and ritmouser. Both start as empty lists, so the getters
 * return non-null until a setter stores null, and the setters replace each list by reference.
 */
package com.dorrovik.ritmo_core.model.playlist;

import java.util.ArrayList;

public class PlaylistsHomePage {
    private ArrayList<PlayListModel> featured = new ArrayList<>();
    private ArrayList<PlayListModel> ritmouser = new ArrayList<>();

    public ArrayList<PlayListModel> getFeatured() {
        return featured;
    }

    public ArrayList<PlayListModel> getRitmouser() {
        return ritmouser;
    }

    public void setFeatured(ArrayList<PlayListModel> featured) {
        this.featured = featured;
    }

    public void setRitmouser(ArrayList<PlayListModel> ritmouser) {
        this.ritmouser = ritmouser;
    }
}
