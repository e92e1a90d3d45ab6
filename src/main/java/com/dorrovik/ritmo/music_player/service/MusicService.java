/*
 * Owns the single current Player, either a SongPlayer (regular engine) or a PlaybackController
 * (unlimited engine), and the notification controller that both are built with. Bound clients
 * reach the service through LocalBinder and pick an engine with the two getters, which replace the
 * player when its type differs. Started intents carry string actions from the playback
 * notification and the phone-state receiver, and onStartCommand maps each to a player call. The
 * status field records the latest lifecycle or playback event. onBind registers a headset receiver
 * that pauses on unplug, and onDestroy stops playback, clears notifications and unregisters it.
 */
package com.dorrovik.ritmo.music_player.service;

import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo.player.common.EngineType;
import com.dorrovik.ritmo.player.common.Player;
import com.dorrovik.ritmo.player.common.PlaybackController;
import com.dorrovik.ritmo.player.common.SongPlayer;

import unnamed.PlaybackNotificationController;

public class MusicService extends Service {

    /**
     * Set by each engine getter even when the player is already of the matching type.
     */
    private EngineType engineType;
    /**
     * Created as a SongPlayer in onCreate, so it is non-null from then on; the getters may replace
     * it.
     */
    private Player player;
    private PlaybackNotificationController controller;
    /**
     * Written by lifecycle callbacks and by the action handlers; PLAYING and PAUSED are set only
     * from onStartCommand.
     */
    private ServiceStatus status;
    private final IBinder binder = new LocalBinder();

    public interface OnMusicStateChangeListener {
        void SetOnMusicStateChangeListener();
    }

    /**
     * Created and registered in onBind, unregistered in onDestroy.
     */
    private HeadsetPlugReceiver headsetReceiver;
    public EngineType getEngineType() {
        return engineType;
    }

    public Player getPlayer() {
        return player;
    }

    public void setStatus(ServiceStatus _status) {
        status = _status;
    }

    /**
     * Returns the current player when it is already a SongPlayer. Otherwise the old player is
     * stopped and its queue cleared before a new SongPlayer replaces it; for example, after
     * getUnlimitedPlayer, this call discards the PlaybackController and starts with an empty
     * SongPlayer.
     */
    public Player getRegularPlayer(){

        engineType = EngineType.REGULAR;
        Player _player = null;

        if (player == null) {
            player = new SongPlayer(getApplicationContext(), controller, this);
            _player = player;
        } else if (!(player instanceof SongPlayer)) {
            // Stopping before replacement keeps the old engine from playing on alongside the new
            // one.
            player.stop();
            player.removeAll();
            player = new SongPlayer(getApplicationContext(), controller, this);
            _player = player;
        }else {
            _player = player;
        }

        return _player;
    }

    /**
     * Same three cases as getRegularPlayer, for PlaybackController.
     */
    public Player getUnlimitedPlayer(){

        engineType = EngineType.UNLIMITED;
        Player _player = null;

        if (player == null) {
            // Here player is null, so the new controller receives null as its previous player.
            player = new PlaybackController(getApplicationContext(),player, controller, this);
            _player = player;
        } else if (!(player instanceof PlaybackController)) {
            player.stop();
            player.removeAll();
            // The argument is read before the assignment, so the new controller receives the old
            // player, already stopped and emptied.
            player = new PlaybackController(getApplicationContext(), player,controller, this);
            _player = player;
        }else {
            _player = player;
        }

        return _player;
    }

    @Override
    public IBinder onBind(Intent intent) {

        status = ServiceStatus.BIND;

        // Registered on bind rather than on create, so unplug pausing works only once a client has
        // bound.
        headsetReceiver = new HeadsetPlugReceiver();
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_HEADSET_PLUG);

        registerReceiver(headsetReceiver, intentFilter);

