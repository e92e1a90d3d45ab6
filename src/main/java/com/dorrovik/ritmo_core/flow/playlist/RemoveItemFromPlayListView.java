/*
 * Callback reporting whether removing tracks from a playlist succeeded.
 */
package com.dorrovik.ritmo_core.flow.playlist;

public interface RemoveItemFromPlayListView
{
    void itemRemovedFromPlayList(boolean result);
}
