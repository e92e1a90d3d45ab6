/*
 * Callback run after the user skips an offered update.
 */
package com.dorrovik.ritmo.dialog.update;

public interface OnIgnoreUpdate {
    void onIgnore();
}
