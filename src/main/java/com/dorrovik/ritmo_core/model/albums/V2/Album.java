/*
 * Mutable album record with identity strings, artist, genre and image lists, a publisher, a price
 * and two flags. Only the five identity strings are set by the constructor; every other field must
 * be filled through its setter before it is read.
 */
package com.dorrovik.ritmo_core.model.albums.V2;

import com.dorrovik.ritmo_core.model.artist.V2.ArtistPointer;
import com.dorrovik.ritmo_core.model.playlist.V2.Image;
import com.dorrovik.ritmo_core.model.playlist.V2.Publisher;
import com.dorrovik.ritmo_core.model.tracks.V2.GenrePointer;

import java.util.ArrayList;

public class Album
{
    /**
     * Fields have package access, so other classes in this package can read and write them without
     * the accessors.
     */
    ArrayList<ArtistPointer> artists;
    ArrayList<GenrePointer> genres;
    ArrayList<Image> images;
    boolean is_pre_sale;
    boolean is_single_tracks_album;
    /**
     * Stays 0 until setPrice_in_tomans is called, so an unset price cannot be told apart from a
     * price of zero.
     */
    int price_in_tomans;
    Publisher publisher;
    String uid;
    String name_fa;
    String type;
    String slug;
    String uri;

    /**
     * Leaves artists, genres, images and publisher null, both flags false and the price 0 until
     * their setters run, so callers must check for null before iterating the lists.
     */
    public Album(String uid, String name_fa, String type, String slug, String uri)
    {
        this.uid = uid;
        this.name_fa = name_fa;
        this.type = type;
        this.slug = slug;
        this.uri = uri;
    }

    /**
     * Returns the stored list itself, so a caller that adds to or removes from it changes this
     * album.
     */
    public ArrayList<ArtistPointer> getArtists()
    {
        return artists;
    }

    public ArrayList<GenrePointer> getGenres()
    {
        return genres;
    }

    public ArrayList<Image> getImages()
    {
        return images;
    }

    public String getName_fa()
    {
        return name_fa;
    }

    public int getPrice_in_tomans()
    {
        return price_in_tomans;
    }

    public Publisher getPublisher()
    {
        return publisher;
    }

    public String getSlug()
    {
        return slug;
    }

    public String getType()
    {
        return type;
    }

    public String getUid()
    {
        return uid;
    }

    public String getUri()
    {
        return uri;
    }

    /**
     * The read accessors for the two flags are named after the fields, while their setters use the
     * setIs_ prefix.
     */
    public boolean is_pre_sale()
    {
        return is_pre_sale;
    }

    public boolean is_single_tracks_album()
    {
        return is_single_tracks_album;
    }

    public void setArtists(ArrayList<ArtistPointer> artists)
    {
        this.artists = artists;
    }

    public void setGenres(ArrayList<GenrePointer> genres)
    {
        this.genres = genres;
    }

    public void setImages(ArrayList<Image> images)
    {
        this.images = images;
    }

    public void setIs_pre_sale(boolean is_pre_sale)
    {
        this.is_pre_sale = is_pre_sale;
    }

    public void setIs_single_tracks_album(boolean is_single_tracks_album)
    {
        this.is_single_tracks_album = is_single_tracks_album;
    }

    public void setName_fa(String name_fa)
    {
        this.name_fa = name_fa;
    }

    public void setPrice_in_tomans(int price_in_tomans)
    {
        this.price_in_tomans = price_in_tomans;
    }

    public void setPublisher(Publisher publisher)
    {
        this.publisher = publisher;
    }

    public void setSlug(String slug)
    {
        this.slug = slug;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    public void setUid(String uid)
    {
        this.uid = uid;
    }

    public void setUri(String uri)
    {
        this.uri = uri;
    }
}
