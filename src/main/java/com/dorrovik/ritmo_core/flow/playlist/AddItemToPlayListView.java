/*
 * Callback through which the add presenter reports whether adding tracks succeeded.
 */
package com.dorrovik.ritmo_core.flow.playlist;

public interface AddItemToPlayListView
{
    void itemAdded(boolean result);
}
