/*
 * Shows a grid of playlists, loaded page by page through a presenter, in a fragment hosted by
 * MainActivity. onAttach caches the host and posts a drawer LOCK on the event bus. onCreateView
 * inflates the layout once and binds its views, then sets up the toolbar, picks
 * UserPlayListPresenter or PlayListPresenter from the playListType argument, starts the first load
 * and lets the grid's scroll listener request more. Results go to an anonymous PlayListView that
 * creates the shared adapter on the first success and appends to it afterwards. While started, the
 * fragment is registered on the bus so a StatusEvent can rebuild a user list through this class's
 * own PlayListView methods.
 */
package com.dorrovik.ritmo.fragment.playlist;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo.adapter.playlist.AdapterGridPlaylist;
import com.dorrovik.ritmo.common.main.MainModelLayer;
import com.dorrovik.ritmo.common.message.drawer.MessageDrawerState;
import com.dorrovik.ritmo.fragment.main.TitledFragment;
import com.dorrovik.ritmo.utils.font.FontNames;
import com.dorrovik.ritmo.utils.font.FontSpanHelper;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;
import com.dorrovik.ritmo.utils.widgets.common.EndlessScrollListener;
import com.dorrovik.ritmo_core.flow.playlist.PlayListPresenter;
import com.dorrovik.ritmo_core.flow.playlist.PlayListView;
import com.dorrovik.ritmo_core.flow.playlist.UserPlayListPresenter;
import com.dorrovik.ritmo_core.model.playlist.PlayListModel;
import com.dorrovik.ritmo_core.model.playlist.Playlists;
import com.dorrovik.ritmo_core.retrofit.common.CacheProvider;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.CountHolder;
import unnamed.StatusEvent;

