/*
 * Shows the tracks of one mood, whose id and title come in as fragment arguments set by
 * newInstance. On view creation it reads those arguments and creates a MoodTracksPresenter for the
 * id once. On the first creation it also inflates and binds the layout, sets the toolbar title and
 * starts loading. The presenter reports back through beforeStartToLoad, beforeMoreLoad and
 * onLoadedMore; the last converts each page of results to Song objects and creates or extends the
 * carousel adapter. Like the mood list, it caches its root view, locks the drawer on attach and
 * reverses that in onDestroyView.
 */
package com.dorrovik.ritmo.fragment.mood;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo.adapter.mood.MoodSongCarouselAdapter;
import com.dorrovik.ritmo.common.main.MainModelLayer;
import com.dorrovik.ritmo.common.message.drawer.MessageDrawerState;
import com.dorrovik.ritmo.common.model.entity.Song;
import com.dorrovik.ritmo.fragment.main.TitledFragment;
import com.dorrovik.ritmo.utils.common.AppManager;
import com.dorrovik.ritmo.utils.font.FontNames;
import com.dorrovik.ritmo.utils.font.FontSpanHelper;
import com.dorrovik.ritmo.utils.widgets.common.EndlessScrollListener;
import com.dorrovik.ritmo_core.flow.mood.MoodTracksPresenter;
import com.dorrovik.ritmo_core.flow.mood.MoodTracksView;
import com.dorrovik.ritmo_core.model.tracks.MoodTracksModel;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

import unnamed.CountHolder;

public class FragmentMoodsTracks extends TitledFragment implements MoodTracksView {

    /**
     * Bundle keys written by both newInstance overloads and read back in onCreateView.
     */
    private static String ARG_MOOD_ID = "MoodID";
    private static String ARG_MOOD_TITLE = "MoodTitle";

    @BindView(R.id.prg)
    ProgressBar prg;
    @BindView(R.id.lst)
    ListView lst;
    @BindView(R.id.rlPrg)
    RelativeLayout rlPrg;

    private View rootView = null;

    private String moodId;
    private String moodTitle;

    private MainActivity activity;

    private MoodTracksPresenter tracksPresenter;
    private MoodSongCarouselAdapter tracksAdapter;

    /**
     * Holds only the songs from the first page, the list given to the adapter when it is created;
     * later pages go straight to addSongs.
     */
    private ArrayList<Song> tracks;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private boolean loaded = false;

    public FragmentMoodsTracks() {
        setTitle("mood_tracks");
    }

    /**
     * Stores the numeric id as its decimal string, so 12 becomes "12" and onCreateView reads it
     * the same way as the String overload.
     */
    @Deprecated
    public static FragmentMoodsTracks newInstance(int moodId, String title) {
        FragmentMoodsTracks fragment = new FragmentMoodsTracks();
        Bundle args = new Bundle();
        args.putString(ARG_MOOD_ID, moodId + "");
        args.putString(ARG_MOOD_TITLE, title);

        fragment.setArguments(args);
        return fragment;
    }

    public static FragmentMoodsTracks newInstance(String moodId, String title) {
        FragmentMoodsTracks fragment = new FragmentMoodsTracks();
        Bundle args = new Bundle();
        args.putString(ARG_MOOD_ID, moodId);
        args.putString(ARG_MOOD_TITLE, title);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // This cast throws if the host activity is not a MainActivity.
        this.activity = (MainActivity) getActivity();

        EventBus.getDefault().post(new MessageDrawerState(MessageDrawerState.DrawerState.LOCK));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        EventBus.getDefault().post(new CountHolder(View.GONE));

        setHasOptionsMenu(true);

        // Without arguments, moodId and moodTitle stay null; a null moodTitle makes onLoadedMore throw
        // at equals, and its catch swallows that.
        if (getArguments() != null) {
            moodId = getArguments().getString(ARG_MOOD_ID);
            moodTitle = getArguments().getString(ARG_MOOD_TITLE);
        }

        // The presenter is created once and kept across view creations. The scroll listener reads
        // the field, so later pages continue from the page already loaded.
        if (tracksPresenter == null) {
            // The presenter captures moodId at creation, so arguments read on later view creations
            // do not change which mood it loads.
            tracksPresenter = new MoodTracksPresenter(new MainModelLayer(activity), this, moodId);
        }

        if (rootView == null) {
            // Inflated without a parent, so onDestroyView has to detach it before the cached view
            // is returned again.
            rootView = inflater.inflate(R.layout.frg_regular_player, null);
            ButterKnife.bind(this, rootView);

            // moodTitle can be empty here; the first onLoadedMore then swaps in the model's name
            // and shows it.
            toolbar.setTitle(FontSpanHelper.buildFontSpan(activity, moodTitle, FontNames.IRANSANS));

            activity.setSupportActionBar(toolbar);
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            activity.getSupportActionBar().setDisplayShowHomeEnabled(true);


            toolbar.setNavigationOnClickListener(MoodTracksNavClickListener.of(this));

            // Each callback asks the presenter for more tracks and returns true, ignoring the page
            // and count arguments.
            lst.setOnScrollListener(new EndlessScrollListener() {
                @Override
                public boolean onLoadMore(int page, int totalItemsCount) {
                    tracksPresenter.load();
                    return true;
                }
            });

            tracksPresenter.load();
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Detaches the cached view so it can be re-added later. The count and drawer events are
        // posted only when it had a parent.
        if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);

            EventBus.getDefault().post(new CountHolder(View.VISIBLE));

            EventBus.getDefault().post(new MessageDrawerState(MessageDrawerState.DrawerState.UNLOCK));
        }

        super.onDestroyView();
    }

    /**
     * Reached from the toolbar navigation button through MoodTracksNavClickListener; it hands the
     * event to the activity's back handling.
     */
    void onBackClicked(View view) {
        activity.onBackPressed();
    }

    /**
     * Shows only prg. beforeMoreLoad shows only rlPrg, and onLoadedMore hides both.
     */
    @Override
    public void beforeStartToLoad() {
        prg.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadedMore(boolean success, MoodTracksModel model) {
        try {

            // An empty title, as from newInstance(id, ""), is replaced by the loaded name_fa and
            // shown in the toolbar. Once that name is non-empty, later pages leave the title
            // alone.
            if (moodTitle.equals("")) {
                moodTitle = model.getName_fa();
                toolbar.setTitle(FontSpanHelper.buildFontSpan(activity, moodTitle, FontNames.IRANSANS));
            }

            rlPrg.setVisibility(View.INVISIBLE);
            prg.setVisibility(View.INVISIBLE);

            // The first page creates and attaches the adapter; each later page is converted the
            // same way and appended through addSongs.
            if (tracksAdapter == null) {
                tracks = AppManager.toSongsFromResults(model.getTracks().getResults());
                tracksAdapter = new MoodSongCarouselAdapter(activity, tracks);
                lst.setAdapter(tracksAdapter);
            } else {
                ArrayList<Song> songs1 = AppManager.toSongsFromResults(model.getTracks().getResults());
                tracksAdapter.addSongs(songs1);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void beforeMoreLoad() {
        rlPrg.setVisibility(View.VISIBLE);
    }

}
