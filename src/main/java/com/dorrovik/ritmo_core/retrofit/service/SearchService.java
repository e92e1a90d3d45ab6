/*
 * Retrofit declaration of a full search and a suggestion lookup; because both paths begin with a
 * slash, they resolve from the host root and drop any path in the base URL.
 */
package com.dorrovik.ritmo_core.retrofit.service;

import com.dorrovik.ritmo_core.model.search.SearchModel;

import java.util.List;

import retrofit.Call;
import retrofit.http.GET;
import retrofit.http.Query;

public interface SearchService {

    @GET("/search/")
    Call<SearchModel> search(@Query("query") String query, @Query("limit") String limit);

    @GET("/v1.2/search/suggestion/")
    Call<List<String>> getSearchSuggestion(@Query("query") String query);

}
