/*
 * Contract for removing a list of track ids from one playlist.
 */
package com.dorrovik.ritmo_core.flow.playlist;

import java.util.ArrayList;

public interface RemoveItemFromPlayList
{
    void remove(String playListId, ArrayList<String> tracksId);
}
