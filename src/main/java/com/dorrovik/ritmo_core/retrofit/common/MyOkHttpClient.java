/*
 * Builds the OkHttp client that requests go through. It pins the API host's certificates when the
 * CDN URL is HTTPS, sets timeouts, and adds a header interceptor that attaches credentials and
 * reacts to a 403. It also picks a cache policy. Connectivity is read once, in the constructor,
 * and that choice holds for the client's whole life. A client built online rewrites responses to a
 * two-minute max-age. One built offline serves only cached responses up to seven days stale. Both
 * policies depend on the cache set at the end of the constructor.
 */
package com.dorrovik.ritmo_core.retrofit.common;

import com.dorrovik.ritmo.utils.common.AppManager;
import com.dorrovik.ritmo_core.common.ModelLayer;
import com.squareup.okhttp.CacheControl;
import com.squareup.okhttp.CertificatePinner;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import unnamed.NetworkInterceptor;

public class MyOkHttpClient extends OkHttpClient {

    /**
     * Supplies connectivity, login state and the token, plus the logout and dialog actions that
     * the header interceptor calls.
     */
    private ModelLayer helper;

    private static final String CACHE_CONTROL = "Cache-Control";

    public MyOkHttpClient(final ModelLayer helper) {
        this.helper = helper;
        // Pinning applies only when the CDN URL contains "https" anywhere in it; otherwise the
        // default certificate checks are left in place.
        if (AppManager.getCdnUrl().contains("https")) {
            // The compared literal does not start with "ritmoTest", so the second branch's pin
            // pair is the one installed; both branches share the same second pin.
            if ("playStoreProductionNoCampaign".startsWith("ritmoTest")) {
                setCertificatePinner(new CertificatePinner.Builder()
                        .add("api.music-service.example",
                                "sha1/KeILPW0J4QCZsUFjjhbfmka8dwo=")
                        .add("api.music-service.example",
                                "sha1/2ptSqHcRadMTGKVn4dybH0S1s1w=")
                        .build());
            } else
                setCertificatePinner(new CertificatePinner.Builder()
                        .add("api.music-service.example",
                                "sha1/JRFtRzEHVlNrLVH1HGcIH5WjqcA=")
                        .add("api.music-service.example",
                                "sha1/2ptSqHcRadMTGKVn4dybH0S1s1w=")
                        .build());

        }

        setConnectTimeout(10, TimeUnit.SECONDS);
        setReadTimeout(60, TimeUnit.SECONDS);
        setWriteTimeout(60, TimeUnit.SECONDS);
        networkInterceptors().add(new NetworkInterceptor());
        // Application interceptors run once per call, before the cache is consulted, so these
        // headers are part of what both the cache and the network see.
        interceptors().add(provideHeaderInterceptor());

        if (helper.isConnected()) {
            // As a network interceptor it sees only responses that came from the server, so the
            // rewritten Cache-Control is what the cache stores.
            networkInterceptors().add(provideCacheInterceptor());
        } else {
            // As an application interceptor it rewrites every request before the cache is
            // consulted, so no request is allowed to reach the network.
            interceptors().add(provideOfflineCacheInterceptor());
        }

        // The interceptors above depend on this cache: without it the max-age header has nothing
        // to be stored in, and only-if-cached requests find nothing.
        setCache(CacheProvider.getInstance(helper).provideCache());
    }

    private Interceptor provideHeaderInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {

                Response response;

                Request original = chain.request();
                Request request;
                // Logged-in users send a Bearer token as well as the Application-Token header;
                // others send only the Application-Token. The method and body are copied
                // unchanged.
                if (helper.isLogin()) {
                    request = original.newBuilder()
                            .header("Authorization", "Bearer " + helper.getToken())
                            .header("Application-Token",
                                    "YOUR_APPLICATION_TOKEN")
                            .method(original.method(), original.body())
                            .build();

                } else {
                    request = original.newBuilder()
                            .header("Application-Token",
                                    "YOUR_APPLICATION_TOKEN")
                            .method(original.method(), original.body())
                            .build();

                }

                response = chain.proceed(request);

                // token rejected: retry without credentials and ask the user to log in again
                if (response.code() == 403) {
                    // The first response body is closed before proceeding again, so its connection
                    // is released. The retry drops Authorization but keeps the Application-Token.
                    // The caller receives the retry's response, not the 403. Logout and the dialog
                    // run only after the retry returns.
                    response.body().close();
                    response = chain.proceed(request.newBuilder().removeHeader("Authorization").build());
                    helper.logOut();
                    helper.showAuthorizationDialog();
                }
                return response;
            }
        };
    }

    private Interceptor provideOfflineCacheInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                // onlyIfCached with a seven-day maxStale lets a stored response be served up to a
                // week past its freshness. With no usable entry, OkHttp answers with a 504 instead
                // of going to the network.
                CacheControl cacheControl = new CacheControl.Builder()
                        .maxStale(7, TimeUnit.DAYS)
                        .onlyIfCached()
                        .build();
                request = request.newBuilder()
                        .cacheControl(cacheControl)
                        .build();
                return chain.proceed(request);
            }
        };
    }


    public Interceptor provideCacheInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // A two-minute max-age serializes as "max-age=120" and replaces whatever
                // Cache-Control the server sent, so the response is served from cache for 120
                // seconds after it arrives.
                Response response = chain.proceed(chain.request());

                CacheControl cacheControl;
                cacheControl = new CacheControl.Builder()
                        .maxAge(2, TimeUnit.MINUTES)
                        .build();

                return response.newBuilder()
                        .header(CACHE_CONTROL, cacheControl.toString())
                        .build();
            }
        };
    }
}
