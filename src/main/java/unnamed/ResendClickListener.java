/*
 * Connects the verify dialog's resend button to VerifyCodeDialog.sendCode, passing the Context
 * captured at creation so sendCode can read the user's phone from the stored profile.
 */
package unnamed;

import android.content.Context;
import android.view.View;

final class ResendClickListener implements View.OnClickListener {

    private final VerifyCodeDialog owner;
    private final Context context;

    private ResendClickListener(VerifyCodeDialog owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    public static View.OnClickListener create(VerifyCodeDialog owner, Context context) {
        return new ResendClickListener(owner, context);
    }

    @Override
    public void onClick(View view) {
        owner.sendCode(context, view);
    }
}
