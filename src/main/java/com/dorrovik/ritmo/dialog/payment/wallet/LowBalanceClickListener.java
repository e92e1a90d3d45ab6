/*
 * Adapts a DialogLowBalance into a View.OnClickListener. Each click on the view this is attached
 * to calls balance.onCancelClicked with that clicked view.
 */
package com.dorrovik.ritmo.dialog.payment.wallet;

import android.view.View;

final class LowBalanceClickListener implements View.OnClickListener {
    private final DialogLowBalance balance;

    private LowBalanceClickListener(DialogLowBalance balance) {
        this.balance = balance;
    }

    public static View.OnClickListener create(DialogLowBalance balance) {
        return new LowBalanceClickListener(balance);
    }

    @Override
    public void onClick(View v) {
        this.balance.onCancelClicked(v);
    }
}
