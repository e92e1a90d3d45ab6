package com.dorrovik.ritmo.player.common;

import com.dorrovik.ritmo.activity.MainActivity;

/**
 * Each getter asks the activity's music service on every call. Nothing is cached here, so results
 * follow the service's current state.
 */
public class PlayerProvider {

    public Player getPlayer(MainActivity mainActivity) {
        return mainActivity.getMusicService().getPlayer();
    }

    public Player getAlternatePlayer(MainActivity mainActivity) {
        return mainActivity.getMusicService().getAlternatePlayer();
    }

    public Player getThirdPlayer(MainActivity mainActivity) {
        return mainActivity.getMusicService().getThirdPlayer();
    }

    public EngineType getEngineType(MainActivity mainActivity) {
        return mainActivity.getMusicService().getEngineType();
    }
}
