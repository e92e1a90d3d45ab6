/*
 * Relays checked-state changes of a compound button to DialogCafeBazaarCharges.onSecondChecked
 * with the button and its new state.
 */
package com.dorrovik.ritmo.dialog.payment.wallet;

import android.widget.CompoundButton;

final class CafeBazaarChargesRadio2CheckHandler implements CompoundButton.OnCheckedChangeListener {
    private final DialogCafeBazaarCharges target;

    private CafeBazaarChargesRadio2CheckHandler(DialogCafeBazaarCharges target) {
        this.target = target;
    }

    public static CompoundButton.OnCheckedChangeListener create(DialogCafeBazaarCharges target) {
        return new CafeBazaarChargesRadio2CheckHandler(target);
    }

    /**
     * Runs on both checking and unchecking, so the target also receives isChecked as false when
     * another choice takes over.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onSecondChecked(buttonView, isChecked);
    }
}
