/*
 * Relays checked-state changes of a compound button to DialogGatewayCharges.onSecondChecked with
 * the button and its new state.
 */
package com.dorrovik.ritmo.dialog.payment.wallet;

import android.widget.CompoundButton;

final class GatewayChargesRadio1CheckHandler implements CompoundButton.OnCheckedChangeListener {
    private final DialogGatewayCharges target;

    private GatewayChargesRadio1CheckHandler(DialogGatewayCharges target) {
        this.target = target;
    }

    public static CompoundButton.OnCheckedChangeListener create(DialogGatewayCharges target) {
        return new GatewayChargesRadio1CheckHandler(target);
    }

    /**
     * Runs on both checking and unchecking, so the target also receives false.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onSecondChecked(buttonView, isChecked);
    }
}
