/*
 * Carries a Job into a MaterialDialog button callback, so each click reaches
 * ActionHandlers.JobDialog.handleJobAction with the job this callback was created for.
 */
package com.dorrovik.ritmo.dialog;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dorrovik.ritmo_core.common.Job;

/**
 * A button callback that forwards the clicked action together with its job
 */
final class JobActionCallback implements MaterialDialog.SingleButtonCallback {

    private final Job job;

    private JobActionCallback(Job job) {
        this.job = job;
    }

    /**
     * Builds a new instance for each job. Unlike DefaultActionCallback, one instance cannot be
     * shared between dialogs that show different jobs.
     */
    public static MaterialDialog.SingleButtonCallback create(Job job) {
        return new JobActionCallback(job);
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction dialogAction) {
        ActionHandlers.JobDialog.handleJobAction(job, dialog, dialogAction);
    }
}
