/*
 * Offers an optional update: unlike UpdateAvailableDialog, the negative button lets the user skip
 * it instead of exiting the app. show wires the positive button to UpdateButtonCallback and the
 * negative to IgnoreButtonCallback, which call back into onUpdateClicked and onIgnoreClicked with
 * the model or listener they captured. Both handlers catch and print any exception, so a failing
 * listener or updater does not propagate out of the click.
 */
package com.dorrovik.ritmo.dialog.update;

import android.app.Activity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.dorrovik.ritmo.utils.common.AppManager;
import com.dorrovik.ritmo.utils.font.FontNames;
import com.dorrovik.ritmo.utils.font.FontSpanHelper;
import com.dorrovik.ritmo.utils.font.FontTypefaces;
import com.dorrovik.ritmo.utils.updater.UpdateManager;
import com.dorrovik.ritmo_core.model.update.UpdateModel;

/**
 * Lazy singleton like UpdateAvailableDialog: the activity from the latest getInstance call is used
 * for the next show.
 */
public class UpdatePromptDialog {
    private static Activity activity;
    private static UpdatePromptDialog instance = null;
    /**
     * Holds the dialog from the latest show call; both handlers dismiss through this field, not
     * through the clicked dialog passed to them.
     */
    private MaterialDialog dialog;

    private UpdatePromptDialog(Activity activity) {
        UpdatePromptDialog.activity = activity;
    }

    public static UpdatePromptDialog getInstance(Activity activity) {
        if (instance == null) {
            instance = new UpdatePromptDialog(activity);
        }
        UpdatePromptDialog.activity = activity;

        return instance;
    }

    public void show(final UpdateModel model, final OnIgnoreUpdate listener) {
        // autoDismiss(false) leaves closing to the handlers: onIgnoreClicked dismisses before
        // notifying, while onUpdateClicked dismisses only when it hands off to the download
        // dialog.
        dialog = new MaterialDialog.Builder(activity)
                .theme(Theme.LIGHT)
                .typeface(FontTypefaces.getInstance(activity).getIranSansFont(), FontTypefaces.getInstance(activity).getIranSansFont())
                .title(FontSpanHelper.buildFontSpan(activity, "بروزرسانی", FontNames.IRANSANS))
                .content(FontSpanHelper.buildFontSpan(activity, "نسخه جدید از نوآوا آماده بروزرسانی می باشد آیا مایل به بروزرسانی می باشید؟", FontNames.IRANSANS))
                .positiveText(FontSpanHelper.buildFontSpan(activity, "بروزرسانی", FontNames.OPENSANS))
                .negativeText(FontSpanHelper.buildFontSpan(activity, "بیخیال", FontNames.OPENSANS))
                .cancelable(false).autoDismiss(false)
                .onPositive(UpdateButtonCallback.create(this, model))
                .onNegative(IgnoreButtonCallback.create(this, listener)).show();

    }

    void onIgnoreClicked(OnIgnoreUpdate listener, MaterialDialog materialDialog, DialogAction action) {
        try {
            // Dismissing first means the listener runs after the prompt is gone; if dismiss
            // throws, the listener is never called.
            dialog.dismiss();
            listener.onIgnore();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The dialog parameter is the clicked dialog; this.dialog below is the field, which that
     * parameter shadows.
     */
    void onUpdateClicked(UpdateModel model, MaterialDialog dialog, DialogAction action) {
        try {
            // Store builds (bazaar, playStore) skip the in-app updater
            if ("playStore".equals("bazaar") || "playStore".equals("playStore")) {
                AppManager.rateApp(activity);
            } else {
                // A false result from installDownloadedUpdate sends the user on to
                // UpdateProgressDialog to download the update; on true the prompt stays open.
                if (!UpdateManager.getInstance(activity).installDownloadedUpdate(model)) {
                    this.dialog.dismiss();
                    UpdateProgressDialog.getInstance(activity).show(model);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
