package com.dorrovik.ritmo.dialog.payment.wallet;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Forwards key events to DialogCafeBazaarCharges.onKey. Its return value decides whether the
 * dialog treats the key as consumed.
 */
final class CafeBazaarChargesKeyHandler implements DialogInterface.OnKeyListener {
    private final DialogCafeBazaarCharges target;

    private CafeBazaarChargesKeyHandler(DialogCafeBazaarCharges target) {
        this.target = target;
    }

    public static DialogInterface.OnKeyListener create(DialogCafeBazaarCharges target) {
        return new CafeBazaarChargesKeyHandler(target);
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return target.onKey(dialog, keyCode, event);
    }
}
