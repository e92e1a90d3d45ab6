/*
 * Contract for loading a track's details given a string argument.
 */
package com.dorrovik.ritmo_core.flow.track;

public interface TrackDetail {
    void load(String model);
}
