/*
 * Shows a non-cancellable progress dialog while UpdateManager downloads an update, with a single
 * neutral button that clears notifications and exits the app. show builds and displays the dialog
 * first and only then starts the download with a ProgressChangedListener pointing back at this
 * instance, so updateProgress finds the dialog field already set. If starting the download throws,
 * a view intent for a fixed web address is launched instead.
 */
package com.dorrovik.ritmo.dialog.update;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.dorrovik.ritmo.utils.common.Utils;
import com.dorrovik.ritmo.utils.font.FontNames;
import com.dorrovik.ritmo.utils.font.FontSpanHelper;
import com.dorrovik.ritmo.utils.font.FontTypefaces;
import com.dorrovik.ritmo.utils.updater.UpdateManager;
import com.dorrovik.ritmo_core.model.update.UpdateModel;

public class UpdateProgressDialog {

    private static UpdateProgressDialog instance;
    private static Activity activity;
    private MaterialDialog dialog;

    private UpdateProgressDialog(Activity activity) {
        UpdateProgressDialog.activity = activity;
    }

    /**
     * Unlike the other update dialogs, a later call does not replace the stored activity, so the
     * activity from the first call stays in use.
     */
    public static UpdateProgressDialog getInstance(Activity activity) {
        if (instance == null) {
            instance = new UpdateProgressDialog(activity);
        }

        return instance;
    }

    public void show(final UpdateModel model) {
        // progress(false, 100, true) gives a determinate bar that starts with max 100 and shows
        // its min and max; updateProgress later replaces that max with the real total.
        dialog = new MaterialDialog.Builder(activity).theme(Theme.LIGHT)
                .title(FontSpanHelper.buildFontSpan(activity, "بروزرسانی", FontNames.IRANSANS))
                .content(FontSpanHelper.buildFontSpan(activity, "در حال بروزرسانی برنامه", FontNames.IRANSANS))
                .typeface(FontTypefaces.getInstance(activity).getIranSansFont(), FontTypefaces.getInstance(activity).getIranSansFont())
                .neutralText(FontSpanHelper.buildFontSpan(activity, "خروج", FontNames.IRANSANS))
                .cancelable(false).autoDismiss(false)
                .progress(false, 100, true)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onNeutral(MaterialDialog dialog) {
                        super.onNeutral(dialog);

                        NotificationManager notificationManager = (NotificationManager) activity
                                .getSystemService(Context.NOTIFICATION_SERVICE);
                        notificationManager.cancelAll();

                        Utils.exitApp(activity);
                    }
                }).show();

        // A throw from downloadUpdate leaves the progress dialog showing while the view intent
        // opens; the exception is only printed.
        try {
            UpdateManager.getInstance(activity).downloadUpdate(model, ProgressChangedListener.create(this));
        } catch (Exception e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://get.app.example")));
            e.printStackTrace();
        }
    }

    /**
     * Max is set before progress because Android's ProgressBar clamps progress to its current max:
     * for progress 150 of total 300, setting progress first would clamp to the initial 100, while
     * this order shows 150 of 300.
     */
    final void updateProgress(int progress, int total) {
        dialog.setMaxProgress(total);
        dialog.setProgress(progress);
    }
}
