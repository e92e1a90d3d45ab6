package com.dorrovik.ritmo.utils.widgets.bottombar;

/**
 * Told the id of the tab that became selected.
 */
public interface OnTabSelectListener {

    void onTabSelected(int tabId);
}
