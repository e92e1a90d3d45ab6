/*
 * Wraps an authorization job so that its update-phone dialog can be posted to a handler; instances
 * come only from create.
 */
package com.dorrovik.ritmo.authorization.common;

final class ShowUpdatePhoneDialogRunnable implements Runnable {
    private final AuthorizationJob job;

    private ShowUpdatePhoneDialogRunnable(AuthorizationJob job) {
        this.job = job;
    }

    public static Runnable create(AuthorizationJob job) {
        return new ShowUpdatePhoneDialogRunnable(job);
    }

    @Override public void run() {
        job.showUpdatePhoneDialog();
    }
}
