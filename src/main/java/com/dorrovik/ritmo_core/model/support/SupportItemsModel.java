package com.dorrovik.ritmo_core.model.support;

import java.io.Serializable;

/**
 * One support subject: id goes into the ticket path, title is what the subject list shows.
 * Serializable because the list is cached in preferences.
 */
public class SupportItemsModel implements Serializable {
    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The title, so a plain list adapter shows it.
     */
    @Override
    public String toString() {
        return getTitle();
    }
}
