/*
 * Base for dialogs that hold a MaterialDialog, the job they belong to and a context. Show and
 * cancel do nothing while no dialog has been built.
 */
package com.dorrovik.ritmo.authorization.dialogs.common;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dorrovik.ritmo_core.common.Job;

/**
 * Common base for dialogs backed by a MaterialDialog
 */
public abstract class BaseDialog implements IDialog {
    protected Job job;
    public Context context;
    /**
     * Material Dialog Object
     */
    protected MaterialDialog dialog;

    @Override
    public void cancel() {
        if (dialog != null)
            dialog.cancel();
    }

    @Override
    public void show() {
        // Skipping a dialog already on screen makes repeated show calls harmless.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }
}
