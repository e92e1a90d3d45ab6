/*
 * Adapts a Retrofit callback to the listener. A successful response passes true, its body and the
 * status message. Any other outcome passes false, a null body and a text. Failures forward the
 * throwable's message without telling network errors apart from others. An HTTP error body is
 * dropped, so the listener gets an empty message.
 */
package com.dorrovik.ritmo_core.retrofit.common;

import com.dorrovik.ritmo_core.common.ModelLayer;
import com.dorrovik.ritmo_core.retrofit.service.OnNetworkLoadListener;

import retrofit.Callback;
import retrofit.Retrofit;
import retrofit.Response;

public class MyCallBackNoNetworkCare<T> implements Callback<T> {
    private OnNetworkLoadListener<T> listener;
    private ModelLayer helper;

    public MyCallBackNoNetworkCare(ModelLayer helper, OnNetworkLoadListener<T> listener) {
        this.listener = listener;
        this.helper = helper;
    }


    @Override
    public void onFailure(Throwable t) {
        if (t != null)
            listener.onNetworkLoad(false, null, t.getMessage());
        else
            listener.onNetworkLoad(false, null, "");

    }

    @Override
    public void onResponse(Response<T> response, Retrofit rawResponse) {
        try {

            if (response.isSuccess())
                listener.onNetworkLoad(true, response.body(), response.message());
            else {
                listener.onNetworkLoad(false, null, "");
            }
        } catch (Exception e) {
            // An exception thrown by the listener while handling a response ends here and is only
            // printed, so it does not reach Retrofit.
            e.printStackTrace();

        }
    }
}
