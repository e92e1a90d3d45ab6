/*
 * Adapts PaymentService for listing gateways, listing invoices, requesting a gateway URL and
 * checking invoice status. Most calls go through BaseNetWorker.enqueue with a MyCallBack.
 * requestGateWayUrl instead builds its own JSON body and enqueues directly with a PaymentCallBack.
 * That callback also receives a Job and the callback URL.
 */
package com.dorrovik.ritmo_core.retrofit.worker;

import com.dorrovik.ritmo_core.common.Job;
import com.dorrovik.ritmo_core.common.ModelLayer;
import com.dorrovik.ritmo_core.model.payment.GateWayListModel;
import com.dorrovik.ritmo_core.model.payment.GateWayUrlModel;
import com.dorrovik.ritmo_core.model.payment.GetUrlPostBody;
import com.dorrovik.ritmo_core.model.payment.InvoiceStatusModel;
import com.dorrovik.ritmo_core.model.payment.OrderStatusModel;
import com.dorrovik.ritmo_core.retrofit.body.InvoiceStatusPostBody;
import com.dorrovik.ritmo_core.retrofit.common.PaymentCallBack;
import com.dorrovik.ritmo_core.retrofit.service.OnNetworkLoadListener;
import com.dorrovik.ritmo_core.retrofit.service.PaymentService;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import java.util.List;

public class PaymentWorker extends BaseNetWorker<PaymentService> {
    public PaymentWorker(ModelLayer ml) {
        super(ml, PaymentService.class);
    }

    public void listGateWays(OnNetworkLoadListener<GateWayListModel[]> onNetworkLoadListener) {
        // The carrier reported by the ModelLayer is passed to gateWayList, so the gateway list
        // requested depends on the device's network.
        String network = modelLayer.getCarrier();
        enqueue(service.gateWayList(network), onNetworkLoadListener);
    }

    public void listInvoices(int package_id, OnNetworkLoadListener<List<OrderStatusModel>> onNetworkLoadListener) {
        // The int package_id becomes a string by concatenation; for example, 7 becomes "7".
        enqueue(service.invoiceList(package_id + ""), onNetworkLoadListener);
    }

    /**
     * GetUrlPostBody.JsonGenerator builds the JSON from the gateway name, phone and the
     * subscription and carrier arrays. callBackUrl is not placed in the body; it goes only to
     * PaymentCallBack along with the Job.
     */
    public void requestGateWayUrl(String gateway_name, String phone_number, String callBackUrl, String[] subscription_pack, String[] carrier, Job job, OnNetworkLoadListener<GateWayUrlModel> onNetworkLoadListener) {
        MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
        // Because a ready RequestBody is passed, Retrofit sends it unchanged as application/json
        // with UTF-8 instead of running the Gson converter.
        RequestBody body = RequestBody.create(MEDIA_TYPE, GetUrlPostBody.JsonGenerator(gateway_name, phone_number, subscription_pack, carrier));
        service.gateWayUrl(body).enqueue(new PaymentCallBack(modelLayer, onNetworkLoadListener, job, callBackUrl));
    }

    public void checkInvoiceStatus2(String invoice_ref, OnNetworkLoadListener<InvoiceStatusModel> onNetworkLoadListener) {
        enqueue(service.checkInvoiceStatus(new InvoiceStatusPostBody(invoice_ref)), onNetworkLoadListener);
    }
}
