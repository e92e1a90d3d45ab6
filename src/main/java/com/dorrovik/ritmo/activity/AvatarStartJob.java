/*
 * Job that, when run, calls openGallery on the ChangeAvatarActivity passed to create, and does
 * nothing else.
 */
package com.dorrovik.ritmo.activity;

import com.dorrovik.ritmo_core.common.Job;

final class AvatarStartJob implements Job {
    private final ChangeAvatarActivity activity;

    private AvatarStartJob(ChangeAvatarActivity activity1) {
        this.activity = activity1;
    }

    public static Job create(ChangeAvatarActivity activity12) {
        return new AvatarStartJob(activity12);
    }

    @Override
    public void run() {
        this.activity.openGallery();
    }
}
