package com.dorrovik.ritmo.dialog.payment.wallet;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Forwards key events to DialogLowBalance.onKey. Its return value decides whether the dialog
 * treats the key as consumed.
 */
final class LowBalanceKeyHandler implements DialogInterface.OnKeyListener {
    private final DialogLowBalance target;

    private LowBalanceKeyHandler(DialogLowBalance target) {
        this.target = target;
    }

    public static DialogInterface.OnKeyListener create(DialogLowBalance target) {
        return new LowBalanceKeyHandler(target);
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return target.onKey(dialog, keyCode, event);
    }
}
