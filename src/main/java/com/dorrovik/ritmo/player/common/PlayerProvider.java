package com.dorrovik.ritmo.player.common;

import com.dorrovik.ritmo.activity.MainActivity;

/**
 * Each getter asks the activity's music service on every call. Nothing is cached here, so results
 * follow the service's current state. getPlayer (the track rows) switches to the regular engine,
 * getAlternatePlayer to the unlimited one, and getThirdPlayer (the player views, which check the
 * engine themselves) takes the current player as it is.
 */
public class PlayerProvider {

    public Player getPlayer(MainActivity mainActivity) {
        return mainActivity.getMusicService().getRegularPlayer();
    }

    public Player getAlternatePlayer(MainActivity mainActivity) {
        return mainActivity.getMusicService().getUnlimitedPlayer();
    }

    public Player getThirdPlayer(MainActivity mainActivity) {
        return mainActivity.getMusicService().getPlayer();
    }

    public EngineType getEngineType(MainActivity mainActivity) {
        return mainActivity.getMusicService().getEngineType();
    }
}
