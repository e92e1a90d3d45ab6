/*
 * Callbacks for paged track loading: a start hook, then each page's outcome.
 */
package com.dorrovik.ritmo_core.flow.track;

import com.dorrovik.ritmo_core.model.tracks.UnlimitedModel;

public interface UnlimitedPlayListView {
    void beforeStartToLoad();
    void onLoadedMore(boolean result, UnlimitedModel model);
}
