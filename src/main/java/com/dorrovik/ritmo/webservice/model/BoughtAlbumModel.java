package com.dorrovik.ritmo.webservice.model;

import com.dorrovik.ritmo_core.model.albums.AlbumModel;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of purchased albums. next is the URL of the following page, null or "" on the last one.
 */
public class BoughtAlbumModel implements Serializable {
    @SerializedName("next")
    public String next;
    @SerializedName("results")
    public ArrayList<AlbumModel> albums;
}
