/*
 * Turns a click on any view into a call to DialogCafeBazaarCharges.onOkClicked, passing the
 * clicked view through unchanged.
 */
package com.dorrovik.ritmo.dialog.payment.wallet;

import android.view.View;

final class CafeBazaarChargesAccessClickHandler implements View.OnClickListener {
    private final DialogCafeBazaarCharges target;

    private CafeBazaarChargesAccessClickHandler(DialogCafeBazaarCharges target) {
        this.target = target;
    }

    /**
     * The constructor is private, so this factory is the only way in; each call returns a new
     * handler bound to the given dialog.
     */
    public static View.OnClickListener create(DialogCafeBazaarCharges target) {
        return new CafeBazaarChargesAccessClickHandler(target);
    }

    @Override
    public void onClick(View v) {
        target.onOkClicked(v);
    }
}
