/*
 * Relays checked-state changes of a compound button to DialogGateway.onFirstChecked with the
 * button and its new state.
 */
package com.dorrovik.ritmo.dialog.payment.wallet;

import android.widget.CompoundButton;

final class GatewayRadio0CheckHandler implements CompoundButton.OnCheckedChangeListener {
    private final DialogGateway target;

    private GatewayRadio0CheckHandler(DialogGateway target) {
        this.target = target;
    }

    public static CompoundButton.OnCheckedChangeListener create(DialogGateway target) {
        return new GatewayRadio0CheckHandler(target);
    }

    /**
     * Runs on both checking and unchecking, so false arrives too.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onFirstChecked(buttonView, isChecked);
    }
}
