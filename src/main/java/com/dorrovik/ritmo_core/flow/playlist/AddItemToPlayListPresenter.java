/*
 * Sends an add-tracks request through a new PlayListWorker and reports only the success flag to
 * the view. The presenter passes itself to the worker as the OnNetworkLoadListener. Its
 * onNetworkLoad casts the result to Void and forwards to handleAddResult, which ignores the
 * response and the message. Exceptions thrown while sending or inside the view callback are
 * printed and swallowed, so if sending throws, the view gets no call.
 */
package com.dorrovik.ritmo_core.flow.playlist;

import android.util.Log;

import com.dorrovik.ritmo_core.common.ModelLayer;
import com.dorrovik.ritmo_core.retrofit.service.OnNetworkLoadListener;
import com.dorrovik.ritmo_core.retrofit.worker.PlayListWorker;

import java.util.ArrayList;

import unnamed.ModelHolder;

public class AddItemToPlayListPresenter extends ModelHolder implements AddItemToPlayList, OnNetworkLoadListener
{
    private AddItemToPlayListView view;

    public AddItemToPlayListPresenter(ModelLayer model, AddItemToPlayListView view)
    {
        super(model);
        this.view = view;
    }

    /**
     * Only result reaches the view; response and message are dropped, so the view cannot tell why
     * an add failed.
     */
    public void handleAddResult(boolean result, Void response, String message)
    {
        try
        {
            view.itemAdded(result);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void add(String playListId, ArrayList<String> tracksId)
    {
        try
        {
            // Logs the playlist id and the track list; tracksId.toString() throws on a null list,
            // which the catch below absorbs before any request is made.
            Log.i("log", "id is: " + playListId + "tracks: " + tracksId.toString());
            new PlayListWorker(this.model).addItems(playListId, tracksId, this);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    @Override
    public void onNetworkLoad(boolean isOk, Object result, String message)
    {
        handleAddResult(isOk, (Void)result, message);
    }
}
