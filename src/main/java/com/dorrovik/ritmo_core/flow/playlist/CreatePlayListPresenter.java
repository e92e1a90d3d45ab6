/*
 * Creates a playlist through a new PlayListWorker and hands the view the created model. The
 * presenter passes itself as the OnNetworkLoadListener. Its onNetworkLoad casts the result to
 * CreatePlayListModel before handleCreateResult reports to the view. Failures in sending or in the
 * view callback are printed and swallowed. This presenter never calls the view's
 * beforeCreatePlayList.
 */
package com.dorrovik.ritmo_core.flow.playlist;

import com.dorrovik.ritmo_core.common.ModelLayer;
import com.dorrovik.ritmo_core.model.playlist.CreatePlayListModel;
import com.dorrovik.ritmo_core.retrofit.service.OnNetworkLoadListener;
import com.dorrovik.ritmo_core.retrofit.worker.PlayListWorker;

import java.util.ArrayList;

import unnamed.ModelHolder;

public class CreatePlayListPresenter extends ModelHolder implements CreatePlayList, OnNetworkLoadListener
{
    private CreatePlayListView view;

    public CreatePlayListPresenter(ModelLayer model, CreatePlayListView view)
    {
        super(model);
        this.view = view;
    }

    public void handleCreateResult(boolean result, CreatePlayListModel response, String errorMessage)
    {
        try
        {
            // On failure the view receives null in place of any response, so it only sees a model
            // when result is true.
            view.onPlayListCreated(result, (result == false ? null : response));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void createPlayList(String title, boolean isPublic, ArrayList<String> tracks)
    {
        try
        {
            // A fresh worker is built on each call from the shared model held by ModelHolder.
            new PlayListWorker(this.model).createPlayList(title, isPublic, tracks, this);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onNetworkLoad(boolean isOk, Object result, String message)
    {
        handleCreateResult(isOk, (CreatePlayListModel)result, message);
    }
}
