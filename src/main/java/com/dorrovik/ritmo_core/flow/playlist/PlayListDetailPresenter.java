/*
 * Loads a playlist's tracks one page per call through PlayListWorker. It signals the view before
 * each request and hands it the result afterwards. Repeated calls for the same id send pages 1, 2,
 * 3 and so on, and stop once a response reports no next page. The presenter passes itself as the
 * OnNetworkLoadListener, so its onNetworkLoad feeds handlePlayListResult.
 */
package com.dorrovik.ritmo_core.flow.playlist;

import com.dorrovik.ritmo_core.common.ModelLayer;
import com.dorrovik.ritmo_core.model.playlist.PlayListModel;
import com.dorrovik.ritmo_core.retrofit.service.OnNetworkLoadListener;
import com.dorrovik.ritmo_core.retrofit.worker.PlayListWorker;

import unnamed.ModelHolder;

/**
 * Pages through one playlist's tracks. page and lastPageReached persist across calls and are
 * reset when a different id is passed.
 */
public class PlayListDetailPresenter extends ModelHolder implements PlayListDetail, OnNetworkLoadListener
{
    private PlayListDetailsView view;
    private String playListId;
    private int page = 1;
    /**
     * While true, a load for the same id sends nothing; only switching to another id clears it.
     */
    boolean lastPageReached = false;

    public PlayListDetailPresenter(ModelLayer model, PlayListDetailsView view)
    {
        super(model);
        this.view = view;
    }

    public void handlePlayListResult(boolean result, PlayListModel response, String errorMessage)
    {
        try
        {
            // The last page is detected when the track page has no next link. A null response sets
            // the flag to false, so a failed load does not end paging.
            this.lastPageReached = (response != null && response.getTracks().getNext() == null);
            // On failure the view gets null rather than a partial response.
            view.onLoadedPlayList(result, (result == false ? null : response));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void load(String playListId)
    {
        try
        {
            // Example: after loading pages 1 and 2 of "a", page is 3; calling with "b" resets page
            // to 1, so "b" starts at its first page. The null check covers the first call.
            if(this.playListId == null || !this.playListId.equals(playListId))
            {
                page = 1;
                lastPageReached = false;
            }
            if(!lastPageReached)
            {
                // The id is stored only when a request is actually sent, so a skipped call leaves
                // the current id unchanged.
                this.playListId = playListId;
                view.beforePlayListLoad();
                // The page number is sent as a string, for example "1" on the first call for an
                // id.
                new PlayListWorker(this.model).loadPlayListDetail(playListId, "" + page, this);
                // Advanced when the request is sent, not when it returns; nothing steps it back if
                // the request fails.
                page++;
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
        handlePlayListResult(isOk, (PlayListModel)result, message);
    }
}
