/*
 * Contract for loading purchased tracks by page and search text.
 */
package com.dorrovik.ritmo_core.flow.track;

public interface PurchasedTracks {
    void load(String page, String searchText);
}
