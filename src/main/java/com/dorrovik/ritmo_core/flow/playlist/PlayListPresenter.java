/*
 * Pages through a playlist listing, one request per load call, through PlayListWorker. It tells
 * the view before each request and passes it the Playlists result afterwards. The presenter passes
 * itself as the OnNetworkLoadListener. Its own counter advances on every sent request and is never
 * reset. Once a response has no next link, later loads send nothing for the life of this
 * presenter.
 */
package com.dorrovik.ritmo_core.flow.playlist;

import com.dorrovik.ritmo_core.common.ModelLayer;
import com.dorrovik.ritmo_core.model.playlist.Playlists;
import com.dorrovik.ritmo_core.retrofit.service.OnNetworkLoadListener;
import com.dorrovik.ritmo_core.retrofit.worker.PlayListWorker;

import unnamed.ModelHolder;

public class PlayListPresenter extends ModelHolder implements PlayList, OnNetworkLoadListener
{
    private PlayListView view;

    /**
     * Its own page counter, sent alongside the caller's page argument, starting at 1.
     */
    int page = 1;
    /**
     * Set from each response; nothing resets it to false except a later null response.
     */
    boolean lastPageReached  = false;

    public PlayListPresenter(ModelLayer modelLayer, PlayListView view)
    {
        super(modelLayer);
        this.view = view;
    }

    public void handlePlayListsResult(boolean result, Playlists playlists, String message)
    {
        try
        {
            // A null playlists object, as on a failed request, leaves paging open.
            this.lastPageReached = (playlists != null && playlists.getNext() == null);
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
                // Both the caller's page argument and the internal counter are passed as strings;
                // for example, load(5) on the first call sends "5" and "1".
                new PlayListWorker(this.model).loadPlayLists("" + page, "" + this.page, this);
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
        handlePlayListsResult(isOk, (Playlists)result, message);
    }
}
