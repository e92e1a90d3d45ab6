/*
 * Describes one track with its uid, name, slug, number, free-to-play value and price, a list of
 * image strings, and links to its artists, album, publisher and genres, plus a uri and type.
 * Related entities are held as ArtistPointer, AlbumPointer and GenrePointer objects and a
 * Publisher object. All thirteen fields are package-private and set together by the constructor,
 * then changed one at a time through setters.
 */
package com.dorrovik.ritmo_core.model.tracks.V2;

import com.dorrovik.ritmo_core.model.albums.V2.AlbumPointer;
import com.dorrovik.ritmo_core.model.artist.V2.ArtistPointer;
import com.dorrovik.ritmo_core.model.playlist.V2.Publisher;

import java.util.ArrayList;

public class Track {
    String uid;
    String name_fa;
    String slug;
    /**
     * Kept as a String, so ordering tracks by it compares text: "10" sorts before "9" unless
     * callers parse it to a number first.
     */
    String track_number;
    /**
     * A String rather than a boolean; nothing here interprets it, unlike PlayModel's boolean
     * free_to_listen.
     */
    String is_free_to_play;
    /**
     * Plain int with no range check, so negative values are stored exactly as given.
     */
    int price_in_tomans;
    /**
     * Plain strings here, whereas Genre and Mood hold Image objects.
     */
    ArrayList<String> images;
    ArrayList<ArtistPointer> artists;
    AlbumPointer album;
    Publisher publisher;
    ArrayList<GenrePointer> genres;
    String uri;
    String type;

    /**
     * Stores every argument as given, including list references, so lists the caller later changes
     * change this track too; null arguments are accepted.
     */
    public Track(String uid, String name_fa, String slug, String track_number, String is_free_to_play, int price_in_tomans, ArrayList<String> images, ArrayList<ArtistPointer> artists, AlbumPointer album, Publisher publisher, ArrayList<GenrePointer> genres, String uri, String type) {
        this.uid = uid;
        this.name_fa = name_fa;
        this.slug = slug;
        this.track_number = track_number;
        this.is_free_to_play = is_free_to_play;
        this.price_in_tomans = price_in_tomans;
        this.images = images;
        this.artists = artists;
        this.album = album;
        this.publisher = publisher;
        this.genres = genres;
        this.uri = uri;
        this.type = type;
    }

    public AlbumPointer getAlbum() {
        return album;
    }

    public ArrayList<ArtistPointer> getArtists() {
        return artists;
    }

    public ArrayList<GenrePointer> getGenres() {
        return genres;
    }

    public ArrayList<String> getImages() {
        return images;
    }

    public String getIs_free_to_play() {
        return is_free_to_play;
    }

    public String getName_fa() {
        return name_fa;
    }

    public int getPrice_in_tomans() {
        return price_in_tomans;
    }

    public Publisher getPublisher() {
        return publisher;
    }

    public String getSlug() {
        return slug;
    }

    public String getTrack_number() {
        return track_number;
    }

    public String getType() {
        return type;
    }

    public String getUid() {
        return uid;
    }

    public String getUri() {
        return uri;
    }

    public void setAlbum(AlbumPointer album) {
        this.album = album;
    }

    public void setArtists(ArrayList<ArtistPointer> artists) {
        this.artists = artists;
    }

    public void setGenres(ArrayList<GenrePointer> genres) {
        this.genres = genres;
    }

    public void setImages(ArrayList<String> images) {
        this.images = images;
    }

    public void setIs_free_to_play(String is_free_to_play) {
        this.is_free_to_play = is_free_to_play;
    }

    public void setName_fa(String name_fa) {
        this.name_fa = name_fa;
    }

    public void setPrice_in_tomans(int price_in_tomans) {
        this.price_in_tomans = price_in_tomans;
    }

    public void setPublisher(Publisher publisher) {
        this.publisher = publisher;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setTrack_number(String track_number) {
        this.track_number = track_number;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
