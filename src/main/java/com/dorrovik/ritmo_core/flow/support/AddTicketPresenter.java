/*
 * Submits a support ticket through the general network worker and reports the outcome to the view.
 * The view is prepared first, then the request is sent with this presenter as its listener. The
 * reply goes from onNetworkLoad to onAddTicketResult, which passes only the success flag on.
 * Exceptions from the worker or view are printed, not rethrown.
 */
package com.dorrovik.ritmo_core.flow.support;

import com.dorrovik.ritmo_core.common.ModelLayer;
import com.dorrovik.ritmo_core.retrofit.service.OnNetworkLoadListener;
import com.dorrovik.ritmo_core.retrofit.worker.GeneralNetWorker;

import unnamed.ModelHolder;

public class AddTicketPresenter extends ModelHolder implements AddTicket, OnNetworkLoadListener {

    private AddTicketView view;

    public AddTicketPresenter(ModelLayer model, AddTicketView view) {
        super(model);
        this.view = view;
    }

    @Override
    public void add(int typeId, String Subject, String message, String email) {
        try {
            view.prepareAddTicket();
            new GeneralNetWorker(model).addTicket2(typeId,Subject,message,email,this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onAddTicketResult(boolean result, Void callBack, String message) {
        try {
            view.onTicketAdded(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNetworkLoad(boolean result, Object model, String message) {
        onAddTicketResult(result, (Void) model, message);
    }
}
