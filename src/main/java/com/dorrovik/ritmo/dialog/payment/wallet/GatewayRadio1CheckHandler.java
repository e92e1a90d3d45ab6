/*
 * Relays checked-state changes of a compound button to DialogGateway.onSecondChecked with the
 * button and its new state.
 */
package com.dorrovik.ritmo.dialog.payment.wallet;

import android.widget.CompoundButton;

final class GatewayRadio1CheckHandler implements CompoundButton.OnCheckedChangeListener {
    private final DialogGateway target;

    private GatewayRadio1CheckHandler(DialogGateway target) {
        this.target = target;
    }

    public static CompoundButton.OnCheckedChangeListener create(DialogGateway target) {
        return new GatewayRadio1CheckHandler(target);
    }

    /**
     * Runs on both checking and unchecking, so false arrives too.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onSecondChecked(buttonView, isChecked);
    }
}
