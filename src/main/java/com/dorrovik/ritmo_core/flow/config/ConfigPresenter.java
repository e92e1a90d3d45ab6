/*
 * Fetches the configuration as an UpdateModel and hands it to a ConfigView. loadConfig asks a new
 * GeneralNetWorker for it with this presenter as listener; no before-load callback is made.
 * onNetworkLoad casts the result and forwards it through dispatchConfig.
 */
package com.dorrovik.ritmo_core.flow.config;

import com.dorrovik.ritmo_core.common.ModelLayer;
import com.dorrovik.ritmo_core.model.update.UpdateModel;
import com.dorrovik.ritmo_core.retrofit.service.OnNetworkLoadListener;
import com.dorrovik.ritmo_core.retrofit.worker.GeneralNetWorker;

import unnamed.ModelHolder;

public class ConfigPresenter extends ModelHolder implements Config, OnNetworkLoadListener {
    private ConfigView view;

    public ConfigPresenter(ModelLayer vm, ConfigView view) {
        super(vm);
        this.view = view;
    }

    @Override
    public void onNetworkLoad(boolean isSuccess, Object resultObject, String message) {
        dispatchConfig(isSuccess, (UpdateModel) resultObject, message);
    }

    public void dispatchConfig(boolean isSuccess, UpdateModel updateModel, String message) {
        // Unlike the other presenters, no try/catch surrounds this call, so an exception from the
        // view reaches whoever called onNetworkLoad; on failure the view gets null.
        view.onConfigLoaded(isSuccess, isSuccess ? updateModel : null);
    }

    @Override
    public void loadConfig() {
        try {
            new GeneralNetWorker(model).getConfig2(this);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
