/*
 * Shows the current play list as two linked pagers, artwork pages and title pages, and lets the
 * user start the song on the visible page. The view is built once and kept in rootView, so later
 * onCreateView calls only post CountHolder(GONE) and return it. onAttach posts a drawer lock, and
 * onDestroyView detaches the view and posts the matching CountHolder(VISIBLE) and unlock events.
 * The two @Subscribe methods reposition or rebuild the pagers only between onStart and onStop,
 * while the fragment is registered on the bus. Every player call goes through
 * PlayerProvider.getThirdPlayer(activity).
 */
package com.dorrovik.ritmo.fragment.nowplaying;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerTitleStrip;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ToxicBakery.viewpager.transforms.DepthPageTransformer;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo.common.message.drawer.MessageDrawerState;
import com.dorrovik.ritmo.fragment.main.TitledFragment;
import com.dorrovik.ritmo.player.common.EngineType;
import com.dorrovik.ritmo.player.common.PlayerProvider;
import com.dorrovik.ritmo.utils.font.FontNames;
import com.dorrovik.ritmo.utils.font.FontSpanHelper;
import com.dorrovik.ritmo.utils.widgets.common.CustomPager;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.CountHolder;
import unnamed.NowPlayingImagePagerAdapter;
import unnamed.NowPlayingTextPagerAdapter;
import unnamed.SongPlaybackState;
import unnamed.SongSelection;
import unnamed.ZoomTransformer;

/**
 * Acts as the click listener for the play button only; the toolbar has its own anonymous listener.
 */
public class FragmentNowPlaying extends TitledFragment implements View.OnClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.pager)
    CustomPager viewPager;
    @BindView(R.id.pagerTitle)
    CustomPager viewPagerTitle;
    @BindView(R.id.play)
    CustomTextView play;
    @BindView(R.id.strip)
    PagerTitleStrip strip;
    /**
     * Created once in onCreateView, so onClick and the subscribers depend on the view having been
     * built first.
     */
    private PlayerProvider playerManager;
    /**
     * Set in onAttach, which runs before onCreateView uses it for the font span, the action bar
     * and the adapters.
     */
    private MainActivity activity;
    /**
     * Both adapters are replaced in onShuffle, so these fields always hold the adapters currently
     * on the pagers.
     */
    private NowPlayingImagePagerAdapter adapter;
    private NowPlayingTextPagerAdapter titleAdapter;
    private View rootView;

    /**
     * The title is set in the constructor, so TitledFragment has it before the fragment is
     * attached.
     */
    public FragmentNowPlaying() {
        setTitle("now_playing");
    }

    /**
     * The toolbar's up arrow behaves exactly like the system back button.
     */
    private void onNavigationClick(View view) {
        activity.onBackPressed();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Posted on every call, including when the kept view is reused, to pair with the VISIBLE
        // post in onDestroyView.
        EventBus.getDefault().post(new CountHolder(View.GONE));
        setHasOptionsMenu(true);
        if (rootView == null) {
            // Inflated with no parent so that onDestroyView() can detach the kept root and a later
            // creation can attach it to a new container.
            rootView = inflater.inflate(R.layout.frg_now_playing, null);
            ButterKnife.bind(this, rootView);
            playerManager = new PlayerProvider();
            toolbar.setTitle(FontSpanHelper.buildFontSpan(activity, "در حال پخش", FontNames.IRANSANS));
            // The toolbar becomes the activity's action bar; enabling the home/up button gives it
            // the navigation icon whose clicks reach the listener below.
            activity.setSupportActionBar(toolbar);
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            activity.getSupportActionBar().setDisplayShowHomeEnabled(true);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onNavigationClick(v);
                }
            });
            // the image pager and the title pager scroll together
            viewPager.setViewPager(viewPagerTitle);
            viewPagerTitle.setViewPager(viewPager);
            // Both adapters are built from the same play list, so page i in each pager is the same
            // song and page indices line up with getCurrentSongIndex().
            adapter = new NowPlayingImagePagerAdapter(activity, playerManager.getThirdPlayer(activity).getPlayList(), activity.getSupportFragmentManager());
            titleAdapter = new NowPlayingTextPagerAdapter(activity, playerManager.getThirdPlayer(activity).getPlayList(), activity.getSupportFragmentManager());
            viewPager.setAdapter(adapter);
            viewPagerTitle.setAdapter(titleAdapter);
            // true reverses the drawing order of pages; titles use a depth effect and artwork a
            // zoom effect.
            viewPagerTitle.setPageTransformer(true, new DepthPageTransformer());
            viewPager.setPageTransformer(true, new ZoomTransformer());
            // For example, if the player's current index is 3, the image pager opens on page 3 and
            // the title pager follows it.
            viewPager.setCurrentItem(playerManager.getThirdPlayer(activity).getCurrentSongIndex());
            play.setOnClickListener(this);
        }
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host is taken from getActivity() and cast, so this fragment can only be attached to
        // a MainActivity; any other host throws ClassCastException.
        activity = (MainActivity) getActivity();
        EventBus.getDefault().post(new MessageDrawerState(MessageDrawerState.DrawerState.LOCK));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop limits the subscriber methods below
        // to the time the fragment is visible.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // Events are posted only when the kept view is actually attached, so a view with no parent
        // produces no extra VISIBLE or UNLOCK posts.
        if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
            EventBus.getDefault().post(new CountHolder(View.VISIBLE));
            EventBus.getDefault().post(new MessageDrawerState(MessageDrawerState.DrawerState.UNLOCK));
        }

        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() != R.id.play) return;
        // PLAY_STATE restarts only when the user has swiped away from the playing song and the
        // engine is REGULAR: playing index 2 with the pager on 5 calls stop().play(5), while the
        // pager on 2 does nothing. STOP_STATE and ERROR always play the visible page; any other
        // state is ignored.
        switch (new PlayerProvider().getThirdPlayer(activity).getState()) {
            case PLAY_STATE:
                if (new PlayerProvider().getThirdPlayer(activity).getCurrentSongIndex() != viewPager.getCurrentItem() && playerManager.getEngineType(activity).equals(EngineType.REGULAR)) {
                    playerManager.getThirdPlayer(activity).stop().play(viewPager.getCurrentItem());
                }
                break;
            case STOP_STATE:
                playerManager.getThirdPlayer(activity).stop().play(viewPager.getCurrentItem());
                break;
            case ERROR:
                playerManager.getThirdPlayer(activity).stop().play(viewPager.getCurrentItem());
                break;
        }
    }

    @Subscribe
    public void onPlay(SongSelection songSelection) {
        // The target page is read from the player, not from the event, so the pager always lands
        // on the player's current song.
        viewPager.setCurrentItem(playerManager.getThirdPlayer(activity).getCurrentSongIndex());
    }

    @Subscribe
    public void onShuffle(SongPlaybackState state) {
        // Both adapters are rebuilt from the play list as it is now and the position restored, so
        // page order again matches the player's indices.
        adapter = new NowPlayingImagePagerAdapter(activity, playerManager.getThirdPlayer(activity).getPlayList(), activity.getSupportFragmentManager());
        titleAdapter = new NowPlayingTextPagerAdapter(activity, playerManager.getThirdPlayer(activity).getPlayList(), activity.getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        viewPagerTitle.setAdapter(titleAdapter);
        viewPager.setCurrentItem(playerManager.getThirdPlayer(activity).getCurrentSongIndex());
    }
}
