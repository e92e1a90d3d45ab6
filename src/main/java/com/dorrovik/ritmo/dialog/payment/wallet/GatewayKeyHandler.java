package com.dorrovik.ritmo.dialog.payment.wallet;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Forwards key events to DialogGateway.onKey. Its return value decides whether the dialog
 * treats the key as consumed.
 */
final class GatewayKeyHandler implements DialogInterface.OnKeyListener {
    private final DialogGateway target;

    private GatewayKeyHandler(DialogGateway target) {
        this.target = target;
    }

    public static DialogInterface.OnKeyListener create(DialogGateway target) {
        return new GatewayKeyHandler(target);
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return target.onKey(dialog, keyCode, event);
    }
}
