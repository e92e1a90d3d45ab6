/*
 * Shows a paged list of moods through a MoodListPresenter built over a MainModelLayer. On attach
 * it locks the drawer and creates the presenter. On the first view creation it inflates and binds
 * the layout, sets up the toolbar and starts the first load. The presenter reports back through
 * beforeStartToLoad and beforeMoreLoad, which show the progress views, and through onLoadedMore,
 * which creates or extends the adapter. The inflated view is cached and returned again on later
 * onCreateView calls, and onDestroyView detaches it and posts the events that undo those sent on
 * view creation and attach.
 */
package com.dorrovik.ritmo.fragment.mood;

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
import com.dorrovik.ritmo.adapter.mood.AdapterMoodList;
import com.dorrovik.ritmo.common.main.MainModelLayer;
import com.dorrovik.ritmo.common.message.drawer.MessageDrawerState;
import com.dorrovik.ritmo.fragment.main.TitledFragment;
import com.dorrovik.ritmo.utils.font.FontNames;
import com.dorrovik.ritmo.utils.font.FontSpanHelper;
import com.dorrovik.ritmo.utils.widgets.common.EndlessScrollListener;
import com.dorrovik.ritmo_core.flow.mood.MoodListPresenter;
import com.dorrovik.ritmo_core.flow.mood.MoodListView;
import com.dorrovik.ritmo_core.flow.mood.MoodsList;
import com.dorrovik.ritmo_core.model.tracks.MoodListModel;
import com.dorrovik.ritmo_core.model.tracks.MoodListResult;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

import unnamed.CountHolder;

public class FragmentMoods extends TitledFragment implements MoodListView {

    /**
     * Set in onAttach by casting the host activity, so the cast throws if the host is not a
     * MainActivity.
     */
    private MainActivity activity;

    /**
     * Cached root view that stays non-null after the first inflation, so binding, the scroll
     * listener and the first load happen only once per fragment instance.
     */
    private View rootView = null;

    private MoodsList presenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.prg)
    ProgressBar prg;
    @BindView(R.id.lst)
    ListView lst;
    @BindView(R.id.rlPrg)
    RelativeLayout rlPrg;

    /**
     * Null until the first result arrives; onLoadedMore checks this to choose between creating the
     * adapter and appending to it.
     */
    private AdapterMoodList adapter;

    public FragmentMoods() {
        setTitle("mood_list");
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        this.activity = (MainActivity) getActivity();

        // Locks the drawer while attached; onDestroyView() sends the unlock only when the cached view still
        // has a parent.
        EventBus.getDefault().post(new MessageDrawerState(MessageDrawerState.DrawerState.LOCK));


        // Rebuilt on every attach, replacing any earlier presenter. The scroll listener reads this
        // field, so it always calls the latest presenter.
        presenter = new MoodListPresenter(new MainModelLayer(this.activity), this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Posted on every view creation. The matching View.VISIBLE post in onDestroyView is sent
        // only when the cached view still has a parent.
        EventBus.getDefault().post(new CountHolder(View.GONE));

        setHasOptionsMenu(true);

        if (rootView == null) {
            // Inflated without a parent, so the fragment framework adds it to the container.
            // onDestroyView must remove it again before the same view can be returned.
            rootView = inflater.inflate(R.layout.frg_moods, null);
            ButterKnife.bind(this, rootView);

            toolbar.setTitle(FontSpanHelper.buildFontSpan(activity, "در چه حالی؟", FontNames.IRANSANS));

            activity.setSupportActionBar(toolbar);
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            activity.getSupportActionBar().setDisplayShowHomeEnabled(true);

            toolbar.setNavigationOnClickListener(MoodsNavClickListener.of(this));

            // Each onLoadMore call ignores page and totalItemsCount and just asks the presenter
            // for the next batch, leaving paging state to the presenter.
            lst.setOnScrollListener(new EndlessScrollListener(5, 1) {
                @Override
                public boolean onLoadMore(int page, int totalItemsCount) {
                    presenter.load();
                    return true;
                }
            });
            // Loads the first batch; later batches are requested only by the scroll listener.
            presenter.load();
        }

        return rootView;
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

        // Android refuses to add a view that already has a parent, so the cached view is detached
        // here to let the next onCreateView return it. The visibility and drawer-unlock events are
        // sent only in this branch.
        if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);

            EventBus.getDefault().post(new CountHolder(View.VISIBLE));

            EventBus.getDefault().post(new MessageDrawerState(MessageDrawerState.DrawerState.UNLOCK));
        }

        super.onDestroyView();
    }

    /**
     * Reached from the toolbar navigation button through MoodsNavClickListener; it hands the event
     * to the activity's back handling.
     */
    void onBackClicked(View view) {
        activity.onBackPressed();
    }

    @Override
    public void beforeStartToLoad() {
        prg.setVisibility(View.VISIBLE);
        rlPrg.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadedMore(boolean success, MoodListModel model) {
        // Reads model whatever success says. Any exception, such as from a null model or null
        // results, is printed and dropped after the progress views are already hidden.
        try {
            prg.setVisibility(View.INVISIBLE);
            rlPrg.setVisibility(View.INVISIBLE);

            // The first batch creates and attaches the adapter; each later batch is appended
            // through addMoods, so moods build up in load order.
            if (adapter == null) {
                ArrayList<MoodListResult> moodList = model.getResults();
                adapter = new AdapterMoodList(activity, moodList);
                lst.setAdapter(adapter);
            } else {
                ArrayList<MoodListResult> moodList = model.getResults();
                adapter.addMoods(moodList);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public void beforeMoreLoad() {
        prg.setVisibility(View.VISIBLE);
        rlPrg.setVisibility(View.VISIBLE);

    }
}
