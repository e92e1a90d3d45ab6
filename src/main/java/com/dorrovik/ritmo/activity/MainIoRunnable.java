/*
 * Runnable that, when run, hands its MainActivity and the FlagHolder captured at creation to the
 * static MainActivity.applyFlagHolder.
 */
package com.dorrovik.ritmo.activity;

import unnamed.FlagHolder;

final class MainIoRunnable implements Runnable {
    private final MainActivity activity;
    private final FlagHolder data;

    private MainIoRunnable(MainActivity activity1, FlagHolder data1) {
        this.activity = activity1;
        this.data = data1;
    }

    public static Runnable create(MainActivity activity12, FlagHolder data1) {
        return new MainIoRunnable(activity12, data1);
    }

    @Override
    public void run() {
        MainActivity.applyFlagHolder(this.activity, this.data);
    }
}
