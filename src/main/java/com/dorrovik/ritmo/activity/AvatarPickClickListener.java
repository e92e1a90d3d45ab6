/*
 * Click listener whose clicks all go to onBackClick of the stored ChangeAvatarActivity, with the
 * clicked view passed through unchanged.
 */
package com.dorrovik.ritmo.activity;

import android.view.View;

final class AvatarPickClickListener implements View.OnClickListener {
    private final ChangeAvatarActivity activity;

    private AvatarPickClickListener(ChangeAvatarActivity activity1) {
        this.activity = activity1;
    }

    public static View.OnClickListener create(ChangeAvatarActivity activity12) {
        return new AvatarPickClickListener(activity12);
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackClick(view);
    }
}
