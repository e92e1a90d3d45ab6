/*
 * Shows downloads in progress through an AdapterDownloading built from the activity, with a
 * no-data text when the adapter reports no items. The root view is inflated once and kept, so
 * later onCreateView calls return that same view without binding or loading again. Reloads go
 * through refresh, which posts a task to the root view and runs on NameHolder events while the
 * fragment is started.
 */
package com.dorrovik.ritmo.fragment.archive;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo.adapter.download.AdapterDownloading;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.NameHolder;

public class FragmentDownloading extends Fragment {

    /**
     * <p>Main activity</p>
     */
    private MainActivity activity;

    /**
     * <p>List of download song</p>
     */
    private AdapterDownloading adapter;

    /**
     * Reused across view re-creations, as the null check in onCreateView shows.
     */
    private View rootView;

    /**
     * <p>List view</p>
     */
    @BindView(R.id.lst)
    ListView lst;
    @BindView(R.id.noData)
    CustomTextView noData;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Only the first call inflates, binds and schedules a load; any later call returns the
        // kept view unchanged.
        if (rootView==null) {
            rootView = inflater.inflate(R.layout.frg_downloading, null);
            ButterKnife.bind(this, rootView);
            refresh(new NameHolder(""));
        }
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (MainActivity) getActivity();
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe
    public void refresh(NameHolder str) {
        // The event's string is not read; any NameHolder schedules the refresh task on the UI
        // thread.
        rootView.post(DownloadingRefreshTask.create(this));
    }

    /**
     * Builds a fresh adapter on each call and sets the no-data text from its count, so 0 items
     * shows the text and any other count hides it.
     */
    final void reloadList() {
        noData.setVisibility(View.INVISIBLE);
        adapter = new AdapterDownloading(activity);
        lst.setAdapter(adapter);
        if (adapter.getCount()>0)
            noData.setVisibility(View.INVISIBLE);
        else
            noData.setVisibility(View.VISIBLE);

        // Forces the rows of the adapter just set to be redrawn.
        adapter.notifyDataSetChanged();
        lst.invalidate();
        lst.invalidateViews();
    }
}
