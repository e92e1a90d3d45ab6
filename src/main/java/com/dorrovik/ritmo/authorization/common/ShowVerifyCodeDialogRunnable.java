/*
 * Wraps an authorization job so that its verify-code dialog can be posted to a handler; instances
 * come only from create.
 */
package com.dorrovik.ritmo.authorization.common;

final class ShowVerifyCodeDialogRunnable implements Runnable {
    private final AuthorizationJob job;

    private ShowVerifyCodeDialogRunnable(AuthorizationJob job) {
        this.job = job;
    }

    public static Runnable create(AuthorizationJob job) {
        return new ShowVerifyCodeDialogRunnable(job);
    }

    @Override public void run() {
        job.showVerifyCodeDialog();
    }
}
