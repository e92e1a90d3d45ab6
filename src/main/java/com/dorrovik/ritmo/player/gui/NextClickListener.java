/*
 * Forwards every click on its view to the held PlayerView's openNowPlaying, passing the clicked
 * view.
 */
package com.dorrovik.ritmo.player.gui;

import android.view.View;

final class NextClickListener implements View.OnClickListener {
    private final PlayerView controller;

    private NextClickListener(PlayerView controller) {
        this.controller = controller;
    }

    /**
     * The constructor is private, so instances come only from here.
     */
    public static View.OnClickListener create(PlayerView controller) {
        return new NextClickListener(controller);
    }

    @Override
    public void onClick(View view) {
        controller.openNowPlaying(view);
    }
}