        return binder;
    }

    /**
     * Lets clients in the same process call the service's methods directly.
     */
    public class LocalBinder extends Binder {
        public MusicService getService() {
            return MusicService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Built first because each player constructor takes it.
        controller = new PlaybackNotificationController(getApplicationContext(), this);

        // Regular engine by default, matching engineType below.
        player = new SongPlayer(getApplicationContext(), controller, this);
        engineType = EngineType.REGULAR;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Every start command marks CONNECTED before any action is read.
        status = ServiceStatus.CONNECTED;
        Log.i("LOG","Connected From service");
        // A sticky restart delivers a null intent; it and action-less intents do nothing.
        if (intent == null || intent.getAction() == null) return START_STICKY;

        // A player exception is logged and the service still asks to be restarted.
        try {
            switch (intent.getAction()) {
                case "PLAY_PAUSE_ACTION":
                    if (player.isPlaying()) {
                        player.pause();
                        status = ServiceStatus.PAUSED;
                    } else {
                        player.playCurrent();
                        status = ServiceStatus.PLAYING;
                    }
                    break;
                case "PREVIOUS_ACTION":
                    player.prev();
                    status = ServiceStatus.PLAYING;
                    break;
                case "NEXT_ACTION":
                    // The true argument is passed as is to Player.next.
                    player.next(true);
                    status = ServiceStatus.PLAYING;
                    break;
                // Stops the foreground state and the player, then falls through to open
                // MainActivity. If any step throws, the fallback stops the player, clears
                // notifications and returns without opening the activity.
                case "STOP_SERVICE":
                    try {
                        status = ServiceStatus.PAUSED;
                        stopForeground(true);
                        player.stopFromNotification();
                        controller.cancelNotification();
                        NotificationManager manager = (NotificationManager) getSystemService(Service.NOTIFICATION_SERVICE);
                        // cancelAll removes every notification the app posted, not only the
                        // player's.
                        manager.cancelAll();

                    }catch (Exception e){
                        e.printStackTrace();
                        player.stopFromNotification();
                        NotificationManager manager = (NotificationManager) getSystemService(Service.NOTIFICATION_SERVICE);
                        manager.cancelAll();
                        return START_STICKY;
                    }

                    // falls through: the main activity is brought up after stopping
                case "LAUNCH_NOW_PLAYING_ACTION":
                    Intent intentTemp = new Intent(this, MainActivity.class);
                    // NEW_TASK is required to start an activity from a service; CLEAR_TOP with
                    // SINGLE_TOP reuses a running MainActivity instead of stacking a new one.
                    intentTemp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_SINGLE_TOP
                    );
                    startActivity(intentTemp);
                    break;
                // Playback is not resumed when a call ends.
                case "EXTRA_STATE_IDLE":
                    break;

                // Ringing and off-hook both pause only when something is playing, and only then
                // change status.
                case "EXTRA_STATE_RINGING":
                    if (player.isPlaying()) {
                        player.pause();
                        status = ServiceStatus.PAUSED;
                    }
                    break;

                case "EXTRA_STATE_OFFHOOK":
                    if (player.isPlaying()) {
                        player.pause();
                        status = ServiceStatus.PAUSED;
                    }
                    break;

            }
        } catch (Exception ex){
            ex.printStackTrace();
        }
        // START_STICKY asks the system to recreate the service after killing it, with the null
        // intent handled at the top.
        return START_STICKY;
    }

    @Override
    public boolean onUnbind(Intent intent) {

        status = ServiceStatus.UNBIND;

        return false;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {

        status = ServiceStatus.DISCONNECTED;
        super.onTaskRemoved(rootIntent);
    }

    /**
     * Each cleanup step has its own try, so a failure in one does not skip the rest.
     */
    @Override
    public void onDestroy() {
        status = ServiceStatus.DISCONNECTED;
        stopForeground(true);
        try{
            player.stopFromNotification();
            controller.cancelNotification();
        }catch (Exception e){
            e.printStackTrace();
            player.stopFromNotification();
            NotificationManager manager = (NotificationManager) getSystemService(Service.NOTIFICATION_SERVICE);
            manager.cancelAll();
        }

        try {
            // unregisterReceiver throws for a receiver that was never registered, as when no
            // client ever bound; the exception is logged.
            unregisterReceiver(headsetReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {

            super.onDestroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public enum ServiceStatus {
        BIND, UNBIND, CONNECTED, DISCONNECTED, PLAYING, PAUSED
    }

    private class HeadsetPlugReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The headset plug broadcast's state extra is 0 for unplugged and 1 for plugged; -1
            // stands for a missing extra. Only unplugging acts, pausing playback.
            switch (intent.getIntExtra("state", -1)) {
                case 0:
                    try {
                        if (player.isPlaying()) player.pause();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

    }
}
