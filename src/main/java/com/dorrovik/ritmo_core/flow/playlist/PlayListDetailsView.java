/*
 * Callbacks around loading a playlist's detail, before the request and after the result.
 */
package com.dorrovik.ritmo_core.flow.playlist;

import com.dorrovik.ritmo_core.model.playlist.PlayListModel;

public interface PlayListDetailsView
{
    void beforePlayListLoad();
    void onLoadedPlayList(boolean result, PlayListModel playlists);
}
