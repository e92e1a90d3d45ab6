package com.dorrovik.ritmo.adapter.search;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo.common.main.MainModelLayer;
import com.dorrovik.ritmo.utils.font.FontTypefaces;
import com.dorrovik.ritmo_core.flow.search.SearchPresenter;
import com.dorrovik.ritmo_core.flow.search.SearchView;
import com.dorrovik.ritmo_core.model.search.SearchModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Suggestions for the search box. Its filter asks the server (SearchPresenter) for suggestions on
 * the typed text; when they arrive they replace the list, and the change updates the dropdown.
 */
public class SearchSuggestionAdapter extends ArrayAdapter<String> {

    private MainActivity activity;
    /**
     * The text of the latest request; a late reply for older text is dropped.
     */
    private String lastQuery;

    public SearchSuggestionAdapter(MainActivity activity) {
        super(activity, android.R.layout.simple_dropdown_item_1line, new ArrayList<String>());
        this.activity = activity;
    }

    void loadSuggestions(final String query) {
        lastQuery = query;
        new SearchPresenter(new MainModelLayer(activity), new SearchView() {
            @Override
            public void beforeStartSearch() {

            }

            @Override
            public void onSearchResultLoaded(boolean success, SearchModel searchModel) {

            }

            @Override
            public void onSearchSuggestionResultsLoaded(boolean success, List<String> result) {
                showSuggestions(query, success, result);
            }
        }).getSearchSuggestion(query);
    }

    void showSuggestions(String query, boolean success, List<String> suggestions) {
        // A failed load keeps the current suggestions.
        if (success && suggestions != null && query.equals(lastQuery)) {
            clear();
            addAll(suggestions);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setTypeface(FontTypefaces.getInstance(activity).getIranSansFont());
        return view;
    }

    @Override
    public Filter getFilter() {
        return suggestionFilter;
    }

    private final Filter suggestionFilter = new Filter() {
        /**
         * Runs on the filter's worker thread; the current suggestions stand until the reply.
         */
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            results.count = getCount();
            return results;
        }

        /**
         * Runs on the main thread, where the request is sent.
         */
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            if (constraint != null) {
                loadSuggestions(constraint.toString());
            }
        }
    };
}
