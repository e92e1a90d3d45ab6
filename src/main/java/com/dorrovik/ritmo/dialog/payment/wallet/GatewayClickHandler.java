/*
 * Turns a click on any view into a call to DialogGateway.onCancelClicked with the clicked view.
 */
package com.dorrovik.ritmo.dialog.payment.wallet;

import android.view.View;

final class GatewayClickHandler implements View.OnClickListener {
    private final DialogGateway target;

    private GatewayClickHandler(DialogGateway target) {
        this.target = target;
    }

    public static View.OnClickListener create(DialogGateway target) {
        return new GatewayClickHandler(target);
    }

    @Override
    public void onClick(View v) {
        target.onCancelClicked(v);
    }
}
