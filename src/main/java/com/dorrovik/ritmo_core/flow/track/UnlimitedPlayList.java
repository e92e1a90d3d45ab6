/*
 * Contract for triggering a load of the unlimited track list.
 */
package com.dorrovik.ritmo_core.flow.track;

public interface UnlimitedPlayList {
    void load();
}
