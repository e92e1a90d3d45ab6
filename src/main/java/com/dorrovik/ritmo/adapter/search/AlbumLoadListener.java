/*
 * Single stateless network callback shared by every album load. It casts the payload to AlbumModel
 * and forwards it to the static AdapterSearchAlbum.onAlbumLoaded. A non-null payload of another
 * type would throw ClassCastException.
 */
package com.dorrovik.ritmo.adapter.search;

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
    public void onNetworkLoad(boolean success, Object data, String message) {
        AdapterSearchAlbum.onAlbumLoaded(success, (AlbumModel) data, message);
    }
}
