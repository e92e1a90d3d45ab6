/*
 * Retrofit declaration of older track, genre, mood and browse listing endpoints. It mixes two
 * paging styles: limit and offset as path segments or query values, and a single page query. Paths
 * begin with a slash, so they resolve from the host root. Each method only builds a Call, which
 * the workers enqueue.
 */
package com.dorrovik.ritmo_core.retrofit.service;

import com.dorrovik.ritmo_core.model.tracks.GenreListModel;
import com.dorrovik.ritmo_core.model.tracks.GenreTracksModel;
import com.dorrovik.ritmo_core.model.tracks.MoodListModel;
import com.dorrovik.ritmo_core.model.tracks.MoodTracksModel;
import com.dorrovik.ritmo_core.model.tracks.TrackModel;
import com.dorrovik.ritmo_core.model.tracks.UnlimitedModel;

import java.util.List;

import retrofit.Call;
import retrofit.http.GET;
import retrofit.http.Path;
import retrofit.http.Query;

public interface TrackService {


    /**
     * Here limit and offset fill path segments, so both must be non-null; Retrofit rejects a null
     * path value, while a null query value is simply dropped.
     */
    @GET("/tracks/featured/{limit}/{offset}")
    Call<List<TrackModel>> listFeaturedTracks(@Path("limit") String limit, @Path("offset") String offset);

    /**
     * This call takes the same limit and offset as listFeaturedTracks, but sends them as query
     * parameters rather than path segments.
     */
    @GET("/purchased-tracks/")
    Call<List<TrackModel>> listPurchasedTracks(@Query("limit") String limit, @Query("offset") String offset);

    @GET("/tracks/{trackID}/details")
    Call<TrackModel> trackDetailByID(@Path("trackID") String trackID);

    //v1.2

    @GET("/v1.2/moods/{id}/tracks/")
    Call<MoodTracksModel> moodTracks(@Path("id") String id, @Query("page") String page);

    @GET("/v1.2/genres/")
    Call<GenreListModel> genresList(@Query("page") String page);

    @GET("/v1.2/genres/{id}/tracks/")
    Call<GenreTracksModel> genreTracks(@Path("id") String id, @Query("page") String page);

    @GET("/v1.2/moods/")
    Call<MoodListModel> moodsList(@Query("page") String page);

    /**
     * The call returns one page of the browse list, chosen by the page query value.
     */
    @GET("/v1.2/browse-list/")
    public Call<UnlimitedModel> unlimitedTracks(@Query("page") String page);

}
