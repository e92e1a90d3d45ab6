package com.dorrovik.ritmo.common.main;

/**
 * defines onBottomReached callback
 */
public interface OnBottomReachedListener {

    /**
     * called when a list has been scrolled to its bottom
     *
     * @param lastIndex last index of item
     */
    void onBottomReached(int lastIndex);
}
