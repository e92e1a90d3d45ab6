/*
 * Adapts the network-load callback to NotifierService.openAlbum, casting the loaded object to
 * AlbumModel; an object of another type would throw ClassCastException. Instances come only from
 * create.
 */
package com.dorrovik.ritmo.notification;

import com.dorrovik.ritmo_core.model.albums.AlbumModel;
import com.dorrovik.ritmo_core.retrofit.service.OnNetworkLoadListener;

final class AlbumLoadListener implements OnNetworkLoadListener {

    private final NotifierService service;

    private AlbumLoadListener(NotifierService service) {
        this.service = service;
    }

    public static OnNetworkLoadListener create(NotifierService service) {
        return new AlbumLoadListener(service);
    }

    @Override
    public void onNetworkLoad(boolean status, Object album, String message) {
        service.openAlbum(status, (AlbumModel) album,message);
    }

}
