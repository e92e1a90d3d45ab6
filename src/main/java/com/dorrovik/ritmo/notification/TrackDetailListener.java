package com.dorrovik.ritmo.notification;

import com.dorrovik.ritmo_core.flow.track.TrackDetailView;
import com.dorrovik.ritmo_core.model.tracks.TrackModel;

/**
 * Passes the loaded track to NotifierService.playSong, which starts playback only when status is
 * true.
 */
final class TrackDetailListener implements TrackDetailView {

    private final NotifierService service;

    private TrackDetailListener(NotifierService service) {
        this.service = service;
    }

    public static TrackDetailView create(NotifierService service) {
        return new TrackDetailListener(service);
    }

    @Override
    public void onTrackDetailLoaded(boolean status, TrackModel track) {
        service.playSong(status, track);
    }

}
