/*
 * A Job that, when run, passes its stored bought flag to the captured Song's package-private
 * applyBought, so that Song can queue the change through its repository.
 */
package com.dorrovik.ritmo.common.model.entity;

import com.dorrovik.ritmo_core.common.Job;

final class SetBoughtJob implements Job {

    private final Song song;
    private final boolean bought;

    private SetBoughtJob(Song song, boolean bought) {
        this.song = song;
        this.bought = bought;
    }

    public static Job create(Song song, boolean bought) {
        return new SetBoughtJob(song,bought);
    }

    @Override
    public void run() {
        song.applyBought(bought);
    }
}
