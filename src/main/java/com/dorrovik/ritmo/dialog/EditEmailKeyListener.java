/*
 * Bridges the dialog's key events to DialogEditEmail.handleKey, so the owner decides which keys to
 * consume. The boolean it returns tells the Dialog whether to skip its default key handling.
 */
package com.dorrovik.ritmo.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * A key listener that handles back key
 */
final class EditEmailKeyListener implements DialogInterface.OnKeyListener {

    private final DialogEditEmail owner;

    private EditEmailKeyListener(DialogEditEmail owner) {
        this.owner = owner;
    }

    public static DialogInterface.OnKeyListener create(DialogEditEmail target) {
        return new EditEmailKeyListener(target);
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        return owner.handleKey(dialogInterface, keyCode, keyEvent);
    }
}
