/*
 * Contract between the player and its on-screen view. Playback callbacks (prepare, play, pause,
 * stop, progress) tell the view what to show, and getPlayer exposes the PlayerProvider behind it.
 */
package com.dorrovik.ritmo.player.gui;

import com.dorrovik.ritmo.common.model.entity.Song;
import com.dorrovik.ritmo.player.common.PlayerProvider;

import unnamed.PlaybackProgressEvent;
import unnamed.SongHolder;
import unnamed.SongQueueEntry;
import unnamed.SongRef;
import unnamed.SongSelection;

public interface IGUIPlayer {
    void update(PlaybackProgressEvent progressEvent);

    void play(SongSelection selection);

    void stop(SongRef songRef);

    void pause(SongQueueEntry songRef);

    void beforePrepared(Song song);

    void beforePrepared(SongHolder holder);

    PlayerProvider getPlayer();
}
