/*
 * Declares the call that loads the next page of the genre list.
 */
package com.dorrovik.ritmo_core.flow.genre;

public interface GenresList {
    void load();
}
