/*
 * Contract for a playlist player backed by an Android MediaPlayer, covering track navigation,
 * shuffle, repeat mode, state and playlist edits. Methods that return Player, such as pause, stop,
 * removeAll and the add methods, let calls be chained, for example removeAll().addToLast(songs).
 * PlayerProvider obtains implementations from the music service.
 */
package com.dorrovik.ritmo.player.common;

import android.media.MediaPlayer;

import com.dorrovik.ritmo.common.model.entity.Song;

import java.util.ArrayList;
import java.util.List;

public interface Player {
    ArrayList<Song> getPlayList();

    Song getCurrentSong();

    void shuffle();

    void unShuffle();

    boolean isShuffle();

    void setRepeatMode(RepeatMode repeatMode);

    void next(boolean toShuffleIfNeeded);

    void prev();

    void play(int position);

    Player pause();

    void seekTo(int position);

    Player stop();

    RepeatMode getRepeatMode();

    boolean isOneTrackPlaying();

    boolean isFirstTrack();

    boolean isLastTrack();

    boolean isMiddleSong();

    /**
     * List and single-song forms exist for both ends of the playlist, and each returns the player
     * so that edits can be chained.
     */
    Player addToFirst(List<Song> songs);

    Player addToLast(List<Song> songs);

    Player addToFirst(Song song);

    Player addToLast(Song song);

    Player removeAll();

    Player stopFromNotification();

    void playCurrent();

    void playLast();

    /**
     * Gives direct access to the underlying MediaPlayer.
     */
    MediaPlayer getPlayer();

    public int getCurrentSongIndex();

    PlayingState getState();

    boolean isPlayNewSong();

    void setPlayNewSong(boolean playNewSong);

    boolean isPlaying();

    boolean hasNext();

    boolean hasPrev();

    void updateNotificationState();

    int getLastSongIndex();
}
