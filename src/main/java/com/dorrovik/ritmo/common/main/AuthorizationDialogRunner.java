/*
 * Holds one shared Runnable that asks MainModelLayer to show the login fragment, so the model
 * layer can post that same object to an activity's UI thread.
 */
package com.dorrovik.ritmo.common.main;

/**
 * single runner instance that shows the login fragment
 */
final class AuthorizationDialogRunner implements Runnable {

    private static final AuthorizationDialogRunner INSTANCE = new AuthorizationDialogRunner();

    private AuthorizationDialogRunner() {
    }

    public static Runnable getInstance() {
        return INSTANCE;
    }

    @Override
    public void run() {
        MainModelLayer.showLoginFragment();
    }
}
