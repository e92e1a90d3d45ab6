/*
 * Callback reporting whether a playlist deletion succeeded.
 */
package com.dorrovik.ritmo_core.flow.playlist;

public interface DeletePlayListView
{
    void onDeletedPlayList(boolean result);
}
