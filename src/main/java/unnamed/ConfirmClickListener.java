/*
 * Forwards a click on the verify dialog's confirm button to VerifyCodeDialog.onConfirmClicked,
 * which validates the typed code before sending it for verification.
 */
package unnamed;

import android.view.View;

final class ConfirmClickListener implements View.OnClickListener {

    private final VerifyCodeDialog owner;

    private ConfirmClickListener(VerifyCodeDialog owner) {
        this.owner = owner;
    }

    public static View.OnClickListener create(VerifyCodeDialog owner) {
        return new ConfirmClickListener(owner);
    }

    @Override
    public void onClick(View view) {
        owner.onConfirmClicked(view);
    }
}
