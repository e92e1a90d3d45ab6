/*
 * A thin wrapper over TrackService for browsing genres, moods and tracks. Each method builds one
 * call from its arguments and passes it, with the caller's listener, to the inherited enqueue. No
 * state is kept between calls.
 */
package com.dorrovik.ritmo_core.retrofit.worker;

import com.dorrovik.ritmo_core.common.ModelLayer;
import com.dorrovik.ritmo_core.model.tracks.GenreListModel;
import com.dorrovik.ritmo_core.model.tracks.GenreTracksModel;
import com.dorrovik.ritmo_core.model.tracks.MoodListModel;
import com.dorrovik.ritmo_core.model.tracks.MoodTracksModel;
import com.dorrovik.ritmo_core.model.tracks.TrackModel;
import com.dorrovik.ritmo_core.model.tracks.UnlimitedModel;
import com.dorrovik.ritmo_core.retrofit.service.OnNetworkLoadListener;
import com.dorrovik.ritmo_core.retrofit.service.TrackService;

/**
 * Genres, moods, single tracks and the unlimited list, all from TrackService. Each method hands
 * one call to enqueue, so results and errors arrive through MyCallBack.
 */
public class GenreNetWorker extends BaseNetWorker<TrackService> {
    /**
     * Passes TrackService.class to BaseNetWorker; the methods below call through the inherited
     * service field.
     */
    public GenreNetWorker(ModelLayer ml) {
        super(ml, TrackService.class);
    }

    /**
     * page goes out exactly as given. The listener's type argument only names the expected
     * GenreListModel, because the result reaches the listener as Object.
     */
    public void listGenres(String page, OnNetworkLoadListener<GenreListModel> onNetworkLoadListener) {
        enqueue(service.genresList(page), onNetworkLoadListener);
    }

    /**
     * genreId picks the genre and page picks the page of its tracks; both pass through unchanged.
     */
    public void listGenreTracks(String genreId, String page, OnNetworkLoadListener<GenreTracksModel> onNetworkLoadListener) {
        enqueue(service.genreTracks(genreId, page), onNetworkLoadListener);
    }

    public void loadMoodList(String page, OnNetworkLoadListener<MoodListModel> onNetworkLoadListener) {
        enqueue(service.moodsList(page), onNetworkLoadListener);
    }

    public void loadMoodTracks(String moodId, String page, OnNetworkLoadListener<MoodTracksModel> onNetworkLoadListener) {
        enqueue(service.moodTracks(moodId, page), onNetworkLoadListener);
    }

    /**
     * Loads one track by its id; this call takes no page argument.
     */
    public void getTrackDetail(String trackId, OnNetworkLoadListener<TrackModel> onNetworkLoadListener) {
        enqueue(service.trackDetailByID(trackId), onNetworkLoadListener);
    }

    public void getUnlimitedTracks(String page, OnNetworkLoadListener<UnlimitedModel> onNetworkLoadListener) {
        enqueue(service.unlimitedTracks(page), onNetworkLoadListener);
    }
}
