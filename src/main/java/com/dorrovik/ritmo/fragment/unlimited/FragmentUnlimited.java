/*
 * Runs an endless player screen that keeps feeding pages of tracks into both a list and the
 * alternate player's queue. UnlimitedPlayListPresenter loads the pages. onLoadedMore builds the
 * adapter from the first page and, if the player is idle, replaces its queue and starts playing;
 * each later page is appended to both. A new page is requested when the list scrolls to its end,
 * and also when the player prepares the last song in the list. Player events arrive over the
 * default EventBus between onStart and onStop and switch the screen between a buffering look and a
 * playing look with elapsed and remaining times. onAttach must run before onCreateView, because
 * the presenter and activity it creates are used there.
 */
package com.dorrovik.ritmo.fragment.unlimited;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo.common.main.MainModelLayer;
import com.dorrovik.ritmo.common.message.drawer.MessageDrawerState;
import com.dorrovik.ritmo.common.model.entity.Song;
import com.dorrovik.ritmo.fragment.main.TitledFragment;
import com.dorrovik.ritmo.fragment.nowplaying.FragmentNowPlaying;
import com.dorrovik.ritmo.player.common.PlayerProvider;
import com.dorrovik.ritmo.utils.common.AppManager;
import com.dorrovik.ritmo.utils.common.ImageHelper;
import com.dorrovik.ritmo.utils.font.FontNames;
import com.dorrovik.ritmo.utils.font.FontSpanHelper;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;
import com.dorrovik.ritmo.utils.widgets.common.EndlessScrollListener;
import com.dorrovik.ritmo_core.flow.track.UnlimitedPlayList;
import com.dorrovik.ritmo_core.flow.track.UnlimitedPlayListPresenter;
import com.dorrovik.ritmo_core.flow.track.UnlimitedPlayListView;
import com.dorrovik.ritmo_core.model.tracks.UnlimitedModel;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.CarouselAdapter;
import unnamed.CountHolder;
import unnamed.PlaybackProgressEvent;
import unnamed.SongHolder;
import unnamed.SongQueueEntry;
import unnamed.SongRef;
import unnamed.SongSelection;

public class FragmentUnlimited extends TitledFragment implements UnlimitedPlayListView {


    /**
     * Inflated once and reused, so the list, adapter and listeners survive re-creation;
     * onDestroyView detaches it from its old parent.
     */
    private View rootView;
    private MainActivity mainActivity;
    private UnlimitedPlayList playListPresenter;

