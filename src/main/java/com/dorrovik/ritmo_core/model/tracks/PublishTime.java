package com.dorrovik.ritmo_core.model.tracks;

/**
 * The "publish_time" object of a track result: {year, month}.
 */
public class PublishTime {
    private int year;
    private int month;

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }
}
