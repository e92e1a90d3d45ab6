package com.dorrovik.ritmo.utils.widgets.components.ui.containers.interfaces;

import android.view.View;

/**
 * An observer for events associated with basic views.
 */
public interface IViewObserver {
    /**
     * Called when the view is being removed from its parent.
     *
     * @param view     The view being removed from its parent.
     * @param position Position of the view in the adapter.
     */
    void onViewRemovedFromParent(View view, int position);
}
