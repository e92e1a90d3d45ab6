/*
 * Loads the other albums tied to one album for an OtherAlbumsView. load tells the view a load
 * starts, then passes the album id to a new AlbumWorker with this presenter as listener.
 * onNetworkLoad casts the result to OtherAlbumsModel and forwards it to dispatchOtherAlbums.
 * Exceptions from starting or from the view are printed and swallowed.
 */
package com.dorrovik.ritmo_core.flow.album;

import com.dorrovik.ritmo_core.common.ModelLayer;
import com.dorrovik.ritmo_core.model.albums.OtherAlbumsModel;
import com.dorrovik.ritmo_core.retrofit.service.OnNetworkLoadListener;
import com.dorrovik.ritmo_core.retrofit.worker.AlbumWorker;

import unnamed.ModelHolder;

public class OtherAlbumsPresenter extends ModelHolder implements OtherAlbums, OnNetworkLoadListener {
    private OtherAlbumsView view;

    public OtherAlbumsPresenter(ModelLayer vm, OtherAlbumsView view) {
        super(vm);
        this.view = view;
    }

    @Override
    public void onNetworkLoad(boolean isSuccess, Object resultObject,String message) {
        dispatchOtherAlbums(isSuccess, (OtherAlbumsModel) resultObject,message);
    }

    public void dispatchOtherAlbums(boolean isSuccess, OtherAlbumsModel otherAlbumsModel,String message) {
        try {
            // The view gets null when isSuccess is false, whatever object the worker returned.
            view.onLoadedOtherAlbums(isSuccess, isSuccess ? otherAlbumsModel : null);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    @Override
    public void load(String albumId) {
        try {
            view.beforeOtherAlbumsLoad();
            new AlbumWorker(model).listOtherAlbums(albumId,this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
