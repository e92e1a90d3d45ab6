/*
 * Passes each key event of the upload dialog to DialogUploadProfileImage.handleKey, and its result
 * decides whether the Dialog skips its own handling. Only the back key is consumed there, and it
 * does not close the dialog.
 */
package com.dorrovik.ritmo.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * A key listener that handles back key
 */
final class UploadImageKeyListener implements DialogInterface.OnKeyListener {

    private final DialogUploadProfileImage owner;

    private UploadImageKeyListener(DialogUploadProfileImage owner) {
        this.owner = owner;
    }

    public static DialogInterface.OnKeyListener create(DialogUploadProfileImage target) {
        return new UploadImageKeyListener(target);
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        return owner.handleKey(dialogInterface, keyCode, keyEvent);
    }
}
