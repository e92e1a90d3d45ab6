/*
 * A Job that, when run, hands its stored path to the captured Song's package-private assignPath,
 * which writes it into the song's path field.
 */
package com.dorrovik.ritmo.common.model.entity;

import com.dorrovik.ritmo_core.common.Job;

final class SetPathJob implements Job {

    private final Song song;
    private final String path;

    private SetPathJob(Song song, String path) {
        this.song = song;
        this.path = path;
    }

    public static Job create(Song song, String path) {
        return new SetPathJob(song,path);
    }

    @Override
    public void run() {
        song.assignPath(path);
    }
}
