/*
 * Loads the track list of one album for an AlbumTracksView. load notifies the view that a load
 * begins, then asks a new AlbumWorker for the album's tracks with this presenter as the listener.
 * onNetworkLoad casts the result to a list of TrackModel and passes it to dispatchAlbumTracks.
 * Exceptions on either side are printed and not rethrown.
 */
package com.dorrovik.ritmo_core.flow.album;

import com.dorrovik.ritmo_core.common.ModelLayer;
import com.dorrovik.ritmo_core.model.tracks.TrackModel;
import com.dorrovik.ritmo_core.retrofit.service.OnNetworkLoadListener;
import com.dorrovik.ritmo_core.retrofit.worker.AlbumWorker;

import java.util.List;

import unnamed.ModelHolder;

public class AlbumTracksPresenter extends ModelHolder implements AlbumTracks, OnNetworkLoadListener {
    private AlbumTracksView view;

    public AlbumTracksPresenter(ModelLayer vm, AlbumTracksView view) {
        super(vm);
        this.view = view;
    }

    @Override
    public void onNetworkLoad(boolean isSuccess, Object resultObject, String message) {
        dispatchAlbumTracks(isSuccess, (List<TrackModel>) resultObject, message);
    }

    public void dispatchAlbumTracks(boolean isSuccess, List<TrackModel> tracks, String message) {
        try {
            // A failed load passes null rather than the received object, so the view must not read
            // tracks unless isSuccess is true.
            view.onLoadedAlbumTracks(isSuccess, isSuccess ? tracks : null);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    @Override
    public void load(String albumId) {
        try {
            view.beforeAlbumTracksLoad();
            new AlbumWorker(model).listAlbumTracks2(albumId,this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
