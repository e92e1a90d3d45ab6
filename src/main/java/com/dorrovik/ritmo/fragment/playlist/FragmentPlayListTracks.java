/*
 * Shows one playlist's tracks in a list, loads them page by page through a PlayListDetailPresenter
 * and rebuilds the list after a purchase. onCreateView reads the id and type arguments and creates
 * a new presenter on every call. Only on its first call does it inflate the view, wire the toolbar
 * and scroll listener and start the first load. Results arrive in onLoadedPlayList, which creates
 * the adapter with a payment listener or appends tracks to it. Drawer LOCK and a CountHolder with
 * GONE are posted on attach and create, and onDestroyView reverses both.
 */
package com.dorrovik.ritmo.fragment.playlist;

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
import com.dorrovik.ritmo.adapter.playlist.AdapterPlayListTracks;
import com.dorrovik.ritmo.common.main.MainModelLayer;
import com.dorrovik.ritmo.common.message.drawer.MessageDrawerState;
import com.dorrovik.ritmo.fragment.main.TitledFragment;
import com.dorrovik.ritmo.payment.PaymentHelperListener;
import com.dorrovik.ritmo.utils.common.AppManager;
import com.dorrovik.ritmo.utils.font.FontNames;
import com.dorrovik.ritmo.utils.font.FontSpanHelper;
import com.dorrovik.ritmo.utils.widgets.common.EndlessScrollListener;
import com.dorrovik.ritmo_core.flow.playlist.PlayListDetail;
import com.dorrovik.ritmo_core.flow.playlist.PlayListDetailPresenter;
import com.dorrovik.ritmo_core.flow.playlist.PlayListDetailsView;
import com.dorrovik.ritmo_core.model.playlist.PlayListModel;

import org.greenrobot.eventbus.EventBus;

import unnamed.CountHolder;

public class FragmentPlayListTracks extends TitledFragment implements PlayListDetailsView {
    /**
     * Bundle key shared by newInstance(...) and onCreateView(...).
     */
    private static String ARG_ID = "id";
    @BindView(R.id.lst)
    ListView lst;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.prg)
    ProgressBar prg;
    @BindView(R.id.rlPrg)
    RelativeLayout rlPrg;
    private View rootView;
    /**
     * The playlist id passed on every load; it is null if the fragment had no arguments.
     */
    private String id;
    /**
     * Handed to the adapter unchanged.
     */
    private String type;
    private AdapterPlayListTracks adapter;

    /**
     * Replaced on every onCreateView. The scroll and payment listeners read this field when they
     * fire, so they use the newest presenter.
     */
    private PlayListDetail presenter;

    private MainActivity activity;

    // set after a purchase so the next load rebuilds the adapter
    private boolean paymentCompleted = false;

    /**
     * The title is set in the constructor, so instances re-created through the no-arg constructor
     * also get it.
     */
    public FragmentPlayListTracks() {
        super.setTitle("play_list_tracks");
    }

    /**
     * id is stored under ARG_ID and type under the literal key "type". Both are read back by those
     * same keys in onCreateView(...).
     */
    public static FragmentPlayListTracks newInstance(String id, String type) {
        FragmentPlayListTracks ftl = new FragmentPlayListTracks();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_ID, id);
        bundle.putString("type", type);
        ftl.setArguments(bundle);
        return ftl;
    }

    private void goBack(View view) {
        activity.onBackPressed();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        EventBus.getDefault().post(new CountHolder(View.GONE));
        setHasOptionsMenu(true);
        // Read on every onCreateView, so id and type are refreshed even when the cached view is
        // reused.
        if (getArguments() != null) {
            id = getArguments().getString(ARG_ID);
            type = getArguments().getString("type");
        }

        // Created before the inflate check, so a returning fragment gets a fresh presenter but no
        // new load; its next load comes from scrolling.
        presenter = new PlayListDetailPresenter(new MainModelLayer(activity), this);

        if (rootView == null) {
            rootView = inflater.inflate(R.layout.frg_play_list_tracks, null);
            ButterKnife.bind(this, rootView);
            toolbar.setTitle(FontSpanHelper.buildFontSpan(activity, "لیست موزیک‌ها", FontNames.IRANSANS));
            activity.setSupportActionBar(toolbar);
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            activity.getSupportActionBar().setDisplayShowHomeEnabled(true);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    goBack(view);
                }
            });
            // Scroll-triggered loads pass the same id as the first load.
            lst.setOnScrollListener(new EndlessScrollListener() {
                @Override
                public boolean onLoadMore(int page, int totalItemsCount) {
                    presenter.load(id);
                    return true;
                }
            });


            presenter.load(id);

        }
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (MainActivity) getActivity();
        EventBus.getDefault().post(new MessageDrawerState(MessageDrawerState.DrawerState.LOCK));
    }

    @Override
    public void beforePlayListLoad() {
        prg.setVisibility(View.VISIBLE);
        rlPrg.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
            EventBus.getDefault().post(new CountHolder(View.VISIBLE));
            EventBus.getDefault().post(new MessageDrawerState(MessageDrawerState.DrawerState.UNLOCK));

        }
        super.onDestroyView();
    }

    @Override
    public void onLoadedPlayList(boolean status, PlayListModel playListModel) {
        // The progress views are hidden on any result, whether it succeeded or failed.
        prg.setVisibility(View.INVISIBLE);
        rlPrg.setVisibility(View.INVISIBLE);
        if (status) {
            // The adapter is rebuilt on the first success or after a purchase. For example, once
            // setOnPaymentCompleteListener has set paymentCompleted to true, the reloaded tracks
            // replace the list instead of being appended, and the flag goes back to false.
            if (adapter == null || paymentCompleted) {
                adapter = new AdapterPlayListTracks(activity, AppManager.toSongsFromResults(playListModel.getTracks().getResults()), id, type, new PaymentHelperListener() {
                    @Override
                    public void setOnPaymentCompleteListener() {
                        // The flag is set before the reload so that the coming result rebuilds the
                        // adapter.
                        paymentCompleted = true;
                        presenter.load(id);
                    }

                    @Override
                    public void setOnPaymentFailedListener() {

                    }
                });
                lst.setAdapter(adapter);
                // Resetting the flag makes later pages append again.
                paymentCompleted = false;
            } else {
                // Otherwise the converted songs are added to the existing adapter.
                adapter.addTracks(AppManager.toSongsFromResults(playListModel.getTracks().getResults()));
            }
        }
    }
}
