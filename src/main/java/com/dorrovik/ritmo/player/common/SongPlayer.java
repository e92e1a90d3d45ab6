/*
 * Plays a list of songs through one Android MediaPlayer and reports what happens to analytics, a
 * report client and EventBus subscribers. A call to play(index) first checks audio focus and the
 * index, then either resumes the loaded track or loads a new one: a downloaded or local file path,
 * or, for a stream, a link fetched from the API. After the source is set, the user data presenter
 * calls back into onLoadedUserData or onNoLogin, which start asynchronous preparation, and
 * onPrepared starts sound and the progress ticker. Completion, repeat mode, the shared shuffle
 * preference and audio focus or phone call events decide what plays next.
 */
package com.dorrovik.ritmo.player.common;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.common.main.MainModelLayer;
import com.dorrovik.ritmo.common.model.entity.Song;
import com.dorrovik.ritmo.dialog.ActionHandlers;
import com.dorrovik.ritmo.music_player.service.MusicService;
import com.dorrovik.ritmo.utils.common.AnalyticsTracker;
import com.dorrovik.ritmo.utils.common.AppManager;
import com.dorrovik.ritmo.utils.common.PreferenceStore;
import com.dorrovik.ritmo.webservice.ApiRequest;
import com.dorrovik.ritmo.webservice.ApiUrls;
import com.dorrovik.ritmo.webservice.OnRequestStateChange;
import com.dorrovik.ritmo.webservice.model.PlayMusicModel;
import com.dorrovik.ritmo_core.flow.user.UserDataPresenter;
import com.dorrovik.ritmo_core.flow.user.UserDataView;
import com.dorrovik.ritmo_core.model.auth.AuthModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.PlaybackNotificationController;
import unnamed.PlaybackProgress;
import unnamed.PlaybackProgressEvent;
import unnamed.ReportClient;
import unnamed.SongHolder;
import unnamed.SongItemHolder;
import unnamed.SongPlaybackState;
import unnamed.SongQueueEntry;
import unnamed.SongRef;
import unnamed.SongRepository;
import unnamed.SongSelection;
import unnamed.UserProfile;

public class SongPlayer implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, Player, UserDataView {
    /**
     * Created once in initPlayer and reused for every track; stop() resets it, so a new data
     * source can be set on the next play.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Track length in milliseconds, copied from the player by each progress tick; it stays 0 until
     * the first tick after playback starts.
     */
    private double duration = 0;
    private double currentPosition = 0;
    /**
     * Milliseconds left in the track at the last tick; stop() sends it to analytics as the stop
     * time.
     */
    private double remainingTime;
    /**
     * Runs progressRunnable. stop() sets it to null and onPrepared creates a new one, so it only
     * exists while a track is loaded.
     */
    private Handler handler = new Handler();
    private RepeatMode repeatMode = RepeatMode.OFF;
    private ArrayList<Song> playList = new ArrayList<>();
    /**
     * Index into playList of the song treated as current. Adding songs at the front shifts it so
     * that it keeps pointing at the same song.
     */
    private int currentIndex = 0;
    /**
     * Only set by shuffle()/unShuffle() and read by isShuffle(); next, prev and onCompletion check
     * the SHUFFLE_MODE preference instead.
     */
    private boolean shuffle = false;
    private PlaybackNotificationController notificationController;
    private AudioManager audioManager;
    private PlayingState playingState = PlayingState.NONE;
    /**
     * Milliseconds of ticking since the last stream report, counted in steps of progressInterval
     * rather than in ticks.
     */
    private int elapsedTicks = 0;

    @Override
    public Song getCurrentSong() {
        Song song;
        try {
            song = playList.get(currentIndex);
        } catch (Exception e) {
            song = null;
            e.printStackTrace();
        }
        return song;
    }

    @Override
    public MediaPlayer getPlayer() {
        return mediaPlayer;
    }


    @Override
    public Player addToFirst(Song song) {
        if (!playList.isEmpty()) {
            currentIndex++;
        }
        playList.add(0, song);
        return this;
    }

    @Override
    public Player addToFirst(List<Song> truckList) {
        if (!playList.isEmpty()) {
            currentIndex += truckList.size();
        }
        for (int i = 0; i < truckList.size(); i++) {
            playList.add(0, truckList.get(i));
        }
        return this;
    }

    @Override
    public Player addToLast(Song song) {
        playList.add(song);
        return this;
    }

