/*
 * Hosts a tabbed pager over four child fragments (downloaded, downloading, bought tracks, bought
 * albums) under a toolbar that becomes the activity's action bar, whose up arrow runs the
 * activity's back handling. newInstance stores the toolbar flag and starting tab in the arguments
 * and also sets currentItem directly, while onCreateView reads only the toolbar flag back from the
 * arguments. While the view is alive, EventBus messages CountHolder(View.GONE) and a drawer LOCK
 * are posted, and onDestroyView posts the opposite pair when it detaches the root view. onResume
 * logs out a user whose stored profile is not valid.
 */
package com.dorrovik.ritmo.fragment.archive;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo.adapter.download.TabPagerAdapter;
import com.dorrovik.ritmo.common.message.drawer.MessageDrawerState;
import com.dorrovik.ritmo.fragment.main.TitledFragment;
import com.dorrovik.ritmo.utils.common.AppManager;
import com.dorrovik.ritmo.utils.font.FontNames;
import com.dorrovik.ritmo.utils.font.FontSpanHelper;
import com.dorrovik.ritmo.utils.widgets.tabs.SlidingTabLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import unnamed.CountHolder;

/**
 * <p>Fragment for showing archive</p>
 */
public class FragmentArchive extends TitledFragment {

    /**
     * Argument keys shared by newInstance and onCreateView; only hasToolbarKey is read back in
     * this class.
     */
    public static String hasToolbarKey = "has_toolbar";
    public static String currentItemKey = "current_item";


    /**
     * Indicator colour for a tab; the position is not used, so every tab gets the same colour
     * parsed from one fixed hex string.
     */
    private static int archiveColor(int position) {
        return Color.parseColor("#2a85cf");
    }

