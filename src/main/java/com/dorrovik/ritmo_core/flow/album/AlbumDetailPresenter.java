/*
 * Loads one album's detail and hands it to an AlbumDetailView. load first tells the view a load is
 * starting, then passes the album id to a new AlbumWorker with this presenter as listener. The
 * result comes back through onNetworkLoad, which casts it to AlbumModel and forwards it through
 * dispatchAlbumDetail. Exceptions thrown while starting or delivering are printed and swallowed.
 */
package com.dorrovik.ritmo_core.flow.album;

import com.dorrovik.ritmo_core.common.ModelLayer;
import com.dorrovik.ritmo_core.model.albums.AlbumModel;
import com.dorrovik.ritmo_core.retrofit.service.OnNetworkLoadListener;
import com.dorrovik.ritmo_core.retrofit.worker.AlbumWorker;

import unnamed.ModelHolder;

public class AlbumDetailPresenter extends ModelHolder implements AlbumDetail, OnNetworkLoadListener {
    private AlbumDetailView view;

    public AlbumDetailPresenter(ModelLayer vm, AlbumDetailView view) {
        super(vm);
        this.view = view;
    }

    @Override
    public void onNetworkLoad(boolean isSuccess, Object resultObject, String message) {
        dispatchAlbumDetail(isSuccess, (AlbumModel) resultObject, message);
    }

    public void dispatchAlbumDetail(boolean isSuccess, AlbumModel albumModel, String message) {
        try {
            // On failure the view gets null instead of whatever result object arrived, so it must
            // check isSuccess first.
            view.onLoadedAlbumDetail(isSuccess, isSuccess ? albumModel : null);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    @Override
    public void load(String albumId) {
        try {
            view.beforeAlbumDetailLoad();
            new AlbumWorker(model).getAlbumDetail(albumId,this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
