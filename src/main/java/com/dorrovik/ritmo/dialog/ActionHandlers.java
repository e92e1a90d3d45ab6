package com.dorrovik.ritmo.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.dorrovik.ritmo.utils.font.FontTypefaces;
import com.dorrovik.ritmo_core.common.Job;

/**
 * Shared MaterialDialogs and the button handlers that the *ActionCallback classes route to.
 */
public final class ActionHandlers {

    private ActionHandlers() {
    }

    /**
     * Tells the user there is no network, with a button to the network settings.
     */
    public static final class NoNetworkDialog {

        private static final String TITLE = "\u0639\u062f\u0645 \u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a";
        private static final String MESSAGE = "\u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0628\u0631\u0642\u0631\u0627\u0631 \u0646\u06cc\u0633\u062a. \u0644\u0637\u0641\u0627 \u0627\u062a\u0635\u0627\u0644 \u062e\u0648\u062f \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u0646\u0645\u0627\u06cc\u06cc\u062f";

        private NoNetworkDialog() {
        }

        /**
         * A dialog needs an activity's window; the players call this with the application
         * context, so any other context gets the message as a toast.
         */
        public static void show(Context context) {
            if (!(context instanceof Activity)) {
                Toast.makeText(context, MESSAGE, Toast.LENGTH_LONG).show();
                return;
            }
            new MaterialDialog.Builder(context)
                    .theme(Theme.LIGHT)
                    .typeface(FontTypefaces.getInstance(context).getIranSansFont(), FontTypefaces.getInstance(context).getIranSansFont())
                    .title(TITLE)
                    .content(MESSAGE)
                    .positiveText("\u062a\u0646\u0638\u06cc\u0645\u0627\u062a")
                    .negativeText("\u0628\u0633\u062a\u0646")
                    .autoDismiss(false)
                    .onPositive(ContextActionCallback.create(context))
                    .onNegative(DefaultContextActionCallback.getInstance())
                    .show();
        }

        static void handleAction(MaterialDialog dialog, DialogAction action) {
            dialog.dismiss();
        }

        // The settings button: closes the dialog and opens the system's network settings
        static void handleContextAction(Context context, MaterialDialog dialog, DialogAction action) {
            dialog.dismiss();
            context.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
        }
    }

    /**
     * Button handlers of a dialog that runs a job when confirmed.
     */
    public static final class JobDialog {

        private JobDialog() {
        }

        static void handleAction(MaterialDialog dialog, DialogAction action) {
            dialog.dismiss();
        }

        // Closes the dialog, and runs the job when the positive button was pressed
        static void handleJobAction(Job job, MaterialDialog dialog, DialogAction action) {
            dialog.dismiss();
            if (action == DialogAction.POSITIVE)
                job.run();
        }
    }

    /**
     * A title, a message and an OK button.
     */
    public static final class MessageDialog {

        private MessageDialog() {
        }

        public static void show(Context context, String title, String message) {
            new MaterialDialog.Builder(context)
                    .theme(Theme.LIGHT)
                    .typeface(FontTypefaces.getInstance(context).getIranSansFont(), FontTypefaces.getInstance(context).getIranSansFont())
                    .title(title)
                    .content(message)
                    .positiveText("\u062a\u0627\u06cc\u06cc\u062f")
                    .show();
        }
    }
}
