package com.dorrovik.ritmo_core.retrofit.service;

import com.dorrovik.ritmo_core.model.search.SearchModel;

import java.util.List;

import unnamed.qj;
import unnamed.rh;
import unnamed.rt;

public interface SearchService {

    /**
     * This path is unversioned, while suggestions use /v1.2/; limit goes out as a string.
     */
    @rh(a = "/search/")
    qj<SearchModel> search(@rt(a = "query") String query, @rt(a = "limit") String limit);

    @rh(a = "/v1.2/search/suggestion/")
    qj<List<String>> getSearchSuggestion(@rt(a = "query") String query);

}
