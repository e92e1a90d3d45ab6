/*
 * Drives the home screen. loadData first shows placeholder content on the view, then asks an
 * AlbumWorker for the home payload with itself as listener. The worker's reply arrives through
 * onNetworkLoad, which casts the payload to HomeModel and hands it to onMainDataLoaded. That
 * method passes the model to the view only on success.
 */
package com.dorrovik.ritmo_core.flow.home;

import com.dorrovik.ritmo_core.common.ModelLayer;
import com.dorrovik.ritmo_core.model.albums.HomeModel;
import com.dorrovik.ritmo_core.retrofit.service.OnNetworkLoadListener;
import com.dorrovik.ritmo_core.retrofit.worker.AlbumWorker;

import unnamed.ModelHolder;

public class HomePresenter extends ModelHolder implements Home, OnNetworkLoadListener {

    private HomeView view;


    public HomePresenter(ModelLayer model, HomeView view) {
        super(model);
        this.view = view;
    }


    /**
     * On failure the view gets null instead of whatever payload came back, and any exception
     * thrown by the view is printed and swallowed here.
     */
    public void onMainDataLoaded(boolean success, HomeModel homeModel, String message) {
        try {
            if (success) {
                view.loadMainData(success, homeModel);
            } else {
                view.loadMainData(success, null);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }




    @Override
    public void loadData() {
        try {
            view.loadFakeData();
            new AlbumWorker(model).getHome(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }







    @SuppressWarnings("unchecked")
    @Override
    public void onNetworkLoad(boolean success, Object data, String message) {
        onMainDataLoaded(success, (HomeModel) data, message);
    }


}
