/*
 * Volley request that sends a body with custom headers, decodes the UTF-8 response for the
 * configured Gson type, and reports start, success and failure to an OnRequestStateChange
 * listener. A caller constructs it, chains setters such as addHeader, setBody and setCacheOptions,
 * then calls send. send tags the request, adds it to a lazily created queue shared across
 * instances and fires onStart. Volley then runs parseNetworkResponse and passes the result to
 * deliverResponse or to the error listener built in the constructor. When certificatePem is set, a
 * separate queue is used whose connections trust only the certificate it holds.
 */
package com.dorrovik.ritmo.webservice;

import android.content.Context;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

public class ApiRequest<T> extends Request<T> {
    /**
     * Static queues shared by every ApiRequest and built on first use in getRequestQueue: one for
     * plain requests and one for requests with certificatePem set.
     */
    public static RequestQueue requestQueue = null;
    public static RequestQueue sslRequestQueue = null;

    private OnRequestStateChange listener;

    /**
     * Four-digit identifier made once per instance by generateRequestId.
     */
    private String requestId;

    private Map<String, String> params = new HashMap<>();

    private Map<String, String> headers = new HashMap<>();

    /**
     * Raw request body; when it is null, getBody falls back to Volley's default, which encodes
     * getParams.
     */
    private byte[] body;

    private Object tag;

    /**
     * Only its application context is used, when building the shared queues.
     */
    private Context context;

    private Type responseType;

    private String contentType;

    private int retryCount = 0;

    /**
     * Read by the constructor's retry policy; field initializers have run by then, so the policy
     * gets 15000 ms and zero retries.
     */
    private int timeoutMs = 15000;

    /**
     * Defaults to 0; parseNetworkResponse branches on it, with modes 1 and 2 handled specially.
     */
    private int cacheMode = 0;
    /**
     * Suffix appended to the URL in getCacheKey.
     */
    private String path = "";
    private long cacheDuration = 0;
    /**
     * PEM text of a certificate; when it is non-null, getRequestQueue picks the queue whose
     * connections trust only this certificate.
     */
    private String certificatePem;

