/*
 * Kinds of targets an internal push can open; NotifierService handles all but GENRE.
 */
package com.dorrovik.ritmo.notification;

public enum TargetType {
    ALBUM,
    ARTIST,
    GENRE,
    PLAY_SONG,
    ARCHIVE
}
