/*
 * Deletes a playlist through a new PlayListWorker and passes only the success flag to the view.
 * The presenter passes itself as the OnNetworkLoadListener. Its onNetworkLoad casts the result to
 * Void and forwards to handleDeleteResult. Any exception thrown while sending or in the view
 * callback is printed and swallowed.
 */
package com.dorrovik.ritmo_core.flow.playlist;

import com.dorrovik.ritmo_core.common.ModelLayer;
import com.dorrovik.ritmo_core.retrofit.service.OnNetworkLoadListener;
import com.dorrovik.ritmo_core.retrofit.worker.PlayListWorker;

import unnamed.ModelHolder;

public class DeletePlayListPresenter extends ModelHolder implements DeletePlayList, OnNetworkLoadListener
{
    private DeletePlayListView view;

    public DeletePlayListPresenter(ModelLayer model, DeletePlayListView view)
    {
        super(model);
        this.view = view;
    }

    public void handleDeleteResult(boolean result, Void response, String message)
    {
        try
        {
            // The response and message are ignored; the view learns only whether deletion
            // succeeded.
            view.onDeletedPlayList(result);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void deletePlayList(String playListId)
    {
        try
        {
            new PlayListWorker(this.model).deletePlayList(playListId, this);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onNetworkLoad(boolean isOk, Object result, String message)
    {
        handleDeleteResult(isOk, (Void)result, message);
    }
}
