package com.dorrovik.ritmo_core.retrofit.service;

/**
 * Receives the outcome of one network call. T only names the expected result at the declaration
 * site; the result arrives as Object (null on failure), so implementers cast it themselves.
 */
public interface OnNetworkLoadListener<T> {
    void onNetworkLoad(boolean isSuccess, Object result, String message);
}
