/*
 * Hands every key event of a DialogPayFromBalance dialog to its handleKey and returns that result
 * unchanged.
 */
package com.dorrovik.ritmo.dialog.payment.wallet;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class PayFromBalanceKeyHandler implements DialogInterface.OnKeyListener {
    private final DialogPayFromBalance target;

    private PayFromBalanceKeyHandler(DialogPayFromBalance target) {
        this.target = target;
    }

    public static DialogInterface.OnKeyListener create(DialogPayFromBalance target) {
        return new PayFromBalanceKeyHandler(target);
    }

    /**
     * True, given only for the back key, tells the dialog the key is consumed; false leaves the
     * default handling in place.
     */
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return target.handleKey(dialog, keyCode, event);
    }
}
