/*
 * Adapts ArtistService to the listener style: getArtistInformation builds the artist Call and
 * enqueues it through BaseNetWorker, whose MyCallBack delivers the result to the listener.
 */
package com.dorrovik.ritmo_core.retrofit.worker;

import com.dorrovik.ritmo_core.common.ModelLayer;
import com.dorrovik.ritmo_core.model.artist.ArtistInformation;
import com.dorrovik.ritmo_core.retrofit.service.ArtistService;
import com.dorrovik.ritmo_core.retrofit.service.OnNetworkLoadListener;

public class ArtistWorker extends BaseNetWorker<ArtistService> {
    public ArtistWorker(ModelLayer ml) {
        super(ml, ArtistService.class);
    }

    public void getArtistInformation(String artistID, OnNetworkLoadListener<ArtistInformation> onNetworkLoadListener) {
        enqueue(service.artistInformation(artistID), onNetworkLoadListener);
    }
}
