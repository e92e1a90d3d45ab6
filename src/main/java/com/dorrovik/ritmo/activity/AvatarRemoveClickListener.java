/*
 * Click listener that forwards each click to the static ChangeAvatarActivity.onRemoveClick,
 * together with the activity captured at creation.
 */
package com.dorrovik.ritmo.activity;

import android.view.View;

final class AvatarRemoveClickListener implements View.OnClickListener {
    private final ChangeAvatarActivity activity;

    private AvatarRemoveClickListener(ChangeAvatarActivity activity1) {
        this.activity = activity1;
    }

    public static View.OnClickListener create(ChangeAvatarActivity activity12) {
        return new AvatarRemoveClickListener(activity12);
    }

    @Override
    public void onClick(View view) {
        // The target is static, so the captured activity is passed as the first argument.
        ChangeAvatarActivity.onRemoveClick(this.activity, view);
    }
}
