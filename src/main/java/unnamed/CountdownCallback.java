/*
 * Receives tick and end signals from CountDownManager for a VerifyCodeDialog and posts each one
 * through the Activity's runOnUiThread, so the dialog's views are only touched on the UI thread:
 * ticks rewrite the countdown label, and the end shows the resend button.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.dorrovik.ritmo.utils.date.CountDownListener;
import com.dorrovik.ritmo.utils.date.RemainingTime;

class CountdownCallback implements CountDownListener {

    final VerifyCodeDialog outer;

    CountdownCallback(VerifyCodeDialog outer) {
        this.outer = outer;
    }

    /**
     * outer.context must be an Activity, otherwise the cast throws ClassCastException.
     */
    @Override
    public void onTick(RemainingTime time) {
        ((Activity) outer.context).runOnUiThread(
                UpdateCountdownRunnable.create(this, time));
    }
    @Override
    public void onEnded() {
        ((Activity) outer.context).runOnUiThread(
                ShowResendButtonRunnable.create(this));
    }

    final void showResendButton() {
        outer.resendButton.setVisibility(View.VISIBLE);
    }

    final void updateCountdown(RemainingTime time) {
        // Minutes and seconds are joined as returned, e.g. minutes 0 and seconds 45 give "0 : 45".
        outer.countdownView.setText(time.getMinutes() + " : " + time.getSeconds());
    }
}
