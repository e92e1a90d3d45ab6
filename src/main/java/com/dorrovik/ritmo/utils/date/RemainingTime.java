/*
 * Mutable holder for one countdown result filled by CountDownManager: days, hours, minutes and
 * seconds, plus a flag marking a target already in the past.
 */
package com.dorrovik.ritmo.utils.date;

public class RemainingTime
{
    private long days = 0;
    private long hours = 0;
    private long minutes = 0;
    private long seconds = 0;

    /**
     * True when the target time is earlier than now; the countdown ends on the first such value.
     */
    private boolean negative = false;

    public void setDays(long days)
    {
        this.days = days;
    }

    public void setNegative(boolean negative)
    {
        this.negative = negative;
    }

    public boolean isNegative()
    {
        return negative;
    }

    public long getMinutes()
    {
        return minutes;
    }



    public void setHours(long hours)
    {
        this.hours = hours;
    }


    public long getSeconds() {
        return seconds;
    }

    public void setMinutes(long minutes)
    {
        this.minutes = minutes;
    }



    public void setSeconds(long seconds)
    {
        this.seconds = seconds;
    }


}
