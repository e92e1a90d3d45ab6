/*
 * Loads a user's invoices for an InvoiceListView. load tells the view a load is starting, then
 * asks a PaymentWorker for the invoices of the given user id, with itself as listener. The reply
 * arrives at onNetworkLoad and passes through onInvoiceListLoaded to the view. The view gets a
 * list of OrderStatusModel, or null on failure.
 */
package com.dorrovik.ritmo_core.flow.payment;

import com.dorrovik.ritmo_core.common.ModelLayer;
import com.dorrovik.ritmo_core.model.payment.OrderStatusModel;
import com.dorrovik.ritmo_core.retrofit.service.OnNetworkLoadListener;
import com.dorrovik.ritmo_core.retrofit.worker.PaymentWorker;

import java.util.List;

import unnamed.ModelHolder;

public class InvoiceListPresenter extends ModelHolder implements InvoiceList, OnNetworkLoadListener {

    private InvoiceListView view;

    public InvoiceListPresenter(ModelLayer model, InvoiceListView view) {
        super(model);
        this.view = view;
    }





    // LIST INVOICES
    public void onInvoiceListLoaded(boolean success, List<OrderStatusModel> list, String message) {
        try {
            view.onLoadedInvoiceList(success, success ? list : null);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    @Override
    public void load(int userId) {
        try {
            view.beforeInvoiceListLoaded();
            new PaymentWorker(model).listInvoices(userId, this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }



    @SuppressWarnings("unchecked")
    @Override
    public void onNetworkLoad(boolean success, Object data, String message) {
        // The generic cast is unchecked: element types are not verified here, only where the list
        // is read.
        onInvoiceListLoaded(success, (List<OrderStatusModel>) data, message);
    }
}
