/*
 * Declares the call that loads the next page of a genre's tracks.
 */
package com.dorrovik.ritmo_core.flow.genre;

public interface GenreTracks {
    void load();
}
