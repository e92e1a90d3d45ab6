/*
 * Callbacks around loading a playlist listing, before the request and after the result.
 */
package com.dorrovik.ritmo_core.flow.playlist;

import com.dorrovik.ritmo_core.model.playlist.Playlists;

public interface PlayListView
{
    void beforePlayListLoad();
    void onLoadedPlayList(boolean result, Playlists playlists);
}
