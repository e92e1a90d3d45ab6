/*
 * Click listener that passes the BankGateWayActivity it holds, and each clicked view, to the
 * static onGateWayClick.
 */
package com.dorrovik.ritmo.activity;

import android.view.View;

final class BankGateWayClickListener implements View.OnClickListener {
    private final BankGateWayActivity activity;

    private BankGateWayClickListener(BankGateWayActivity activity1) {
        this.activity = activity1;
    }

    public static View.OnClickListener create(BankGateWayActivity activity12) {
        return new BankGateWayClickListener(activity12);
    }

    @Override
    public void onClick(View view) {
        BankGateWayActivity.onGateWayClick(this.activity, view);
    }
}
