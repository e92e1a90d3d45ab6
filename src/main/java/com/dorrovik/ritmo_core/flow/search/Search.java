/*
 * Contract for running a typed search and fetching query suggestions.
 */
package com.dorrovik.ritmo_core.flow.search;

public interface Search {
    void search(String query, String searchType);

    void getSearchSuggestion(String query);
}
