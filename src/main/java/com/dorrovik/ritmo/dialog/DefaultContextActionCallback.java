/*
 * Supplies one shared, stateless MaterialDialog button callback that passes each click straight to
 * ActionHandlers.NoNetworkDialog.handleAction.
 */
package com.dorrovik.ritmo.dialog;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * A shared button callback that forwards the clicked action
 */
final class DefaultContextActionCallback implements MaterialDialog.SingleButtonCallback {

    /**
     * Unlike ContextActionCallback it needs no Context, so one instance is created at class load
     * and reused for every dialog.
     */
    private static final DefaultContextActionCallback instance = new DefaultContextActionCallback();

    private DefaultContextActionCallback() {
    }

    public static MaterialDialog.SingleButtonCallback getInstance() {
        return instance;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction dialogAction) {
        ActionHandlers.NoNetworkDialog.handleAction(dialog, dialogAction);
    }
}
