/*
 * Sends clicks to DialogText.onConfirmClick, which reports the confirm and then dismisses the
 * dialog.
 */
package com.dorrovik.ritmo.dialog.payment.wallet;

import android.view.View;

final class TextClickHandler implements View.OnClickListener {
    private final DialogText target;

    private TextClickHandler(DialogText target) {
        this.target = target;
    }

    public static View.OnClickListener create(DialogText target) {
        return new TextClickHandler(target);
    }

    @Override
    public void onClick(View v) {
        target.onConfirmClick(v);
    }
}
