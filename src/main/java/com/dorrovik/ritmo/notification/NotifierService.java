/*
 * Routes push-notification intents by action. external_notify opens the given URL; internal_notify
 * reads a target id and type. Songs, artists and albums are fetched first through asynchronous
 * loaders, whose listeners call back into playSong, openArtist or openAlbum; each callback opens
 * MainActivity with the loaded model as a Gson JSON extra. Archive targets open MainActivity
 * directly, and any other type or action does nothing.
 */
package com.dorrovik.ritmo.notification;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.google.gson.Gson;
import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo.common.main.MainModelLayer;
import com.dorrovik.ritmo.utils.common.AppManager;
import com.dorrovik.ritmo.utils.common.Utils;
import com.dorrovik.ritmo_core.flow.track.TrackDetailPresenter;
import com.dorrovik.ritmo_core.model.albums.AlbumModel;
import com.dorrovik.ritmo_core.model.artist.ArtistInformation;
import com.dorrovik.ritmo_core.model.tracks.TrackModel;
import com.dorrovik.ritmo_core.retrofit.worker.AlbumWorker;
import com.dorrovik.ritmo_core.retrofit.worker.ArtistWorker;

public class NotifierService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        // Start-only service; binding is not supported.
        return null;
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        try {
            // A null intent or action throws here and is caught below, so the command does
            // nothing.
            String action = intent.getAction();

            if (action.equals("external_notify")) {
                Utils.openUrl(this, intent.getStringExtra("external_url"));
            } else if (action.equals("internal_notify")) {
                // A missing id extra reads as 0; the id is sent to the loaders as a decimal
                // string, so 42 becomes "42".
                int targetId = intent.getIntExtra("internal_id", 0);
                TargetType targetType = AppManager.intToTargetType(intent.getIntExtra("internal_type", 0));

                switch (targetType) {
                    case PLAY_SONG:
                        // The listener keeps a reference to this service, and the result arrives
                        // later through it rather than here.
                        new TrackDetailPresenter(new MainModelLayer(this), TrackDetailListener.create(this)).load("" + targetId);
                        break;
                    case ARTIST:
                        new ArtistWorker(new MainModelLayer(this)).getArtistInformation("" + targetId, ArtistLoadListener.create(this));
                        break;
                    case ALBUM:
                        new AlbumWorker(new MainModelLayer(this)).getAlbumDetail("" + targetId, AlbumLoadListener.create(this));
                        break;
                    case ARCHIVE:
                        Intent intentTemp = new Intent(this, MainActivity.class);
                        // The action string is read by MainActivity and is kept exactly as
                        // spelled.
                        intentTemp.setAction("luanch_archive");
                        intentTemp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TOP
                                | Intent.FLAG_ACTIVITY_SINGLE_TOP
                                | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                        startActivity(intentTemp);
                        break;
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The return value is the base Service's default restart mode.
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Opens the artist screen only after a successful load. The artist is passed as Gson JSON.
     */
    void openArtist(boolean status, ArtistInformation artistInformation, String message) {
        if (!status) return;
        try {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setAction("luanch_artist");
            intent.putExtra("artist", new Gson().toJson(artistInformation));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Plays only after a successful load. It has no catch, so an error starting the activity
     * reaches the caller.
     */
    final void playSong(boolean status, TrackModel track) {
        if (!status) return;

        Intent intent = new Intent(this, MainActivity.class);
        intent.setAction("play_song");
        intent.putExtra("song", new Gson().toJson(track));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    /**
     * The message argument is not used, and a failed load opens nothing.
     */
    void openAlbum(boolean status, AlbumModel album, String message) {
        if (status) {
            try {
                Intent intent = new Intent(this, MainActivity.class);
                intent.setAction("luanch_album");
                intent.putExtra("album", new Gson().toJson(album));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // A failure to start the activity is logged and not passed on.
                startActivity(intent);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }


}
