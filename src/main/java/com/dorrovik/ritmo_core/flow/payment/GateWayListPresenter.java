/*
 * Fetches the available payment gateways for a GateWayListView. load tells the view to prepare,
 * then asks a PaymentWorker for the list with itself as listener. The reply comes back through
 * onNetworkLoad, is cast to a GateWayListModel array and passed on to the view.
 */
package com.dorrovik.ritmo_core.flow.payment;

import com.dorrovik.ritmo_core.common.ModelLayer;
import com.dorrovik.ritmo_core.model.payment.GateWayListModel;
import com.dorrovik.ritmo_core.retrofit.service.OnNetworkLoadListener;
import com.dorrovik.ritmo_core.retrofit.worker.PaymentWorker;

import unnamed.ModelHolder;

public class GateWayListPresenter extends ModelHolder
        implements GateWayList, OnNetworkLoadListener<GateWayListModel[]> {

    private GateWayListView view;


    public GateWayListPresenter(ModelLayer model, GateWayListView view) {
        super(model);
        this.view = view;
    }



    public void onGateWayListLoaded(boolean success, GateWayListModel[] list, String message) {
        try {
            // The array is forwarded only when success is true; otherwise the view receives null.
            view.onLoadedList(success, success ? list : null);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }












    @Override
    public void load() {
        try {
            view.prepareBeforeListLoaded();
            new PaymentWorker(model).listGateWays(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }






    @SuppressWarnings("unchecked")
    @Override
    public void onNetworkLoad(boolean success, Object data, String message) {
        onGateWayListLoaded(success, (GateWayListModel[]) data, message);
    }
}
