/*
 * Contract for deleting one playlist identified by its id.
 */
package com.dorrovik.ritmo_core.flow.playlist;

public interface DeletePlayList
{
    void deletePlayList(String playListId);
}