    public ApiRequest(Context context, int method, String url, final Type responseType, final OnRequestStateChange listener) {
        // The error listener is built inline because the super call must come first; it forwards
        // the VolleyError to the listener.
        super(method, url, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Any exception from the listener or from the logging below is printed rather than
                // propagated into Volley's delivery.
                try {
                    if (listener != null) {

                        listener.onError(error);
                        // Decodes the error body with the platform default charset after onError
                        // has already run; errors that carry no networkResponse land in the catch
                        // below.
                        Log.i("LOG", "Error: " + new String(error.networkResponse.data));

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        this.context = context;
        this.responseType = responseType;
        this.listener = listener;
        contentType = "application/json";

        // Timeout of 15000 ms, zero retries and backoff multiplier 1.0, so the first timeout fails
        // the request.
        setRetryPolicy(new DefaultRetryPolicy(timeoutMs, retryCount, 1.0F));

        generateRequestId();
    }

    /**
     * Parses certificatePem as one X.509 certificate, stores it in an empty keystore under alias
     * ca, and initializes a TLS context with trust managers built from that keystore, so server
     * chains are checked against that certificate alone. certificatePem must be non-null, and
     * getBytes uses the platform default charset.
     */
    private SSLSocketFactory createSslSocketFactory()
            throws CertificateException, KeyStoreException, IOException,
            NoSuchAlgorithmException, KeyManagementException {
        final CertificateFactory cf = CertificateFactory.getInstance("X.509");
        InputStream caInput = new ByteArrayInputStream(
                certificatePem.getBytes());
        final Certificate ca;
        try {
            ca = cf.generateCertificate(caInput);
        } finally {
            caInput.close();
        }

        // creating a KeyStore containing our trusted CAs
        final KeyStore keyStore = KeyStore.getInstance("BKS");
        // Loading with a null stream creates an empty keystore, which must happen before any entry
        // can be set.
        keyStore.load(null, null);
        keyStore.setCertificateEntry("ca", ca);

        // creating a TrustManager that trusts the CAs in our KeyStore
        final String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
        final TrustManagerFactory tmf = TrustManagerFactory
                .getInstance(tmfAlgorithm);
        tmf.init(keyStore);

        final TrustManager[] troustManagers = tmf.getTrustManagers();
        final TrustManager[] delegatedTrustManagers = wrapTrustManagers(troustManagers);

        // creating an SSLSocketFactory that uses our TrustManager
        final SSLContext sslContext = SSLContext.getInstance("TLS");
        // Null key managers and a null SecureRandom make the context use the platform defaults for
        // those.
        sslContext.init(null, delegatedTrustManagers, null);

        return sslContext.getSocketFactory();
    }


    /**
     * Returns the tag, defaulting to the request URL if none is set yet.
     */
    private Object getTagOrCreate() {
        // The URL becomes the tag when no explicit tag was set, so requests sent without setTag
        // share one tag per URL.
        if (tag == null) {
            getUrl();
            tag = getUrl();
        }
        return tag;
    }

    /**
     * Generates a random four-digit request ID.
     */
    private void generateRequestId() {
        Random random = new Random();
        // nextInt(8999) yields 0 to 8998, so ids range from 1000 to 9998.
        int id = random.nextInt(8999) + 1000;
        requestId = id + "";
    }

    /**
     * Wraps the first trust manager, delegating all checks to it.
     *
     * @param trustManagers TrustManager[]
     */
    private TrustManager[] wrapTrustManagers(TrustManager[] trustManagers) {
        // Only the first trust manager is used and it must be an X509TrustManager; the wrapper
        // forwards each call unchanged.
        final X509TrustManager originalTrustManager = (X509TrustManager) trustManagers[0];
        return new TrustManager[]{
                new X509TrustManager() {
                    @Override
                    public X509Certificate[] getAcceptedIssuers() {
                        return originalTrustManager.getAcceptedIssuers();
                    }

                    @Override
                    public void checkClientTrusted(X509Certificate[] certs, String authType) throws CertificateException {
                        originalTrustManager.checkClientTrusted(certs, authType);
                    }

                    @Override
                    public void checkServerTrusted(X509Certificate[] certs, String authType) throws CertificateException {
                        originalTrustManager.checkServerTrusted(certs, authType);
                    }
                }
        };
    }

    /**
     * Lazy-loads the queue.
     */
    private RequestQueue getRequestQueue() {
        // This instance's certificatePem decides which of the two static queues it goes to.
        if (certificatePem != null) {
            // Overrides connection creation so that each connection gets the certificate-based
            // socket factory and hostname verifier; the cast to HttpsURLConnection assumes an
            // https URL.
            HurlStack stack = new HurlStack() {
                @Override
                protected HttpURLConnection createConnection(URL url)
                        throws IOException {
                    return openSslConnection(url);
                }

                protected HttpsURLConnection openSslConnection(URL url)
                        throws IOException {
                    HttpsURLConnection connection = (HttpsURLConnection) super
                            .createConnection(url);
                    try {

                        connection.setSSLSocketFactory(createSslSocketFactory());
                        connection.setHostnameVerifier(createHostnameVerifier());
                        connection.setRequestProperty("Accept-Encoding", "");

                    } catch (Exception e) {
                        // If building the factory or verifier fails, the exception is printed and
                        // the connection is returned with whatever was applied before the failure.
                        e.printStackTrace();
                    }
                    return connection;
                }
            };
            // Created only on first use, so it keeps the stack built by the first request that
            // reached this point.
            if (sslRequestQueue == null) {
                sslRequestQueue = Volley.newRequestQueue(context.getApplicationContext(), stack);
            }
            return sslRequestQueue;
        } else {
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(context.getApplicationContext());
            }
            return requestQueue;
        }
    }


    private HostnameVerifier createHostnameVerifier() {
        // Captured when this method runs; the returned verifier delegates each check to it.
        final HostnameVerifier defaultHostnameVerifier = HttpsURLConnection
                .getDefaultHostnameVerifier();

        return new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                return defaultHostnameVerifier.verify(hostname, session);
            }
        };
    }

