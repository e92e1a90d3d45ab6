package com.dorrovik.ritmo_core.retrofit.common;

import com.dorrovik.ritmo_core.common.ModelLayer;
import com.squareup.okhttp.Cache;

import java.io.File;

/**
 * Single process-wide instance; only the helper passed on the first getInstance call is kept, and
 * later ones are ignored.
 */
public class CacheProvider {

    private static CacheProvider instance;
    private ModelLayer helper;
    private Cache cache;

    private CacheProvider(ModelLayer helper) {
        this.helper = helper;
    }

    public static CacheProvider getInstance(ModelLayer helper) {
        if (instance == null)
            instance = new CacheProvider(helper);
        return instance;
    }

    public void clearCache() {
        try {
            cache.evictAll();
            cache.flush();
            // The emptied Cache stays open and is handed out again: clients made earlier still
            // hold it, and a second Cache must not open the same directory.
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Cache provideCache() {
        try {
            // Created lazily on first use with a limit of 10 * 1024 * 1024 = 10,485,760 bytes; if
            // creation throws, null is returned.
            if (cache == null) cache = new Cache(new File(helper.getCacheDir(), "http-cache"), 10 * 1024 * 1024); // 10 MB
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cache;
    }
}
