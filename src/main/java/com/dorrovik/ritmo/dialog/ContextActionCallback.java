/*
 * Adapts a MaterialDialog button callback so that each click is passed, together with the Context
 * captured when the callback was made, to ActionHandlers.NoNetworkDialog.handleContextAction.
 */
package com.dorrovik.ritmo.dialog;

import android.content.Context;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * A button callback that forwards the clicked action together with its context
 */
final class ContextActionCallback implements MaterialDialog.SingleButtonCallback {

    private final Context context;

    private ContextActionCallback(Context context) {
        this.context = context;
    }

    /**
     * Returns a new instance on each call, and that instance holds its Context for as long as the
     * dialog keeps the callback.
     */
    public static MaterialDialog.SingleButtonCallback create(Context context) {
        return new ContextActionCallback(context);
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction dialogAction) {
        ActionHandlers.NoNetworkDialog.handleContextAction(context, dialog, dialogAction);
    }
}
