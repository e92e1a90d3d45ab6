/*
 * Forwards every click to the held PlayerView's toggleRepeat, together with the MainActivity
 * captured at creation and the clicked view.
 */
package com.dorrovik.ritmo.player.gui;

import android.view.View;

import com.dorrovik.ritmo.activity.MainActivity;

final class RepeatClickListener implements View.OnClickListener {
    private final PlayerView controller;
    private final MainActivity activity;

    private RepeatClickListener(PlayerView controller, MainActivity activity) {
        this.controller = controller;
        this.activity = activity;
    }

    public static View.OnClickListener create(PlayerView controller, MainActivity activity) {
        return new RepeatClickListener(controller, activity);
    }

    @Override
    public void onClick(View view) {
        // Each tap calls the toggle once, and no state is kept here between clicks.
        controller.toggleRepeat(activity,view);
    }
}
