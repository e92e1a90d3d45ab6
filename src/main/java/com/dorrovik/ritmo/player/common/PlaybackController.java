/*
 * Plays an in-memory song list through one MediaPlayer, fetching a stream link from the server or
 * using a local file path, and reports playback positions as it goes. play(index) asks for audio
 * focus, then either resumes the prepared player or runs prepareSong. prepareSong sets the data
 * source and starts the user-data check. The UserDataView callbacks call prepareAsync, and
 * onPrepared starts playback and the progress loop. stop resets the player and sets playNewSong,
 * so the next play prepares from scratch. currentIndex, playingState, playNewSong, handler and the
 * focus flags in volumeDuck are shared by all these paths.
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
import com.dorrovik.ritmo.common.main.MainModelLayer;
import com.dorrovik.ritmo.common.model.entity.Song;
import com.dorrovik.ritmo.dialog.ActionHandlers;
import com.dorrovik.ritmo.music_player.service.MusicService;
import com.dorrovik.ritmo.utils.common.AnalyticsTracker;
import com.dorrovik.ritmo.utils.common.AppManager;
import com.dorrovik.ritmo.webservice.ApiRequest;
import com.dorrovik.ritmo.webservice.ApiUrls;
import com.dorrovik.ritmo.webservice.OnRequestStateChange;
import com.dorrovik.ritmo.webservice.model.PlayMusicModel;
import com.dorrovik.ritmo_core.flow.user.UserDataPresenter;
import com.dorrovik.ritmo_core.flow.user.UserDataView;
import com.dorrovik.ritmo_core.model.auth.AuthModel;

import java.util.ArrayList;
import java.util.List;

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
import unnamed.SongSelection;
import unnamed.UserProfile;

public class PlaybackController implements MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, Player, UserDataView {

    private Context context;
    private MediaPlayer mediaPlayer;
    /**
     * Both are in milliseconds. duration is refreshed only by progressUpdater, so it stays 0 until
     * the first tick, and seekTo uses it as its upper bound.
     */
    private double position = 0, duration = 0;
    /**
     * stop sets this to null and onPrepared builds a new one, so the progress loop always runs on
     * the handler made for the current prepare.
     */
    private Handler handler = new Handler();
    private RepeatMode repeatMode = RepeatMode.ALL;
    private PlaybackNotificationController notifier;
    private ArrayList<Song> playList = new ArrayList<>();
    private Player player;
    /**
     * Position of the current song in playList. addToFirst moves it so it keeps pointing at the
     * same song.
     */
    private int currentIndex = 0;
    private boolean shuffleEnabled = false;
    /**
     * PREPARING in prepareSong, PLAY_STATE once started, PAUSE_STATE in pause, STOP_STATE in stop,
     * ERROR in onError. Reports and completion handling read it.
     */
    private PlayingState playingState = PlayingState.NONE;
    /**
     * sinceLastSave grows by tickInterval on each tick and is compared with saveInterval. The
     * default 5000 ms is replaced in setUp by AppManager.getReporterTime.
     */
    private int sinceLastSave = 0;
    private int tickInterval = 0;
    private int saveInterval = 5*1000;
    /**
     * Sample tracks are cut at 40,000 ms (40 s). This value also replaces duration in progress
     * events for them.
     */
    private int previewLimit = 40*1000;
    private double remainingTime;
    /**
     * True means the next play must set a new data source and prepare. False means play only
     * restarts the player that is already prepared.
     */
    private boolean playNewSong;
    /**
     * The shuffle flag means focus must be requested before playing. The repeat flag marks that
     * volume was ducked. The other fields hold volume levels and steps for the ducking logic.
     */
    private PlaybackProgress volumeDuck = new PlaybackProgress();
    private UserDataPresenter userDataLoader;
    private MusicService musicService;
    /**
     * setUp runs at once, so the MediaPlayer, the call-state listener and the user-data presenter
     * all exist as soon as the object does.
     */
    public PlaybackController(Context context, Player player,
                              PlaybackNotificationController notifier, MusicService musicService) {
        this.context = context;
        this.player = player;
        this.notifier = notifier;
        this.musicService = musicService;
        setUp();
    }

    /**
     * Finds the first song whose getId matches, returning its position through indexOf. If no song
     * matches, it returns 0, which makes the first song current.
     */
    private int indexOfSong(Song pSong){
        for(Song song : this.playList){
            if(song.getId() == pSong.getId()){
                return this.playList.indexOf(song);
            }
        }
        return 0;
    }

    private void setUp() {
        //region تنظیم اولیه مدیاپلیر
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setVolume(1.0f, 1.0f);
        //endregion

        //region تعیین میزان فاصله بین هر دیتایی که به سرور می فرستیم
        saveInterval = AppManager.getReporterTime(context);
        // With saveInterval 5000, the progress loop ticks every 500 ms and reports on every tenth
        // tick.
        tickInterval = saveInterval / 10;
        //endregion

        //region تنظیم لیسنر ها
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // audioManager must be set before any focus request, which runs from the first play on.
        volumeDuck.setShuffleEnabled(true);
        // Registered once, for the life of the object. It pauses musicService's player, not
        // necessarily this MediaPlayer.
        registerPhoneStateListener();
        //endregion

        //region لیسنر گرفتن اطلاعات کاربر
        userDataLoader = new UserDataPresenter(new MainModelLayer(context), this);
        //endregion
    }

    /**
     * Posts the song's suid to the track-play URL, asking for an HLS format and sending the device
     * id. The reply's play_link becomes the data source.
     */
    private void loadStreamSource(Context context, final String suid) {
        JSONObject jo = new JSONObject();
        try {
            jo.put("format", "hls");
            // Concatenating with an empty string turns a null ANDROID_ID into the text "null"
            // instead of a null value.
            jo.put("device_id",
                    Settings.Secure.getString(context.getContentResolver(),
                            Settings.Secure.ANDROID_ID) + "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiRequest ar = new ApiRequest(context, Request.Method.POST,
                ApiUrls.trackPlayUrl(suid),
                new TypeToken<PlayMusicModel>() {
                }.getType(), new OnRequestStateChange<PlayMusicModel>() {
            @Override
            public void onStart() {

            }

            // The data source must be set before checkAndLoad, because the UserDataView callbacks
            // call prepareAsync on this player. Any failure here stops playback.
            public void onStreamLoaded(PlayMusicModel pPlayMusicModel) {
                try {
                    Uri uri = Uri.parse(pPlayMusicModel.play_link);
                    mediaPlayer.setDataSource(PlaybackController.this.context, uri);
                    updateNotificationState();
                    userDataLoader.checkAndLoad();
                } catch (Exception e) {
                    e.printStackTrace();
                    PlaybackController.this.stop();
                }
            }

            @Override
            public void onResponse(PlayMusicModel response) {
                onStreamLoaded(response);
            }

            @Override
            public void onError(VolleyError t) {
                // timeouts and connection errors carry no response
                if (t.networkResponse != null) {
                    String json = new String(t.networkResponse.data);
                }
                // A failed link request leaves nothing to prepare, so playback is stopped and a
                // toast is shown.
                PlaybackController.this.stop();
                Toast.makeText(PlaybackController.this.context, "پخش موزیک از ریتمو متوقف شد", Toast.LENGTH_LONG).show();
            }
        });
        // Only a non-empty stored token adds an Authorization Bearer header. Otherwise the request
        // goes out without one.
        if (!AppManager.getToken(context).equals("")) {
            ar.addHeader("Authorization", "Bearer " + AppManager.getToken(context));
        }
        ar.setBody(jo.toString());
        ar.send();
    }

    private void registerPhoneStateListener() {
        PhoneStateListener callStateListener = new PhoneStateListener() {
            public void onCallStateChanged(int state, String incomingNumber) {
                switch (state) {
                    case TelephonyManager.CALL_STATE_RINGING: {
                        // Ringing and off-hook both pause the service's player; idle does nothing, so
                        // playback does not resume by itself after a call.
                        if (musicService.getPlayer().isPlaying())
                            musicService.getPlayer().pause();
                    }
                    break;
                    case TelephonyManager.CALL_STATE_IDLE: {
                    }
                    break;
                    case TelephonyManager.CALL_STATE_OFFHOOK: {
                        if (musicService.getPlayer().isPlaying())
                            musicService.getPlayer().pause();
                    }
                    break;
                }
                super.onCallStateChanged(state, incomingNumber);
            }
        };
        TelephonyManager telephonyManager =
                ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
        // Without a telephony service, no call handling is registered.
        if (telephonyManager != null) {
            telephonyManager.listen(callStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
    }

    /**
     * Starts preparing the current song. prepareStartTime lets onPrepared measure buffering time.
     * A stream song fetches its link first, while a local song sets its path directly. If the mode
     * is neither, no data source is set and the state stays PREPARING.
     */
    private void prepareSong() {
        try {
            updateNotificationState();
            EventBus.getDefault().post(new SongHolder(getCurrentSong()));
            musicService.setStatus(MusicService.ServiceStatus.PLAYING);
            playingState = PlayingState.PREPARING;
            prepareStartTime = System.currentTimeMillis();
            if (getCurrentSong().getPlayMode().equals(PlayMode.STREAM)) {
                Log.d("LOG", "playNewSong: "+getCurrentSong().getUrl());
                loadStreamSource(context, getCurrentSong().getSuid());
            } else if (getCurrentSong().getPlayMode().equals(PlayMode.LOCAL)) {
                mediaPlayer.setDataSource(getCurrentSong().getPath());
                userDataLoader.checkAndLoad();
            }
            // The analytics play event is logged for either mode, before the stream link has even
            // arrived.
            AnalyticsTracker.getInstance(context).trackEvent("Track", "Play", getCurrentSong().getName());
        } catch (Exception e) {
            stop();
            e.printStackTrace();
        }
    }

    /**
     * Resumes a player that is already prepared. Resetting sinceLastSave means the first periodic
     * report comes a full saveInterval after the resume.
     */
    private void startPlayback() {
        try {
            sinceLastSave = 0;
            mediaPlayer.start();
            EventBus.getDefault().post(new SongSelection(getCurrentSong()));
            musicService.setStatus(MusicService.ServiceStatus.PLAYING);
            position = mediaPlayer.getCurrentPosition();
            handler.postDelayed(progressUpdater, 100);
            updateNotificationState();
            playingState = PlayingState.PLAY_STATE;
            setPlayNewSong(false);
            try {
                ReportClient.getInstance(context).reportPlay(mediaPlayer.getCurrentPosition());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean checkUserAllowed() {
        // Audio focus is requested only while this flag is on. AUDIOFOCUS_GAIN and AUDIOFOCUS_LOSS
        // turn it on; AUDIOFOCUS_LOSS_TRANSIENT turns it off. A refused request has already
        // stopped playback inside requestAudioFocus.
        if (volumeDuck.isShuffleEnabled()) {
            // A refused focus request has already shown its own toast, so a refusal shows both
            // messages.
            if (requestAudioFocus() == false) {
                Toast.makeText(context, "ریتمو در حال حاضر قادر به پخش موزیک نمی باشد", Toast.LENGTH_LONG).show();
                return false;
            }
        }
        return true;
    }

    private long prepareStartTime;
    private AudioManager audioManager;

    /**
     * Picks the path from playNewSong: a full prepare after stop, or a plain restart after pause.
     */
    private void startOrPrepare() {
        if (isPlayNewSong()) {
            prepareSong();
        } else {
            startPlayback();
        }
    }

    /**
     * Reschedules itself every tickInterval until pause or stop removes it. An exception before
     * the last line ends the loop until onPrepared or startPlayback posts it again.
     */
    private Runnable progressUpdater = new Runnable() {
        public void run() {
            try {
                duration = mediaPlayer.getDuration();
                position = mediaPlayer.getCurrentPosition();
                if (getCurrentSong().isSamplePlaying()) {
                    duration = previewLimit;
                }
                remainingTime = duration - position;
                EventBus.getDefault().post(new PlaybackProgressEvent(getCurrentSong(), duration,
                        position, remainingTime));
                sinceLastSave += tickInterval;
                // Once a sample passes 40 s, the player jumps to the end of the track so it
                // finishes there.
                if (getCurrentSong().isSamplePlaying() && mediaPlayer.getCurrentPosition() >= previewLimit) {
                    mediaPlayer.seekTo(mediaPlayer.getDuration());
                }
                if (sinceLastSave >= saveInterval) {
                    // No stream report is sent at position 0 or outside PLAY_STATE, but the
                    // counter is still reset.
                    if (mediaPlayer.getCurrentPosition() != 0 && playingState.equals(PlayingState.PLAY_STATE)) {
                        try {
                            ReportClient.getInstance(context).reportStream(mediaPlayer.getCurrentPosition());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    sinceLastSave = 0;
                }
                handler.postDelayed(this, tickInterval);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Ducking example: at stream volume 8, the listener saves 8 and, because 8 is above 5, lowers
     * the volume to 7. On a later gain it raises 7 back up to 8. At volume 5 or lower, nothing is
     * changed. If the user drops the volume to 3 while ducked, the gain raises it by only one
     * step, to 4.
     */
    private AudioManager.OnAudioFocusChangeListener audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
        public void onAudioFocusChange(int focusChange) {
            // A transient loss pauses and turns off the focus request, so the next play starts
            // without asking for focus.
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                try {
                    pause();
                    volumeDuck.setShuffleEnabled(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
                volumeDuck.setRepeatEnabled(true);
                volumeDuck.setDuration(5);
                volumeDuck.setBufferedPosition(1);

                volumeDuck.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
                volumeDuck.setPlaylistPosition(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
                if (volumeDuck.getProgress() > volumeDuck.getDuration()) {
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volumeDuck.getProgress() - volumeDuck.getBufferedPosition(), 0);
                    volumeDuck.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
                }
            } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                if (volumeDuck.isRepeatEnabled()) {
                    volumeDuck.setDuration(volumeDuck.getPlaylistPosition());
                    volumeDuck.setVolume(1);

                    volumeDuck.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
                    if (volumeDuck.getProgress() < volumeDuck.getDuration()) {
                        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volumeDuck.getProgress() + volumeDuck.getVolume(), 0);
                        volumeDuck.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
                    }
                    volumeDuck.setRepeatEnabled(false);
                } else {
                    volumeDuck.setShuffleEnabled(true);
                }
            } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                // A permanent loss pauses, but the next play will ask for focus again.
                pause();
                volumeDuck.setShuffleEnabled(true);
            }
        }
    };

    /**
     * Asks for permanent focus on the music stream with audioFocusListener. Any answer other than
     * granted stops playback and shows a toast.
     */
    private boolean requestAudioFocus() {
        int request = audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN);
        if (request != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            stop();
            Toast.makeText(context, "پخش موزیک از ریتمو متوقف شد", Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    @Override
    public Player addToFirst(Song pSong) {
        // The shift happens only when the list is non-empty, so the current song keeps its index.
        // On an empty list, index 0 is the new song.
        if (!playList.isEmpty()) {
            currentIndex++;
        }
        playList.add(0, pSong);
        return this;
    }

    @Override
    public Player addToFirst(List<Song> pSongs) {
        // Walking backwards keeps the given order at the head: adding [a, b] to [x] gives [a, b,
        // x]. currentIndex moves with the song it points at.
        if (!playList.isEmpty()) {
            currentIndex += pSongs.size();
        }
        for (int i = pSongs.size() - 1; i >= 0; i--) {
            playList.add(0, pSongs.get(i));
        }
        return this;
    }

    /**
     * Appending leaves currentIndex untouched, since no earlier positions move.
     */
    @Override
    public Player addToLast(Song pSong) {
        playList.add(pSong);
        return this;
    }

    @Override
    public Player addToLast(List<Song> pSongs) {
        for (Song song : pSongs) {
            playList.add(song);
        }
        return this;
    }

    @Override
    public Song getCurrentSong() {
        // playList is set when the field is created and never reassigned. get throws
        // IndexOutOfBoundsException when currentIndex is outside the list, and shuffle and
        // unShuffle catch that.
        if (playList == null || playList.get(currentIndex) == null) {
            return null;
        }
        return playList.get(currentIndex);
    }

    @Override
    public int getCurrentSongIndex() {
        return currentIndex;
    }

    @Override
    public int getLastSongIndex() {
        // An empty list reports 0, the same as a list with one song.
        if (playList.size() == 0) return 0;
        return playList.size() - 1;
    }

    @Override
    public ArrayList<Song> getPlayList() {
        return playList;
    }

    @Override
    public MediaPlayer getPlayer() {
        return mediaPlayer;
    }

    @Override
    public RepeatMode getRepeatMode() {
        return repeatMode;
    }

    @Override
    public PlayingState getState() {
        return playingState;
    }

    @Override
    public boolean hasNext() {
        // A one-song list never has a next or previous song. The same guard makes isFirstTrack and
        // isLastTrack false for it.
        if (isOneTrackPlaying()) return false;
        return playList.size() - 1 != currentIndex;
    }

    @Override
    public boolean hasPrev() {
        if (isOneTrackPlaying()) return false;
        return currentIndex != 0;
    }

    @Override
    public boolean isFirstTrack() {
        if (isOneTrackPlaying()) return false;
        return currentIndex == 0;
    }

    @Override
    public boolean isLastTrack() {
        if (isOneTrackPlaying()) return false;
        return currentIndex == playList.size() - 1;
    }

    @Override
    public boolean isLogin() {
        return AppManager.isLoggedIn(context);
    }

    @Override
    public boolean isMiddleSong() {
        // True only when the current song has at least one song on each side.
        return currentIndex > 0 && currentIndex < playList.size() - 1;
    }

    @Override
    public boolean isOneTrackPlaying() {
        return playList.size() == 1;
    }

    @Override
    public boolean isPlayNewSong() {
        return playNewSong;
    }

    @Override
    public boolean isPlaying() {
        try {
            return mediaPlayer.isPlaying();
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean isShuffle() {
        return shuffleEnabled;
    }

    /**
     * reportProgress is true for a user skip, which reports the skip position. onCompletion passes
     * false. The index moves before stop, so stop's SongRef event already carries the next song.
     * play then prepares that song, because stop set playNewSong.
     */
    @Override
    public void next(boolean reportProgress) {
        if (hasNext()) {
            if (reportProgress) {
                try {
                    ReportClient.getInstance(context).reportSkip(mediaPlayer.getCurrentPosition());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            currentIndex++;
            stop();
            play(currentIndex);
        }
    }

    /**
     * The end is reported first in every case. Because onError returns false, MediaPlayer calls
     * this method after an error too. The ERROR state then stops playback instead of advancing.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        try {
            try {
                ReportClient.getInstance(context).reportEnd(mediaPlayer.getCurrentPosition());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (playingState.equals(PlayingState.ERROR)) {
                stop();
                return;
            }
            EventBus.getDefault().post(new SongItemHolder(getCurrentSong()));
            if (hasNext()) {
                next(false);
            } else {
                stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Returning false lets onCompletion run. There, the ERROR state ends playback instead of
        // moving to the next song.
        playingState = PlayingState.ERROR;
        return false;
    }

    /**
     * On success, the profile is saved and song reporting starts before prepareAsync, whose end
     * triggers onPrepared. On failure, the song is stopped without being prepared.
     */
    @Override
    public void onLoadedUserData(boolean pSuccess, AuthModel pUser) throws Exception {
        if (pSuccess) {
            UserProfile userProfile = new UserProfile(pUser);
            AppManager.saveProfile(context, userProfile);
            ReportClient.getInstance(context).startSong(getCurrentSong());
            mediaPlayer.prepareAsync();
        } else {
            stop();
        }
    }

    /**
     * Same prepare path as a successful user load, but without saving a profile.
     */
    @Override
    public void onNoLogin() throws Exception {
        ReportClient.getInstance(context).startSong(getCurrentSong());
        mediaPlayer.prepareAsync();
    }

    /**
     * Focus is checked again here, so a song that finished buffering still won't start without
     * focus. The measured load time runs from prepareSong to this point.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        try {
            if (checkUserAllowed() == false) {
                return;
            }
            long loadTime = System.currentTimeMillis() - prepareStartTime;
            AnalyticsTracker.getInstance(context).trackTiming("Track", "PlayTime", "BufferingTime", loadTime);
            mp.start();
            ReportClient.getInstance(context).reportPlay(mediaPlayer.getCurrentPosition());
            //رویداد
            try {
                EventBus.getDefault().post(new SongSelection(getCurrentSong()));
            } catch (Exception e) {
                e.printStackTrace();
            }

            position = mp.getCurrentPosition();
            // A fresh Handler is needed because stop sets the field to null.
            handler = new Handler();
            handler.postDelayed(progressUpdater, 100);
            updateNotificationState();
            playingState = PlayingState.PLAY_STATE;
            sinceLastSave = 0;
            setPlayNewSong(false);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Removing progressUpdater stops both the progress events and the periodic stream reports
     * while paused.
     */
    @Override
    public Player pause() {
        try {
            mediaPlayer.pause();
            playingState = PlayingState.PAUSE_STATE;
            EventBus.getDefault().post(new SongQueueEntry(getCurrentSong()));
            try {
                ReportClient.getInstance(context).reportPause(mediaPlayer.getCurrentPosition());
            } catch (Exception e) {
                e.printStackTrace();
            }
            handler.removeCallbacks(progressUpdater);
            updateNotificationState();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    @Override
    public void play(int index) {
        // The focus check runs before the index is validated, so even an out-of-range call can
        // show the refusal toasts.
        if (checkUserAllowed() == false) {
            return;
        }
        // Only indices from 0 to size-1 are accepted. Anything else is ignored and currentIndex is
        // left unchanged.
        if (index > -1 && index <= getPlayList().size() - 1) {
            currentIndex = index;
            try {
                if (getCurrentSong().getPlayMode().equals(PlayMode.STREAM)) {
                    if (AppManager.isNetworkConnected(context)) {
                        startOrPrepare();
                    } else {
                        // currentIndex has already moved to the requested song, even though
                        // nothing plays without a network.
                        ActionHandlers.NoNetworkDialog.show(context);
                    }
                } else {
                    startOrPrepare();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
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
    public void prev() {
        // Only shows a toast. The current song never changes here.
        Toast.makeText(context, "شما قادر به پخش موسیقی قبلی نیستید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public Player removeAll() {
        // currentIndex is not reset, so it can point past the cleared list.
        playList.clear();
        return this;
    }

    @Override
    public void seekTo(int position) {
        try {
            // Position 0 and anything at or past the last known duration are ignored. Before the
            // first tick, duration is 0, so every seek is ignored. The old position is reported as
            // a seek, and the new one as a play while playing.
            if (position > 0 && position < duration) {
                try {
                    ReportClient.getInstance(context).reportSeek(mediaPlayer.getCurrentPosition());
                    if (playingState == PlayingState.PLAY_STATE){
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

    @Override
    public void setPlayNewSong(boolean pPlayNewSong) {
        playNewSong = pPlayNewSong;
    }

    @Override
    public void setRepeatMode(RepeatMode pRepeatMode) {
        repeatMode = pRepeatMode;
    }

    /**
     * The list is shuffled in place, then currentIndex is found again by id, so the playing song
     * stays current. Nothing happens if there is no current song.
     */
    @Override
    public void shuffle() {
        Song lastSong = null;
        try {
            lastSong = getCurrentSong();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (lastSong != null) {
            AppManager.shuffleList(playList);
            shuffleEnabled = true;
            currentIndex = indexOfSong(lastSong);
            EventBus.getDefault().post(new SongPlaybackState(true, lastSong));
        }
    }

    @Override
    public Player stop() {
        try {
            sinceLastSave = 0;
            try {
                if (handler != null) {
                    // The callbacks must be removed before the handler is set to null below, or
                    // the loop would keep running on a handler no longer reachable.
                    handler.removeCallbacks(progressUpdater);
                }
                // reset returns the player to its idle state and clears its data source, so the
                // next play has to go through prepareSong.
                setPlayNewSong(true);
                audioManager.abandonAudioFocus(audioFocusListener);
                // Focus is given up, and the flag is turned on so the next play asks for focus
                // again.
                volumeDuck.setShuffleEnabled(true);
                mediaPlayer.stop();
                mediaPlayer.reset();
                playingState = PlayingState.STOP_STATE;
                EventBus.getDefault().post(new SongRef(getCurrentSong()));
                handler = null;
                // Logs the remaining time from the last progress tick, which can be from an
                // earlier song if no tick ran for this one.
                AnalyticsTracker.getInstance(context).trackTiming("Track", "PlayTime", "StopTime", (long) remainingTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            return this;
        }
    }

    /**
     * The close position is read before stop resets the player. stop runs even if that report
     * fails.
     */
    @Override
    public Player stopFromNotification() {
        try {
            try {
                ReportClient.getInstance(context).reportClose(mediaPlayer.getCurrentPosition());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            stop();
            return this;
        }
    }

    /**
     * Clears the flag and finds the current song again with indexOf. The list order is left as
     * shuffle left it.
     */
    @Override
    public void unShuffle() {
        Song lastSong = null;
        try {
            lastSong = getCurrentSong();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (lastSong != null) {
            currentIndex = playList.indexOf(lastSong);
            shuffleEnabled = false;
            EventBus.getDefault().post(new SongPlaybackState(false, lastSong));
        }
    }

    /**
     * Failures from the notification controller are caught and printed, so they never interrupt
     * the playback paths that call this method.
     */
    @Override
    public void updateNotificationState() {
        try {
            notifier.showNotification(getCurrentSong());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
