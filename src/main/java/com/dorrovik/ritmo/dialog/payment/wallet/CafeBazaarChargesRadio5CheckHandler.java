/*
 * Relays checked-state changes of a compound button to DialogCafeBazaarCharges.onFifthChecked with
 * the button and its new state.
 */
package com.dorrovik.ritmo.dialog.payment.wallet;

import android.widget.CompoundButton;

final class CafeBazaarChargesRadio5CheckHandler implements CompoundButton.OnCheckedChangeListener {
    private final DialogCafeBazaarCharges target;

    private CafeBazaarChargesRadio5CheckHandler(DialogCafeBazaarCharges target) {
        this.target = target;
    }

    public static CompoundButton.OnCheckedChangeListener create(DialogCafeBazaarCharges target) {
        return new CafeBazaarChargesRadio5CheckHandler(target);
    }

    /**
     * Runs on both checking and unchecking, so the target sees isChecked false as well as true.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onFifthChecked(buttonView, isChecked);
    }
}
