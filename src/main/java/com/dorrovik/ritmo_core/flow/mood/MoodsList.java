/*
 * Contract for loading the next page of the mood list.
 */
package com.dorrovik.ritmo_core.flow.mood;

public interface MoodsList {

    void load();

}
