/*
 * Update-dialog callback that calls onSplashFinished on the stored SplasActivity whenever onIgnore
 * fires.
 */
package com.dorrovik.ritmo.activity;

import com.dorrovik.ritmo.dialog.update.OnIgnoreUpdate;

final class SplashIgnoreUpdateListener implements OnIgnoreUpdate {
    private final SplasActivity activity;

    private SplashIgnoreUpdateListener(SplasActivity activity1) {
        this.activity = activity1;
    }

    public static OnIgnoreUpdate create(SplasActivity activity12) {
        return new SplashIgnoreUpdateListener(activity12);
    }

    @Override
    public void onIgnore() {
        this.activity.onSplashFinished();
    }
}
