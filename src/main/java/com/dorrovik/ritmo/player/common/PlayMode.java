/*
 * Two playback sources: streamed or local.
 */
package com.dorrovik.ritmo.player.common;

public enum PlayMode {
    STREAM,
    LOCAL
}
