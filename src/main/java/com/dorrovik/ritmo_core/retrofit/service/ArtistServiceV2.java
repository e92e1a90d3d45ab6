/*
 * Declares version-2 artist endpoints keyed by a uid path segment: the artist, its tracks, its own
 * albums, albums it appears in and similar artists. It also declares a call for the whole artist
 * list.
 */
package com.dorrovik.ritmo_core.retrofit.service;

import com.dorrovik.ritmo_core.model.albums.V2.AlbumList;
import com.dorrovik.ritmo_core.model.artist.V2.Artist;
import com.dorrovik.ritmo_core.model.artist.V2.ArtistsList;
import com.dorrovik.ritmo_core.model.tracks.V2.TracksList;

import retrofit.Call;
import retrofit.http.GET;
import retrofit.http.Path;
import retrofit.http.Query;

public interface ArtistServiceV2 {

    @GET("v2/artists/{uid}/")
    Call<Artist>
    getArtist(@Path(value = "uid") String uid);

    /**
     * All three flags are primitive booleans and are always sent. For example, uid "7" with only
     * is_featured true requests
     * v2/artists/7/tracks/?is_free_to_play=false&is_free_to_download=false&is_featured=true.
     */
    @GET("v2/artists/{uid}/tracks/")
    Call<TracksList>
    getArtistTracks(
            @Path(value = "uid") String uid,
            @Query(value = "is_free_to_play") boolean is_free_to_play,
            @Query(value = "is_free_to_download") boolean is_free_to_download,
            @Query(value = "is_featured") boolean is_featured
    );

    @GET("v2/artists/{uid}/albums/")
    Call<AlbumList> getArtistAlbums(
            @Path(value = "uid") String uid
    );

    @GET("v2/artists/{uid}/appearance-in-albums/")
    Call<AlbumList> getAppearanceInAlbums(
            @Path(value = "uid") String uid
    );

    @GET("v2/artists/{uid}/similar-artists/")
    Call<ArtistsList> getSimilarArtists(
            @Path(value = "uid") String uid
    );

    @GET("v2/artists/")
    Call<ArtistsList> getArtistsList();
}
