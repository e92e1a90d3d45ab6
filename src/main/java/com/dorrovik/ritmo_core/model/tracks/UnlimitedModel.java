/*
 * Maps a record with the JSON keys name_en, name_fa and tracks onto three Gson-bound fields, each
 * read and written by a plain getter and setter.
 */
package com.dorrovik.ritmo_core.model.tracks;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UnlimitedModel {
    @SerializedName("name_en")
    @Expose
    private String nameEn;
    @SerializedName("name_fa")
    @Expose
    private String nameFa;
    /**
     * Stays null when the JSON has no tracks key, so callers of getTracks must handle null.
     */
    @SerializedName("tracks")
    @Expose
    private Tracks tracks;

    public String getNameEn() {
        return nameEn;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public String getNameFa() {
        return nameFa;
    }

    public void setNameFa(String nameFa) {
        this.nameFa = nameFa;
    }

    public Tracks getTracks() {
        return tracks;
    }

    public void setTracks(Tracks tracks) {
        this.tracks = tracks;
    }
}
