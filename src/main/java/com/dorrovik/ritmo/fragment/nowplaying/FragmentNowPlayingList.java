/*
 * Lists the tracks of the player's play list in a ListView and shows the noData label when that
 * list is empty. Like FragmentNowPlaying, it builds its view once into rootView and posts
 * CountHolder(GONE) on every onCreateView. onAttach posts a drawer lock, and onDestroyView undoes
 * both when the kept view is detached from its parent.
 */
package com.dorrovik.ritmo.fragment.nowplaying;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo.common.message.drawer.MessageDrawerState;
import com.dorrovik.ritmo.fragment.main.TitledFragment;
import com.dorrovik.ritmo.player.common.PlayerProvider;
import com.dorrovik.ritmo.utils.font.FontNames;
import com.dorrovik.ritmo.utils.font.FontSpanHelper;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;

import org.greenrobot.eventbus.EventBus;

import unnamed.CountHolder;
import unnamed.TrackListAdapter;

public class FragmentNowPlayingList extends TitledFragment {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.lst)
    ListView lst;
    @BindView(R.id.noData)
    CustomTextView noData;
    private MainActivity activity;
    private View rootView;

    /**
     * The toolbar's up arrow behaves exactly like the system back button.
     */
    private void onNavigationClick(View view) {
        activity.onBackPressed();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Posted on every call, even when the kept view is reused, to pair with the VISIBLE post
        // in onDestroyView.
        EventBus.getDefault().post(new CountHolder(View.GONE));
        setHasOptionsMenu(true);
        if (rootView == null) {
            // Inflated with no parent, so onDestroyView can detach the kept view and a later call
            // can reattach it.
            rootView = inflater.inflate(R.layout.frg_now_playing_list, null);
            ButterKnife.bind(this, rootView);
            // The toolbar becomes the activity's action bar with an up button whose clicks go to
            // onNavigationClick.
            toolbar.setTitle(FontSpanHelper.buildFontSpan(activity, "در حال پخش", FontNames.IRANSANS));
            activity.setSupportActionBar(toolbar);
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            activity.getSupportActionBar().setDisplayShowHomeEnabled(true);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onNavigationClick(v);
                }
            });
            // Hidden before the adapter is set; the size check below then makes the final choice.
            noData.setVisibility(View.INVISIBLE);
            lst.setAdapter(new TrackListAdapter(activity, new PlayerProvider().getThirdPlayer(activity).getPlayList()));
            // An empty play list shows the label over an empty list; a single track or more keeps
            // it hidden.
            if (new PlayerProvider().getThirdPlayer(activity).getPlayList().size() == 0)
                noData.setVisibility(View.VISIBLE);
            else
                noData.setVisibility(View.INVISIBLE);
        }
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Locks the drawer while this screen is attached; onDestroyView() unlocks it when the view is
        // detached.
        activity = (MainActivity) getActivity();
        EventBus.getDefault().post(new MessageDrawerState(MessageDrawerState.DrawerState.LOCK));
    }

    @Override
    public void onDestroyView() {
        // Events are posted only when the kept view is attached, so detaching it twice cannot post
        // a second VISIBLE or UNLOCK.
        if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
            EventBus.getDefault().post(new CountHolder(View.VISIBLE));
            EventBus.getDefault().post(new MessageDrawerState(MessageDrawerState.DrawerState.UNLOCK));
        }
        super.onDestroyView();
    }

}
