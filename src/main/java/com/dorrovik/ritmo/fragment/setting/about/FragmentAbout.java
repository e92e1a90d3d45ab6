/*
 * Shows the about screen with its own toolbar and a version label, and while it is shown posts
 * events that hide a counter and lock the message drawer. onCreateView inflates the layout once
 * and keeps it in rootView for reuse. onDestroyView detaches that cached view and posts the
 * restoring events. A tap on the toolbar's navigation button goes through
 * ToolbarNavigationListener to onBackClicked, which needs activity to have been set in
 * onCreateView.
 */
package com.dorrovik.ritmo.fragment.setting.about;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo.common.message.drawer.MessageDrawerState;
import com.dorrovik.ritmo.fragment.main.TitledFragment;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;

import org.greenrobot.eventbus.EventBus;

import unnamed.CountHolder;

public class FragmentAbout extends TitledFragment {
    private View rootView;
    private MainActivity activity;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvVersion)
    CustomTextView tvVersion;

    public FragmentAbout() {
        setTitle("about");
    }

    /**
     * Package-private so that ToolbarNavigationListener, in the same package, can call it; back
     * handling is left to the host activity.
     */
    void onBackClicked(View v) {
        activity.onBackPressed();

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        getActivity().findViewById(R.id.toolbar).setVisibility(View.GONE);

        activity = (MainActivity) getActivity();
        // These are posted even when the cached view is reused. onDestroyView() posts the matching VISIBLE and
        // UNLOCK events.
        EventBus.getDefault().post(new CountHolder(View.GONE));
        EventBus.getDefault().post(new MessageDrawerState(MessageDrawerState.DrawerState.LOCK));
        setHasOptionsMenu(true);

        // The inflated layout is kept and reused when the fragment is shown again
        if (rootView == null) {
            // Inflated without a parent because the same view is returned again on later
            // onCreateView calls and attached by the fragment manager each time.
            rootView = inflater.inflate(R.layout.frg_about, null);

            ButterKnife.bind(this, rootView);

            toolbar.setTitle("");
            activity.setSupportActionBar(toolbar);
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            activity.getSupportActionBar().setDisplayShowHomeEnabled(true);
            toolbar.setNavigationOnClickListener(ToolbarNavigationListener.create(this));

            tvVersion.setText("نسخه 3.6.7");


        }

        return rootView;
    }


    @Override
    public void onDestroyView() {
        // A view can have only one parent, so the cached view must be removed here before it is
        // returned again; the restore events are posted only when it was attached.
        if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
            EventBus.getDefault().post(new CountHolder(View.VISIBLE));
            EventBus.getDefault().post(new MessageDrawerState(MessageDrawerState.DrawerState.UNLOCK));
        }
        super.onDestroyView();
    }
}