    @Override
    public Player addToLast(List<Song> truckList) {
        playList.addAll(truckList);
        return this;
    }


    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        try {
            if (checkPlayAllowed()) {
                // prepareStartTime is set in prepareNewSong, so this measures the time from the
                // start of loading to ready, link request included for streams.
                long prepareDurationTime = System.currentTimeMillis() - prepareStartTime;
                AnalyticsTracker.getInstance(context).trackTiming("Track", "PlayTime","BufferingTime", prepareDurationTime);
                mediaPlayer.start();
                ReportClient.getInstance(context).reportPlay(this.mediaPlayer.getCurrentPosition());
                try {
                    EventBus.getDefault().post(new SongSelection(this.getCurrentSong()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                currentPosition = mediaPlayer.getCurrentPosition();
                // A fresh Handler is needed because stop() nulls the old one. Starting the ticker
                // 100 ms after start gives the first duration reading soon after playback begins.
                handler = new Handler();
                handler.postDelayed(progressRunnable, 100);
                updateNotificationState();
                playingState = PlayingState.PLAY_STATE;
                elapsedTicks=0;
                // Clearing the flag means the next play() of this track resumes the loaded source
                // instead of loading it again.
                setPlayNewSong(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void updateNotificationState() {
        try {
            notificationController.showNotification(this.getCurrentSong());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        try {
            ReportClient.getInstance(context).reportEnd(this.mediaPlayer.getCurrentPosition());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (playingState.equals(PlayingState.ERROR)) {
                stop();
                return;
            }
            EventBus.getDefault().post(new SongItemHolder(getCurrentSong()));
            switch (repeatMode) {
                case OFF:
                    stop();
                    // With repeat off, the end of the list ends playback: at index 2 of a 3-song
                    // list, play(3) fails its bounds check and nothing starts.
                    if (PreferenceStore.getBoolean(context, "SHUFFLE_MODE", false)) {
                        currentIndex = pickRandomIndex();
                        play(currentIndex);
                    } else {
                        play(currentIndex + 1);
                    }
                    break;

                // Replays the same index; stop() has already set the new-song flag, so the track
                // is loaded and prepared again.
                case ONCE:
                    stop();
                    play(currentIndex);
                    break;

                case ALL:
                    // next(false) does not report a skip. At the end of the list, playback wraps
                    // to the first song.
                    if (hasNext()) {
                        next(false);
                    } else {
                        stop();
                        currentIndex = 0;
                        play(currentIndex);
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        playingState = PlayingState.ERROR;
        return false;
    }

    @Override
    public ArrayList<Song> getPlayList() {
        return playList;
    }

    @Override
    public Player removeAll() {
        playList.clear();
        return this;
    }

    @Override
    public void setRepeatMode(RepeatMode repeatMode) {
        this.repeatMode = repeatMode;
    }

    @Override
    public int getCurrentSongIndex() {
        return currentIndex;
    }

    @Override
    public int getLastSongIndex() {
        // Returns 0 for an empty list as well as for a one-song list.
        return playList.size() == 0 ? 0 : playList.size() - 1;
    }

    @Override
    public boolean isLastTrack() {
        // False for a one-song list, so a single song counts as neither first nor last.
        return !isOneTrackPlaying() && currentIndex == playList.size() - 1;
    }

    @Override
    public boolean isFirstTrack() {
        return !isOneTrackPlaying() && currentIndex == 0;
    }

    @Override
    public boolean isMiddleSong() {
        // True only for interior positions: with 4 songs, indexes 1 and 2.
        return currentIndex > 0 && currentIndex < (playList.size() - 1);
    }

    @Override
    public boolean isOneTrackPlaying() {
        return playList.size() == 1;
    }

    @Override
    public void shuffle() {
        Song currentSong = null;
        try {
            currentSong = getCurrentSong();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (currentSong != null) {
            AppManager.shuffleList(playList);
            shuffle = true;
            currentIndex = indexOfSong(currentSong);
            EventBus.getDefault().post(new SongPlaybackState(true, currentSong));
        }
    }

    @Override
    public void unShuffle() {
        Song currentSong = null;
        try {
            currentSong = getCurrentSong();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (currentSong != null) {
            // The list keeps its shuffled order; only the flag is cleared and currentIndex is
            // looked up again by equality.
            currentIndex = playList.indexOf(currentSong);
            shuffle = false;
            EventBus.getDefault().post(new SongPlaybackState(false, currentSong));
        }
    }

    private int pickRandomIndex() {
        Random rand = new Random();
        //generate a random number
        int index = rand.nextInt(this.getPlayList().size());
        return index;
    }

    /**
     * Matches by song id and returns the first match; returns 0 when no song has that id.
     */
    private int indexOfSong(Song song) {
        int index = 0;
        for (Song mSong : playList) {
            if (mSong.getId() == song.getId()) {
                index = playList.indexOf(mSong);
                break;
            }
        }
        return index;
    }


    private Context context;
    private MusicService musicService;

    public SongPlayer(Context context, PlaybackNotificationController notificationController, MusicService musicService) {
        this.context = context;
        this.notificationController = notificationController;
        this.musicService = musicService;
        // Everything the player needs, including the call listener and the user data presenter, is
        // set up here, so the context must be usable right away.
        initPlayer();
    }

    private void initPlayer() {
        //Initialize mediaPlayer
        mediaPlayer = new MediaPlayer();
        //setting music player initial state listeners
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setVolume(1.0f, 1.0f);
        // progressInterval is a tenth of the report interval, so about ten ticks pass between
        // stream reports: 5000 ms gives ticks of 500 ms. A value below 10 gives a tick of 0 ms.
        saveInterval = AppManager.getReporterTime(context);
        progressInterval = saveInterval / 10;
        audioManager = (AudioManager) (context.getSystemService(Context.AUDIO_SERVICE));
        // Audio focus is requested from the first play on; focus changes turn this off and on.
        volumeDuckState.setShuffleEnabled(true);
        registerCallListener();
        userDataLoader = new UserDataPresenter(new MainModelLayer(context), this);
    }


    @Override
    public Player stop() {
        try {
            elapsedTicks = 0;
            if (handler != null) {
                handler.removeCallbacks(progressRunnable);
            }
            AnalyticsTracker.getInstance(context).trackTiming("Track", "PlayTime", "StopTime",
                    (long) remainingTime);
            setPlayNewSong(true);
            mediaPlayer.stop();
            mediaPlayer.reset();
            playingState = PlayingState.STOP_STATE;
            // Posted after the state change; getCurrentSong() reflects whatever currentIndex holds
            // when stop() is called.
            EventBus.getDefault().post(new SongRef(getCurrentSong()));
            handler = null;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            return this;
        }
    }

    private UserDataPresenter userDataLoader;

    @Override
    public Player pause() {
        try {
            ReportClient.getInstance(context).reportPause(mediaPlayer.getCurrentPosition());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            handler.removeCallbacks(progressRunnable);
            mediaPlayer.pause();
            playingState = PlayingState.PAUSE_STATE;
            EventBus.getDefault().post(new SongQueueEntry(getCurrentSong()));
            updateNotificationState();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    /**
     * Builds a POST body with the stream format and the device's Android id, fetches the play link
     * for the track and sets it as the data source. Preparation does not start here; it waits for
     * the user data presenter's callback.
     */
    private void requestPlayLink(final Context context, String trackSuid) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("format", "hls");
            String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            // Concatenating with "" turns a null id into the text "null" instead of putting a JSON
            // null in the body.
            jsonObject.put("device_id", deviceId + "");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiRequest<PlayMusicModel> apiRequest = new ApiRequest<PlayMusicModel>(context, Request.Method.POST, ApiUrls.trackPlayUrl(trackSuid), new TypeToken<PlayMusicModel>() {
        }.getType(), new OnRequestStateChange<PlayMusicModel>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onResponse(PlayMusicModel result) {
                    handleResponse(result);
            }

            private void handleResponse(PlayMusicModel result) {
                try {
                    // Stored from the response; the play link is parsed into a Uri and set as the
                    // source before the user data check continues the preparation chain.
                    sampleTrack = result.is_sample_track;
                    Uri trakUr = Uri.parse(result.play_link);
                    mediaPlayer.setDataSource(SongPlayer.this.context, trakUr);
                    updateNotificationState();
                    userDataLoader.checkAndLoad();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                // timeouts and connection failures carry no response
                if (error.networkResponse == null) {
                    stop();
                    return;
                }
                String json = new String(error.networkResponse.data);
                int status = error.networkResponse.statusCode;
                // Only 404 shows a notice; every error status stops playback.
                if (status == 404) {
                    Toast.makeText(context, context.getString(R.string.track_data_doesnt_exist), Toast.LENGTH_SHORT).show();
                }
                stop();
            }
        });

        // The bearer header is added only when a token is stored, so guests send the request
        // without authorization.
        if (!AppManager.getToken(context).equals("")) {
            apiRequest.addHeader("Authorization", "Bearer " + AppManager.getToken(context));
        }
        apiRequest.setBody(jsonObject.toString());
        apiRequest.send();
    }


    @Override
    public void next(boolean fromUser) {
        if (PreferenceStore.getBoolean(context, "SHUFFLE_MODE", false)) {
            this.stop();
            currentIndex = pickRandomIndex();
            play(currentIndex);
        } else if (hasNext() && !PreferenceStore.getBoolean(context, "SHUFFLE_MODE", false)) {
            // Only user-started skips are reported; automatic advances from onCompletion pass
            // false.
            if (fromUser) {
                try {
                    ReportClient.getInstance(context).reportSkip(mediaPlayer.getCurrentPosition());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            stop();
            currentIndex = currentIndex + 1;
            play(currentIndex);
        } else if (!hasNext() && repeatMode == RepeatMode.ALL) {
            stop();
            currentIndex = 0;
            play(currentIndex);
        }
    }


    @Override
    public void prev() {
        if (PreferenceStore.getBoolean(context, "SHUFFLE_MODE", false)) {
            this.stop();
            currentIndex = pickRandomIndex();
            play(currentIndex);
        } else if (hasPrev() && !PreferenceStore.getBoolean(context, "SHUFFLE_MODE", false)) {
            try {
                ReportClient.getInstance(context).reportSkip(mediaPlayer.getCurrentPosition());
            } catch (Exception e) {
                e.printStackTrace();
            }
            currentIndex = currentIndex - 1;
            this.stop();
            play(currentIndex);
        } else if (!hasPrev() && repeatMode == RepeatMode.ALL) {
            stop();
            play(getLastSongIndex());
        }
    }

    @Override
    public void play(final int index) {
        if (checkPlayAllowed() && index > -1 && index <= getPlayList().size() - 1) {
            this.currentIndex = index;
            //Playing Local Track
            try {
                // A downloaded copy found in the repository switches the song to LOCAL mode with
                // that file path, so it plays from disk even if it was queued as a stream.
                Song song = SongRepository.getInstance().findSongBySuid(0, getCurrentSong().getSuid());
                if (song != null && song.isDownloaded()) {
                    getCurrentSong().submitPlayMode(PlayMode.LOCAL);
                    getCurrentSong().submitPath(song.getPath());
                    playOrPrepare();
                } else if (getCurrentSong().getPlayMode().equals(PlayMode.STREAM)) {
                    if (AppManager.isNetworkConnected(context)) {
                        playOrPrepare();
                    } else {
                        // With a stream song and no network, only the dialog is shown;
                        // playingState and the player stay as they were.
                        ActionHandlers.NoNetworkDialog.show(context);
                    }
                } else {
                    playOrPrepare();
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("LOG", "Exception msg: " + e.getMessage());
            }
        }
    }

    private void playOrPrepare() {
        // The flag decides between loading the current song and resuming the source already
        // loaded. stop() sets it and a successful start clears it.
        if (isPlayNewSong()) {
            prepareNewSong();
        } else {
            startPlayback();
        }
    }

    private long prepareStartTime;

    /**
     * Marks the service as playing and the state as PREPARING before any source exists, so
     * listeners see loading start. A failure here stops the player and resets it.
     */
    private void prepareNewSong() {
        try {
            AnalyticsTracker.getInstance(context).trackEvent("Track", "Play", getCurrentSong().getName());
            this.updateNotificationState();
            EventBus.getDefault().post(new SongHolder(getCurrentSong()));
            musicService.setStatus(MusicService.ServiceStatus.PLAYING);
            playingState = PlayingState.PREPARING;
            prepareStartTime = System.currentTimeMillis();
            if (getCurrentSong().getPlayMode().equals(PlayMode.STREAM)) {
                // Streams set their source asynchronously in requestPlayLink; local files set it
                // right away and go straight on to the user data check.
                requestPlayLink(context, getCurrentSong().getSuid());
            } else if (getCurrentSong().getPlayMode().equals(PlayMode.LOCAL)) {
                mediaPlayer.setDataSource(getCurrentSong().getPath());
                userDataLoader.checkAndLoad();
            }
        } catch (Exception e) {
            this.stop();
            e.printStackTrace();
        }
    }

    /**
     * The resume path: it depends on the existing handler, which is still present because stop(),
     * the only place that nulls it, also forces the next play through onPrepared.
     */
    private void startPlayback() {
        try {
            elapsedTicks=0;
            mediaPlayer.start();
            try {
                ReportClient.getInstance(context).reportPlay(mediaPlayer.getCurrentPosition());
            } catch (Exception e) {
                e.printStackTrace();
            }
            EventBus.getDefault().post(new SongSelection(getCurrentSong()));
            musicService.setStatus(MusicService.ServiceStatus.PLAYING);
            currentPosition = mediaPlayer.getCurrentPosition();
            handler.postDelayed(progressRunnable, 100);
            updateNotificationState();
            playingState = PlayingState.PLAY_STATE;
            setPlayNewSong(false);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void seekTo(int position) {
        try {
            // The upper bound is exclusive. Duration comes from the
            // progress tick, so seeks before the first tick are ignored.
            if (position >= 0 && position < duration) {
                try {
                    ReportClient.getInstance(context).reportSeek(mediaPlayer.getCurrentPosition());
                    // A new play report is sent only while playing, so seeking while paused
                    // reports just the seek.
                    if (playingState == PlayingState.PLAY_STATE) {
                        ReportClient.getInstance(context).reportPlay(position);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mediaPlayer.seekTo(position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Milliseconds between progress ticks; set in initPlayer from saveInterval.
     */
    private int progressInterval = 0;
    /**
     * Milliseconds between stream reports; the default is replaced in initPlayer with the app's
     * reporter time.
     */
    private int saveInterval = 5000;
    /**
     * Reacts to audio focus changes. A transient loss pauses and skips the next focus request, a
     * duckable loss lowers the music volume by one step, and regaining focus raises it again.
     */
    private AudioManager.OnAudioFocusChangeListener afChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        public void onAudioFocusChange(int focusChange) {
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                try {
                    pause();
                    volumeDuckState.setShuffleEnabled(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
                // The PlaybackProgress fields act as duck bookkeeping here: duration is the floor
                // of 5, bufferedPosition the step of 1, and playlistPosition the volume saved
                // before ducking. A volume of 9 drops to 8; a volume of 5 or below is left as is.
                volumeDuckState.setRepeatEnabled(true);
                volumeDuckState.setDuration(5);
                volumeDuckState.setBufferedPosition(1);
                volumeDuckState.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
                volumeDuckState.setPlaylistPosition(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
                if (volumeDuckState.getProgress() > volumeDuckState.getDuration()) {
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volumeDuckState.getProgress() - volumeDuckState.getBufferedPosition(), 0);
                    volumeDuckState.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
                }

            } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                if (volumeDuckState.isRepeatEnabled()) {
                    // Restores toward the saved volume by one step: after ducking from 9 to 8,
                    // this raises it back to 9. The repeat flag is then cleared so a later gain
                    // does not change the volume again.
                    volumeDuckState.setDuration(volumeDuckState.getPlaylistPosition());
                    volumeDuckState.setVolume(1);
                    volumeDuckState.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
                    if (volumeDuckState.getProgress() < volumeDuckState.getDuration()) {
                        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volumeDuckState.getProgress() + volumeDuckState.getVolume(), 0);
                        volumeDuckState.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
                    }
                    volumeDuckState.setRepeatEnabled(false);
                } else {
                    volumeDuckState.setShuffleEnabled(true);
                }
            } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                // A permanent loss pauses and keeps focus requests turned on, so the next play
                // asks for focus again.
                pause();
                volumeDuckState.setShuffleEnabled(true);
            }
        }
    };
    private PlaybackProgress volumeDuckState = new PlaybackProgress();

    private void registerCallListener() {
        PhoneStateListener phoneStateListener = new PhoneStateListener() {
            @Override
            public void onCallStateChanged(int state, String incomingNumber) {
                // Ringing and off-hook pause through the service's player; idle does nothing, so
                // playback does not resume on its own after a call.
                switch (state) {
                    case TelephonyManager.CALL_STATE_OFFHOOK:
                        if (musicService.getPlayer().isPlaying()) {
                            musicService.getPlayer().pause();
                        }
                        break;
                    case TelephonyManager.CALL_STATE_IDLE:
                        break;
                    case TelephonyManager.CALL_STATE_RINGING:
                        if (musicService.getPlayer().isPlaying()) {
                            musicService.getPlayer().pause();
                        }
                        break;
                    default:
                        break;
                }
                super.onCallStateChanged(state, incomingNumber);
            }
        };
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            telephonyManager.listen(phoneStateListener,
                    PhoneStateListener.LISTEN_CALL_STATE);
        }
    }

    private boolean sampleTrack = false;

    private Runnable progressRunnable = new Runnable() {

        // Each tick publishes duration, position and remaining time, then schedules itself again.
        // A stream report is sent once elapsedTicks reaches saveInterval, but only while in
        // PLAY_STATE and past position 0.
        public void run() {
            try {
                duration = mediaPlayer.getDuration();
                currentPosition = mediaPlayer.getCurrentPosition();
                remainingTime = duration - currentPosition;
                EventBus.getDefault().post(new PlaybackProgressEvent(getCurrentSong(), duration, currentPosition, remainingTime));
                elapsedTicks += progressInterval;
                if (elapsedTicks >= saveInterval) {
                    if (mediaPlayer.getCurrentPosition() != 0) {
                        if (playingState.equals(PlayingState.PLAY_STATE)) {
                            try {
                                ReportClient.getInstance(context).reportStream(mediaPlayer.getCurrentPosition());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    elapsedTicks = 0;
                }
                // Rescheduling is the last step in the try block, so an exception earlier in the
                // tick stops the ticker until the next start.
                handler.postDelayed(this, progressInterval);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Starts false; stop() sets it to true and starting playback sets it back to false.
     */
    private boolean playNewSong;


    @Override
    public boolean isPlayNewSong() {
        return playNewSong;
    }

    @Override
    public void setPlayNewSong(boolean playNewSong) {
        this.playNewSong = playNewSong;
    }

    @Override
    public void playCurrent() {
        play(currentIndex);
    }

    @Override
    public void playLast() {
        play(getLastSongIndex());
    }

    @Override
    public boolean hasNext() {
        // For one song, this is false whatever the index.
        boolean hasNext = !isOneTrackPlaying() && playList.size() - 1 != currentIndex;
        return hasNext;
    }

    @Override
    public boolean hasPrev() {
        boolean hasPrev = !isOneTrackPlaying() && currentIndex != 0;
        return hasPrev;
    }

    @Override
    public boolean isPlaying() {
        boolean isPlaying = false;
        // MediaPlayer throws in some states, such as after release; any exception is reported as
        // not playing.
        try {
            isPlaying = mediaPlayer.isPlaying();
        } catch (Exception e) {
        }
        return isPlaying;
    }

    @Override
    public boolean isShuffle() {
        return shuffle;
    }

    private boolean requestAudioFocus() {
        // Requests lasting focus on the music stream. A refusal stops playback and shows a
        // message, and checkPlayAllowed then shows a second one.
        int result = audioManager.requestAudioFocus(afChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        if (result != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            this.stop();
            Toast.makeText(context, "پخش موزیک از ریتمو متوقف شد", Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    @Override
    public Player stopFromNotification() {
        try {
            ReportClient.getInstance(context).reportClose(mediaPlayer.getCurrentPosition());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            return this.stop();
        }
    }

    @Override
    public RepeatMode getRepeatMode() {
        return repeatMode;
    }

    @Override
    public void onLoadedUserData(boolean loaded, AuthModel authModel) throws Exception {
        if (loaded) {
            UserProfile userProfile = new UserProfile(authModel);
            AppManager.saveProfile(context, userProfile);
            ReportClient.getInstance(context).startSong(this.getCurrentSong());
            mediaPlayer.prepareAsync();
        } else {
            stop();
        }
    }

    @Override
    public void onNoLogin() throws Exception {
        ReportClient.getInstance(context).startSong(this.getCurrentSong());
        mediaPlayer.prepareAsync();
    }

    private boolean checkPlayAllowed() {
        // Audio focus is requested only while this flag is set; a transient focus loss clears it,
        // so playing again skips the request.
        if (volumeDuckState.isShuffleEnabled()) {
            if (!requestAudioFocus()) {
                Toast.makeText(context, "ریتمو در حال حاضر قادر به پخش موزیک نمی باشد", Toast.LENGTH_LONG).show();
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean isLogin() {
        return AppManager.isLoggedIn(context);
    }

    @Override
    public PlayingState getState() {
        return playingState;
    }

}//End of class
