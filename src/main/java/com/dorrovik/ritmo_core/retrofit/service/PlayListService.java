/*
 * Declares playlist endpoints: create, add and remove tracks, list curated and user playlists,
 * read details with paging, delete, and change visibility. All paths are relative, so they resolve
 * against the base URL's path.
 */
package com.dorrovik.ritmo_core.retrofit.service;

import com.dorrovik.ritmo_core.model.playlist.CreatePlayListModel;
import com.dorrovik.ritmo_core.model.playlist.PlayListModel;
import com.dorrovik.ritmo_core.model.playlist.Playlists;
import com.dorrovik.ritmo_core.retrofit.body.CreatePlayListPostBody;
import com.dorrovik.ritmo_core.retrofit.body.ModifyPlayListPostBody;
import com.dorrovik.ritmo_core.retrofit.body.PlayListVisibilityPostBody;

import retrofit.http.Body;
import retrofit.Call;
import retrofit.http.DELETE;
import retrofit.http.GET;
import retrofit.http.HTTP;
import retrofit.http.PATCH;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;

public interface PlayListService {
    /**
     * Only creation returns a model; adding, removing, deleting and changing visibility return
     * Void and report only success or failure.
     */
    @POST("v1.2/playlists/")
    Call<CreatePlayListModel> create(@Body CreatePlayListPostBody createPlayListPostBody);

    @POST("v1.2/playlists/{playListID}/tracks/")
    Call<Void> addItem(@Path("playListID") String id,@Body ModifyPlayListPostBody modifyPlayListPostBody);

    @HTTP(method = "DELETE", path = "v1.2/playlists/{playListID}/tracks/", hasBody = true)
    Call<Void> removeItem(@Path("playListID") String id,@Body ModifyPlayListPostBody modifyPlayListPostBody);

    /**
     * Size and page are strings, and a null value drops that parameter: size "20", page "1" and a
     * null filter request v1.2/playlists/?size=20&page=1.
     */
    @GET("v1.2/playlists/")
    Call<Playlists> playListRitmo(@Query("size") String size, @Query("page") String page,@Query("filter") String filter);

    /**
     * The query order here is page then size, the reverse of the list calls, so arguments must be
     * passed in this order.
     */
    @GET("v1.2/playlists/{playListID}/")
    Call<PlayListModel> getDetails(@Path("playListID") String id, @Query("page") String page, @Query("size") String size);

    @GET("v1.2/user/playlists/")
    Call<Playlists> playListUser(@Query("size") String size, @Query("page") String page);

    @DELETE("v1.2/playlists/{playListID}/")
    Call<Void> delete(@Path("playListID") String id);

    @PATCH("v1.2/playlists/{playListID}/")
    Call<Void> changeVisibility(@Path("playListID") String id,@Body PlayListVisibilityPostBody playListVisibilityPostBody);
}
