/*
 * Shows an update prompt that back-press and outside touches can't close, whose buttons either
 * update or quit the app. getInstance keeps one shared instance and a static activity that show
 * and its button callback both use. The positive button opens the store through AppManager.rateApp
 * or, when no downloaded update can be installed, hands off to UpdateProgressDialog to download
 * one. The negative button clears the app's notifications and exits.
 */
package com.dorrovik.ritmo.dialog.update;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.dorrovik.ritmo.utils.common.AppManager;
import com.dorrovik.ritmo.utils.common.Utils;
import com.dorrovik.ritmo.utils.font.FontNames;
import com.dorrovik.ritmo.utils.font.FontSpanHelper;
import com.dorrovik.ritmo.utils.font.FontTypefaces;
import com.dorrovik.ritmo.utils.updater.UpdateManager;
import com.dorrovik.ritmo_core.model.update.UpdateModel;

public class UpdateAvailableDialog {
    /**
     * Static so the anonymous button callback reads whichever activity the latest getInstance call
     * supplied, not the one present when show ran.
     */
    private static Activity activity;
    private static UpdateAvailableDialog instance = null;
    private MaterialDialog dialog;

    private UpdateAvailableDialog(Activity activity) {
        UpdateAvailableDialog.activity = activity;
    }

    /**
     * Each call stores the given activity; later calls return the same instance bound to their
     * argument.
     */
    public static UpdateAvailableDialog getInstance(Activity activity) {
        if (instance == null) {
            instance = new UpdateAvailableDialog(activity);
        } else {
            UpdateAvailableDialog.activity = activity;
        }

        return instance;
    }

    public void show(final UpdateModel model) {
        // autoDismiss(false) means a button press does not close the dialog by itself, so each
        // callback decides whether to dismiss; cancelable(false) blocks back-press and
        // outside-touch dismissal.
        dialog = new MaterialDialog.Builder(UpdateAvailableDialog.activity).theme(Theme.LIGHT)
                .title(FontSpanHelper.buildFontSpan(UpdateAvailableDialog.activity, "بروزرسانی", FontNames.IRANSANS))
                .content(FontSpanHelper.buildFontSpan(UpdateAvailableDialog.activity, "نسخه جدید از نوآوا آماده بروزرسانی می باشد آیا مایل به بروزرسانی می باشید؟", FontNames.IRANSANS))
                .typeface(FontTypefaces.getInstance(UpdateAvailableDialog.activity).getIranSansFont(), FontTypefaces.getInstance(UpdateAvailableDialog.activity).getIranSansFont())
                .positiveText(FontSpanHelper.buildFontSpan(UpdateAvailableDialog.activity, "بروزرسانی", FontNames.OPENSANS))
                .negativeText(FontSpanHelper.buildFontSpan(UpdateAvailableDialog.activity, "خروج", FontNames.OPENSANS))
                .cancelable(false).autoDismiss(false)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);

                        // Store builds (bazaar, playStore) skip the in-app updater
                        if ("playStore".equals("bazaar") || "playStore".equals("playStore")) {
                            AppManager.rateApp(activity);
                        } else {
                            // When installDownloadedUpdate returns true this dialog stays open; on
                            // false it is dismissed and UpdateProgressDialog starts downloading
                            // the model's update.
                            if (!UpdateManager.getInstance(activity).installDownloadedUpdate(model)) {
                                // The qualified UpdateAvailableDialog.this.dialog reaches the
                                // field, because the callback parameter named dialog shadows it.
                                UpdateAvailableDialog.this.dialog.dismiss();
                                UpdateProgressDialog.getInstance(activity).show(model);
                            }
                        }
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        super.onNegative(dialog);

                        // Cancels every notification this app has posted, then exits through
                        // Utils.exitApp.
                        NotificationManager notificationManager = (NotificationManager) activity
                                .getSystemService(Context.NOTIFICATION_SERVICE);
                        notificationManager.cancelAll();

                        Utils.exitApp(activity);
                    }
                }).show();
    }
}
