/*
 * Callback that reports update download progress as a current value against a maximum.
 */
package com.dorrovik.ritmo.utils.updater;

public interface OnUpdateProgressChanged {

    void onChanged(int currentProgress, int max);
}
