/*
 * Declares the Retrofit endpoints for albums: one album, its tracks, paged lists with featured or
 * popular filters, other and similar albums, and the home feed. Paths that start with a slash
 * resolve from the host root, while "v1.2/home/app/" resolves against the base URL's path.
 */
package com.dorrovik.ritmo_core.retrofit.service;

import com.dorrovik.ritmo_core.model.albums.AlbumModel;
import com.dorrovik.ritmo_core.model.albums.HomeModel;
import com.dorrovik.ritmo_core.model.albums.OtherAlbumsModel;
import com.dorrovik.ritmo_core.model.tracks.TrackModel;

import java.util.List;

import retrofit.Call;
import retrofit.http.GET;
import retrofit.http.Path;
import retrofit.http.Query;

public interface AlbumService {
    @GET("/albums/{albumID}")
    Call<AlbumModel> albumDetail(@Path("albumID") String id);

    @GET("v1.2/home/app/")
    Call<HomeModel> homeAPI();

    @GET("/albums/{albumID}/tracks")
    Call<List<TrackModel>> listAlbumTracks(@Path("albumID") String id);

    /**
     * Offset and limit are strings, and a null value omits that query parameter, so
     * listAlbums(null, "20") asks only for a limit of 20.
     */
    @GET("/albums")
    Call<List<AlbumModel>> listAlbums(@Query("offset") String offset, @Query("limit") String limit);


    @GET("/albums")
    Call<List<AlbumModel>> listFeaturedAlbums(@Query("offset") String offset, @Query("limit") String limit, @Query("featured") String featured);


    @GET("/albums/{albumID}")
    Call<OtherAlbumsModel> listOtherAlbumsAPI(@Path("albumID") String id, @Query("other") String other);

    @GET("/albums")
    Call<List<AlbumModel>> listPopularAlbums(@Query("offset") String offset, @Query("limit") String limit, @Query("popular") String popular);

    /**
     * Limit is a path segment, not a query: id "42" with limit "5" requests /albums/42/similar/5.
     */
    @GET("/albums/{albumID}/similar/{limit}")
    Call<List<AlbumModel>> listSimilarAlbums(@Path("albumID") String id, @Path("limit") String limit);
}
