/*
 * Loads the support item array through the general network worker and hands it to the view. It
 * calls the view only once, when the reply arrives, with no preparation hook beforehand. The reply
 * flows from onNetworkLoad through onSupportItemsResult. A failed load gives the view null even if
 * an array came back.
 */
package com.dorrovik.ritmo_core.flow.support;

import com.dorrovik.ritmo_core.common.ModelLayer;
import com.dorrovik.ritmo_core.model.support.SupportItemsModel;
import com.dorrovik.ritmo_core.retrofit.service.OnNetworkLoadListener;
import com.dorrovik.ritmo_core.retrofit.worker.GeneralNetWorker;

import unnamed.ModelHolder;

public class SupportItemsPresenter extends ModelHolder implements SupportItems, OnNetworkLoadListener<SupportItemsModel[]> {

    private SupportItemsView view;

    public SupportItemsPresenter(ModelLayer model, SupportItemsView view) {
        super(model);
        this.view = view;
    }

    @Override
    public void loadSupportItems() {
        try {
            new GeneralNetWorker(model).getSupportItems(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onSupportItemsResult(boolean result, SupportItemsModel[] model, String message) {
        try {
            view.supportItemsLoaded(result, !result ? null : model);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNetworkLoad(boolean result, Object model, String message) {
        onSupportItemsResult(result, (SupportItemsModel[]) model, message);
    }
}
