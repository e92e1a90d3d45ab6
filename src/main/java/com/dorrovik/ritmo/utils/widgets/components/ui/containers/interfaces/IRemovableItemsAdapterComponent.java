package com.dorrovik.ritmo.utils.widgets.components.ui.containers.interfaces;

import android.view.View;

/**
 * Adapter components implement this interface to be notified when an item is removed.
 */
public interface IRemovableItemsAdapterComponent {
    /**
     * Called when an item is being removed.
     *
     * @param position Position of the item being removed.
     * @param view     View for the item being removed.
     * @param item     The item being removed.
     */
    boolean onItemRemove(int position, View view, Object item);
}
