/*
 * Holds one page of mood entries: a total count, a page size, next and previous strings, and the
 * MoodListResult list. All of them are stored and returned as given.
 */
package com.dorrovik.ritmo_core.model.tracks;

import java.util.ArrayList;

public class MoodListModel {
    private int count;
    private String next;
    private int page_size;
    private String previous;
    /**
     * The list is returned by reference, so callers who edit it change this object. It is null
     * until set.
     */
    private ArrayList<MoodListResult> results;

    public int getCount() {
        return count;
    }

    public String getNext() {
        return next;
    }

    public int getPage_size() {
        return page_size;
    }

    public String getPrevious() {
        return previous;
    }

    public ArrayList<MoodListResult> getResults() {
        return results;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setNext(String next) {
        this.next = next;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }

    public void setPrevious(String previous) {
        this.previous = previous;
    }

    public void setResults(ArrayList<MoodListResult> results) {
        this.results = results;
    }
}
