package com.dorrovik.ritmo_core.flow.track;

import com.dorrovik.ritmo_core.common.ModelLayer;
import com.dorrovik.ritmo_core.model.tracks.UnlimitedModel;
import com.dorrovik.ritmo_core.retrofit.service.OnNetworkLoadListener;
import com.dorrovik.ritmo_core.retrofit.worker.GenreNetWorker;

import unnamed.ModelHolder;

/**
 * Pages through unlimited tracks, one page per load call, until no next page is reported.
 */
public class UnlimitedPlayListPresenter extends ModelHolder implements UnlimitedPlayList, OnNetworkLoadListener {

    private UnlimitedPlayListView view;
    boolean lastPageReached=false;

    GenreNetWorker trackWorker;
    /**
     * Next page to request, starting at 1 and sent as a string.
     */
    private int pageNumber = 1;

    private boolean loading = false;


    public UnlimitedPlayListPresenter(ModelLayer ml, UnlimitedPlayListView view) {
        super(ml);
        this.view = view;
        trackWorker =new GenreNetWorker(ml);
    }

    @Override
    public void load() {
        try {
            // Once the last page is reached, or while a request is pending, further calls do
            // nothing and the view gets no callback.
            if (!lastPageReached && !loading){
                loading = true;
                view.beforeStartToLoad();
                trackWorker.getUnlimitedTracks("" + pageNumber, this);
                // The counter advances only when a page loads successfully, so a failed page
                // is requested again on the next call.
            }


        } catch (Exception e) {
            loading = false;
            e.printStackTrace();
        }
    }

    public void onUnlimitedResult(boolean isSuccess, UnlimitedModel model, String message) {
        loading = false;
        if (isSuccess) {
            pageNumber++;
        }
        try {
            // a failed load carries no model, but the view must still be told
            if (model != null) {
                // A page whose tracks have no next link marks the end, and lastPageReached is
                // never reset.
                lastPageReached = (model.getTracks().getNext()==null);
            }
            view.onLoadedMore(isSuccess,!isSuccess ? null : model);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNetworkLoad(boolean result, Object model, String message) {
        onUnlimitedResult(result, (UnlimitedModel) model, message);
    }
}
