/*
 * Turns a click on any view into a call to DialogLowBalance.onOkClicked, passing the clicked view
 * through.
 */
package com.dorrovik.ritmo.dialog.payment.wallet;

import android.view.View;

final class LowBalanceClickHandler implements View.OnClickListener {
    private final DialogLowBalance target;

    private LowBalanceClickHandler(DialogLowBalance target) {
        this.target = target;
    }

    public static View.OnClickListener create(DialogLowBalance target) {
        return new LowBalanceClickHandler(target);
    }

    @Override
    public void onClick(View v) {
        target.onOkClicked(v);
    }
}
