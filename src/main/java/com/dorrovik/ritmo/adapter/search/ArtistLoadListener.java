/*
 * Network callback created per artist request and tied to one AdapterSearchArtist. It casts the
 * payload to ArtistInformation and hands the outcome, including any failure message, to that
 * adapter's onArtistLoaded, which can then show a Toast.
 */
package com.dorrovik.ritmo.adapter.search;

import com.dorrovik.ritmo_core.model.artist.ArtistInformation;
import com.dorrovik.ritmo_core.retrofit.service.OnNetworkLoadListener;

final class ArtistLoadListener implements OnNetworkLoadListener {

    private final AdapterSearchArtist artists;

    private ArtistLoadListener(AdapterSearchArtist artists) {

        this.artists = artists;
    }

    public static OnNetworkLoadListener create(AdapterSearchArtist artists) {
        return new ArtistLoadListener(artists);
    }

    @Override
    public void onNetworkLoad(boolean success, Object data, String message) {
        this.artists.onArtistLoaded(success, (ArtistInformation) data, message);
    }
}
