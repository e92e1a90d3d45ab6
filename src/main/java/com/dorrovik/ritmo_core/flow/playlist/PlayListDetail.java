/*
 * Contract for loading the tracks of one playlist by id.
 */
package com.dorrovik.ritmo_core.flow.playlist;

public interface PlayListDetail
{
    void load(String playListId);
}
