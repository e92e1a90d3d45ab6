/*
 * Wraps an authorization job so that showing its login fragment can be posted to a handler; create
 * is the only way to build one.
 */
package com.dorrovik.ritmo.authorization.common;

final class OpenLoginRunnable implements Runnable {
    private final AuthorizationJob job;

    private OpenLoginRunnable(AuthorizationJob job) {
        this.job = job;
    }

    public static Runnable create(AuthorizationJob job) {
        return new OpenLoginRunnable(job);
    }

    @Override public void run() {
        job.showLoginFragment();
    }
}
