package com.dorrovik.ritmo.adapter.search;

import com.dorrovik.ritmo_core.model.artist.ArtistInformation;
import com.dorrovik.ritmo_core.retrofit.service.OnNetworkLoadListener;

/**
 * Holds the adapter so the result, cast to ArtistInformation, reaches
 * SearchResultAdapter.onArtistLoaded, which needs the adapter's activity for the failure toast.
 */
final class SearchResultArtistLoadListener implements OnNetworkLoadListener {

    private final SearchResultAdapter artists;

    private SearchResultArtistLoadListener(SearchResultAdapter artists) {
        this.artists = artists;
    }

    public static OnNetworkLoadListener create(SearchResultAdapter artists) {
        return new SearchResultArtistLoadListener(artists);
    }

    @Override
    public void onNetworkLoad(boolean success, Object data, String message) {
        this.artists.onArtistLoaded(success, (ArtistInformation) data, message);
    }
}
