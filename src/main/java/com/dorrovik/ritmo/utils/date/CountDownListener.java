/*
 * Callback pair a countdown reports to: remaining time each tick, then the end.
 */
package com.dorrovik.ritmo.utils.date;

public interface CountDownListener {
    void onTick(RemainingTime time);

    void onEnded();
}
