/*
 * Screen hooks for paging a mood's tracks: before a request and when a page arrives.
 */
package com.dorrovik.ritmo_core.flow.mood;

import com.dorrovik.ritmo_core.model.tracks.MoodTracksModel;

public interface MoodTracksView {

    void beforeStartToLoad();
    void beforeMoreLoad();
    void onLoadedMore(boolean success, MoodTracksModel moodTracksModel);
}
