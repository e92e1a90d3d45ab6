/*
 * Shared base for the workers. The constructor builds one Retrofit instance per worker from the
 * ModelLayer's base URL, a Gson converter and a MyOkHttpClient, then creates the service proxy of
 * type T. Subclasses pass a Call to enqueue, which runs it asynchronously and chooses between
 * MyCallBack and MyCallBackNoNetworkCare.
 */
package com.dorrovik.ritmo_core.retrofit.worker;

import com.dorrovik.ritmo_core.common.ModelLayer;
import com.dorrovik.ritmo_core.retrofit.common.MyCallBack;
import com.dorrovik.ritmo_core.retrofit.common.MyCallBackNoNetworkCare;
import com.dorrovik.ritmo_core.retrofit.common.MyOkHttpClient;
import com.dorrovik.ritmo_core.retrofit.service.OnNetworkLoadListener;

import retrofit.Call;
import retrofit.GsonConverterFactory;
import retrofit.Retrofit;

public class BaseNetWorker<T> {

    protected ModelLayer modelLayer;
    protected Retrofit retrofit;
    protected T service;

    /**
     * ml must be non-null, because getBaseUrl is read immediately, and Retrofit's builder rejects
     * a null base URL.
     */
    public BaseNetWorker(ModelLayer ml, Class<T> tClass) {
        modelLayer = ml;
        GsonConverterFactory converterFactory = GsonConverterFactory.create();
        retrofit = new Retrofit.Builder()
                .baseUrl(ml.getBaseUrl())
                .addConverterFactory(converterFactory)
                .client(new MyOkHttpClient(ml))
                .build();
        service = retrofit.create(tClass);
    }

    /**
     * Raw types let this one method take any Call and listener, but nothing in the compiler checks
     * that the Call's result type matches the listener's type.
     */
    protected void enqueue(Call call, OnNetworkLoadListener lcb) {
        MyCallBack callBack = new MyCallBack(modelLayer, lcb);
        call.enqueue(callBack);
    }

    /**
     * Passing true behaves exactly like the two-argument enqueue. Passing false wraps the listener
     * in MyCallBackNoNetworkCare instead; getConfig2 uses this.
     */
    protected void enqueue(Call call, OnNetworkLoadListener lcb, boolean connectionReplace) {
        if (connectionReplace) {
            MyCallBack callBack = new MyCallBack(modelLayer, lcb);

            call.enqueue(callBack);
        } else {
            MyCallBackNoNetworkCare callBack = new MyCallBackNoNetworkCare(modelLayer, lcb);

            call.enqueue(callBack);
        }

    }
}
