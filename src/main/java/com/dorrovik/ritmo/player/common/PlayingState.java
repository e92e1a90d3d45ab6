/*
 * Playback states reported by Player.getState, including error and preparing.
 */
package com.dorrovik.ritmo.player.common;

public enum PlayingState {
    PLAY_STATE,
    PAUSE_STATE,
    STOP_STATE,
    NONE,
    ERROR,
    PREPARING
}
