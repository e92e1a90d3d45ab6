/*
 * Runs searches and suggestion lookups through a new search worker for each call and forwards the
 * results to the view. A search first calls beforeStartSearch, then gets an anonymous listener
 * that reports only to onSearchResultLoaded. Suggestions have no start hook and arrive in
 * onNetworkLoad on the presenter itself.
 */
package com.dorrovik.ritmo_core.flow.search;

import com.dorrovik.ritmo_core.common.ModelLayer;
import com.dorrovik.ritmo_core.model.search.SearchModel;
import com.dorrovik.ritmo_core.retrofit.service.OnNetworkLoadListener;
import com.dorrovik.ritmo_core.retrofit.worker.SearchWorker;

import java.util.List;

import unnamed.ModelHolder;

/**
 * Suggestion requests report to this listener; each search reports to its own, so a failed search
 * still reaches the search callback.
 */
public class SearchPresenter extends ModelHolder implements Search, OnNetworkLoadListener<Object> {

    private SearchView view;

    public SearchPresenter(ModelLayer model, SearchView view) {
        super(model);
        this.view = view;
    }

    public void search(String query, String searchType) {
        try {
            view.beforeStartSearch();
            new SearchWorker(model).search(query, searchType, new OnNetworkLoadListener<Object>() {
                @Override
                public void onNetworkLoad(boolean success, Object result, String message) {
                    try {
                        // The view gets the model only when the call succeeded and the result
                        // really is a SearchModel; otherwise it gets null.
                        view.onSearchResultLoaded(success,
                                success && result instanceof SearchModel ? (SearchModel) result : null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getSearchSuggestion(String query) {
            new SearchWorker(model).getSearchSuggestion(query, this);
    }

    @Override
    public void onNetworkLoad(boolean success, Object result, String message) {
        try {
            // Dispatch is by type. A null or any non-SearchModel result, such as the reply to a
            // failed suggestion call, goes to the suggestion callback with an unchecked cast to
            // List<String>.
            if (result instanceof SearchModel) {
                view.onSearchResultLoaded(success, !success ? null : (SearchModel) result);
            } else {
                view.onSearchSuggestionResultsLoaded(success, (List<String>) result);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
