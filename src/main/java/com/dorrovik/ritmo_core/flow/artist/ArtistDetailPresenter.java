/*
 * Loads one artist's information for an ArtistDetailView. load tells the view a load is starting,
 * then hands the artist id to a new ArtistWorker with this presenter as listener. The result
 * returns through onNetworkLoad, is cast to ArtistInformation and passed on by
 * dispatchArtistDetail. Exceptions on either path are printed and swallowed.
 */
package com.dorrovik.ritmo_core.flow.artist;

import com.dorrovik.ritmo_core.common.ModelLayer;
import com.dorrovik.ritmo_core.model.artist.ArtistInformation;
import com.dorrovik.ritmo_core.retrofit.service.OnNetworkLoadListener;
import com.dorrovik.ritmo_core.retrofit.worker.ArtistWorker;

import unnamed.ModelHolder;

public class ArtistDetailPresenter extends ModelHolder implements ArtistDetail, OnNetworkLoadListener {
    private ArtistDetailView view;

    public ArtistDetailPresenter(ModelLayer vm, ArtistDetailView view) {
        super(vm);
        this.view = view;
    }

    @Override
    public void onNetworkLoad(boolean isSuccess, Object resultObject, String message) {
        dispatchArtistDetail(isSuccess, (ArtistInformation) resultObject, message);
    }

    public void dispatchArtistDetail(boolean isSuccess, ArtistInformation information, String message) {
        try {
            // When isSuccess is false the view receives null, not the result object.
            view.onLoadedAfterArtistDetail(isSuccess, isSuccess ? information : null);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    @Override
    public void load(String artistId) {
        try {
            view.beforeArtistDetailLoad();
            new ArtistWorker(model).getArtistInformation(artistId, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
