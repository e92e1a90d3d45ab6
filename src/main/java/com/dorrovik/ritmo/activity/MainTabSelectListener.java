/*
 * Bottom-bar tab listener that relays each selected tab id, unchanged, to the static
 * MainActivity.onBottomTabSelected along with the stored activity.
 */
package com.dorrovik.ritmo.activity;

import com.dorrovik.ritmo.utils.widgets.bottombar.OnTabSelectListener;

final class MainTabSelectListener implements OnTabSelectListener {
    private final MainActivity activity;

    private MainTabSelectListener(MainActivity activity1) {
        this.activity = activity1;
    }

    public static OnTabSelectListener create(MainActivity activity12) {
        return new MainTabSelectListener(activity12);
    }

    @Override
    public void onTabSelected(int tabId) {
        MainActivity.onBottomTabSelected(this.activity, tabId);
    }
}
