/*
 * Shows the tracks of one genre as an endlessly loading list. newInstance stores the genre id and
 * title as string arguments. onAttach takes the MainActivity and locks the drawer, then
 * onCreateView reads the arguments, builds one GenreTracksPresenter for that id, inflates and
 * caches the layout and starts the first load. The presenter answers through the GenreTracksView
 * methods: the before-callbacks show progress views, and onLoadedMore creates the adapter on the
 * first page and appends songs on later pages.
 */
package com.dorrovik.ritmo.fragment.genre;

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
import com.dorrovik.ritmo.adapter.genre.SongCarouselAdapter;
import com.dorrovik.ritmo.common.main.MainModelLayer;
import com.dorrovik.ritmo.common.message.drawer.MessageDrawerState;
import com.dorrovik.ritmo.common.model.entity.Song;
import com.dorrovik.ritmo.fragment.main.TitledFragment;
import com.dorrovik.ritmo.utils.common.AppManager;
import com.dorrovik.ritmo.utils.font.FontNames;
import com.dorrovik.ritmo.utils.font.FontSpanHelper;
import com.dorrovik.ritmo.utils.widgets.common.EndlessScrollListener;
import com.dorrovik.ritmo_core.flow.genre.GenreTracksPresenter;
import com.dorrovik.ritmo_core.flow.genre.GenreTracksView;
import com.dorrovik.ritmo_core.model.tracks.GenreTracksModel;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

import unnamed.CountHolder;

public class FragmentGenreTracks extends TitledFragment implements GenreTracksView {

    /**
     * Bundle keys written by both factories and read in onCreateView.
     */
    private static String ARG_GENRE_ID = "GenreID";
    private static String ARG_GENRE_TITLE = "GenreTitle";

    private SongCarouselAdapter adapter;
    private ArrayList<Song> songs;
    private MainActivity activity;
    private GenreTracksPresenter presenter;
    private String genreId;
    /**
     * Toolbar text. Because it is private here, it is separate from whatever setTitle() in the
     * parent stores.
     */
    private String genreTitle;

    @BindView(R.id.rlPrg)
    RelativeLayout rlPrg;

    @BindView(R.id.prg)
    ProgressBar prg;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.lst)
    ListView lst;

    private boolean started = false;
    private View view;

    public FragmentGenreTracks() {
        setTitle("genre_tracks");
    }

    public static FragmentGenreTracks newInstance(int id, String title) {
        FragmentGenreTracks fragment = new FragmentGenreTracks();
        Bundle args = new Bundle();
        // The int id is stored as its decimal string, so newInstance(12, t) and newInstance("12",
        // t) give the same arguments.
        args.putString(ARG_GENRE_ID, "" + id);
        args.putString(ARG_GENRE_TITLE, title);
        fragment.setArguments(args);
        return fragment;
    }

    public static FragmentGenreTracks newInstance(String id, String title) {
        FragmentGenreTracks fragment = new FragmentGenreTracks();
        Bundle args = new Bundle();
        args.putString(ARG_GENRE_ID, id);
        args.putString(ARG_GENRE_TITLE, title);
        fragment.setArguments(args);
        return fragment;
    }

    private void onNavigationClick(View v) {
        activity.onBackPressed();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The count holder is hidden on every onCreateView, but it is shown again only when
        // onDestroyView finds the view attached.
        EventBus.getDefault().post(new CountHolder(View.GONE));

        setHasOptionsMenu(true);

        // Without arguments, genreId and genreTitle stay null and the presenter gets a null id.
        if (getArguments() != null) {
            genreId = getArguments().getString(ARG_GENRE_ID);
            genreTitle = getArguments().getString(ARG_GENRE_TITLE);
        }

        // onAttach runs before onCreateView, so activity is already set. The presenter is built
        // once and kept with the cached view, so its paging matches the cached adapter. The
        // scroll listener reads the field.
        if (presenter == null) {
            presenter = new GenreTracksPresenter(new MainModelLayer(activity), this, genreId);
        }

        // check if view is loaded one times
        if (view == null) {

            // load view
            view = inflater.inflate(R.layout.frg_regular_player, null);
            ButterKnife.bind(this, view);

            // set title
            toolbar.setTitle(FontSpanHelper.buildFontSpan(activity, genreTitle, FontNames.IRANSANS));
            activity.setSupportActionBar(toolbar);
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            activity.getSupportActionBar().setDisplayShowHomeEnabled(true);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onNavigationClick(v);
                }
            });

            // load() takes no offset, so the presenter decides which page comes next.
            lst.setOnScrollListener(new EndlessScrollListener() {
                @Override
                public boolean onLoadMore(int page, int totalItemsCount) {
                    presenter.load();
                    return true;
                }
            });

            presenter.load();
        }

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // After super.onAttach, getActivity() already returns the host, and it must be a
        // MainActivity for the cast.
        activity = (MainActivity) getActivity();
        // The drawer is locked on each attach and unlocked in onDestroyView only when the view had
        // a parent.
        EventBus.getDefault().post(new MessageDrawerState(MessageDrawerState.DrawerState.LOCK));
    }

    @Override
    public void beforeMoreLoad() {
        // beforeMoreLoad shows only the overlay and beforeStartToLoad shows only the spinner;
        // onLoadedMore hides both.
        rlPrg.setVisibility(View.VISIBLE);
    }

    @Override
    public void beforeStartToLoad() {
        prg.setVisibility(View.VISIBLE);
    }


    @Override
    public void onDestroyView() {
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
            EventBus.getDefault().post(new CountHolder(View.VISIBLE));
            EventBus.getDefault().post(new MessageDrawerState(MessageDrawerState.DrawerState.UNLOCK));
        }
        super.onDestroyView();
    }

    @Override
    public void onLoadedMore(boolean result, GenreTracksModel trackList) {
        try {
            // Only an empty title argument is replaced, from the first loaded result; after that
            // the title is no longer empty, so later pages skip this step.
            if (genreTitle.equals("")) {
                genreTitle = trackList.getname_fa();
                toolbar.setTitle(FontSpanHelper.buildFontSpan(activity, genreTitle, FontNames.IRANSANS));
            }

            rlPrg.setVisibility(View.INVISIBLE);
            prg.setVisibility(View.INVISIBLE);
            // The first callback wraps the converted results in a new adapter. Later callbacks
            // convert each page and add it with addSongs, and any exception is printed and that
            // page's rows are skipped.
            if (adapter == null) {
                songs = AppManager.toSongsFromResults(trackList.getTracks().getResults());
                adapter = new SongCarouselAdapter(activity, songs);
                lst.setAdapter(adapter);
            } else {
                ArrayList<Song> gs = AppManager.toSongsFromResults(trackList.getTracks().getResults());
                adapter.addSongs(gs);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
