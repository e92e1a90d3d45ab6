/*
 * Hosts two tabs over a ViewPager, fed by a PlayListPagerAdapter sized from the tab count, under a
 * toolbar that is set up as the action bar and then hidden. onAttach caches the MainActivity host
 * and posts a drawer LOCK. onCreateView posts a CountHolder with GONE, inflates and wires the view
 * only on its first call, and links tabs and pages in both directions. onDestroyView detaches the
 * cached view and posts the VISIBLE count and UNLOCK.
 */
package com.dorrovik.ritmo.fragment.playlist;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo.adapter.playlist.PlayListPagerAdapter;
import com.dorrovik.ritmo.common.message.drawer.MessageDrawerState;
import com.dorrovik.ritmo.fragment.main.TitledFragment;
import com.dorrovik.ritmo.utils.common.AppManager;
import com.dorrovik.ritmo.utils.font.FontNames;
import com.dorrovik.ritmo.utils.font.FontSpanHelper;

import org.greenrobot.eventbus.EventBus;

import unnamed.CountHolder;

public class FragmentPlayListPager extends TitledFragment {


    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.lst)
    GridView lst;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.pager)
    ViewPager viewPager;

    private View rootView;
    /**
     * Set in onAttach(...) by casting the host, so the host must be a MainActivity or the cast
     * throws ClassCastException.
     */
    private MainActivity activity;

    public static FragmentPlayListPager newInstance() {
        FragmentPlayListPager pager = new FragmentPlayListPager();
        pager.setTitle("play_list_pager");
        return pager;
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
        EventBus.getDefault().post(new CountHolder(View.GONE));
        setHasOptionsMenu(true);
        if (rootView == null) {
            // Inflated once with a null parent and kept across view recreation; onDestroyView
            // removes it from its parent so it can be reattached.
            rootView = inflater.inflate(R.layout.frg_playlist_pager, null);
            ButterKnife.bind(this, rootView);
            toolbar.setTitle(FontSpanHelper.buildFontSpan(activity, "\u0644\u06cc\u0633\u062a\u200c\u067e\u062e\u0634", FontNames.IRANSANS));
            activity.setSupportActionBar(toolbar);
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            activity.getSupportActionBar().setDisplayShowHomeEnabled(true);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    goBack(view);
                }
            });
            // Hidden right after it becomes the action bar, so the title and up arrow set on it
            // are not shown.
            toolbar.setVisibility(View.GONE);

            // The number of tabs added here sets the page count given to the pager adapter below,
            // so adding or removing a tab changes the number of pages. The first label is a
            // literal and the second comes from a string resource.
            tabLayout.addTab(tabLayout.newTab().setText("لیست پخش های ریتمو"));
            tabLayout.addTab(tabLayout.newTab().setText(R.string.my_playlists));
            AppManager.addFontToTextView(tabLayout);
            tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

            // Built with the activity's fragment manager, not getChildFragmentManager(), so the
            // page fragments are managed at activity level.
            final PlayListPagerAdapter playListPagerAdapter = new PlayListPagerAdapter(activity.getSupportFragmentManager(), tabLayout.getTabCount());

            viewPager.setAdapter(playListPagerAdapter);
            // Swiping pages updates the selected tab, and the tab listener below does the reverse.
            viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));


            // Selecting a tab moves the pager to the same position; unselect and reselect do
            // nothing.
            tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    viewPager.setCurrentItem(tab.getPosition());

                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });


        }
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (MainActivity) getActivity();
        EventBus.getDefault().post(new MessageDrawerState(MessageDrawerState.DrawerState.LOCK));
    }

    /**
     * Unlike FragmentPlayList, onStart() and onStop() here make no bus calls and only call super.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    /**
     * This must stay symmetric with onAttach(Context): the UNLOCK here balances the LOCK posted there,
     * and the GONE count balances the VISIBLE one.
     */
    @Override
    public void onDestroyView() {
        // Detaches the kept view so it can be added to a new container later; the two posts only
        // happen when the view actually had a parent.
        if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
            EventBus.getDefault().post(new CountHolder(View.VISIBLE));
            EventBus.getDefault().post(new MessageDrawerState(MessageDrawerState.DrawerState.UNLOCK));

        }
        super.onDestroyView();
    }
}
