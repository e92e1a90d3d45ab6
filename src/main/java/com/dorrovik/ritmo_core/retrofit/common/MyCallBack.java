/*
 * Adapts Retrofit's two-method Callback into a single call to an OnNetworkLoadListener, passing a
 * success flag, the body and a message. Failures that are IOExceptions also ask the ModelLayer
 * helper to show a no-network dialog. Every failure and response calls the listener exactly once.
 */
package com.dorrovik.ritmo_core.retrofit.common;

import com.dorrovik.ritmo_core.common.ModelLayer;
import com.dorrovik.ritmo_core.retrofit.service.OnNetworkLoadListener;

import java.io.IOException;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class MyCallBack<T> implements Callback<T> {

    private OnNetworkLoadListener<T> listener;
    private ModelLayer helper;

    public MyCallBack(ModelLayer helper, OnNetworkLoadListener<T> listener) {
        this.listener = listener;
        this.helper = helper;
    }

    @Override
    public void onFailure(Throwable t) {
        try {
            if (t != null)
                t.printStackTrace();
            // Only I/O failures, such as a lost connection, trigger the dialog; other failures
            // just reach the listener.
            if (t != null && t instanceof IOException)
                helper.showNoNetworkDialog();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs in finally, so the listener hears of the failure even if showing the dialog
            // throws; the message may be null when the throwable has none.
            if (t != null)
                listener.onNetworkLoad(false, null, t.getMessage());
            else
                listener.onNetworkLoad(false, null, "");
        }
    }

    @Override
    public void onResponse(Response<T> response, Retrofit retrofit) {
        try {
            // Non-success HTTP responses reach the listener with an empty message; the error body
            // is not read here.
            if (response.isSuccess())
                this.listener.onNetworkLoad(true, response.body(), response.message());
            else
                this.listener.onNetworkLoad(false, null, "");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
