/*
 * Gson mapping for one track's playback data. It holds a play_link and an int duration, and two
 * flags, is_sample_track and free_to_listen, that read false when absent. It also holds uid and
 * slug pairs for the track, artist, genre and publisher.
 */
package com.dorrovik.ritmo.webservice.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PlayMusicModel implements Serializable {
    @SerializedName("makhzan_start_uuid")
    public String makhzan_start_uuid;
    @SerializedName("is_sample_track")
    public boolean is_sample_track;
    @SerializedName("free_to_listen")
    public boolean free_to_listen;
    @SerializedName("play_link")
    public String play_link;
    @SerializedName("duration")
    public int duration;
    @SerializedName("track_uid")
    public String track_uid;
    @SerializedName("track_slug")
    public String track_slug;
    @SerializedName("artist_uid")
    public String artist_uid;
    @SerializedName("artist_slug")
    public String artist_slug;
    @SerializedName("genre_uid")
    public String genre_uid;
    @SerializedName("genre_slug")
    public String genre_slug;
    @SerializedName("publisher_uid")
    public String publisher_uid;
    @SerializedName("publisher_slug")
    public String publisher_slug;
    /**
     * The album has only a uid here, with no matching slug field.
     */
    @SerializedName("album_uid")
    public String album_uid;


}
