/*
 * Requests a payment gateway URL for a GateWayUrlView. load tells the view to prepare for payment,
 * then passes every order argument unchanged to a PaymentWorker, with itself as listener. The
 * worker's reply arrives at onNetworkLoad and is cast to GateWayUrlModel. It reaches the view
 * through onGateWayUrlLoaded, with null in place of the model on failure.
 */
package com.dorrovik.ritmo_core.flow.payment;

import com.dorrovik.ritmo_core.common.Job;
import com.dorrovik.ritmo_core.common.ModelLayer;
import com.dorrovik.ritmo_core.model.payment.GateWayUrlModel;
import com.dorrovik.ritmo_core.retrofit.service.OnNetworkLoadListener;
import com.dorrovik.ritmo_core.retrofit.worker.PaymentWorker;

import unnamed.ModelHolder;

public class GateWayUrlPresenter extends ModelHolder implements GateWayUrl, OnNetworkLoadListener {

    private GateWayUrlView view;

    public GateWayUrlPresenter(ModelLayer model, GateWayUrlView view) {
        super(model);
        this.view = view;
    }




    public void onGateWayUrlLoaded(boolean success, GateWayUrlModel urlModel, String message) {
        try {
            view.onLoadedData(success, success ? urlModel : null);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }




    @Override
    public void load(String click_back, String mobile, String amount,
                     String[] package_ids, String[] free_package_ids, Job job) {
        try {
            view.prepareBeforePay();
            // No argument is checked here: null or empty strings and arrays go to the worker as
            // given.
            new PaymentWorker(model)
                    .requestGateWayUrl(click_back, mobile, amount, package_ids, free_package_ids, job, this);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }




    @SuppressWarnings("unchecked")
    @Override
    public void onNetworkLoad(boolean success, Object data, String message) {
        onGateWayUrlLoaded(success, (GateWayUrlModel) data, message);
    }
}
