/*
 * Bundles the sections of a home screen: album lists, genres, moods, playlists, artists and track
 * lists, each behind a getter and setter.
 */
package com.dorrovik.ritmo_core.model.albums;

import com.dorrovik.ritmo_core.model.playlist.PlaylistsHomePage;
import com.dorrovik.ritmo_core.model.tracks.ArtistInfoV1_2;
import com.dorrovik.ritmo_core.model.tracks.GenreListResult;
import com.dorrovik.ritmo_core.model.tracks.MoodListResult;
import com.dorrovik.ritmo_core.model.tracks.TrackLists;

import java.util.ArrayList;

public class HomeModel {

    /**
     * AlbumLists starts with four empty lists of its own, but this field does not create one.
     */
    private AlbumLists albums;
    private ArrayList<GenreListResult> genres;
    private ArrayList<MoodListResult> moods;
    private PlaylistsHomePage playlists;
    private ArrayList<ArtistInfoV1_2> artists;
    private TrackLists tracks;

    /**
     * Only genres, moods and artists start as empty lists. albums, playlists and tracks stay null
     * until set, so callers must check those three before use. A new HomeModel returns an empty
     * list from getGenres but null from getAlbums.
     */
    public HomeModel() {

        genres = new ArrayList<>();
        moods = new ArrayList<>();
        artists = new ArrayList<>();
    }

    public AlbumLists getAlbums() {
        return albums;
    }

    public void setAlbums(AlbumLists albums) {
        this.albums = albums;
    }

    public ArrayList<GenreListResult> getGenres() {
        return genres;
    }

    public void setGenres(ArrayList<GenreListResult> genres) {
        this.genres = genres;
    }

    public ArrayList<MoodListResult> getMoods() {
        return moods;
    }

    public void setMoods(ArrayList<MoodListResult> moods) {
        this.moods = moods;
    }

    public PlaylistsHomePage getPlaylists() {
        return playlists;
    }

    public void setPlaylists(PlaylistsHomePage playlists) {
        this.playlists = playlists;
    }

    public ArrayList<ArtistInfoV1_2> getArtists() {
        return artists;
    }

    public void setArtists(ArrayList<ArtistInfoV1_2> artists) {
        this.artists = artists;
    }

    public TrackLists getTracks() {
        return tracks;
    }

    public void setTracks(TrackLists tracks) {
        this.tracks = tracks;
    }
}
