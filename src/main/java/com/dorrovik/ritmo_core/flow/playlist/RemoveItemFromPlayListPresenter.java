/*
 * Removes tracks from a playlist through a new PlayListWorker and reports only the success flag to
 * the view. The presenter passes itself as the OnNetworkLoadListener. Its onNetworkLoad casts the
 * result to Void and forwards to handleRemoveResult. Exceptions in sending or in the view callback
 * are printed and swallowed, so a send that throws produces no view call.
 */
package com.dorrovik.ritmo_core.flow.playlist;

import com.dorrovik.ritmo_core.common.ModelLayer;
import com.dorrovik.ritmo_core.retrofit.service.OnNetworkLoadListener;
import com.dorrovik.ritmo_core.retrofit.worker.PlayListWorker;

import java.util.ArrayList;

import unnamed.ModelHolder;

public class RemoveItemFromPlayListPresenter extends ModelHolder implements RemoveItemFromPlayList, OnNetworkLoadListener
{
    private RemoveItemFromPlayListView view;

    public RemoveItemFromPlayListPresenter(ModelLayer model, RemoveItemFromPlayListView view)
    {
        super(model);
        this.view = view;
    }

    public void handleRemoveResult(boolean result, Void response, String message)
    {
        try
        {
            // The response and message are dropped; the view sees only whether removal succeeded.
            view.itemRemovedFromPlayList(result);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onNetworkLoad(boolean isOk, Object result, String message)
    {
        handleRemoveResult(isOk, (Void)result, message);
    }

    @Override
    public void remove(String playListId, ArrayList<String> tracksId)
    {
        try
        {
            // A new worker is created per call from the model held by ModelHolder.
            new PlayListWorker(this.model).removeItems(playListId, tracksId, this);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
