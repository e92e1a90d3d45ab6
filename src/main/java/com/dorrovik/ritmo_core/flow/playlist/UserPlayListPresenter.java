/*
 * Pages through the user's playlists, one request per load call, through PlayListWorker. It
 * signals the view before each request and passes the result afterwards. The presenter passes
 * itself as the OnNetworkLoadListener. The internal counter advances on send and steps back on
 * failure, so a failed page is requested again on the next load. Paging stops once a response has
 * no next link.
 */
package com.dorrovik.ritmo_core.flow.playlist;

import com.dorrovik.ritmo_core.common.ModelLayer;
import com.dorrovik.ritmo_core.model.playlist.Playlists;
import com.dorrovik.ritmo_core.retrofit.service.OnNetworkLoadListener;
import com.dorrovik.ritmo_core.retrofit.worker.PlayListWorker;

import unnamed.ModelHolder;

public class UserPlayListPresenter extends ModelHolder implements PlayList, OnNetworkLoadListener
{
    private PlayListView view;

    /**
     * Its own page counter, sent alongside the caller's argument, starting at 1.
     */
    int page = 1;
    /**
     * While true, load sends no request; a later null response sets it back to false.
     */
    boolean lastPageReached  = false;

    public UserPlayListPresenter(ModelLayer modelLayer, PlayListView view)
    {
        super(modelLayer);
        this.view = view;
    }

    public void handleUserPlayListsResult(boolean result, Playlists playlists, String message)
    {
        try
        {
            // A failed request usually brings null here, which keeps paging open so the retry can
            // go out.
            this.lastPageReached = (playlists != null && playlists.getNext() == null);
            // A failed request steps the counter back so the same page is fetched again.
            if (!result)
            {
                this.page--;
            }
            view.onLoadedPlayList(result, (result == false ? null : playlists));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void load(int page)
    {
        try
        {
            if(!lastPageReached)
            {
                view.beforePlayListLoad();
                // Example: the first load sends counter "1" and moves it to 2; if that fails, the
                // handler steps it back to 1, so the next load sends "1" again.
                new PlayListWorker(this.model).loadUserPlayLists("" + page, "" + this.page, this);
                // Advances when the request is sent, before any response arrives; a failure steps it back.
                this.page++;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onNetworkLoad(boolean isOk, Object result, String message)
    {
        handleUserPlayListsResult(isOk, (Playlists)result, message);
    }
}
