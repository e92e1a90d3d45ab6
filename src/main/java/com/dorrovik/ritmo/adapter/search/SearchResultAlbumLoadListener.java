package com.dorrovik.ritmo.adapter.search;

import com.dorrovik.ritmo_core.model.albums.AlbumModel;
import com.dorrovik.ritmo_core.retrofit.service.OnNetworkLoadListener;

/**
 * Stateless, so one shared instance serves every request. It casts the result to AlbumModel before
 * passing it to the static SearchResultAdapter.onAlbumLoaded.
 */
final class SearchResultAlbumLoadListener implements OnNetworkLoadListener {
    private static final SearchResultAlbumLoadListener INSTANCE = new SearchResultAlbumLoadListener();

    private SearchResultAlbumLoadListener() {
    }

    public static OnNetworkLoadListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onNetworkLoad(boolean success, Object data, String message) {
        SearchResultAdapter.onAlbumLoaded(success, (AlbumModel) data, message);
    }
}
