/*
 * Job that, when run, calls openCamera on the ChangeAvatarActivity it was created with and holds
 * no other state.
 */
package com.dorrovik.ritmo.activity;

import com.dorrovik.ritmo_core.common.Job;

final class AvatarFinishJob implements Job {
    private final ChangeAvatarActivity activity;

    private AvatarFinishJob(ChangeAvatarActivity activity1) {
        this.activity = activity1;
    }

    public static Job create(ChangeAvatarActivity activity12) {
        return new AvatarFinishJob(activity12);
    }

    @Override
    public void run() {
        this.activity.openCamera();
    }
}
