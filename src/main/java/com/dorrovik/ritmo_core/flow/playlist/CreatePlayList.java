/*
 * Contract for creating a playlist from a title, a visibility flag and initial track ids.
 */
package com.dorrovik.ritmo_core.flow.playlist;

import java.util.ArrayList;

public interface CreatePlayList
{
    void createPlayList(String title, boolean isPublic, ArrayList<String> tracks);
}
