/*
 * Turns a click on any view into a call to DialogGatewayCharges.onOkClicked, passing the clicked
 * view through unchanged.
 */
package com.dorrovik.ritmo.dialog.payment.wallet;

import android.view.View;

final class GatewayChargesAccessClickHandler implements View.OnClickListener {
    private final DialogGatewayCharges target;

    private GatewayChargesAccessClickHandler(DialogGatewayCharges target) {
        this.target = target;
    }

    public static View.OnClickListener create(DialogGatewayCharges target) {
        return new GatewayChargesAccessClickHandler(target);
    }

    @Override
    public void onClick(View v) {
        target.onOkClicked(v);
    }
}
