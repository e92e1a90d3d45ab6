/*
 * Callback reporting whether a visibility change succeeded.
 */
package com.dorrovik.ritmo_core.flow.playlist;

public interface PlayListVisibilityChangeView {
    void onVisibilityChanged(boolean result);
}
