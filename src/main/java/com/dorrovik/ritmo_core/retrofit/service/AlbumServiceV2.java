/*
 * Declares version-2 album lookups, either by a uid path segment or as a list filtered by a
 * featured flag and an album type. The flag is a primitive boolean, so it is always sent; a null
 * albumType omits that parameter.
 */
package com.dorrovik.ritmo_core.retrofit.service;

import com.dorrovik.ritmo_core.model.albums.V2.AlbumDownloadZipLink;
import com.dorrovik.ritmo_core.model.albums.V2.AlbumList;

import retrofit.Call;
import retrofit.http.GET;
import retrofit.http.Path;
import retrofit.http.Query;

public interface AlbumServiceV2 {

    @GET("v2/albums/{uid}/")
    Call<AlbumList>
    getAlbums(@Path(value = "uid") String uid);

    @GET("v2/albums/")
    Call<AlbumList>
    getAlbums(@Query(value = "is_featured") boolean is_featured, @Query(value = "album_type") String albumType);

    Call<AlbumDownloadZipLink> getAlbumZipLink(@Path(value = "uid") String uid);



}
