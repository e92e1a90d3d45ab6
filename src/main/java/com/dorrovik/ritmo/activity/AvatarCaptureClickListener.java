/*
 * Click listener that holds one ChangeAvatarActivity and sends every click, with the clicked view,
 * to that activity's onCameraClick.
 */
package com.dorrovik.ritmo.activity;

import android.view.View;

final class AvatarCaptureClickListener implements View.OnClickListener {
    private final ChangeAvatarActivity activity;

    private AvatarCaptureClickListener(ChangeAvatarActivity activity1) {
        this.activity = activity1;
    }

    /**
     * The constructor is private, so instances are built only through this factory.
     */
    public static View.OnClickListener create(ChangeAvatarActivity activity12) {
        return new AvatarCaptureClickListener(activity12);
    }

    @Override
    public void onClick(View view) {
        this.activity.onCameraClick(view);
    }
}
