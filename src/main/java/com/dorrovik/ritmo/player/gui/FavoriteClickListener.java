/*
 * Forwards every click on its view to the held PlayerView's collapsePanel, passing the clicked
 * view.
 */
package com.dorrovik.ritmo.player.gui;

import android.view.View;

final class FavoriteClickListener implements View.OnClickListener {
    private final PlayerView controller;

    private FavoriteClickListener(PlayerView controller) {
        this.controller = controller;
    }

    /**
     * This is the only way to build one, since the constructor is private.
     */
    public static View.OnClickListener create(PlayerView controller) {
        return new FavoriteClickListener(controller);
    }

    @Override
    public void onClick(View view) {
        controller.collapsePanel(view);
    }
}
