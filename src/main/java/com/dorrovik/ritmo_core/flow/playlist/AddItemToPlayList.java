/*
 * Contract for asking that a list of track ids be added to one playlist.
 */
package com.dorrovik.ritmo_core.flow.playlist;

import java.util.ArrayList;

public interface AddItemToPlayList
{
    void add(String playListId, ArrayList<String> tracksId);
}
