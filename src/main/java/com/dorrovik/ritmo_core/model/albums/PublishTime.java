package com.dorrovik.ritmo_core.model.albums;

/**
 * The "publish_time" object of an album or track: {year, month}.
 */
public class PublishTime {
    private int year;
    private int month;

    public PublishTime() {
    }

    /**
     * Copies year and month from the track result's twin; a null source leaves both at 0.
     */
    public PublishTime(com.dorrovik.ritmo_core.model.tracks.PublishTime publishTime) {
        if (publishTime != null) {
            this.year = publishTime.getYear();
            this.month = publishTime.getMonth();
        }
    }

    public void setYear(int year) {
        this.year = year;
    }

    public void setMonth(int month) {
        this.month = month;
    }
}
