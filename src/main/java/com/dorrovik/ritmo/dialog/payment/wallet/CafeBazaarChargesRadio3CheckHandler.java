/*
 * Relays checked-state changes of a compound button to DialogCafeBazaarCharges.onThirdChecked with
 * the button and its new state.
 */
package com.dorrovik.ritmo.dialog.payment.wallet;

import android.widget.CompoundButton;

final class CafeBazaarChargesRadio3CheckHandler implements CompoundButton.OnCheckedChangeListener {
    private final DialogCafeBazaarCharges target;

    private CafeBazaarChargesRadio3CheckHandler(DialogCafeBazaarCharges target) {
        this.target = target;
    }

    public static CompoundButton.OnCheckedChangeListener create(DialogCafeBazaarCharges target) {
        return new CafeBazaarChargesRadio3CheckHandler(target);
    }

    /**
     * Runs on both checking and unchecking, so the target sees isChecked false as well as true.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onThirdChecked(buttonView, isChecked);
    }
}
