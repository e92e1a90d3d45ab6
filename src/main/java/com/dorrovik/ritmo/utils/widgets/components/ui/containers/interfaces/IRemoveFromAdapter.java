package com.dorrovik.ritmo.utils.widgets.components.ui.containers.interfaces;

/**
 * To be used by components that want to remove an element from the adapter on which the
 * component is used.
 */
public interface IRemoveFromAdapter {
    /**
     * Remove item at the given index.
     *
     * @param index Index of the item to be removed.
     */
    public void removeItemFromAdapter(int index);
}
