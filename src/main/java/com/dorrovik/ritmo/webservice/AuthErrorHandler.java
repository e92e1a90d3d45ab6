/*
 * Reacts to an authentication failure reported by Volley: for status 401 or 403, and only when
 * logOutIfNeeded is true, it logs the user out and replaces the main container with the login
 * screen. All the work happens in the constructor, so creating an instance performs it.
 */
package com.dorrovik.ritmo.webservice;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.android.volley.VolleyError;
import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo.common.main.MainModelLayer;
import com.dorrovik.ritmo.fragment.login.FragmentLogin;

public class AuthErrorHandler {
    public AuthErrorHandler(VolleyError volleyError, MainActivity activity, boolean logOutIfNeeded) {
        // networkResponse must be non-null, since its statusCode is read without a check.
        switch (volleyError.networkResponse.statusCode) {
            case 401:
                if (logOutIfNeeded) logOutAndShowLogin(activity);
                break;
            case 403:
                if (logOutIfNeeded) logOutAndShowLogin(activity);
                break;
            default:
                break;
        }
    }

    /**
     * Logout runs before the fragment swap, and the login fragment gets a from argument naming
     * MainActivity as the caller. commit schedules the transaction and throws
     * IllegalStateException if the activity has already saved its state.
     */
    private void logOutAndShowLogin(MainActivity activity) {
        new MainModelLayer(activity).logOut();

        Fragment fragment = new FragmentLogin();
        Bundle bundle = new Bundle();
        bundle.putString("from", "fromMainActivity");
        fragment.setArguments(bundle);

        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, fragment);
        transaction.commit();
    }
}
