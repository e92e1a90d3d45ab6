/*
 * Turns a click on any view into a call to DialogGateway.onOkClicked with the clicked view.
 */
package com.dorrovik.ritmo.dialog.payment.wallet;

import android.view.View;

final class GatewayAccessClickHandler implements View.OnClickListener {
    private final DialogGateway target;

    private GatewayAccessClickHandler(DialogGateway target) {
        this.target = target;
    }

    public static View.OnClickListener create(DialogGateway target) {
        return new GatewayAccessClickHandler(target);
    }

    @Override
    public void onClick(View v) {
        target.onOkClicked(v);
    }
}
