/*
 * Adapts Retrofit callbacks for payment requests to the listener and records server errors to a
 * tracker under the gateway name. An IOException failure shows the no-network dialog instead of
 * notifying the listener. Other failures and HTTP error bodies are parsed as a general error
 * model. When its code or raw text shows the phone number is not set or not confirmed, the
 * verification status is cleared and the supplied job runs instead of the error being passed on.
 */
package com.dorrovik.ritmo_core.retrofit.common;

import com.google.gson.Gson;
import com.dorrovik.ritmo_core.common.Job;
import com.dorrovik.ritmo_core.common.ModelLayer;
import com.dorrovik.ritmo_core.retrofit.service.OnNetworkLoadListener;

import java.io.IOException;

import retrofit.Callback;
import retrofit.Retrofit;
import retrofit.Response;

public class PaymentCallBack<T> implements Callback<T> {
    private OnNetworkLoadListener<T> listener;
    private ModelLayer helper;
    /**
     * Run with no arguments whenever the server asks for phone verification, so it must already
     * hold whatever it needs.
     */
    private Job job;
    private String gateWayName;


    public PaymentCallBack(ModelLayer helper, OnNetworkLoadListener<T> listener, Job job, String gateWayName) {
        this.helper = helper;
        this.job = job;
        this.listener = listener;
        this.gateWayName = gateWayName;
    }

    @Override
    public void onFailure(Throwable t) {
        // When t is null, the else below belongs to the inner instanceof check, so nothing at all
        // is called.
        if (t != null)
            if (t instanceof IOException) {
                helper.showNoNetworkDialog();

            } else {
                listener.onNetworkLoad(false, null, t.getMessage());
                // The listener has already received the raw message above. Parsing it can lead to
                // the job running or to a second listener call with the same text. A null or
                // non-JSON message throws, which ends in the catch with an empty message.
                try {
                    String errorResponse = new String(t.getMessage());
                    GeneralErrorModel errorModel = new Gson().fromJson(errorResponse, GeneralErrorModel.class);
                    if (errorModel != null) {
                        helper.sendToTracker(gateWayName, errorModel.getMessage());
                        // phone number missing or not verified: run the verification job instead
                        if (errorModel.getCode() == 1033 || errorModel.getCode() == 1034 || errorModel.getCode() == 1035 || errorModel.getCode() == 1027 || errorResponse.contains("add_your_cell_phone") || errorResponse.contains("cell_phone_is_not_verified")) {
                            helper.setNumberVerifyStatus(false);
                            job.run();
                        } else
                            listener.onNetworkLoad(false, null, errorResponse);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.onNetworkLoad(false, null, "");

                }
            }

    }

    @Override
    public void onResponse(Response<T> response, Retrofit rawResponse) {
        try {

            if (response.isSuccess()) {
                listener.onNetworkLoad(true, response.body(), response.message());
            } else {
                try {

                    // The error body can be read only once, so it is captured as a string and
                    // reused for both parsing and the substring checks.
                    String errorResponse = new String(response.errorBody().string());
                    GeneralErrorModel errorModel = new Gson().fromJson(errorResponse, GeneralErrorModel.class);
                    if (errorModel != null) {
                        helper.sendToTracker(gateWayName, errorModel.getMessage());
                        // phone number missing or not verified: run the verification job instead
                        if (errorModel.getCode() == 1033 || errorModel.getCode() == 1034 || errorModel.getCode() == 1035 || errorModel.getCode() == 1027 || errorResponse.contains("add_your_cell_phone") || errorResponse.contains("cell_phone_is_not_verified")) {
                            helper.setNumberVerifyStatus(false);

                            job.run();
                        } else
                            listener.onNetworkLoad(false, null, errorResponse);
                    } else
                        listener.onNetworkLoad(false, null, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.onNetworkLoad(false, null, "");

                }
            }

        } catch (Exception e) {
            // Exceptions thrown by the listener on the success path are only printed.
            e.printStackTrace();

        }
    }

}
