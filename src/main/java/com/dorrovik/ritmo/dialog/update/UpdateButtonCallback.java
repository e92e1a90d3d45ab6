package com.dorrovik.ritmo.dialog.update;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dorrovik.ritmo_core.model.update.UpdateModel;

/**
 * Holds the prompt and the model picked when the dialog was built, so a click always acts on that
 * model.
 */
final class UpdateButtonCallback implements MaterialDialog.SingleButtonCallback {
    private final UpdatePromptDialog owner;
    private final UpdateModel model;

    private UpdateButtonCallback(UpdatePromptDialog owner, UpdateModel model) {
        this.owner = owner;
        this.model = model;
    }

    public static MaterialDialog.SingleButtonCallback create(UpdatePromptDialog owner, UpdateModel model) {
        return new UpdateButtonCallback(owner, model);
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction action) {
        // The dialog and action are passed on unchanged; onUpdateClicked uses the prompt's own
        // dialog field.
        this.owner.onUpdateClicked(this.model, dialog, action);
    }
}
