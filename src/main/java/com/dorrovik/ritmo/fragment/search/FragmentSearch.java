/*
 * Shows a search screen that takes a query from its text field or from EventBus, runs it through a
 * SearchPresenter, and fills three LinearLayouts with artist, album and track rows. The inflated
 * view is cached in rootView, so binding, toolbar setup and listeners happen only on the first
 * onCreateView. onAttach must run before that, because it supplies mainActivity, which the setup
 * and every search use. EventBus delivers to search() only between onStart and onStop, while lock,
 * unlock and CountHolder messages are posted on attach, on creation and on view teardown. Results
 * are rebuilt for each search: the presenter's beforeStartSearch callback empties the lists and
 * the result callback appends fresh rows.
 */
package com.dorrovik.ritmo.fragment.search;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo.adapter.search.AdapterSearchAlbum;
import com.dorrovik.ritmo.adapter.search.AdapterSearchArtist;
import com.dorrovik.ritmo.adapter.search.AdapterSearchTrack;
import com.dorrovik.ritmo.adapter.search.SearchSuggestionAdapter;
import com.dorrovik.ritmo.common.main.MainModelLayer;
import com.dorrovik.ritmo.common.message.drawer.MessageDrawerState;
import com.dorrovik.ritmo.fragment.main.TitledFragment;
import com.dorrovik.ritmo.utils.common.AnalyticsTracker;
import com.dorrovik.ritmo.utils.common.Utils;
import com.dorrovik.ritmo.utils.font.FontNames;
import com.dorrovik.ritmo.utils.font.FontSpanHelper;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;
import com.dorrovik.ritmo_core.flow.search.SearchPresenter;
import com.dorrovik.ritmo_core.flow.search.SearchView;
import com.dorrovik.ritmo_core.model.search.SearchModel;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.CountHolder;
import unnamed.ValueHolder;

public class FragmentSearch extends TitledFragment {

    //////////////////  * Views *  ///////////////////////////////////////////////////////////////
    @BindView(R.id.toolbar) Toolbar toolbar;
    /**
     * Clicking this view starts a search with the field's trimmed text.
     */
    @BindView(R.id.ico) CustomTextView btnSearch;
    /**
     * The three result containers get one row view per adapter item; they are emptied at the start
     * of each search rather than reused.
     */
    @BindView(R.id.lstArtist) LinearLayout llArtist;
    @BindView(R.id.lstAlbum) LinearLayout llAlbum;
    @BindView(R.id.lstTrack) LinearLayout llTrack;
    /**
     * Each no-data label is shown only after a successful search returns zero items for its
     * section; otherwise it is INVISIBLE rather than GONE, so the space it takes stays reserved.
     */
    @BindView(R.id.noDataArtist) CustomTextView tvNoDataArtist;
    @BindView(R.id.noDataAlbum) CustomTextView tvNoDataAlbum;
    @BindView(R.id.noDataTrack) CustomTextView tvNoDataTrack;
    @BindView(R.id.titleArtist) CustomTextView titleArtist;
    /**
     * The three *More titles are set GONE at creation, and nothing in this class shows them again.
     */
    @BindView(R.id.titleArtistMore) CustomTextView titleArtistMore;
    @BindView(R.id.titleAlbum) CustomTextView titleAlbum;
    @BindView(R.id.titleAlbumMore) CustomTextView titleAlbumMore;
    @BindView(R.id.titleTrack) CustomTextView titleTrack;
    @BindView(R.id.titleTrackMore) CustomTextView titleTrackMore;
    @BindView(R.id.acTxt) AutoCompleteTextView acTxt;

    //////////////////  * Variables *  ///////////////////////////////////////////////////////////
    private View rootView;
    /**
     * Set in onAttach by casting the host activity; used as context for the adapters, the model
     * layer, analytics and keyboard hiding, and as the owner of the action bar.
     */
    private MainActivity mainActivity;

