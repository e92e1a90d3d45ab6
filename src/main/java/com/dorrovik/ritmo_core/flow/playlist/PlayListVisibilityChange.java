/*
 * Contract for setting a playlist's name and public flag, given its id.
 */
package com.dorrovik.ritmo_core.flow.playlist;

public interface PlayListVisibilityChange {
    void changeVisibility(String playListId, String name, boolean isPublic);
}
