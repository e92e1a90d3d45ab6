/*
 * Declares payment endpoints: gateways for a carrier, creating a payment, verifying an invoice,
 * and listing or reading invoices. Every path starts with a slash, so each resolves from the host
 * root.
 */
package com.dorrovik.ritmo_core.retrofit.service;

import com.dorrovik.ritmo_core.model.payment.GateWayListModel;
import com.dorrovik.ritmo_core.model.payment.GateWayUrlModel;
import com.dorrovik.ritmo_core.model.payment.InvoiceStatusModel;
import com.dorrovik.ritmo_core.model.payment.OrderStatusModel;
import com.dorrovik.ritmo_core.retrofit.body.InvoiceStatusPostBody;
import com.squareup.okhttp.RequestBody;

import java.util.List;

import retrofit.http.Body;
import retrofit.Call;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;

public interface PaymentService {
    @GET("/gateway-list/")
    Call<GateWayListModel[]> gateWayList(@Query("carrier") String carrier);

    @POST("/payments/")
    Call<GateWayUrlModel> gateWayUrl(@Body RequestBody postBody);

    @POST("/v2/payment/verification/")
    Call<InvoiceStatusModel> checkInvoiceStatus(@Body InvoiceStatusPostBody postBody);

    @GET("/invoices/")
    Call<List<OrderStatusModel>> invoiceList(@Query("offset") String offset);

    @GET("/invoices/{orderId}")
    Call<OrderStatusModel> invoiceStatus( @Path("orderId") String orderId);
}
