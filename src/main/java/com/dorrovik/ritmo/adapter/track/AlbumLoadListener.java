/*
 * A stateless singleton that passes a network load result to AdapterAppearanceInTrack's static
 * onAlbumLoaded, casting the payload to AlbumModel.
 */
package com.dorrovik.ritmo.adapter.track;

import com.dorrovik.ritmo_core.model.albums.AlbumModel;
import com.dorrovik.ritmo_core.retrofit.service.OnNetworkLoadListener;

final class AlbumLoadListener implements OnNetworkLoadListener {

    private static final AlbumLoadListener INSTANCE = new AlbumLoadListener();

    private AlbumLoadListener() {
    }

    public static OnNetworkLoadListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onNetworkLoad(boolean isSuccess, Object data, String message) {
        // A non-AlbumModel payload throws ClassCastException here, while null passes through.
        AdapterAppearanceInTrack.onAlbumLoaded(isSuccess, (AlbumModel) data, message);
    }
}
