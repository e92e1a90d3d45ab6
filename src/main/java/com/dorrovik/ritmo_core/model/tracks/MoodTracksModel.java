/*
 * Mood with its name_fa, slug, suid and a Tracks object. Only suid has a setter, so the other
 * fields can be set only inside this class or reflectively.
 */
package com.dorrovik.ritmo_core.model.tracks;

public class MoodTracksModel {
    private String name_fa;
    private String slug;
    private String suid;
    private Tracks tracks;

    public String getName_fa() {
        return name_fa;
    }

    public String getSlug() {
        return slug;
    }

    public String getSuid() {
        return suid;
    }

    public Tracks getTracks() {
        return tracks;
    }

    public void setSuid(String suid) {
        this.suid = suid;
    }
}
