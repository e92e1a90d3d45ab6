/*
 * Adapts the network-load callback to NotifierService.openArtist, casting the loaded object to
 * ArtistInformation; an object of another type would throw ClassCastException. Instances come only
 * from create.
 */
package com.dorrovik.ritmo.notification;

import com.dorrovik.ritmo_core.model.artist.ArtistInformation;
import com.dorrovik.ritmo_core.retrofit.service.OnNetworkLoadListener;

final class ArtistLoadListener implements OnNetworkLoadListener {

    private final NotifierService service;

    private ArtistLoadListener(NotifierService service) {
        this.service = service;
    }

    public static OnNetworkLoadListener create(NotifierService service) {
        return new ArtistLoadListener(service);
    }

    @Override
    public void onNetworkLoad(boolean status, Object artist, String message) {
        service.openArtist(status, (ArtistInformation) artist,message);
    }

}
