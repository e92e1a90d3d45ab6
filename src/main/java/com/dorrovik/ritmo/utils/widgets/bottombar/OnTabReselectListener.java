package com.dorrovik.ritmo.utils.widgets.bottombar;

/**
 * Told the id of the selected tab when it is selected again.
 */
public interface OnTabReselectListener {

    void onTabReSelected(int tabId);
}
