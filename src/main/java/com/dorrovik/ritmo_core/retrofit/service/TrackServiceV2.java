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

import unnamed.qj;
import unnamed.rc;
import unnamed.rh;
import unnamed.ro;
import unnamed.rs;

/**
 * Paths here have no leading slash, unlike TrackService.
 */
public interface TrackServiceV2 {

    @rh(a = "v2/tracks/")
    qj<TracksList> getTracks();

    /**
     * The annotation name "uid", not the Java name trackId, has to match the {uid} segment.
     */
    @rh(a = "v2/tracks/{uid}/")
    qj<Track> getTrackById(@rs(a = "uid") String trackId);

    /**
     * Every other call here takes only a uid; play info and download token also send a body with
     * the format or bitrate.
     */
    @ro(a = "v2/tracks/{uid}/play/")
    qj<PlayModel> getTrackPlayInfo(@rs(a = "uid") String uid, @rc PlayFormatPostBody playFormat);

    @rh(a = "v2/tracks/{uid}/lyrics/")
    qj<Lyrics> getLyrics(@rs(a = "uid") String uid);

    @ro(a = "v2/tracks/{uid}/get-download-token/")
    qj<DownloadToken> getDownloadToken(@rs(a = "uid") String uid, @rc DownloadBitratePostBody downloadBitratePost);

    @rh(a = "v2/browse-list/")
    qj<BrowseList> getBrowseList();

    @rh(a = "v2/genres/")
    qj<GenresList> getGenres();

    @rh(a = "v2/genres/{uid}/")
    qj<Genre> getGenreById(@rs(a = "uid") String uid);

    @rh(a = "v2/moods/")
    qj<MoodsList> getMoods();

    @rh(a = "v2/moods/{uid}/")
    qj<Mood> getMoodById(@rs(a = "uid") String uid);

}
