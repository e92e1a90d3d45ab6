/*
 * Connects a two-size player UI to the player returned by PlayerProvider.getThirdPlayer: a mini
 * bar, and an expanded view inside a sliding panel. Click listeners send user actions to that
 * player and save shuffle and repeat choices in PreferenceStore. The IGUIPlayer callbacks then
 * decide what is visible. beforePrepared shows the loading bars and track details, play and update
 * switch to the seek bars and time labels, and pause and stop change the button glyphs. Most track
 * details are written twice, once to a big view and once to a little one.
 */
package com.dorrovik.ritmo.player.gui;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.Toast;

import app.minimize.com.seek_bar_compat.SeekBarCompat;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo.common.main.MainModelLayer;
import com.dorrovik.ritmo.common.model.entity.Song;
import com.dorrovik.ritmo.fragment.nowplaying.FragmentNowPlaying;
import com.dorrovik.ritmo.player.common.EngineType;
import com.dorrovik.ritmo.player.common.PlayerProvider;
import com.dorrovik.ritmo.player.common.RepeatMode;
import com.dorrovik.ritmo.utils.common.AnalyticsTracker;
import com.dorrovik.ritmo.utils.common.AppManager;
import com.dorrovik.ritmo.utils.common.ImageHelper;
import com.dorrovik.ritmo.utils.common.PreferenceStore;
import com.dorrovik.ritmo.utils.downloader.Downloadable;
import com.dorrovik.ritmo.utils.menu.PopUpMenuBuilder;
import com.dorrovik.ritmo.utils.menu.PopUpMenuItem;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;
import com.dorrovik.ritmo.utils.widgets.common.ExpandableTextView;
import com.dorrovik.ritmo.utils.widgets.common.LikeButton;
import com.dorrovik.ritmo_core.flow.track.TrackDetailPresenter;
import com.dorrovik.ritmo_core.model.tracks.TrackModel;
import com.dorrovik.ritmo_core.model.user.LikeType;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import unnamed.PlaybackProgressEvent;
import unnamed.PlaylistDialogController;
import unnamed.SongHolder;
import unnamed.SongQueueEntry;
import unnamed.SongRef;
import unnamed.SongSelection;

public class PlayerView implements IGUIPlayer
{
    /**
     * Id of the current song, captured in beforePrepared(SongHolder). It is the id sent to
     * TrackDetailPresenter and later given to the like button in updateLikeButton.
     */
    private long trackId;
    /**
     * False until the first update call, which uses it to run a one-time full UI sync. No code in
     * this class sets it back to false.
     */
    private boolean initialized = false;
    private MainActivity activity;
    private PlayerProvider playerManager;
    private ProgressBar littleSeekBar;
    private CustomTextView btnPlayLittle;
    private CustomTextView playBig;
    private CustomTextView moreBig;
    private LikeButton likeBig;
    private CustomTextView shuffle;
    private SlidingUpPanelLayout slidingUpPanelLayout;
    private ImageView repeat;
    private SmoothProgressBar prgSmoothBig, prgSmoothLittle;
    private ImageView imgLittle;
    private ImageView imgBig;
    private ImageView imgBack;
    private ImageView playList;
    private CustomTextView artistNameLittle;
    private CustomTextView songType;
    private CustomTextView songNameBig;
    private CustomTextView elapsedTime;
    private CustomTextView remainingTime;
    private SeekBarCompat seekBarBig;
    private ExpandableTextView artistNameBig;
    private CustomTextView songNameLittle;
    private CustomTextView albumName;

