/*
 * Callbacks for the search screen: a start hook, search results and suggestion strings, each with
 * a success flag.
 */
package com.dorrovik.ritmo_core.flow.search;

import com.dorrovik.ritmo_core.model.search.SearchModel;

import java.util.List;

public interface SearchView {
    void beforeStartSearch();

    void onSearchResultLoaded(boolean result, SearchModel searchModel);

    void onSearchSuggestionResultsLoaded(boolean result, List<String> model);
}
