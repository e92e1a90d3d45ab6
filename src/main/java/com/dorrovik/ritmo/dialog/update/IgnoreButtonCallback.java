/*
 * Binds an OnIgnoreUpdate listener to a MaterialDialog button callback. UpdatePromptDialog
 * registers it for its negative button, and a press is routed to the owner's onIgnoreClicked
 * together with the listener captured at creation, so the owner can dismiss its prompt before
 * notifying the listener.
 */
package com.dorrovik.ritmo.dialog.update;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

final class IgnoreButtonCallback implements MaterialDialog.SingleButtonCallback {
    private final UpdatePromptDialog owner;
    private final OnIgnoreUpdate update;

    private IgnoreButtonCallback(UpdatePromptDialog owner, OnIgnoreUpdate update) {
        this.owner = owner;
        this.update = update;
    }

    public static MaterialDialog.SingleButtonCallback create(UpdatePromptDialog owner, OnIgnoreUpdate update) {
        return new IgnoreButtonCallback(owner, update);
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction action) {
        this.owner.onIgnoreClicked(this.update, dialog, action);
    }
}
