/*
 * Callbacks for playlist creation; CreatePlayListPresenter calls only onPlayListCreated, with the
 * model or null.
 */
package com.dorrovik.ritmo_core.flow.playlist;

import com.dorrovik.ritmo_core.model.playlist.CreatePlayListModel;

public interface CreatePlayListView
{
    void beforeCreatePlayList();
    void onPlayListCreated(boolean result, CreatePlayListModel playListId);
}