public class FragmentPlayList extends TitledFragment implements PlayListView {
    /**
     * Bundle key shared by newInstance(...), which writes the type, and onCreateView(...), which
     * reads it back.
     */
    public static String KEY_PLAYLIST_TYPE = "playListType";
    public static String appName = "ritmo";
    /**
     * Compared with playListType in two places: in onCreateView a non-null type other than this
     * selects UserPlayListPresenter, and refresh(...) reloads only when the type equals it.
     */
    public static String userType = "user";
    /**
     * Read with a default of true, so a Bundle without this key keeps the toolbar visible.
     */
    private static String KEY_HAS_HOME_BUTTON = "hasHomeButton";
    @BindView(R.id.lst)
    GridView lst;
    @BindView(R.id.noData)
    CustomTextView noData;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rlPrg)
    RelativeLayout rlPrg;
    @BindView(R.id.prg)
    ProgressBar prg;
    private View rootView;
    /**
     * Created by the first successful load and appended to by later pages; both anonymous views
     * share it, and onLoadedPlayList(...) on this class replaces it outright.
     */
    private AdapterGridPlaylist adapter;
    /**
     * Set in onAttach(...), which runs before onCreateView(...) uses it for the toolbar and the
     * presenters.
     */
    private MainActivity activity;
    /**
     * Null when there were no arguments or the type passed in was null; a null type selects
     * PlayListPresenter.
     */
    private String playListType;

    /**
     * Arguments travel in a Bundle passed to setArguments(). playListType may be null, and hasHomeButton
     * false later hides the toolbar.
     */
    public static FragmentPlayList newInstance(String playListType, boolean hasHomeButton) {
        FragmentPlayList fragmentPlayList = new FragmentPlayList();
        fragmentPlayList.setTitle("play_list");
        Bundle bundle = new Bundle();
        bundle.putString(KEY_PLAYLIST_TYPE, playListType);
        bundle.putBoolean(KEY_HAS_HOME_BUTTON, hasHomeButton);
        fragmentPlayList.setArguments(bundle);
        return fragmentPlayList;
    }

    /**
     * The toolbar's up arrow is routed to the host's back handling.
     */
    private void goBack(View view) {
        activity.onBackPressed();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        // Posted on every onCreateView, even when the cached view is reused; onDestroyView posts
        // VISIBLE only when the view still had a parent.
        EventBus.getDefault().post(new CountHolder(View.GONE));
        setHasOptionsMenu(true);
        // the view is inflated once and reused when the fragment comes back
        if (rootView == null) {
            // Inflated with a null parent so the view is not tied to this container; onDestroyView
            // detaches it from whatever parent it gained so it can be added again.
            rootView = inflater.inflate(R.layout.frg_play_list, null);
            ButterKnife.bind(this, rootView);
            if (getArguments() != null) {
                playListType = getArguments().getString(KEY_PLAYLIST_TYPE);
                boolean hasHomeButton = getArguments().getBoolean(KEY_HAS_HOME_BUTTON, true);
                if (!hasHomeButton)
                    toolbar.setVisibility(View.GONE);
            }

            toolbar.setTitle(FontSpanHelper.buildFontSpan(activity, "\u0644\u06cc\u0633\u062a\u200c\u067e\u062e\u0634", FontNames.IRANSANS));
            // The toolbar becomes the activity's action bar first, so the two display calls below
            // configure this toolbar.
            activity.setSupportActionBar(toolbar);
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            activity.getSupportActionBar().setDisplayShowHomeEnabled(true);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    goBack(view);
                }
            });

            // A non-null type other than userType goes to UserPlayListPresenter; null or userType
            // goes to PlayListPresenter. For example "user" loads through PlayListPresenter and
            // "ritmo" through UserPlayListPresenter.
            if (playListType!= null && !playListType.equals(userType)) {
                // The presenter gets its own anonymous PlayListView instead of this fragment, so
                // its results append to the adapter rather than replacing it as this class's
                // onLoadedPlayList(...) does.
                final UserPlayListPresenter userPlayListPresenter =
                        new UserPlayListPresenter(new MainModelLayer(activity),
                                new PlayListView() {
                                    @Override
                                    public void beforePlayListLoad() {
                                        // The overlay and spinner appear for each page request,
                                        // and the result callback hides them again.
                                        rlPrg.setVisibility(View.VISIBLE);
                                        prg.setVisibility(View.VISIBLE);
                                    }

                                    @Override
                                    public void onLoadedPlayList(boolean status, Playlists playListModels) {
                                        prg.setVisibility(View.GONE);
                                        rlPrg.setVisibility(View.INVISIBLE);
                                        // A failed load only hides the progress views; the adapter
                                        // and the empty message stay as they were.
                                        if (status) {
                                            // The first success builds the adapter and sets it on
                                            // the grid, and later pages are appended. For example,
                                            // an empty first page gives getCount() 0 and shows
                                            // noData, and a later page with three playlists raises
                                            // the count to 3 and hides it.
                                            if (adapter == null) {
                                                adapter = new AdapterGridPlaylist(activity, playListModels.getResults(), playListType);
                                                lst.setAdapter(adapter);
                                            } else {
                                                adapter.addPlayLists(playListModels.getResults());
                                            }
                                            if (adapter.getCount() == 0) {
                                                noData.setVisibility(View.VISIBLE);
                                            } else {
                                                noData.setVisibility(View.INVISIBLE);
                                            }
                                        }
                                    }
                                });
                // Each onLoadMore calls load(10) on the same presenter, with the same argument as
                // the first load.
                lst.setOnScrollListener(new EndlessScrollListener(5, 1) {
                    @Override
                    public boolean onLoadMore(int page, int totalItemsCount) {
                        userPlayListPresenter.load(10);
                        return true;
                    }
                });

                // Requests the first page; its result arrives in the anonymous onLoadedPlayList
                // above.
                userPlayListPresenter.load(10);
            } else {
                // Same wiring as the branch above, but through PlayListPresenter.
                final PlayListPresenter playListPresenter = new PlayListPresenter(new MainModelLayer(activity),
                        new PlayListView() {
                            @Override
                            public void beforePlayListLoad() {
                                rlPrg.setVisibility(View.VISIBLE);
                                prg.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onLoadedPlayList(boolean status, Playlists playListModels) {
                                prg.setVisibility(View.GONE);
                                rlPrg.setVisibility(View.INVISIBLE);
                                if (status) {
                                    if (adapter == null) {
                                        adapter = new AdapterGridPlaylist(activity, playListModels.getResults(), playListType);
                                        lst.setAdapter(adapter);
                                    } else {
                                        adapter.addPlayLists(playListModels.getResults());
                                    }
                                    if (adapter.getCount() == 0) {
                                        noData.setVisibility(View.VISIBLE);
                                    } else {
                                        noData.setVisibility(View.INVISIBLE);
                                    }
                                }
                            }
                        });
                lst.setOnScrollListener(new EndlessScrollListener(5, 1) {
                    @Override
                    public boolean onLoadMore(int page, int totalItemsCount) {
                        playListPresenter.load(10);
                        return true;
                    }
                });

                playListPresenter.load(10);

            }


            // Runs after the first load request has been issued: the overlay and empty text are
            // hidden and the spinner is shown.
            rlPrg.setVisibility(View.INVISIBLE);
            noData.setVisibility(View.INVISIBLE);
            prg.setVisibility(View.VISIBLE);

        }
        return rootView;
    }


    /**
     * onCreateView(...) above dereferences activity, so the host returned by getActivity() must be a MainActivity, or
     * this cast throws ClassCastException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (MainActivity) getActivity();
        // A LOCK is posted on every attach, but onDestroyView posts UNLOCK only if the view had a
        // parent.
        EventBus.getDefault().post(new MessageDrawerState(MessageDrawerState.DrawerState.LOCK));
    }

    @Override
    public void beforePlayListLoad() {
        // Called by the presenter that refresh(...) builds with this fragment as its view. Besides
        // showing the spinner, it clears the CacheProvider cache before the reload.
        rlPrg.setVisibility(View.INVISIBLE);
        noData.setVisibility(View.INVISIBLE);
        prg.setVisibility(View.VISIBLE);
        CacheProvider.getInstance(new MainModelLayer(activity)).clearCache();
    }

    /**
     * Paired with the bus call on this instance in onStop(). Keep the two together.
     */
    @Override
    public void onStart() {
        super.onStart();
        // While registered, refresh(...) receives StatusEvent posts.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // rootView outlives view destruction, so it is removed from its old parent here. Adding a
        // view that still has a parent to a new container throws.
        if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
            // Shows the count view again after onCreateView hid it, and unlocks the drawer that
            // onAttach locked.
            EventBus.getDefault().post(new CountHolder(View.VISIBLE));
            EventBus.getDefault().post(new MessageDrawerState(MessageDrawerState.DrawerState.UNLOCK));

        }
        super.onDestroyView();
    }

    @Override
    public void onLoadedPlayList(boolean status, Playlists playListModel) {
        prg.setVisibility(View.GONE);
        if (status) {
            ArrayList<PlayListModel> plms = new ArrayList<>();
            plms.addAll(playListModel.getResults());
            adapter = new AdapterGridPlaylist(activity, plms, playListType);
            lst.setAdapter(adapter);
            if (adapter.getCount() == 0) {
                noData.setVisibility(View.VISIBLE);
            } else {
                noData.setVisibility(View.INVISIBLE);
            }
        }
    }

    // reloads the list from scratch when it shows the user's own playlists
    @Subscribe
    public void refresh(StatusEvent refresh) {
        // Only a type equal to userType reloads; a null type fails equals and is ignored.
        if (userType.equals(playListType)) {
            // Removing the adapter empties the grid while the new load runs.
            lst.setAdapter(null);
            // A new presenter with this fragment as its view, so the results go to this class's
            // onLoadedPlayList(...) and replace the adapter. The scroll listener keeps its
            // original presenter, which appends to whatever adapter the field then holds.
            PlayListPresenter playListPresenter = new PlayListPresenter(new MainModelLayer(activity), this);
            playListPresenter.load(10);
        }
    }


}
