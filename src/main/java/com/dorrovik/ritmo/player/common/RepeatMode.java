/*
 * Repeat settings that Player.setRepeatMode and getRepeatMode exchange.
 */
package com.dorrovik.ritmo.player.common;

public enum RepeatMode {
    OFF,
    ONCE,
    ALL
}
