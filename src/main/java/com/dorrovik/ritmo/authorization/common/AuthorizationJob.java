/*
 * Checks a required authorization level and either reports success or sends the user to the screen
 * for the missing step. Success is never run inline: the success action is posted to the main
 * looper. The number-verification level checks login, then a complete profile, then a verified
 * number. It posts the first missing step's screen as a small runnable that calls back into this
 * job, and the dialogs shown also receive the job. The context must be the MainActivity, since the
 * login paths cast it.
 */
package com.dorrovik.ritmo.authorization.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo.common.model.entity.Song;
import com.dorrovik.ritmo.fragment.login.FragmentLogin;
import com.dorrovik.ritmo.utils.common.AppManager;
import com.dorrovik.ritmo_core.common.Job;

import java.util.ArrayList;

import unnamed.UpdatePhoneDialog;
import unnamed.VerifyCodeDialog;

public class AuthorizationJob implements Job {
    private Context context;
    private AuthorizationLevel level;
    private Runnable successAction;
    private Handler handler;
    ArrayList<String> permissions;
    private Song song;

    public AuthorizationJob(Context context, AuthorizationLevel level,Song song, Runnable successAction) {
        this.context = context;
        this.successAction = successAction;
        this.level = level;
        this.song = song;
        // Bound to the main looper, so posted success actions and screens run on the UI thread
        // whatever thread calls run.
        handler = new Handler(Looper.getMainLooper());
    }
    public AuthorizationJob(Context context, AuthorizationLevel level, Runnable successAction) {
        this.context = context;
        this.successAction = successAction;
        this.level = level;
        handler = new Handler(Looper.getMainLooper());
    }
    public AuthorizationJob(Context context, AuthorizationLevel level, ArrayList<String> permissions, Runnable successAction) {
        this.context = context;
        this.successAction = successAction;
        this.level = level;
        this.permissions = permissions;
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * A null action is allowed: the check still passes, but nothing runs.
     */
    private void notifySuccess() {
        if (successAction != null)
            handler.post(successAction);
    }


    /**
     * Shows the login fragment
     */
    final void showLoginFragment() {
        // Pushes the fragment onto the current tab's stack before adding it to the container with
        // a back-stack entry, so the tab stack and the fragment manager stay in step.
        FragmentLogin fragment = new FragmentLogin();
        ((MainActivity) context).tabStacks.get(
                ((MainActivity) context).currentTab).push(fragment);
        (((MainActivity) context).getSupportFragmentManager()).beginTransaction().add(R.id.container, fragment, "FRAGMENT_LOGIN").addToBackStack(
                "FRAGMENT_LOGIN").commit();
    }

    /**
     * Shows the update phone dialog
     */
    final void showUpdatePhoneDialog() {
        UpdatePhoneDialog.getInstance(context, this).show();
    }

    /**
     * Shows the verify code dialog
     */
    final void showVerifyCodeDialog() {
        VerifyCodeDialog.getInstance(context, this).show();
    }

    @Override
    public void run() {
        switch (level) {
            case NONE:
                notifySuccess();
                break;
            // Unlike the verification paths, the login fragment here is committed inline on the
            // calling thread rather than posted.
            case LOGIN:
                if (AppManager.isLoggedIn(context))
                    notifySuccess();
                else {
                    try {
                        final FragmentLogin fragment = new FragmentLogin();
                        ((MainActivity) context).tabStacks.get(
                                ((MainActivity) context).currentTab).push(fragment);
                        (((MainActivity) context).getSupportFragmentManager()).beginTransaction().add(R.id.container, fragment,
                                "FRAGMENT_LOGIN")
                                .addToBackStack("FRAGMENT_LOGIN").commit();
                    } catch (IllegalStateException e) {
                        // An IllegalStateException from the commit, as thrown once the activity
                        // state has been saved, is logged and the login screen is not shown.
                        Log.d("LOG","msg: " + e.getMessage());
                    }
                }
                break;
            case NUMBER_VERIFY:
                if (AppManager.isLoggedIn(context))
                {
                    if (AppManager.isProfileComplete(context)) {
                        if (AppManager.isNumberVerified(context)) {
                            notifySuccess();
                        } else {
                            handler.post(ShowVerifyCodeDialogRunnable.create(this));
                        }
                    } else {
                        handler.post(ShowUpdatePhoneDialogRunnable.create(this));
                    }
                } else {
                    handler.post(OpenLoginRunnable.create(this));
                }
                break;
        }
    }
}
