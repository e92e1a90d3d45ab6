/*
 * Hands every key event of a DialogText dialog to its handleKey and returns that result unchanged.
 */
package com.dorrovik.ritmo.dialog.payment.wallet;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class TextKeyHandler implements DialogInterface.OnKeyListener {
    private final DialogText target;

    private TextKeyHandler(DialogText target) {
        this.target = target;
    }

    public static DialogInterface.OnKeyListener create(DialogText target) {
        return new TextKeyHandler(target);
    }

    /**
     * True, given only for the back key, marks the key consumed; false keeps the default handling.
     */
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return target.handleKey(dialog, keyCode, event);
    }
}