    /**
     * Set in onAttach; the Android lifecycle runs onAttach before onCreateView, which uses this
     * for the action bar, font span, adapter and back handling.
     */
    private MainActivity activity;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.tabs)
    SlidingTabLayout tabs;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Kept so onDestroyView can detach the same view from its parent.
     */
    private View rootView;

    /**
     * Index of the pager page to show, 0 being the downloaded tab and 3 the bought albums tab; it
     * has no effect until applyCurrentItem runs.
     */
    private int currentItem = 0;

    /**
     * Public no-argument constructor, which the framework needs to re-create the fragment; the
     * title is set here and again in newInstance.
     */
    public FragmentArchive() {
        setTitle("archive");
    }

    /**
     * Moves the pager to currentItem; pager is bound only in onCreateView, so this must not run
     * before the view exists.
     */
    final void applyCurrentItem() {
        pager.setCurrentItem(currentItem);
    }

    /**
     * <p>click on toolbar navigation view</p>
     */
    private void onNavigationClick(final View view) {
        // The toolbar's up arrow goes through here, so it acts like the system back key.
        activity.onBackPressed();
    }

    /**
     * <p>Newnstance fragment</p>
     */
    public static FragmentArchive newInstance(
            boolean hasToolbar, int currentItem) {
        // For example newInstance(false, 2) builds a fragment whose toolbar is hidden and whose
        // currentItem is the bought tracks tab.
        FragmentArchive frg = new FragmentArchive();
        frg.setTitle("archive");
        frg.setCurrentItem(currentItem);
        Bundle args = new Bundle();
        args.putBoolean(hasToolbarKey, hasToolbar);
        args.putInt(currentItemKey, currentItem);
        frg.setArguments(args);
        return frg;
    }

    /**
     * Kept across view re-creations, so onCreateView clears it before adding the four tabs again;
     * without that clear a second view would get eight pages.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Paired with the CountHolder(View.VISIBLE) posted when the view is detached from its parent.
        EventBus.getDefault().post(new CountHolder(View.GONE));
        // The view can be recreated without a new attach, so the drawer is locked here as well.
        EventBus.getDefault().post(new MessageDrawerState(MessageDrawerState.DrawerState.LOCK));
        setHasOptionsMenu(true);
        // Not attached here; the fragment manager adds the returned view to container.
        rootView = inflater.inflate(R.layout.frg_archive, container, false);
        // pager, tabs and toolbar are null until this binding, so nothing above may touch them.
        ButterKnife.bind(this, rootView);

        // Toolbar
        if (getArguments() != null)
            if (!getArguments().getBoolean(hasToolbarKey, true))
                toolbar.setVisibility(View.GONE);
        // Apply the custom font to the toolbar.
        toolbar.setTitle(FontSpanHelper.buildFontSpan(
                activity,
                "آرشیو موسیقی",
                FontNames.IRANSANS));

        // Setup toolbar
        activity.setSupportActionBar(toolbar);
        // setSupportActionBar was just called with the bound toolbar, so getSupportActionBar
        // returns that toolbar's action bar here.
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        activity.getSupportActionBar().setDisplayShowHomeEnabled(true);

        // This listener takes over the up arrow's clicks from the action bar's default handling.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onNavigationClick(view);
            }
        });

        // Prepair fragments
        final FragmentDownloaded frgDownloaded = new FragmentDownloaded();
        final FragmentDownloading frgDownloading = new FragmentDownloading();
        final FragmentBoughtTrack frgBoughtTrack = new FragmentBoughtTrack();
        final FragmentBoughtAlbum frgBoughtAlbum = new FragmentBoughtAlbum();
        // The four fragments here and the four titles below are added in the same order, position
        // by position.
        fragments.clear();
        fragments.add(frgDownloaded);
        fragments.add(frgDownloading);
        fragments.add(frgBoughtTrack);
        fragments.add(frgBoughtAlbum);

        // Titles
        ArrayList<String> head = new ArrayList<>();
        // Tab titles, one per fragment, in the order of the list above.
        head.add("دانلود شده");
        head.add("در حال دانلود");
        head.add("آهنگ\u200cهای خریداری\u200cشده");
        head.add("آلبوم\u200cهای خریداری\u200cشده");

        // The child fragment manager makes the tab fragments belong to this fragment, so they are
        // saved and destroyed along with it.
        TabPagerAdapter adapter =
                new TabPagerAdapter(activity, getChildFragmentManager(), fragments, head);

        pager.setAdapter(adapter);
        tabs.setCustomTabView(R.layout.tab_header_layout, R.id.titleTabHeader);
        tabs.setDistributeEvenly(true);
        tabs.setCustomTabColorizer(new SlidingTabLayout.TabColorizer() {

            @Override
            public int getIndicatorColor(int position) {
                return archiveColor(position);
            }
        });
        // Linked last, after the adapter and the tab options are set on the pager and strip.
        tabs.setViewPager(pager);

        // Runs the task from ArchiveRefreshTask on the UI thread half a second after the view is
        // created.
        if (rootView != null)
            pager.postDelayed(ArchiveRefreshTask.create(this), 500);
        // With four pages, the farthest one from any position is 3 away, so a limit of 4 keeps
        // every tab page alive while swiping.
        pager.setOffscreenPageLimit(4);
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host activity is not a MainActivity.
        this.activity = (MainActivity) getActivity();
        // Locks the drawer as soon as the fragment is attached, before any view exists.
        EventBus.getDefault().post(new MessageDrawerState(MessageDrawerState.DrawerState.LOCK));
    }

    /**
     * Only stores the index; the pager is not moved here.
     */
    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
    }

    @Override
    public void onDestroyView() {
        // The restore messages are sent only when the root view still has a parent, that is, once
        // for each detach this method performs.
        if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
            EventBus.getDefault().post(new CountHolder(View.VISIBLE));
            EventBus.getDefault().post(new MessageDrawerState(MessageDrawerState.DrawerState.UNLOCK));
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A logged-in user whose stored profile exists but is not valid is logged out.
        if (AppManager.isLoggedIn(activity))
            if (AppManager.getProfile(activity) != null)
                if (!AppManager.getProfile(activity)
                        .isValid()) AppManager.logout(getActivity());
    }
}
