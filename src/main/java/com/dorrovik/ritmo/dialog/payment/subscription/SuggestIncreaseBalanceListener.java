/*
 * Sends a click on the suggestion dialog's increase-balance label to
 * DialogSuggestSubscription.onIncreaseClick, which calls the listener's confirm callback and then
 * dismisses the dialog.
 */
package com.dorrovik.ritmo.dialog.payment.subscription;

import android.view.View;

final class SuggestIncreaseBalanceListener implements View.OnClickListener {
    private final DialogSuggestSubscription dialog;

    private SuggestIncreaseBalanceListener(DialogSuggestSubscription dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(DialogSuggestSubscription dialog) {
        return new SuggestIncreaseBalanceListener(dialog);
    }

    @Override
    public void onClick(View view) {
        this.dialog.onIncreaseClick(view);
    }
}