    @BindView(R.id.prg)
    ProgressBar prg;
    @BindView(R.id.lst)
    ListView lst;
    @BindView(R.id.rlPrg)
    RelativeLayout rlPrg;
    @BindView(R.id.play)
    CustomTextView play;
    @BindView(R.id.skip)
    CustomTextView skip;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.prgSmooth)
    SmoothProgressBar prgSmooth;


    @BindView(R.id.seekBar)
    SeekBar seekBar;
    @BindView(R.id.elapsedTime)
    CustomTextView elapsedTime;
    @BindView(R.id.remainingTime)
    CustomTextView remainingTime;
    @BindView(R.id.playList)
    CustomTextView playList;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Created on the first inflate only; every player action goes through
     * getAlternatePlayer(mainActivity) on it.
     */
    private PlayerProvider player;
    private CarouselAdapter trackAdapter;

    /**
     * Set by onPrePare or by the first progress update, so onUpdate loads the cover only until one
     * of them has done so.
     */
    private boolean coverLoaded = false;

    public FragmentUnlimited() {
        setTitle("unlimited");
    }

    /**
     * Uses a fresh PlayerProvider and passes the list position as the queue index; onLoadedMore
     * gives the adapter and the queue the same song lists in the same order.
     */
    private void onTrackItemClick(AdapterView< ? > parent, final View view, int position, long id) {
        new PlayerProvider().getAlternatePlayer(mainActivity)
                .stop()
                .play(position);
    }

    /**
     * Always reports the touch as handled, so the seek bar only displays progress and cannot be
     * dragged.
     */
    private static boolean consumeTouch(final View view, final MotionEvent motionEvent) {
        return true;
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Sent on every call and matched in onDestroyView only when the view was attached;
        // onAttach also sends LOCK.
        EventBus.getDefault().post(new CountHolder(View.GONE));
        EventBus.getDefault().post(new MessageDrawerState(MessageDrawerState.DrawerState.LOCK));

        setHasOptionsMenu(true);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.frg_unlimited_player, null);

            ButterKnife.bind(this, rootView);

            player = new PlayerProvider();

            // Unlike FragmentSupport, this does not hide the activity toolbar; it only installs
            // this layout's toolbar as the action bar.
            toolbar.setTitle(FontSpanHelper.buildFontSpan(mainActivity, "لحظه‌هات رو کوک کن", FontNames.IRANSANS));

            mainActivity.setSupportActionBar(toolbar);
            mainActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            mainActivity.getSupportActionBar().setDisplayShowHomeEnabled(true);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goBack(v);
                }
            });
            // Each load-more event asks the presenter for the next page; the result arrives in
            // onLoadedMore.
            lst.setOnScrollListener(new EndlessScrollListener() {
                @Override
                public boolean onLoadMore(int page, int totalItemsCount) {
                    // fetch the next page of tracks
                    playListPresenter.load();
                    return true;
                }
            });

            lst.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView< ? > parent, View view, int position, long id) {
                    onTrackItemClick(parent, view, position, id);
                }
            });
            // First page request; beforeStartToLoad shows the progress bar until onLoadedMore
            // hides it.
            playListPresenter.load();


            // Timing views and the seek bar stay hidden until a player event reports a state.
            elapsedTime.setVisibility(View.INVISIBLE);
            remainingTime.setVisibility(View.INVISIBLE);
            prgSmooth.setVisibility(View.INVISIBLE);
            seekBar.setVisibility(View.INVISIBLE);


            play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    restartPlayback(v);
                }
            });

            skip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    playNext(v);
                }
            });

            playList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openNowPlaying(v);

                }
            });
        }

        // Set outside the null check, so the listener is attached again on every onCreateView.
        seekBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return consumeTouch(view, motionEvent);
            }
        });
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The activity and presenter are created here, before onCreateView can use them.
        mainActivity = (MainActivity) getActivity();
        EventBus.getDefault().post(new MessageDrawerState(MessageDrawerState.DrawerState.LOCK));

        playListPresenter = new UnlimitedPlayListPresenter(new MainModelLayer(mainActivity), this);
    }



    @Override
    public void beforeStartToLoad() {

        prg.setVisibility(View.VISIBLE);

    }



    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);

    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void onDestroyView() {

        if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
            EventBus.getDefault().post(new CountHolder(View.VISIBLE));
            EventBus.getDefault().post(new MessageDrawerState(MessageDrawerState.DrawerState
                    .UNLOCK));
        }
        super.onDestroyView();
    }

    @Override
    public void onLoadedMore(final boolean isSucceed, UnlimitedModel unlimitedModel) {
        // Any exception, for example from a missing model or an empty first page, is printed and
        // swallowed. The progress views are hidden first, so they disappear even then.
        try {
            rlPrg.setVisibility(View.INVISIBLE);
            prg.setVisibility(View.INVISIBLE);
            // The first page creates the adapter; every later page takes the else branch and is
            // appended.
            if (trackAdapter == null) {
                final ArrayList<Song> songs = AppManager.toSongsFromResults(unlimitedModel.getTracks()
                        .getResults());
                trackAdapter = new CarouselAdapter(mainActivity, songs);
                lst.setAdapter(trackAdapter);
                // The cover comes from the first result; an empty results list makes get(0) throw
                // after the adapter has already been set.
                ImageHelper.getInstance(mainActivity).loadImage(unlimitedModel
                        .getTracks()
                        .getResults().get(0).getImagePathAbsolute(), img);

                // A player that is already playing keeps its queue, so entering the screen does
                // not interrupt current playback.
                if (!player.getAlternatePlayer(mainActivity).isPlaying()) {
                    player.getAlternatePlayer(mainActivity).stop().removeAll();
                    player.getAlternatePlayer(mainActivity).addToLast(songs);
                    player.getAlternatePlayer(mainActivity).playCurrent();
                }

            }
            else {
                final ArrayList<Song> songs = AppManager.toSongsFromResults(unlimitedModel.getTracks()
                        .getResults());
                trackAdapter.addSongs(songs);
                // Appending the same songs to both keeps list positions aligned with queue indexes
                // for onTrackItemClick.
                player.getAlternatePlayer(mainActivity).addToLast(songs);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }




    @Subscribe
    public void onPaused(SongQueueEntry event) {

        // A pause event shows the playing look: times and seek bar visible, buffering bar hidden.
        elapsedTime.setVisibility(View.VISIBLE);
        remainingTime.setVisibility(View.VISIBLE);
        prgSmooth.setVisibility(View.INVISIBLE);
        seekBar.setVisibility(View.VISIBLE);


    }


    @Subscribe
    public void onPlayed(SongSelection event) {


        elapsedTime.setVisibility(View.VISIBLE);
        remainingTime.setVisibility(View.VISIBLE);
        prgSmooth.setVisibility(View.INVISIBLE);
        seekBar.setVisibility(View.VISIBLE);


    }

    @Subscribe
    public void onPrePare(SongHolder event) {


        // Preparing a song shows the buffering bar in place of the seek bar until a play or
        // progress event arrives.
        elapsedTime.setVisibility(View.VISIBLE);
        remainingTime.setVisibility(View.VISIBLE);
        prgSmooth.setVisibility(View.VISIBLE);
        seekBar.setVisibility(View.INVISIBLE);
        coverLoaded = true;
        ImageHelper.getInstance(mainActivity).loadImage(event.getSong().getImageUrl(), img);
        // When the prepared song is the list's last one, the next page is requested. With 20 songs
        // listed, preparing the song whose id equals that of item 19 triggers one load.
        if (trackAdapter != null && trackAdapter.getCount() > 0 && event.getSong()
                .getId() == trackAdapter.getSong(trackAdapter.getCount() - 1).getId()) {
            playListPresenter.load();
        }

    }



    @Subscribe
    public void onStopped(SongRef event) {


        elapsedTime.setVisibility(View.VISIBLE);
        remainingTime.setVisibility(View.VISIBLE);
        prgSmooth.setVisibility(View.INVISIBLE);
        seekBar.setVisibility(View.VISIBLE);


    }

    @Subscribe
    public void onUpdate(PlaybackProgressEvent event) {

        elapsedTime.setVisibility(View.VISIBLE);
        remainingTime.setVisibility(View.VISIBLE);
        prgSmooth.setVisibility(View.INVISIBLE);
        seekBar.setVisibility(View.VISIBLE);

        // Elapsed time uses formatDuration and remaining time uses formatDurationShort; both take
        // the values carried by the event.
        elapsedTime.setText(AppManager.formatDuration(event.getPosition()));
        remainingTime.setText(AppManager.formatDurationShort(event.getRemaining()));
        // The duration and position are cast to int, so the seek bar scale follows the event's own
        // units.
        seekBar.setMax((int) event.getDuration());
        seekBar.setProgress((int) event.getPosition());
        if (!coverLoaded) {
            ImageHelper.getInstance(mainActivity).loadImage(event.getSong().getImageUrl(), img);
            coverLoaded = true;
        }

    }



    private static void openNowPlaying(View v) {
        EventBus.getDefault().post(new FragmentNowPlaying());
    }

    private void playNext(View v) {
        player.getAlternatePlayer(mainActivity)
                .next(true);

        // The labels read 00:00 until the next progress event reports the new song.
        elapsedTime.setText("00:00");
        remainingTime.setText("00:00");
    }

    private void restartPlayback(View v) {
        // Stops the alternate player, then plays queue index 0, which restarts from the first
        // queued song.
        player.getAlternatePlayer(mainActivity)
                .stop();
        player.getAlternatePlayer(mainActivity)
                .play(0);
    }

    private void goBack(View v) {
        mainActivity.onBackPressed();
    }
}
