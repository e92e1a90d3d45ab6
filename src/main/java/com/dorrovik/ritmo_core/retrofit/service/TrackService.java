package com.dorrovik.ritmo_core.retrofit.service;

import com.dorrovik.ritmo_core.model.tracks.GenreListModel;
import com.dorrovik.ritmo_core.model.tracks.GenreTracksModel;
import com.dorrovik.ritmo_core.model.tracks.MoodListModel;
import com.dorrovik.ritmo_core.model.tracks.MoodTracksModel;
import com.dorrovik.ritmo_core.model.tracks.TrackModel;
import com.dorrovik.ritmo_core.model.tracks.UnlimitedModel;

import java.util.List;

import unnamed.qj;
import unnamed.rh;
import unnamed.rs;
import unnamed.rt;

public interface TrackService {


    /**
     * The names given for limit and offset must match the {limit} and {offset} path segments;
     * callers pass numbers as strings.
     */
    @rh(a = "/tracks/featured/{limit}/{offset}")
    qj<List<TrackModel>> listFeaturedTracks(@rs(a = "limit") String limit, @rs(a = "offset") String offset);

    /**
     * Takes the same limit and offset pair as featured tracks, but this path has no placeholders
     * for them.
     */
    @rh(a = "/purchased-tracks/")
    qj<List<TrackModel>> listPurchasedTracks(@rt(a = "limit") String limit, @rt(a = "offset") String offset);

    @rh(a = "/tracks/{trackID}/details")
    qj<TrackModel> trackDetailByID(@rs(a = "trackID") String trackID);

    //v1.2

    @rh(a = "/v1.2/moods/{id}/tracks/")
    qj<MoodTracksModel> moodTracks(@rs(a = "id") String id, @rt(a = "page") String page);

    /**
     * The v1.2 lists page by a single page string instead of limit and offset.
     */
    @rh(a = "/v1.2/genres/")
    qj<GenreListModel> genresList(@rt(a = "page") String page);

    @rh(a = "/v1.2/genres/{id}/tracks/")
    qj<GenreTracksModel> genreTracks(@rs(a = "id") String id, @rt(a = "page") String page);

    @rh(a = "/v1.2/moods/")
    qj<MoodListModel> moodsList(@rt(a = "page") String page);

    @rh(a = "/v1.2/browse-list/")
    public qj<UnlimitedModel> unlimitedTracks(@rt(a = "page") String page);

}
