/*
 * Search calls over SearchService: a full search and the suggestions for a query. Each call is
 * passed to enqueue with the caller's listener.
 */
package com.dorrovik.ritmo_core.retrofit.worker;

import com.dorrovik.ritmo_core.common.ModelLayer;
import com.dorrovik.ritmo_core.retrofit.service.OnNetworkLoadListener;
import com.dorrovik.ritmo_core.retrofit.service.SearchService;

public class SearchWorker extends BaseNetWorker<SearchService> {
    public SearchWorker(ModelLayer ml) {
        super(ml, SearchService.class);
    }

    /**
     * The second value goes out as the limit query parameter (callers pass "10").
     */
    public void search(String query, String limit, OnNetworkLoadListener onNetworkLoadListener) {
        enqueue(service.search(query, limit), onNetworkLoadListener);
    }

    /**
     * Only the query is sent here, with no limit. Both listeners in this class are raw, so no
     * result type is named.
     */
    public void getSearchSuggestion(String query, OnNetworkLoadListener onNetworkLoadListener) {
        enqueue(service.getSearchSuggestion(query), onNetworkLoadListener);
    }
}
