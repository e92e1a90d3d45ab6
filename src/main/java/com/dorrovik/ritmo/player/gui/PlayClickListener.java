/*
 * Forwards every click to the held PlayerView's playNext, together with the MainActivity captured
 * at creation and the clicked view.
 */
package com.dorrovik.ritmo.player.gui;

import android.view.View;

import com.dorrovik.ritmo.activity.MainActivity;

final class PlayClickListener implements View.OnClickListener {
    private final PlayerView controller;
    private final MainActivity activity;

    private PlayClickListener(PlayerView controller, MainActivity activity) {
        this.controller = controller;
        this.activity = activity;
    }

    /**
     * The listener keeps the activity referenced for as long as the view keeps the listener.
     */
    public static View.OnClickListener create(PlayerView controller, MainActivity activity) {
        return new PlayClickListener(controller, activity);
    }

    @Override
    public void onClick(View view) {
        controller.playNext(activity,view);
    }
}
