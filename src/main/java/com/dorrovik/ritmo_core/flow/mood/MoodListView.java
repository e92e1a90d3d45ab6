/*
 * Screen hooks for mood list paging: before a request and when a page arrives.
 */
package com.dorrovik.ritmo_core.flow.mood;

import com.dorrovik.ritmo_core.model.tracks.MoodListModel;

public interface MoodListView {

    void beforeStartToLoad();
    void beforeMoreLoad();
    void onLoadedMore(boolean success, MoodListModel moodListModel);
}
