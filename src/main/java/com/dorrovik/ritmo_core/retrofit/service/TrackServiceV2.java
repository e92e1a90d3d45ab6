/*
 * Retrofit declaration of v2 catalogue calls: track lists and details, per-track play info, lyrics
 * and download tokens, plus browse, genre and mood lookups. Paths have no leading slash, so they
 * extend the base URL path. The two POST calls carry bodies that the Gson converter serializes,
 * selecting a play format or a download bitrate for the track given by uid.
 */
package com.dorrovik.ritmo_core.retrofit.service;

import com.dorrovik.ritmo_core.model.tracks.V2.BrowseList;
import com.dorrovik.ritmo_core.model.tracks.V2.DownloadToken;
import com.dorrovik.ritmo_core.model.tracks.V2.Genre;
import com.dorrovik.ritmo_core.model.tracks.V2.GenresList;
import com.dorrovik.ritmo_core.model.tracks.V2.Lyrics;
import com.dorrovik.ritmo_core.model.tracks.V2.Mood;
import com.dorrovik.ritmo_core.model.tracks.V2.MoodsList;
import com.dorrovik.ritmo_core.model.tracks.V2.PlayModel;
import com.dorrovik.ritmo_core.model.tracks.V2.Track;
import com.dorrovik.ritmo_core.model.tracks.V2.TracksList;
import com.dorrovik.ritmo_core.retrofit.body.V2.DownloadBitratePostBody;
import com.dorrovik.ritmo_core.retrofit.body.V2.PlayFormatPostBody;

import retrofit.Call;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;

public interface TrackServiceV2 {

    @GET("v2/tracks/")
    Call<TracksList> getTracks();

    /**
     * The Java parameter trackId fills the {uid} segment, because the name in the annotation, not
     * the parameter name, decides the substitution.
     */
    @GET("v2/tracks/{uid}/")
    Call<Track> getTrackById(@Path("uid") String trackId);

    /**
     * Play info is fetched with a POST because the requested format travels in the body rather
     * than in the URL.
     */
    @POST("v2/tracks/{uid}/play/")
    Call<PlayModel> getTrackPlayInfo(@Path("uid") String uid, @Body PlayFormatPostBody playFormat);

    @GET("v2/tracks/{uid}/lyrics/")
    Call<Lyrics> getLyrics(@Path("uid") String uid);

    /**
     * The bitrate to download is sent in the body, and the response is a DownloadToken for that
     * track.
     */
    @POST("v2/tracks/{uid}/get-download-token/")
    Call<DownloadToken> getDownloadToken(@Path("uid") String uid, @Body DownloadBitratePostBody downloadBitratePost);

    @GET("v2/browse-list/")
    Call<BrowseList> getBrowseList();

    @GET("v2/genres/")
    Call<GenresList> getGenres();

    @GET("v2/genres/{uid}/")
    Call<Genre> getGenreById(@Path("uid") String uid);

    @GET("v2/moods/")
    Call<MoodsList> getMoods();

    @GET("v2/moods/{uid}/")
    Call<Mood> getMoodById(@Path("uid") String uid);

}
