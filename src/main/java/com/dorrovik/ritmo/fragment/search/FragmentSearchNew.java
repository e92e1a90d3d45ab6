/*
 * Shows a search screen where a query is run through a SearchPresenter, entered with the
 * keyboard's search action or picked from the suggestion drop-down. The artist, album and track
 * results are shown as ViewPager pages with tabs. The inflated view is cached in rootView, so
 * views are bound and listeners attached once. mainActivity comes from onAttach and is used by the
 * suggestion adapter and by each search. Clearing the field drops the pager adapter and hides the
 * tabs, and a successful search sets a new adapter and shows them again.
 */
package com.dorrovik.ritmo.fragment.search;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo.adapter.search.SearchResultPagerAdapter;
import com.dorrovik.ritmo.adapter.search.SearchSuggestionAdapter;
import com.dorrovik.ritmo.common.main.MainModelLayer;
import com.dorrovik.ritmo.common.message.drawer.MessageDrawerState;
import com.dorrovik.ritmo.fragment.main.TitledFragment;
import com.dorrovik.ritmo.utils.common.AnalyticsTracker;
import com.dorrovik.ritmo.utils.common.AppManager;
import com.dorrovik.ritmo.utils.common.Utils;
import com.dorrovik.ritmo_core.flow.search.SearchPresenter;
import com.dorrovik.ritmo_core.flow.search.SearchView;
import com.dorrovik.ritmo_core.model.search.SearchModel;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import unnamed.CountHolder;

/**
 * Registered as its own TextWatcher on acTxt; only afterTextChanged does anything.
 */
public class FragmentSearchNew extends TitledFragment implements TextWatcher {

    private MainActivity mainActivity;
    View rootView;
    @BindView(R.id.acTxt) AutoCompleteTextView acTxt;
    @BindView(R.id.tabs) TabLayout tabs;
    @BindView(R.id.viewpager) ViewPager viewPager;

    public FragmentSearchNew() {
        setTitle("search");
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                  ViewGroup container,
                  Bundle savedInstanceState) {
        // Runs on every call, also when the cached view is returned: the activity's toolbar is
        // hidden and LOCK is posted again, on top of the LOCK from onAttach.
        getActivity().findViewById(R.id.toolbar).setVisibility(View.GONE);
        EventBus.getDefault().post(new MessageDrawerState(MessageDrawerState.DrawerState.LOCK));
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.frg_search_new, null);
            AppManager.addFontToTextView((ViewGroup) rootView);
            ButterKnife.bind(this, rootView);
            // Linking the tabs to the pager makes TabLayout build its tabs from whatever adapter
            // the pager holds, so each later setAdapter call replaces the tabs.
            tabs.setupWithViewPager(viewPager);
            acTxt.setAdapter(new SearchSuggestionAdapter(mainActivity));
            acTxt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    return handleEditorAction(v, actionId, event);
                }
            });
            acTxt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    onSuggestionClick(parent, view, position, id);
                }
            });
            // Added only while building the cached view, so the watcher is not registered twice.
            acTxt.addTextChangedListener(this);
        }
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        try {
            super.onAttach(context);
            // If getActivity() is not a MainActivity, the exception is printed and mainActivity stays null.
            mainActivity = (MainActivity) getActivity();
            EventBus.getDefault().post(new MessageDrawerState(MessageDrawerState.DrawerState.LOCK));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        // The cached rootView is detached so it can be added again on the next call.
        // CountHolder(View.VISIBLE) and UNLOCK go out only when it had a parent.
        if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
            EventBus.getDefault().post(new CountHolder(View.VISIBLE));
            EventBus.getDefault().post(new MessageDrawerState(MessageDrawerState.DrawerState.UNLOCK));
        }
        super.onDestroyView();
    }
    private boolean handleEditorAction(TextView v, int actionId, KeyEvent event){
        if(actionId == EditorInfo.IME_ACTION_SEARCH){
            performSearch(acTxt.getText().toString().trim());
        }
        // Returns true for every action, so the field consumes each editor action, but only
        // IME_ACTION_SEARCH starts a search with the trimmed text.
        return true;
    }
    private void onSuggestionClick(AdapterView<?> parent, View view, int position, long id){
        // Items from the suggestion adapter are cast to String and searched without trimming.
        String name = (String) parent.getItemAtPosition(position);
        performSearch(name);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimming makes text with only whitespace count as empty, so "  " clears the results just
        // as "" does.
        if(acTxt.getText().toString().trim().isEmpty()){
            viewPager.setAdapter(null);
            tabs.setVisibility(View.INVISIBLE);
        }
    }

    public void performSearch(final String query){
        // The drop-down is closed on every call, even when the query is empty and nothing else
        // happens.
        acTxt.dismissDropDown();
        if (!query.equals("")) {
            SearchPresenter presenter = new SearchPresenter(new MainModelLayer(mainActivity), new SearchView() {
                @Override
                public void beforeStartSearch() {
                    // Only the keyboard is hidden here. The old pager adapter stays until a
                    // successful result replaces it, so a failed search leaves the earlier results
                    // on screen.
                    Utils.hideKeyboard(mainActivity, acTxt);
                }

                @Override
                public void onSearchResultLoaded(boolean success, SearchModel result) {
                    if(success){
                        tabs.setVisibility(View.VISIBLE);
                        AnalyticsTracker.getInstance(mainActivity).trackEvent("Search",
                                "Searched", query);
                        viewPager.setAdapter(new SearchResultPagerAdapter(mainActivity,
                                result.getArtists(),result.getAlbums(),result.getTracks()));
                        // Called after setAdapter because the tabs were just rebuilt from the new
                        // adapter.
                        AppManager.addFontToTextView(tabs);
                        // Index 2 selects the third page of the new adapter.
                        viewPager.setCurrentItem(2);
                    }
                }

                @Override
                public void onSearchSuggestionResultsLoaded(boolean success, List<String> result) {

                }
            });
            presenter.search(query,"10");
        }
    }

}
