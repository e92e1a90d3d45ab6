/*
 * Lists music genres in a paged list. onAttach sets the activity, locks the drawer and creates the
 * GenresListPresenter before onCreateView runs. The first onCreateView inflates and caches the
 * layout, wires the toolbar and the scroll listener, and calls presenter.load(). Results come back
 * through onLoadedMore, which creates the adapter from the first page and appends later pages to
 * it. Both before-callbacks show the spinner and the overlay, and onLoadedMore hides them.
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
import com.dorrovik.ritmo.adapter.genre.AdapterGenreList;
import com.dorrovik.ritmo.common.main.MainModelLayer;
import com.dorrovik.ritmo.common.message.drawer.MessageDrawerState;
import com.dorrovik.ritmo.fragment.main.TitledFragment;
import com.dorrovik.ritmo.utils.font.FontNames;
import com.dorrovik.ritmo.utils.font.FontSpanHelper;
import com.dorrovik.ritmo.utils.widgets.common.EndlessScrollListener;
import com.dorrovik.ritmo_core.flow.genre.GenreListView;
import com.dorrovik.ritmo_core.flow.genre.GenresList;
import com.dorrovik.ritmo_core.flow.genre.GenresListPresenter;
import com.dorrovik.ritmo_core.model.tracks.GenreListModel;
import com.dorrovik.ritmo_core.model.tracks.GenreListResult;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

import unnamed.CountHolder;

public class FragmentGenres extends TitledFragment implements GenreListView {

    private AdapterGenreList adapter;
    private MainActivity activity;
    /**
     * A new presenter is created on every onAttach while the cached view and adapter stay. The
     * scroll listener reads this field, so later pages go through the newest presenter.
     */
    private GenresList presenter;

    @BindView(R.id.lst)
    ListView lst;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.prg)
    ProgressBar prg;
    @BindView(R.id.rlPrg)
    RelativeLayout rlPrg;

    private View view;

    public FragmentGenres() {
        setTitle("genre_list");
    }

    private void onNavigationClick(View v) {
        activity.onBackPressed();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        EventBus.getDefault().post(new CountHolder(View.GONE));

        setHasOptionsMenu(true);

        // check if view is loaded one times
        if (view == null) {

            // load view
            view = inflater.inflate(R.layout.frg_genres, null);
            ButterKnife.bind(this, view);

            // set title
            toolbar.setTitle(FontSpanHelper.buildFontSpan(activity, "چه سبکی؟", FontNames.IRANSANS));
            activity.setSupportActionBar(toolbar);
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            activity.getSupportActionBar().setDisplayShowHomeEnabled(true);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onNavigationClick(v);
                }
            });

            lst.setOnScrollListener(new EndlessScrollListener(5, 1) {
                @Override
                public boolean onLoadMore(int page, int totalItemsCount) {
                    // load() takes no offset, so the presenter decides which page comes next.
                    presenter.load();
                    return true;
                }
            });

            // The list loads only when the view is first built; when the cached view is attached
            // again it shows its existing rows without reloading.
            presenter.load();
        }

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (MainActivity) getActivity();

        EventBus.getDefault().post(new MessageDrawerState(MessageDrawerState.DrawerState.LOCK));

        // The model layer is built from activity, so activity has to be assigned first, as it is
        // above.
        presenter = new GenresListPresenter(new MainModelLayer(activity), this);
    }

    @Override
    public void beforeMoreLoad() {
        prg.setVisibility(View.VISIBLE);
        rlPrg.setVisibility(View.VISIBLE);
    }

    @Override
    public void beforeStartToLoad() {
        prg.setVisibility(View.VISIBLE);
        rlPrg.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // Removing the cached view from its old parent lets the next onCreateView attach it again;
        // the count and drawer events are posted only when the view was attached.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
            EventBus.getDefault().post(new CountHolder(View.VISIBLE));
            EventBus.getDefault().post(new MessageDrawerState(MessageDrawerState.DrawerState.UNLOCK));
        }
        super.onDestroyView();
    }

    @Override
    public void onLoadedMore(boolean result, GenreListModel genreList) {
        try {
            prg.setVisibility(View.INVISIBLE);
            rlPrg.setVisibility(View.INVISIBLE);
            // The result flag is not read. A null model makes getResult() throw, and the catch
            // below prints it, leaving the list as it was.
            if (adapter == null) {
                ArrayList<GenreListResult> gs = genreList.getResult();
                adapter = new AdapterGenreList(activity, gs);
                lst.setAdapter(adapter);
            } else {
                ArrayList<GenreListResult> gs = genreList.getResult();
                adapter.addGenres(gs);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
