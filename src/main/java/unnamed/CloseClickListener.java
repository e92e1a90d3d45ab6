/*
 * Routes a click on the verify dialog's close view to VerifyCodeDialog.onCloseClicked, which
 * cancels the dialog; create is the only way to build one.
 */
package unnamed;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {

    private final VerifyCodeDialog owner;

    private CloseClickListener(VerifyCodeDialog owner) {
        this.owner = owner;
    }

    public static View.OnClickListener create(VerifyCodeDialog owner) {
        return new CloseClickListener(owner);
    }

    @Override
    public void onClick(View view) {
        owner.onCloseClicked(view);
    }
}
