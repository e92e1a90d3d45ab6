/*
 * Supplies one shared, stateless MaterialDialog button callback that passes each click straight to
 * ActionHandlers.JobDialog.handleAction.
 */
package com.dorrovik.ritmo.dialog;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * A shared button callback that forwards the clicked action
 */
final class DefaultActionCallback implements MaterialDialog.SingleButtonCallback {

    /**
     * Created when the class loads; because it has no fields, this single instance can serve any
     * number of dialogs.
     */
    private static final DefaultActionCallback instance = new DefaultActionCallback();

    private DefaultActionCallback() {
    }

    public static MaterialDialog.SingleButtonCallback getInstance() {
        return instance;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction dialogAction) {
        ActionHandlers.JobDialog.handleAction(dialog, dialogAction);
    }
}
