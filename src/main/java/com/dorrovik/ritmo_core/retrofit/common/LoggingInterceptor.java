package com.dorrovik.ritmo_core.retrofit.common;

import com.dorrovik.ritmo_core.common.ModelLayer;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;

import java.io.IOException;

import okio.Buffer;

public class LoggingInterceptor implements Interceptor {

    private ModelLayer helper;

    public LoggingInterceptor(ModelLayer helper) {
        this.helper = helper;
    }

    /**
     * Writes a copy's body into a buffer for logging; any failure yields the literal "did not
     * work" instead of breaking the request.
     */
    private static String bodyToString(final Request request) {

        try {
            final Request copy = request.newBuilder().build();
            final Buffer buffer = new Buffer();
            copy.body().writeTo(buffer);
            return buffer.readUtf8();
        } catch (final Exception e) {
            return "did not work";
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();

        // Taken before the request is logged, so the reported time also covers that logging and
        // the full read of the response body.
        long t1 = System.nanoTime();

        String reqBody = "";

        if (request.body() != null) {
            reqBody = String.format("\nREQUEST BODY BEGIN\n%s\nREQUEST BODY END", bodyToString(request));
        }

        String inter = String.format("Sending request %s on %s%n%s",
                request.url(), chain.connection(), request.headers());

        helper.log(inter + reqBody);

        Response response = chain.proceed(request);

        ResponseBody responseBody = response.body();
        // A response body can be read only once, so it is read here in full and replaced with a
        // new body of the same bytes and content type for the caller. The logged text decodes the
        // bytes with the platform default charset.
        byte[] bodyBytes = response.body().bytes();
        String bString = new String(bodyBytes);
        response = response.newBuilder()
                .body(ResponseBody.create(responseBody.contentType(), bodyBytes))
                .build();

        long t2 = System.nanoTime();

        inter = String.format("Received response for %s in %.1fms%n%s",
                response.request().url(), (t2 - t1) / 1e6d, response.headers());

        String resBody = String.format("\nRESPONSE BODY BEGIN:\n%s\nRESPONSE BODY END", bString);

        helper.log(inter + resBody);
        return response;
    }
}
