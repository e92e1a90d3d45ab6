/*
 * Builds a Volley cache entry whose expiry times are fixed offsets from the current time, not
 * values taken from the response's caching headers. ApiRequest uses it in cache mode 2.
 */
package com.dorrovik.ritmo.webservice;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.toolbox.HttpHeaderParser;

import java.util.Map;

public class CacheEntryBuilder {
   public Cache.Entry buildCacheEntry(NetworkResponse response) {
        // Both expiry times are measured from the client clock at parse time.
        long now = System.currentTimeMillis();

        Map<String, String> headers = response.headers;
        // Stays 0 when the response has no Date header.
        long serverDate = 0;
        String headerValue;

        headerValue = headers.get("Date");
        if (headerValue != null) {
            serverDate = HttpHeaderParser.parseDateAsEpoch(headerValue);
        }

        long cacheHitButRefreshed = 3 * 60 * 1000; // soft expiry after 3 minutes
        long cacheExpired = 24 * 60 * 60 * 1000; // hard expiry after 24 hours
        // With now = T, softTtl is T + 180000 ms and ttl is T + 86400000 ms; between the two,
        // Volley serves the cached copy and refreshes it in the background.
        long softExpire = now + cacheHitButRefreshed;
        long ttl = now + cacheExpired;

        // Parsing the headers still supplies fields such as the ETag and the data, which the
        // assignments below leave untouched.
        Cache.Entry entry = HttpHeaderParser.parseCacheHeaders(response);
        // A fresh entry is created when parseCacheHeaders returns null, so the result is never null.
        if (entry == null) {
            entry = new Cache.Entry();
        }
        entry.softTtl = softExpire;
        entry.ttl = ttl;
        entry.serverDate = serverDate;
        // Stores the response's own header map, not a copy.
        entry.responseHeaders = headers;

        return entry;
    }
}