    /**
     * Looks up every widget by id and casts it to the type the code expects, so a layout whose
     * view types differ fails here with a ClassCastException. It then restores the shuffle and
     * repeat visuals from preferences and wires the listeners. The loading bars and seek bars
     * start hidden until a playback callback shows them.
     */
    public PlayerView(MainActivity activity, View customView)
    {
        this.activity = activity;
        playerManager = new PlayerProvider();
        littlePlayerLayout = customView.findViewById(R.id.rlLittle);
        littleSeekBar = (ProgressBar) customView.findViewById(R.id.seekBarLittle);
        btnPlayLittle = (CustomTextView) customView.findViewById(R.id.btnPlayLittle);
        playBig = (CustomTextView) customView.findViewById(R.id.playBig);
        moreBig = (CustomTextView) customView.findViewById(R.id.moreBig);
        this.likeBig = (LikeButton) customView.findViewById(R.id.likeBig);
        shuffle = (CustomTextView) customView.findViewById(R.id.shuffle);
        CustomTextView slideDown = (CustomTextView) customView.findViewById(R.id.slideDown);
        slidingUpPanelLayout = (SlidingUpPanelLayout) customView.findViewById(R.id.sliding_layout);
        this.repeat = (ImageView) customView.findViewById(R.id.repeat);
        prgSmoothLittle = (SmoothProgressBar) customView.findViewById(R.id.prgSmoothLittle);
        prgSmoothBig = (SmoothProgressBar) customView.findViewById(R.id.prgSmoothBig);
        CustomTextView prev = (CustomTextView) customView.findViewById(R.id.prev);
        CustomTextView next = (CustomTextView) customView.findViewById(R.id.next);
        imgLittle = (ImageView) customView.findViewById(R.id.imgLittle);
        imgBig = (ImageView) customView.findViewById(R.id.imgBig);
        imgBack = (ImageView) customView.findViewById(R.id.imgBack);
        playList = (ImageView) customView.findViewById(R.id.playList);
        artistNameLittle = (CustomTextView) customView.findViewById(R.id.artistNameLittle);
        songType = (CustomTextView) customView.findViewById(R.id.songType);
        songNameBig = (CustomTextView) customView.findViewById(R.id.songNameBig);
        elapsedTime = (CustomTextView) customView.findViewById(R.id.elapsedTime);
        remainingTime = (CustomTextView) customView.findViewById(R.id.remainingTime);
        seekBarBig = (SeekBarCompat) customView.findViewById(R.id.seekBarBig);
        artistNameBig = (ExpandableTextView) customView.findViewById(R.id.artistNameBig);
        songNameLittle = (CustomTextView) customView.findViewById(R.id.songNameLittle);
        albumName = (CustomTextView) customView.findViewById(R.id.albumName);

        // At most one of these keys should be true, because toggleRepeat clears the old one. The
        // checks still give priority to off, then all, then one, and fall back to the off icon
        // when none is set. Only the icon is restored here: toggleRepeat reads the current mode
        // from the player, not from these keys.
        boolean repeat_off = PreferenceStore.getBoolean(activity, "repeat_off", false);
        boolean repeat_all = PreferenceStore.getBoolean(activity, "repeat_all", false);
        boolean repeat_once = PreferenceStore.getBoolean(activity, "repeat_one", false);

        if (repeat_off)
            this.repeat.setImageResource(R.drawable.repeat_off);
        else if (repeat_all)
            this.repeat.setImageResource(R.drawable.repeat_all);
        else if (repeat_once)
            this.repeat.setImageResource(R.drawable.repeat_one);
        else
            this.repeat.setImageResource(R.drawable.repeat_off);

        boolean shuffle_mode = PreferenceStore.getBoolean(activity, "SHUFFLE_MODE", false);

        // White marks shuffle on and gray marks it off. toggleShuffle and
        // beforePrepared(SongHolder) use the same colour code.
        if (shuffle_mode)
            this.shuffle.setTextColor(Color.WHITE);
        else
            this.shuffle.setTextColor(Color.GRAY);

        btnPlayLittle.setOnClickListener(view -> togglePlaybackFromLittle(activity, view));

        playBig.setOnClickListener(view -> togglePlayback(activity, view));

        // Only the release of the thumb causes a seek, so dragging does not send a stream of
        // seeks.
        seekBarBig.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
        {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
            {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) { /*to do nothing*/ }

            @Override
            public void onStopTrackingTouch(SeekBar seekbar)
            {
                // The progress is in the same unit as PlaybackProgressEvent.getPosition, because
                // update sets both the max and the progress from that event.
                playerManager.getThirdPlayer(activity).seekTo(seekbar.getProgress());
            }
        });

