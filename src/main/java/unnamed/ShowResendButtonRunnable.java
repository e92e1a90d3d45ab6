/*
 * A Runnable that calls CountdownCallback.showResendButton; it is posted through runOnUiThread
 * when the countdown ends so the resend button becomes visible.
 */
package unnamed;

final class ShowResendButtonRunnable implements Runnable {

    private final CountdownCallback listener;

    private ShowResendButtonRunnable(CountdownCallback listener) {
        this.listener = listener;
    }

    public static Runnable create(CountdownCallback listener) {
        return new ShowResendButtonRunnable(listener);
    }

    @Override
    public void run() {
        listener.showResendButton();
    }
}
