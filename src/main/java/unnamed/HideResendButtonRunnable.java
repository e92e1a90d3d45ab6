/*
 * Wraps VerifyCodeDialog.hideResendButton as a Runnable so that startCountdown can hand it to
 * Activity.runOnUiThread before a new countdown begins.
 */
package unnamed;

final class HideResendButtonRunnable implements Runnable {

    private final VerifyCodeDialog owner;

    private HideResendButtonRunnable(VerifyCodeDialog owner) {
        this.owner = owner;
    }

    public static Runnable create(VerifyCodeDialog owner) {
        return new HideResendButtonRunnable(owner);
    }

    @Override
    public void run() {
        owner.hideResendButton();
    }
}
