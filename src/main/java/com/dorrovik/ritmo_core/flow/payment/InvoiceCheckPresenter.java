/*
 * Checks one invoice's status for an InvoiceCheckView. check tells the view to wait, then asks a
 * PaymentWorker for the status with itself as listener. The reply reaches onNetworkLoad, is cast
 * to InvoiceStatusModel and passes through onInvoiceChecked to the view.
 */
package com.dorrovik.ritmo_core.flow.payment;

import com.dorrovik.ritmo_core.common.ModelLayer;
import com.dorrovik.ritmo_core.model.payment.InvoiceStatusModel;
import com.dorrovik.ritmo_core.retrofit.service.OnNetworkLoadListener;
import com.dorrovik.ritmo_core.retrofit.worker.PaymentWorker;

import unnamed.ModelHolder;

public class InvoiceCheckPresenter extends ModelHolder
        implements InvoiceCheck, OnNetworkLoadListener {

    private InvoiceCheckView view;


    public InvoiceCheckPresenter(ModelLayer model, InvoiceCheckView view) {
        super(model);
        this.view = view;
    }




    public void onInvoiceChecked(boolean status, InvoiceStatusModel model, String message) {
        try {
            // The status flag gates the model: a false status gives the view null. An exception
            // from the view is printed and swallowed.
            view.afterInvoiceCheck(status, status ? model : null);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }












    @Override
    public void check(String invoiceId) {
        try {
            view.beforeInvoiceCheck();
            new PaymentWorker(model).checkInvoiceStatus2(invoiceId, this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }







    @SuppressWarnings("unchecked")
    @Override
    public void onNetworkLoad(boolean status, Object data, String message) {
        onInvoiceChecked(status, (InvoiceStatusModel) data, message);
    }
}