        next.setOnClickListener(view -> playNext(activity, view));

        prev.setOnClickListener(view -> playPrevious(activity, view));

        playList.setOnClickListener(view -> openNowPlaying(view));

        moreBig.setOnClickListener(view -> showMoreMenu(activity, view));

        repeat.setOnClickListener(view -> toggleRepeat(activity, view));

        shuffle.setOnClickListener(view -> toggleShuffle(activity, view));

        // Both bar pairs stay hidden until beforePrepared shows the loading bars or play/update
        // shows the seek bars.
        prgSmoothLittle.setVisibility(View.INVISIBLE);
        prgSmoothBig.setVisibility(View.INVISIBLE);
        littleSeekBar.setVisibility(View.INVISIBLE);
        seekBarBig.setVisibility(View.INVISIBLE);

        slideDown.setOnClickListener(view -> collapsePanel(view));
        // The mini player is only visible while the panel is fully collapsed
        slidingUpPanelLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener()
        {
            @Override
            public void onPanelSlide(View panel, float slideOffset)
            {
                // Any movement of the panel hides the mini player. onPanelStateChanged brings it
                // back only when the panel settles in COLLAPSED.
                littlePlayerLayout.setVisibility(View.GONE);
            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState)
            {
                if (newState.equals((SlidingUpPanelLayout.PanelState.EXPANDED)))
                    littlePlayerLayout.setVisibility(View.GONE);
                else if (newState.equals((SlidingUpPanelLayout.PanelState.COLLAPSED)))
                    littlePlayerLayout.setVisibility(View.VISIBLE);
                else
                    littlePlayerLayout.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Declared final but assigned in the constructor, like the other views. The panel listener
     * reads it.
     */
    private final View littlePlayerLayout;

    private void collapsePanel(View view)
    {
        slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
    }

    /**
     * When the engine is UNLIMITED, both branches only show a toast, and the preference and colour
     * stay as they were. Otherwise the saved flag is flipped and the text colour changes to match.
     */
    private void toggleShuffle(MainActivity activity, View view)
    {
        boolean shuffle_mode = PreferenceStore.getBoolean(activity, "SHUFFLE_MODE", false);
        if (shuffle_mode)
            if (playerManager.getEngineType(activity).equals(EngineType.UNLIMITED))
                Toast.makeText(activity, "شما قادر به پخش به صورت شافل نیستید", Toast.LENGTH_SHORT).show();
            else
            {
                shuffle.setTextColor(Color.GRAY);
                PreferenceStore.setBoolean(activity, "SHUFFLE_MODE", false);
            }
        else if (playerManager.getEngineType(activity).equals(EngineType.UNLIMITED))
            Toast.makeText(activity, "شما قادر به پخش به صورت شافل نیستید", Toast.LENGTH_SHORT).show();
        else
        {
            shuffle.setTextColor(Color.WHITE);
            PreferenceStore.setBoolean(activity, "SHUFFLE_MODE", true);
        }
    }

    /**
     * Collapses the panel first, then hands the song to a Downloadable, which starts the download
     * by the song's suid.
     */
    private void downloadSong(MainActivity activity, Song song)
    {
        slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        Downloadable downloader = new Downloadable(activity, song, null);
        downloader.startDownload(song.getSuid());
    }

    /**
     * Called from the more menu with the song and title captured when the menu opened. The dialog
     * takes a list, so the single suid is wrapped in one. The analytics event is sent right after
     * the dialog is shown.
     */
    final void addToPlaylist(Song song, MainActivity activity, String title)
    {
        slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        ArrayList<String> trackSuids = new ArrayList<>();
        trackSuids.add(song.getSuid());
        PlaylistDialogController.create(activity).showPlaylistSelection(trackSuids);
        AnalyticsTracker analyticsTracker = AnalyticsTracker.getInstance(activity);
        analyticsTracker.sendEvent("Track", "PlayList", title);
    }

    /**
     * Callback for TrackDetailPresenter. On failure nothing changes, so the like button stays
     * disabled, as beforePrepared(SongHolder) left it.
     */
    private void updateLikeButton(boolean success, TrackModel trackModel)
    {
        if (success)
        {
            // The cast keeps only the low 32 bits of the long trackId.
            likeBig.setContentId((int) trackId);
            likeBig.setContentName(trackModel.getName());

            likeBig.setEnabled(true);

            // The like state is taken from the server's user_activity flag: true shows LIKE, false
            // shows DISLIKE.
            likeBig.setLikeType(trackModel.isUser_activity() ? LikeType.LIKE : LikeType.DISLIKE);
        }
    }

    /**
     * Collapses the panel, then posts a new FragmentNowPlaying on the default EventBus for
     * whichever subscriber shows it.
     */
    final void openNowPlaying(View view)
    {
        slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        EventBus.getDefault().post(new FragmentNowPlaying());
    }

    /**
     * The cycle is OFF to ONCE to ALL to OFF, based on the mode read from the player, not from
     * preferences. The new mode's key is written as true and the old mode's key as false, so one
     * key at most is true.
     */
    final void toggleRepeat(MainActivity activity, View view)
    {
        // When the engine is UNLIMITED, repeat is refused with a toast, and neither the player,
        // the icon nor the preferences change.
        if (playerManager.getEngineType(activity).equals(EngineType.UNLIMITED))
        {
            Toast.makeText(activity,
                    activity.getString(R.string.you_cant_use_repeat_buttton),
                    Toast.LENGTH_SHORT)
                    .show();
        }
        else
        {
            // Each branch sets the icon, the player's mode and the two affected preference keys
            // together. Example: from ONCE, the icon becomes repeat_all, the mode becomes ALL,
            // repeat_all is set true and repeat_one false. A mode other than these three changes
            // nothing.
            if (playerManager.getThirdPlayer(activity).getRepeatMode().equals(RepeatMode.OFF))
            {
                repeat.setImageResource(R.drawable.repeat_one);
                playerManager.getThirdPlayer(activity).setRepeatMode(RepeatMode.ONCE);
                PreferenceStore.setBoolean(activity, "repeat_one", true);
                PreferenceStore.setBoolean(activity, "repeat_off", false);
            }
            else if (playerManager.getThirdPlayer(activity).getRepeatMode().equals(RepeatMode.ONCE))
            {

                repeat.setImageResource(R.drawable.repeat_all);
                playerManager.getThirdPlayer(activity).setRepeatMode(RepeatMode.ALL);
                PreferenceStore.setBoolean(activity, "repeat_all", true);
                PreferenceStore.setBoolean(activity, "repeat_one", false);
            }
            else if (playerManager.getThirdPlayer(activity).getRepeatMode().equals(RepeatMode.ALL))
            {

                repeat.setImageResource(R.drawable.repeat_off);
                playerManager.getThirdPlayer(activity).setRepeatMode(RepeatMode.OFF);
                PreferenceStore.setBoolean(activity, "repeat_off", true);
                PreferenceStore.setBoolean(activity, "repeat_all", false);
            }
        }
    }

    /**
     * Static, so it depends only on its arguments. The title appears in both the subject and the
     * body, the link comes from the song, and a Track/Share analytics event follows.
     */
    static void shareSong(MainActivity activity, String title, Song song)
    {
        AppManager.shareText(activity,
                "موزیک " + title,
                "موزیک " + title + "\n" +
                        "را در ریتمو بشنوید\n" +
                        " آلبومها و موسیقی\u200cهای بیشتر در ریتمو" + "\n",
                song.getShareLink());
        AnalyticsTracker analyticsTracker = AnalyticsTracker.getInstance(activity);
        analyticsTracker.sendEvent("Track", "Share", title);
    }

    /**
     * Reads the current song once, when the menu opens. All three actions capture that song and
     * its title, so they act on it even if the track changes before an item is tapped.
     */
    final void showMoreMenu(MainActivity context, View clicked)
    {
        try
        {
            // If the player has no current song, this or the getName call below throws. The catch
            // then only prints the trace, and no menu appears.
            Song currentSong = playerManager.getThirdPlayer(context).getCurrentSong();
            String title = currentSong.getName();
            PopUpMenuItem share = new PopUpMenuItem("اشتراک", R.id.mnu_share, () -> shareSong(context, title, currentSong), true);
            PopUpMenuItem download = new PopUpMenuItem("دانلود", R.id.mnu_download, () -> PlayerView.this.downloadSong(context, currentSong), true);
            PopUpMenuItem addToPlaylist = new PopUpMenuItem("افزودن به لیست\u200cپخش", R.id.mnu_add_to_play_list, () -> PlayerView.this.addToPlaylist(currentSong, context, title), true);

            PopUpMenuBuilder builder = new PopUpMenuBuilder(context).setAnchorView(moreBig);

            builder.addItem(share).addItem(download).addItem(addToPlaylist).setMenuResId(R.menu.menu_more_track).build().show();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

    }

    /**
     * The time labels are reset before the player moves, so the old track's times don't stay on
     * screen until the next update arrives.
     */
    final void playPrevious(MainActivity activity, View clicked)
    {
        elapsedTime.setText("00:00");
        remainingTime.setText("00:00");
        playerManager.getThirdPlayer(activity).prev();

    }

    final void playNext(MainActivity activity, View clicked)
    {
        elapsedTime.setText("00:00");
        remainingTime.setText("00:00");
        playerManager.getThirdPlayer(activity).next(true);
    }

    /**
     * Chooses between pause and playCurrent from the player's own isPlaying state. The button
     * glyph is not changed here; it is set by the play, pause, stop and update callbacks.
     */
    final void togglePlayback(MainActivity activity, View clicked)
    {
        if (playerManager.getThirdPlayer(activity).isPlaying())
        {
            playerManager.getThirdPlayer(activity).pause();
        }
        else
        {
            playerManager.getThirdPlayer(activity).playCurrent();
        }
    }

    /**
     * Same logic as togglePlayback, used by the mini bar's button.
     */
    final void togglePlaybackFromLittle(MainActivity activity, View clicked)
    {
        if (playerManager.getThirdPlayer(activity).isPlaying())
        {
            playerManager.getThirdPlayer(activity).pause();
        }
        else
        {
            playerManager.getThirdPlayer(activity).playCurrent();
        }
    }

    /**
     * Writes the artist and title to both the big and little views, and the cover to both image
     * views. The background image comes from the player's current song, not from the song
     * argument. If that lookup throws, imageUrl keeps its initial value.
     */
    public void updateTrackInfo(Song song)
    {
        this.artistNameBig.setText(song.getArtistName());
        this.artistNameLittle.setText(song.getArtistName());

        String imageUrl = "";
        try
        {
            imageUrl = playerManager.getThirdPlayer(activity).getCurrentSong().getImageBgUrl();
        }
        catch (Exception ignore)
        {
            ignore.printStackTrace();
        }

        ImageHelper.getInstance(activity).loadImageWithPlaceholder(imageUrl, imgBack, ImageHelper.ImageType.TRACK);
        albumName.setText(song.getName());
        songNameBig.setText(song.getName());
        songNameLittle.setText(song.getName());

        ImageHelper.getInstance(activity).loadImageWithPlaceholder(song.getImageUrl(), imgBig, ImageHelper.ImageType.TRACK);
        ImageHelper.getInstance(activity).loadImageWithPlaceholder(song.getImageUrl(), imgLittle, ImageHelper.ImageType.TRACK);
    }

    /**
     * Loading state for a new track. The smooth progress bars are shown and the seek bars hidden
     * until play or update shows them again. The label reflects whether the player reports a
     * single track or a playlist.
     */
    @Override
    public void beforePrepared(Song nowTrack)
    {
        prgSmoothBig.setVisibility(View.VISIBLE);
        prgSmoothLittle.setVisibility(View.VISIBLE);

        if (playerManager.getThirdPlayer(activity).isOneTrackPlaying())
            songType.setText("تک\u200cآهنگ");
        else
            songType.setText("از لیست\u200cپخش");

        seekBarBig.setVisibility(View.INVISIBLE);
        littleSeekBar.setVisibility(View.INVISIBLE);

        this.artistNameBig.setText(nowTrack.getArtistName());
        this.artistNameLittle.setText(nowTrack.getArtistName());

        String imageUrl = "";
        try
        {
            // The background image comes from the player's current song, unlike the text and
            // covers, which come from nowTrack.
            imageUrl = playerManager.getThirdPlayer(activity).getCurrentSong().getImageBgUrl();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        ImageHelper.getInstance(activity).loadImageWithPlaceholder(imageUrl, imgBack, ImageHelper.ImageType.TRACK);

        albumName.setText(nowTrack.getName());

        songNameBig.setText(nowTrack.getName());

        songNameLittle.setText(nowTrack.getName());

        ImageHelper.getInstance(activity).loadImageWithPlaceholder(nowTrack.getImageUrl(), imgBig, ImageHelper.ImageType.TRACK);
        ImageHelper.getInstance(activity).loadImageWithPlaceholder(nowTrack.getImageUrl(), imgLittle, ImageHelper.ImageType.TRACK);
    }

    /**
     * Does the same loading-state and track-detail work as beforePrepared(Song), using the
     * holder's song. It also resets the shuffle and repeat visuals for UNLIMITED engines and
     * starts the like-state lookup.
     */
    @Override
    public void beforePrepared(SongHolder songHolder)
    {
        // Only the visuals are reset here. The SHUFFLE_MODE and repeat preference keys are left
        // unchanged.
        if (playerManager.getEngineType(activity).equals(EngineType.UNLIMITED))
        {
            shuffle.setTextColor(Color.GRAY);
            repeat.setImageResource(R.drawable.repeat_off);
        }

        // The like button stays disabled until updateLikeButton gets a successful result for this
        // track.
        likeBig.setEnabled(false);
        try
        {
            trackId = playerManager.getThirdPlayer(activity).getCurrentSong().getId();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        // The lookup needs trackId, which is why the id is read first. The id is passed as a
        // string, so 42 is sent as "42", and the result comes back through updateLikeButton.
        new TrackDetailPresenter(new MainModelLayer(activity), (success, trackModel) -> updateLikeButton(success, trackModel)).load(trackId + "");

        prgSmoothBig.setVisibility(View.VISIBLE);
        prgSmoothLittle.setVisibility(View.VISIBLE);

        // Decided by the player, not by the holder. Example: if isOneTrackPlaying is true, the
        // single-track label is shown even when the holder came from a list.
        if (playerManager.getThirdPlayer(activity).isOneTrackPlaying())
            songType.setText("تک\u200cآهنگ");
        else
            songType.setText("از لیست\u200cپخش");

        seekBarBig.setVisibility(View.INVISIBLE);
        littleSeekBar.setVisibility(View.INVISIBLE);

        this.artistNameBig.setText(songHolder.getSong().getArtistName());
        this.artistNameLittle.setText(songHolder.getSong().getArtistName());

        String imageUrl = "";
        try
        {
            imageUrl = playerManager.getThirdPlayer(activity).getCurrentSong().getImageBgUrl();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        ImageHelper.getInstance(activity).loadImageWithPlaceholder(imageUrl, imgBack, ImageHelper.ImageType.TRACK);

        albumName.setText(songHolder.getSong().getName());

        songNameBig.setText(songHolder.getSong().getName());

        songNameLittle.setText(songHolder.getSong().getName());

        ImageHelper.getInstance(activity).loadImageWithPlaceholder(songHolder.getSong().getImageUrl(), imgBig, ImageHelper.ImageType.TRACK);
        ImageHelper.getInstance(activity).loadImageWithPlaceholder(songHolder.getSong().getImageUrl(), imgLittle, ImageHelper.ImageType.TRACK);
    }

    @Override
    public PlayerProvider getPlayer()
    {
        return null;
    }

    @Override
    public void pause(SongQueueEntry songRef)
    {
        // Icon-font glyph
        playBig.setText("\ue611");
        btnPlayLittle.setText("\ue611");
    }

    /**
     * Sets the glyph that pause and stop replace. The loading bars are swapped for the seek bars,
     * which update then keeps filled.
     */
    @Override
    public void play(SongSelection selection)
    {
        // Icon-font glyph
        playBig.setText("\ue60a");
        btnPlayLittle.setText("\ue60a");
        prgSmoothBig.setVisibility(View.INVISIBLE);
        prgSmoothLittle.setVisibility(View.INVISIBLE);
        seekBarBig.setVisibility(View.VISIBLE);
        littleSeekBar.setVisibility(View.VISIBLE);
    }

    /**
     * Shows no bars at all and sets the same glyph as pause.
     */
    @Override
    public void stop(SongRef songRef)
    {
        prgSmoothBig.setVisibility(View.INVISIBLE);
        prgSmoothLittle.setVisibility(View.INVISIBLE);
        seekBarBig.setVisibility(View.INVISIBLE);
        littleSeekBar.setVisibility(View.INVISIBLE);

        playBig.setText("\ue611");
        btnPlayLittle.setText("\ue611");
    }

    /**
     * Every call refreshes the time labels and both seek bars from the event. On the first call,
     * initialized is false, so the UI is first brought fully in line with the event's song.
     */
    @Override
    public void update(PlaybackProgressEvent progressEvent)
    {
        // The first progress update brings the UI in sync with the playing track
        if (!initialized)
        {
            initialized = true;
            try
            {
                playerManager.getThirdPlayer(activity).getCurrentSong();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

            // Runs the full loading-state setup for the event's song. The next lines then undo its
            // loading look, because progress means the track is already playing.
            beforePrepared(progressEvent.getSongHolder());

            prgSmoothLittle.setVisibility(View.INVISIBLE);
            prgSmoothBig.setVisibility(View.INVISIBLE);


            seekBarBig.setVisibility(View.VISIBLE);
            littleSeekBar.setVisibility(View.VISIBLE);

            playBig.setText("\ue60a");
            btnPlayLittle.setText("\ue60a");

            try
            {
                playerManager.getThirdPlayer(activity).getCurrentSong().getId();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        // Repeated on every call, so the seek bars reappear even if beforePrepared hid them after
        // the first sync.
        seekBarBig.setVisibility(View.VISIBLE);
        littleSeekBar.setVisibility(View.VISIBLE);

        // Elapsed time uses formatDuration and remaining time uses formatDurationShort, so the two
        // labels may be formatted differently.
        if (elapsedTime != null)
            elapsedTime.setText(AppManager.formatDuration(progressEvent.getPosition()));

        if (remainingTime != null)
            remainingTime.setText(AppManager.formatDurationShort(progressEvent.getRemaining()));

        // The duration and position are cast to int, and the max is set before the progress.
        // Example: duration 200 and position 50 put the thumb a quarter of the way along. This is
        // also the unit onStopTrackingTouch sends back to seekTo.
        if (seekBarBig != null)
            seekBarBig.setMax((int) progressEvent.getDuration());

        if (seekBarBig != null)
            seekBarBig.setProgress((int) progressEvent.getPosition());

        if (littleSeekBar != null)
            littleSeekBar.setMax((int) progressEvent.getDuration());

        if (littleSeekBar != null)
            littleSeekBar.setProgress((int) progressEvent.getPosition());
    }
}
