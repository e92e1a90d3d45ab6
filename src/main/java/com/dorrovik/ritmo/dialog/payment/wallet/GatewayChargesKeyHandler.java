package com.dorrovik.ritmo.dialog.payment.wallet;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Forwards key events to DialogGatewayCharges.onKey. Its return value decides whether the
 * dialog treats the key as consumed.
 */
final class GatewayChargesKeyHandler implements DialogInterface.OnKeyListener {
    private final DialogGatewayCharges target;

    private GatewayChargesKeyHandler(DialogGatewayCharges target) {
        this.target = target;
    }

    public static DialogInterface.OnKeyListener create(DialogGatewayCharges target) {
        return new GatewayChargesKeyHandler(target);
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return target.onKey(dialog, keyCode, event);
    }
}
