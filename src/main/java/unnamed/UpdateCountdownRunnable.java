/*
 * Captures one RemainingTime tick so CountdownCallback.onTick can post the label update to the UI
 * thread; run passes that same tick to updateCountdown.
 */
package unnamed;

import com.dorrovik.ritmo.utils.date.RemainingTime;

final class UpdateCountdownRunnable implements Runnable {

    private final CountdownCallback listener;
    private final RemainingTime time;

    private UpdateCountdownRunnable(CountdownCallback listener, RemainingTime time) {
        this.listener = listener;
        this.time = time;
    }

    public static Runnable create(CountdownCallback listener, RemainingTime time) {
        return new UpdateCountdownRunnable(listener, time);
    }

    @Override
    public void run() {
        listener.updateCountdown(time);
    }
}
