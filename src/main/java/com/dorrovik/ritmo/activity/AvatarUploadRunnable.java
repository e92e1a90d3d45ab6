/*
 * Runnable that captures a boolean, a UserInfoModel and a string, and later delivers all three
 * unchanged to onProfileUpdateResult of its ChangeAvatarActivity.
 */
package com.dorrovik.ritmo.activity;

import com.dorrovik.ritmo_core.model.user.UserInfoModel;

final class AvatarUploadRunnable implements Runnable {
    private final ChangeAvatarActivity activity;
    private final boolean flag;
    private final UserInfoModel model;
    private final String text;

    /**
     * The values are fixed at construction, so run passes exactly what was handed to create,
     * however late it is executed.
     */
    private AvatarUploadRunnable(ChangeAvatarActivity activity1, boolean flag1, UserInfoModel model1, String text1) {
        this.activity = activity1;
        this.flag = flag1;
        this.model = model1;
        this.text = text1;
    }

    public static Runnable create(ChangeAvatarActivity activity12, boolean flag12, UserInfoModel model1, String text1) {
        return new AvatarUploadRunnable(activity12, flag12, model1, text1);
    }

    @Override
    public void run() {
        this.activity.onProfileUpdateResult(this.flag,this.model,this.text);
    }
}
