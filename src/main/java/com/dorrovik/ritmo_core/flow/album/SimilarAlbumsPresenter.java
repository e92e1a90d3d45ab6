/*
 * Loads albums similar to one album for a SimilarAlbumView. load notifies the view, then asks a
 * new AlbumWorker for the similar albums, passing the album id and a fixed page size, with this
 * presenter as listener. onNetworkLoad casts the result to a list of AlbumModel and forwards it to
 * dispatchSimilarAlbums. Exceptions are printed and swallowed.
 */
package com.dorrovik.ritmo_core.flow.album;

import com.dorrovik.ritmo_core.common.ModelLayer;
import com.dorrovik.ritmo_core.model.albums.AlbumModel;
import com.dorrovik.ritmo_core.retrofit.service.OnNetworkLoadListener;
import com.dorrovik.ritmo_core.retrofit.worker.AlbumWorker;

import java.util.List;

import unnamed.ModelHolder;

public class SimilarAlbumsPresenter extends ModelHolder implements SimilarAlbums, OnNetworkLoadListener {
    private SimilarAlbumView view;
    /**
     * Page size passed to every similar-albums request as a string; no page index is kept, so each
     * load asks for the same size.
     */
    private String pageSize = "10";

    public SimilarAlbumsPresenter(ModelLayer vm, SimilarAlbumView view) {
        super(vm);
        this.view = view;
    }

    @Override
    public void onNetworkLoad(boolean isSuccess, Object resultObject,String message) {
        dispatchSimilarAlbums(isSuccess, (List<AlbumModel>) resultObject,message);
    }

    public void dispatchSimilarAlbums(boolean isSuccess, List<AlbumModel> similarAlbums,String message) {
        try {
            // A failed load passes null in place of the list.
            view.onLoadedSimilarAlbums(isSuccess, isSuccess ? similarAlbums : null);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    @Override
    public void load(String albumId) {
        try {
            view.beforeSimilarAlbumsLoad();
            new AlbumWorker(model).listSimilarAlbums2(albumId, pageSize,this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
