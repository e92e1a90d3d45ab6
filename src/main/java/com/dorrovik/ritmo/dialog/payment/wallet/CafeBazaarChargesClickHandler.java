/*
 * Turns a click on any view into a call to DialogCafeBazaarCharges.onCancelClicked with the
 * clicked view.
 */
package com.dorrovik.ritmo.dialog.payment.wallet;

import android.view.View;

final class CafeBazaarChargesClickHandler implements View.OnClickListener {
    private final DialogCafeBazaarCharges target;

    private CafeBazaarChargesClickHandler(DialogCafeBazaarCharges target) {
        this.target = target;
    }

    /**
     * Each call returns a new handler tied to target, because the constructor is private.
     */
    public static View.OnClickListener create(DialogCafeBazaarCharges target) {
        return new CafeBazaarChargesClickHandler(target);
    }

    @Override
    public void onClick(View v) {
        target.onCancelClicked(v);
    }
}
