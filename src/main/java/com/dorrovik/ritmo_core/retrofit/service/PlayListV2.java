/*
 * Retrofit declaration of the v2 playlist endpoints: read, list, create, edit, replace, delete,
 * and add or remove tracks. BaseNetWorker turns an interface like this into a live client with
 * Retrofit.create. Each method only builds a Call, which must then be executed or enqueued. None
 * of these paths starts with a slash, so Retrofit resolves them relative to the configured base
 * URL rather than from the host root.
 */
package com.dorrovik.ritmo_core.retrofit.service;

import com.dorrovik.ritmo_core.model.playlist.V2.CreatePlayList;
import com.dorrovik.ritmo_core.model.playlist.V2.PlayListModel;
import com.dorrovik.ritmo_core.model.playlist.V2.Playlists;
import com.dorrovik.ritmo_core.model.playlist.V2.TracksIDs;
import com.dorrovik.ritmo_core.retrofit.body.V2.CreatePlayListPostBody;

import retrofit.Call;
import retrofit.http.Body;
import retrofit.http.DELETE;
import retrofit.http.GET;
import retrofit.http.PATCH;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Path;
import retrofit.http.Query;

public interface PlayListV2 {

    @DELETE("v2/playlists/{uid}/")
    Call<Void> createPlayList(@Path("uid") String uid);

    @PATCH("v2/user/playlists/{uid}/")
    Call<CreatePlayListPostBody> editPlaylist(@Path("uid") String uid,@Body CreatePlayListPostBody createPlayListPostBody);

    @POST("v2/playlists/")
    Call<CreatePlayList> createPlayList(@Body CreatePlayListPostBody createPlayListPostBody);

    @GET("v2/user/playlists/{uid}/")
    Call<PlayListModel> getPlayListById(@Path("uid") String uid);

    /**
     * Retrofit leaves a null size or page out of the query string instead of sending an empty
     * value.
     */
    @GET("v2/user/playlists")
    Call<Playlists> getPlayLists(@Query("size") String size, @Query("page") String page);

    @PUT("v2/user/playlists/{uid}/")
    Call<CreatePlayListPostBody> updatePlaylist(@Path("uid") String uid,@Body CreatePlayListPostBody createPlayListPostBody);

    @DELETE("v2/user/playlists/{uid}/tracks/")
    Call<TracksIDs> removeOneTrackById(@Path("uid") String uid);

    /**
     * The TracksIDs body is serialized by the converter the Retrofit instance was built with,
     * which is Gson in BaseNetWorker.
     */
    @POST("v2/user/playlists/{uid}/tracks/")
    Call<TracksIDs> addMultipleTracksById(@Path("uid") String uid, @Body TracksIDs playlists);


}
