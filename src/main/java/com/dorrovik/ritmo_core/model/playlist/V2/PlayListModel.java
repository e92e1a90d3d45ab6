/*
 * Mutable playlist entry that joins plain values (uid, name_fa, slug, uri, type, track number, two
 * free flags and a price) with a Publisher, an AlbumPointer, and lists of artist pointers, genre
 * pointers and image strings. Each value enters through the 14-argument constructor or a setter
 * and comes back unchanged from the matching getter. No field is derived from another. Lists are
 * held by reference, so a list passed in or returned stays shared with the caller.
 */
package com.dorrovik.ritmo_core.model.playlist.V2;

import com.dorrovik.ritmo_core.model.albums.V2.AlbumPointer;
import com.dorrovik.ritmo_core.model.artist.V2.ArtistPointer;
import com.dorrovik.ritmo_core.model.tracks.V2.GenrePointer;

import java.util.ArrayList;

public class PlayListModel {
    private String uid;
    private String name_fa;
    private String slug;
    private String uri;
    private String type;
    private int track_number;
    private boolean is_free_to_play;
    private boolean is_free_to_download;
    /**
     * The price is an int, so it holds whole units only, and no check ties it to the
     * is_free_to_play or is_free_to_download flags.
     */
    private int price_in_tomans;
    /**
     * images, artistPointers, album, publisher and genres have package access, so classes in this
     * package can reach them directly, bypassing the accessors.
     */
    ArrayList<String> images;
    ArrayList<ArtistPointer> artistPointers;
    AlbumPointer album;
    /**
     * Publisher is not imported, so it resolves to the class in this V2 package, not to
     * com.dorrovik.ritmo_core.model.tracks.Publisher.
     */
    Publisher publisher;
    ArrayList<GenrePointer> genres;

    /**
     * Argument order matters: the two boolean flags are adjacent, and so are several String
     * parameters, so swapped arguments still compile. Values are stored with no null checks.
     */
    public PlayListModel(String uid, String name_fa, String slug, String uri, String type, int track_number,
                         boolean is_free_to_play, boolean is_free_to_download, int price_in_tomans,
                         ArrayList<String> images, ArrayList<ArtistPointer> artistPointers,
                         AlbumPointer album, Publisher publisher, ArrayList<GenrePointer> genres) {
        this.uid = uid;
        this.name_fa = name_fa;
        this.slug = slug;
        this.uri = uri;
        this.type = type;
        this.track_number = track_number;
        this.is_free_to_play = is_free_to_play;
        this.is_free_to_download = is_free_to_download;
        this.price_in_tomans = price_in_tomans;
        this.images = images;
        this.artistPointers = artistPointers;
        this.album = album;
        this.publisher = publisher;
        this.genres = genres;
    }

    public AlbumPointer getAlbum() {
        return album;
    }

    /**
     * Reads the artistPointers field, but the accessor pair is named getArtists/setArtists, so
     * bean-style tools see a property called artists rather than artistPointers.
     */
    public ArrayList<ArtistPointer> getArtists() {
        return artistPointers;
    }

    public ArrayList<GenrePointer> getGenres() {
        return genres;
    }

    public ArrayList<String> getImages() {
        return images;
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

    public int getTrack_number() {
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

    /**
     * The boolean getters keep the field's own name instead of the JavaBeans isX form.
     */
    public boolean is_free_to_download() {
        return is_free_to_download;
    }

    public boolean is_free_to_play() {
        return is_free_to_play;
    }

    public void setAlbum(AlbumPointer album) {
        this.album = album;
    }

    /**
     * Replaces the list reference, and passing null makes getArtists return null.
     */
    public void setArtists(ArrayList<ArtistPointer> artistPointers) {
        this.artistPointers = artistPointers;
    }

    public void setGenres(ArrayList<GenrePointer> genres) {
        this.genres = genres;
    }

    public void setImages(ArrayList<String> images) {
        this.images = images;
    }

    public void setIs_free_to_download(boolean is_free_to_download) {
        this.is_free_to_download = is_free_to_download;
    }

    public void setIs_free_to_play(boolean is_free_to_play) {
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

    public void setTrack_number(int track_number) {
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
