/*
 * Fetches one track's details through a new genre network worker and hands the TrackModel to the
 * view, or null when the load failed. The reply goes from onNetworkLoad to onTrackDetailResult,
 * and exceptions are printed and swallowed.
 */
package com.dorrovik.ritmo_core.flow.track;

import com.dorrovik.ritmo_core.common.ModelLayer;
import com.dorrovik.ritmo_core.model.tracks.TrackModel;
import com.dorrovik.ritmo_core.retrofit.service.OnNetworkLoadListener;
import com.dorrovik.ritmo_core.retrofit.worker.GenreNetWorker;

import unnamed.ModelHolder;

public class TrackDetailPresenter extends ModelHolder implements TrackDetail, OnNetworkLoadListener {

    private TrackDetailView view;

    public TrackDetailPresenter(ModelLayer model, TrackDetailView view) {
        super(model);
        this.view = view;
    }

    @Override
    public void load(String model) {
        try {
            // The parameter named model shadows the inherited field, so this.model is what passes
            // the model layer to the worker; the string itself is the request argument.
            new GenreNetWorker(this.model).getTrackDetail(model,this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onTrackDetailResult(boolean isSuccess, TrackModel model, String message) {
        try {
            view.onTrackDetailLoaded(isSuccess,!isSuccess ? null : model);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNetworkLoad(boolean result, Object model, String message) {
        onTrackDetailResult(result, (TrackModel)model, message);
    }
}
