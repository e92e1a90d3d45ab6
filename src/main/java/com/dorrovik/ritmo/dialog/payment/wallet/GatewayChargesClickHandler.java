/*
 * Turns a click on any view into a call to DialogGatewayCharges.onCancelClicked, passing the
 * clicked view through.
 */
package com.dorrovik.ritmo.dialog.payment.wallet;

import android.view.View;

final class GatewayChargesClickHandler implements View.OnClickListener {
    private final DialogGatewayCharges target;

    private GatewayChargesClickHandler(DialogGatewayCharges target) {
        this.target = target;
    }

    public static View.OnClickListener create(DialogGatewayCharges target) {
        return new GatewayChargesClickHandler(target);
    }

    @Override
    public void onClick(View v) {
        target.onCancelClicked(v);
    }
}
