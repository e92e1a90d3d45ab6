/*
 * Relays checked-state changes of a compound button to DialogGatewayCharges.onFourthChecked with
 * the button and its new state.
 */
package com.dorrovik.ritmo.dialog.payment.wallet;

import android.widget.CompoundButton;

final class GatewayChargesRadio3CheckHandler implements CompoundButton.OnCheckedChangeListener {
    private final DialogGatewayCharges target;

    private GatewayChargesRadio3CheckHandler(DialogGatewayCharges target) {
        this.target = target;
    }

    public static CompoundButton.OnCheckedChangeListener create(DialogGatewayCharges target) {
        return new GatewayChargesRadio3CheckHandler(target);
    }

    /**
     * Runs on both checking and unchecking, so the target also receives false.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onFourthChecked(buttonView, isChecked);
    }
}
