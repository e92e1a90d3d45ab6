/*
 * Three engine kinds, which PlayerProvider.getEngineType reports from the music service.
 */
package com.dorrovik.ritmo.player.common;

public enum EngineType {
    REGULAR,
    UNLIMITED,
    RADIO
}
