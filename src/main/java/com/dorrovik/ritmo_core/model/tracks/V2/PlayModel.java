/*
 * Gathers what a player needs for one track: the track's slug and uid paired with those of its
 * album, artist, publisher and genre, a play link, a free-to-listen flag and a duration.
 * Everything is set in one thirteen-argument constructor whose first eleven parameters are all
 * Strings, so swapping two adjacent ones compiles without complaint and silently stores wrong
 * values. Each field then has its own getter and setter.
 */
package com.dorrovik.ritmo_core.model.tracks.V2;

public class PlayModel {
    /**
     * Each entity is identified twice, by slug and by uid; every setter changes only one of the
     * pair, so update both together to keep them in step.
     */
    private String track_slug;
    private String track_uid;
    private  String album_slug;
    private  String album_uid;
    private String artist_slug;
    private String artist_uid;
    private String publisher_slug;
    private String publisher_uid;
    private String genre_slug;
    private String genre_uid;
    private String play_link;
    /**
     * Primitive boolean, so it is never null; it is read through isFree_to_listen.
     */
    private boolean free_to_listen;
    /**
     * Unlike the other fields it has no private modifier, so code in this package can change it
     * directly as well as through setDuration.
     */
    int duration;

    /**
     * Arguments follow the field order above: slug before uid for each of track, album, artist,
     * publisher and genre, then play_link, free_to_listen and duration.
     */
    public PlayModel(String track_slug, String track_uid, String album_slug, String album_uid, String artist_slug, String artist_uid, String publisher_slug, String publisher_uid, String genre_slug, String genre_uid, String play_link, boolean free_to_listen, int duration) {
        this.track_slug = track_slug;
        this.track_uid = track_uid;
        this.album_slug = album_slug;
        this.album_uid = album_uid;
        this.artist_slug = artist_slug;
        this.artist_uid = artist_uid;
        this.publisher_slug = publisher_slug;
        this.publisher_uid = publisher_uid;
        this.genre_slug = genre_slug;
        this.genre_uid = genre_uid;
        this.play_link = play_link;
        this.free_to_listen = free_to_listen;
        this.duration = duration;
    }

    public String getAlbum_slug() {
        return album_slug;
    }

    public String getAlbum_uid() {
        return album_uid;
    }

    public String getArtist_slug() {
        return artist_slug;
    }

    public String getArtist_uid() {
        return artist_uid;
    }

    public int getDuration() {
        return duration;
    }

    public String getGenre_slug() {
        return genre_slug;
    }

    public String getGenre_uid() {
        return genre_uid;
    }

    public String getPlay_link() {
        return play_link;
    }

    public String getPublisher_slug() {
        return publisher_slug;
    }

    public String getPublisher_uid() {
        return publisher_uid;
    }

    public String getTrack_slug() {
        return track_slug;
    }

    public String getTrack_uid() {
        return track_uid;
    }

    public boolean isFree_to_listen() {
        return free_to_listen;
    }

    public void setAlbum_slug(String album_slug) {
        this.album_slug = album_slug;
    }

    public void setAlbum_uid(String album_uid) {
        this.album_uid = album_uid;
    }

    public void setArtist_slug(String artist_slug) {
        this.artist_slug = artist_slug;
    }

    public void setArtist_uid(String artist_uid) {
        this.artist_uid = artist_uid;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setFree_to_listen(boolean free_to_listen) {
        this.free_to_listen = free_to_listen;
    }

    public void setGenre_slug(String genre_slug) {
        this.genre_slug = genre_slug;
    }

    public void setGenre_uid(String genre_uid) {
        this.genre_uid = genre_uid;
    }

    public void setPlay_link(String play_link) {
        this.play_link = play_link;
    }

    public void setPublisher_slug(String publisher_slug) {
        this.publisher_slug = publisher_slug;
    }

    public void setPublisher_uid(String publisher_uid) {
        this.publisher_uid = publisher_uid;
    }

    public void setTrack_slug(String track_slug) {
        this.track_slug = track_slug;
    }

    public void setTrack_uid(String track_uid) {
        this.track_uid = track_uid;
    }
}