    @Override
    public Request<?> setTag(Object tag) {
        // Recorded locally so getTagOrCreate sees an explicit tag instead of falling back to the
        // URL.
        this.tag = tag;
        return super.setTag(tag);
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {

        try {

            Response<T> decodedObject;
            Gson gson = new Gson();

            JsonReader json = new JsonReader(new StringReader(response.toString()));
            json.setLenient(true);


            // Decodes the body as UTF-8 whatever charset the response declares; obj starts as this
            // string and is replaced by Gson's result when the branch below runs.
            String jsonStr = new String(response.data, "UTF-8");

            Object obj = jsonStr;
            if (responseType != new TypeToken<String>() {
            }.getType()) {
                obj = gson.fromJson(jsonStr, responseType);
            }

            // Mode 2 applies CacheEntryBuilder's fixed expiry. Mode 1 and any other value use
            // HttpHeaderParser.parseCacheHeaders, and mode 1 also calls setShouldCache(false) first.
            if (cacheMode == 2) {
                CacheEntryBuilder builder = new CacheEntryBuilder();
                com.android.volley.Cache.Entry entry = builder.buildCacheEntry(response);
                // Unchecked cast; a mismatch between T and the decoded object surfaces only when
                // the listener uses the value.
                decodedObject = Response.success(((T) obj), entry);
            } else if (cacheMode == 1) {
                setShouldCache(false);
                decodedObject = Response.success(((T) obj), HttpHeaderParser.parseCacheHeaders(response));
            } else {

                decodedObject = Response.success(((T) obj), HttpHeaderParser.parseCacheHeaders(response));
            }

            return decodedObject;
        } catch (JsonSyntaxException e) {
            // Malformed JSON becomes a ParseError, which Volley routes to the error listener built
            // in the constructor.
            return Response.error(new ParseError(e));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        }
    }

    /**
     * mode picks the cache handling in parseNetworkResponse and dirPath becomes part of the cache
     * key; returns this for chaining.
     */
    public ApiRequest setCacheOptions(int mode, String dirPath, long time) {
        cacheMode = mode;
        path = dirPath;
        cacheDuration = time;
        return this;
    }

    /**
     * Headers accumulate in the map that getHeaders returns; a repeated key replaces the earlier
     * value.
     */
    public ApiRequest addHeader(String key, String value) {
        headers.put(key, value);
        return this;
    }

    public ApiRequest invalidateCache(boolean b) {
        if (b)
            try {
                // Uses the queue this request would be sent on, creating it if needed. Any failure
                // is printed and ignored.
                getRequestQueue().getCache().remove(getCacheKey());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        return this;
    }


    /**
     * Delegates to Volley, which invokes the error listener passed to super in the constructor.
     */
    @Override
    public void deliverError(VolleyError volleyError) {
        super.deliverError(volleyError);
    }

    @Override
    protected void deliverResponse(T o) {
        // Hands the parsed object to the listener; with no listener the result is dropped.
        if (listener != null) {
            listener.onResponse(o);
        }
    }

    public ApiRequest setBody(String body) {
        // Encoded with the platform default charset; body must be non-null.
        this.body = body.getBytes();
        return this;
    }

    @Override
    public String getCacheKey() {
        // Different path values give the same URL separate cache entries; with the default empty
        // path the key is the URL itself.
        return super.getUrl() + path;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Returns the map filled by addHeader.
        return this.headers != null ? this.headers : super.getHeaders();
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        // Consulted by super.getBody, which getBody reaches only when no body was set.
        return this.params != null && this.params.size() > 0 ? this.params : super.getParams();
    }

    @Override
    public String getBodyContentType() {
        // The constructor sets application/json here.
        return this.contentType != null && !this.contentType.equals("") ? this.contentType : super.getBodyContentType();
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        return this.body != null ? this.body : super.getBody();
    }

    public void send() {
        // The tag is set before the request is queued, so the queue holds a tagged request.
        Object tag = getTagOrCreate();
        setTag(tag);
        getRequestQueue().add(this);

        // onStart fires after the request has been added to the queue, on the calling thread.
        if (listener != null) {
            listener.onStart();
        }
    }

}
