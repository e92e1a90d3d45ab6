/*
 * Runs one process-wide countdown towards a target Date on a java.util.Timer background thread.
 * start schedules a TimerTask that, on each run, computes the time left and hands it to the
 * listener. Once the target has passed, the task calls onEnded and tears the timer down through
 * stop. The timer and task live in static fields guarded by the class lock, so start and stop
 * share one countdown. stop must run before a new countdown with a different date or listener can
 * take effect, because an existing task is reused.
 */
package com.dorrovik.ritmo.utils.date;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public class CountDownManager
{

    private static CountDownManager instance;
    /**
     * Static and shared by every caller; null whenever no countdown is set up, which start uses to
     * decide whether to create a new Timer.
     */
    private static  Timer timer;
    private static TimerTask timerTask;


    /**
     * A cancelled java.util.Timer cannot schedule again, so both fields are nulled to let the next
     * start build a fresh Timer and TimerTask. The task itself also calls this on the timer thread
     * when the end is reached.
     */
    public static synchronized void stop()
    {
        if (timer != null)
        {
            timer.cancel();
            timerTask.cancel();
            timer = null;
            timerTask = null;
        }
    }


    /**
     * delay and interval are milliseconds, passed to Timer.schedule with fixed-delay repetition.
     * If a task is left from an earlier start without stop, it is reused with its original date
     * and listener. Scheduling it a second time makes Timer throw IllegalStateException, which the
     * catch below prints.
     */
    public static synchronized void start(final Date date, final long delay, final long interval, final CountDownListener listener)
    {

        if (timer == null)
            timer = new Timer();

        if (instance == null)
        {
            instance = new CountDownManager();
        }

        if (timerTask == null)
        {
            timerTask = new TimerTask()
            {
                @Override
                public void run()
                {
                    final RemainingTime time = computeRemaining(date);

                    // Each listener call is wrapped so that an exception from the listener is
                    // printed instead of escaping run, which would end the Timer thread.
                    if (time.isNegative())
                    {
                        try
                        {
                            listener.onEnded();

                        } catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                        // stop runs after onEnded so no further tick follows the end callback.
                        stop();
                    } else
                    {
                        try
                        {
                            listener.onTick(time);
                        } catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }

                }
            };
        }



        try
        {
            timer.schedule(timerTask, delay, interval);
        } catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    /**
     * Splits the gap between now and date into days, hours, minutes and seconds. Example: a gap of
     * 90,061,000 ms gives 90,061 s, so days 1, 3,661 s left in the day, hours 1, 61 s left in the
     * hour, minutes 1 and seconds 1.
     */
    private static RemainingTime computeRemaining(final Date date)
    {

        long currentDate = new Date(System.currentTimeMillis()).getTime();
        long endDate = date.getTime();

        TimeUnit timeUnit = TimeUnit.SECONDS;

        RemainingTime remainingTime = new RemainingTime();

        long diff = endDate - currentDate;
        // convert truncates toward zero, so a gap of -500 ms gives 0 seconds; for a past date
        // every field comes out zero or negative.
        long seconds = timeUnit.convert(diff, TimeUnit.MILLISECONDS);
        long days = seconds / 86400;
        long remainingSecondsInDay = seconds - 24 * days * 60 * 60;
        long hours = remainingSecondsInDay / 3600;
        long remainingSecondsInHour = remainingSecondsInDay - 60 * hours * 60;
        long minutes = remainingSecondsInHour / 60;
        long remainingSecondsInMinute = seconds % 60;

        // The flag comes from the raw millisecond comparison, not the truncated seconds, so the
        // countdown ends as soon as the target is passed by 1 ms; equal times still count as a
        // tick with all fields zero.
        if (endDate >= currentDate)
            remainingTime.setNegative(false);
        else
            remainingTime.setNegative(true);

        remainingTime.setDays(days);
        remainingTime.setHours(hours);
        remainingTime.setMinutes(minutes);
        remainingTime.setSeconds(remainingSecondsInMinute);
        return remainingTime;
    }
}
