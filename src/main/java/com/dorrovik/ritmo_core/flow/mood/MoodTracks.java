/*
 * Contract for loading the next page of one mood's tracks.
 */
package com.dorrovik.ritmo_core.flow.mood;

public interface MoodTracks {

    void load();

}