    //////////////////  * Main Method *  /////////////////////////////////////////////////////////
    @Override
    public View onCreateView(LayoutInflater inflater,
                  ViewGroup container,
                  Bundle savedInstanceState) {
        // This runs on every call, also when the cached view is returned below, so CountHolder(View.GONE)
        // reaches EventBus each time.
        EventBus.getDefault().post(new CountHolder(View.GONE));
        setHasOptionsMenu(true);
        if (rootView == null) {
            // Inflated without a parent; the fragment host attaches it, and onDestroyView detaches
            // it so the same instance can be returned later.
            rootView = inflater.inflate(R.layout.frg_search, null);
            ButterKnife.bind(this, rootView);
            // The title is a fixed string wrapped in an IRANSANS font span. The toolbar then
            // becomes the activity's action bar with home and up hidden, and its navigation click
            // goes back through the activity.
            toolbar.setTitle(FontSpanHelper.buildFontSpan(mainActivity, "جستجو", FontNames.IRANSANS));
            mainActivity.setSupportActionBar(toolbar);
            mainActivity.getSupportActionBar().setDisplayShowHomeEnabled(false);
            mainActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onNavigationClick(v);
                }
            });

            // Initial state before any search: the no-data labels are hidden but keep their space,
            // and the section titles are removed from layout.
            tvNoDataArtist.setVisibility(View.INVISIBLE);
            tvNoDataAlbum.setVisibility(View.INVISIBLE);
            tvNoDataTrack.setVisibility(View.INVISIBLE);
            titleArtist.setVisibility(View.GONE);
            titleArtistMore.setVisibility(View.GONE);
            titleAlbum.setVisibility(View.GONE);
            titleAlbumMore.setVisibility(View.GONE);
            titleTrack.setVisibility(View.GONE);
            titleTrackMore.setVisibility(View.GONE);

            btnSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onSearchButtonClick(v);
                }
            });

            // mainActivity is set in onAttach(Context); until then it is null.
            acTxt.setAdapter(new SearchSuggestionAdapter(mainActivity));
        }

        // On later calls the cached view comes back as it was left, still holding the rows from
        // the previous search.
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        try {
            // If getActivity() is not a MainActivity, the cast throws, the trace is printed and mainActivity
            // stays null.
            super.onAttach(context);
            mainActivity = (MainActivity) getActivity();
            // LOCK is posted on each attach; the matching UNLOCK is posted only from
            // onDestroyView.
            EventBus.getDefault().post(new MessageDrawerState(MessageDrawerState.DrawerState.LOCK));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // This is paired with the EventBus call in onStop() on the same fragment, so change both
        // together.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        // The cached rootView must leave its old parent before a later call returns it again,
        // since Android refuses to add a view that already has a parent. CountHolder(View.VISIBLE) and UNLOCK
        // go out only when this removal happens.
        if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
            EventBus.getDefault().post(new CountHolder(View.VISIBLE));
            EventBus.getDefault().post(new MessageDrawerState(MessageDrawerState.DrawerState.UNLOCK));
        }
        super.onDestroyView();
    }

    //////////////////  * Bind Views Click Listeners *  ///////////////////////////////////////////
    private void onSearchButtonClick(View v) {
        // Only this path trims. A ValueHolder posted through EventBus reaches search() as it is,
        // so a value of "  " from there is not equal to "" and is searched.
        ValueHolder message = new ValueHolder(acTxt.getText().toString().trim());
        search(message);
    }

    private void onNavigationClick(View view) {
        mainActivity.onBackPressed();
    }

    //////////////////  * Event Bus Methods *  ////////////////////////////////////////////////////
    @Subscribe
    public void search(final ValueHolder message) {
        // Called directly from the button and by EventBus for each ValueHolder posted while
        // registered. The field is set to the value first, so it shows the query even when the
        // query is empty and no search runs.
        Log.d("LOG", "search: msg " + message.getValue());
        acTxt.setText(message.getValue());
        if (!message.getValue().equals("")) {
            // A new presenter and SearchView callback object are made for each search, capturing
            // message so that analytics records the query that started this search.
            SearchPresenter presenter = new SearchPresenter(
                    new MainModelLayer(mainActivity),
                    new SearchView() {

                        @Override
                        public void beforeStartSearch() {
                            // Clearing here, before results arrive, keeps rows from an earlier
                            // search from piling up, since the result callback only adds rows.
                            llArtist.removeAllViews();
                            llAlbum.removeAllViews();
                            llTrack.removeAllViews();
                            Utils.hideKeyboard(mainActivity, acTxt);
                        }

                        @Override
                        public void onSearchResultLoaded(boolean success, SearchModel searchModel) {
                            // On failure nothing changes after the clearing above: the lists stay
                            // empty, and the titles and no-data labels keep their last state.
                            if (success) {
                                AnalyticsTracker.getInstance(mainActivity).trackEvent("Search",
                                        "Searched", message.getValue());

                                // Each adapter is used only to build views. getView with no
                                // convert view makes a new row per item, which goes straight into
                                // the LinearLayout. For example, 3 artists give 3 rows and a
                                // hidden no-data label, while 0 artists give no rows and a visible
                                // label.
                                AdapterSearchArtist adapterSearchArtist = new AdapterSearchArtist(mainActivity, searchModel.getArtists());
                                if (adapterSearchArtist.getCount() > 0) {
                                    tvNoDataArtist.setVisibility(View.INVISIBLE);
                                    for (int i = 0; i < adapterSearchArtist.getCount(); i++) {
                                        llArtist.addView(adapterSearchArtist.getView(i, null, null));
                                    }
                                } else {
                                    tvNoDataArtist.setVisibility(View.VISIBLE);
                                }

                                // Section titles appear only once a search has succeeded, and stay
                                // visible after that.
                                titleArtist.setVisibility(View.VISIBLE);
                                titleAlbum.setVisibility(View.VISIBLE);
                                titleTrack.setVisibility(View.VISIBLE);

                                AdapterSearchAlbum adapterSearchAlbum = new AdapterSearchAlbum(mainActivity, searchModel.getAlbums());
                                if (adapterSearchAlbum.getCount() > 0) {
                                    tvNoDataAlbum.setVisibility(View.INVISIBLE);
                                    for (int i = 0; i < adapterSearchAlbum.getCount(); i++) {
                                        llAlbum.addView(adapterSearchAlbum.getView(i, null, null));
                                    }
                                } else {
                                    tvNoDataAlbum.setVisibility(View.VISIBLE);
                                }

                                AdapterSearchTrack adapterSearchTrack = new AdapterSearchTrack(mainActivity, searchModel.getTracks());
                                if (adapterSearchTrack.getCount() > 0) {
                                    tvNoDataTrack.setVisibility(View.INVISIBLE);
                                    for (int i = 0; i < adapterSearchTrack.getCount(); i++) {
                                        llTrack.addView(adapterSearchTrack.getView(i, null, null));
                                    }
                                } else {
                                    tvNoDataTrack.setVisibility(View.VISIBLE);
                                }
                            }
                        }

                        @Override
                        public void onSearchSuggestionResultsLoaded(boolean success, List<String> list) {
                        }
                    });

            presenter.search(message.getValue(), "10");
        }

    }
}
