package com.dorrovik.ritmo.dialog.payment.wallet;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Forwards key events to DialogIncreaseBalance.onKey. Its return value decides whether the
 * dialog treats the key as consumed.
 */
final class IncreaseBalanceKeyHandler implements DialogInterface.OnKeyListener {
    private final DialogIncreaseBalance target;

    private IncreaseBalanceKeyHandler(DialogIncreaseBalance target) {
        this.target = target;
    }

    public static DialogInterface.OnKeyListener create(DialogIncreaseBalance target) {
        return new IncreaseBalanceKeyHandler(target);
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return target.onKey(dialog, keyCode, event);
    }
}
