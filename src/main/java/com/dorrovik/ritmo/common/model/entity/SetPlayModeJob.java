/*
 * A Job that, when run, gives its stored PlayMode to the captured Song's applyPlayMode, which
 * saves the mode's ordinal rather than the enum itself.
 */
package com.dorrovik.ritmo.common.model.entity;

import com.dorrovik.ritmo.player.common.PlayMode;
import com.dorrovik.ritmo_core.common.Job;

final class SetPlayModeJob implements Job {

    private final Song song;
    private final PlayMode playMode;

    private SetPlayModeJob(Song song, PlayMode playMode) {
        this.song = song;
        this.playMode = playMode;
    }

    public static Job create(Song song, PlayMode playMode) {
        return new SetPlayModeJob(song,playMode);
    }

    @Override
    public void run() {
        song.applyPlayMode(playMode);
    }
}
