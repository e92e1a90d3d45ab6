package com.dorrovik.ritmo.dialog.job;

import android.content.Context;
import android.os.Handler;

import com.dorrovik.ritmo_core.common.Job;

/**
 * Runs a job that was waiting for a step (such as phone verification) to finish.
 */
public final class JobRunner {

    private JobRunner() {
    }

    /**
     * The job is posted to the context's main thread, so it runs after the caller returns (a
     * closing dialog is gone by then). A null job means nothing is pending.
     */
    public static void run(Context context, final Job job) {
        if (job == null)
            return;
        new Handler(context.getMainLooper()).post(job::run);
    }
}
