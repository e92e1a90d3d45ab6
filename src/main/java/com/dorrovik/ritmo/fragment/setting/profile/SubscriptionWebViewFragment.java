/*
 * Shows the subscription page in a WebView for a token that newInstance stores in the arguments.
 * onViewCreated posts the token to the subscription base URL and installs a client that intercepts
 * requests. When the first page finishes, that client replaces itself with one that only watches
 * page URLs, so interception stops from then on. On later pages, a URL containing /success posts a
 * RefreshEvent with refresh true on the default EventBus. Reaching either of two app hosts instead
 * pops the screen, posts a RefreshEvent with refresh false and selects the first bottom bar tab.
 */
package com.dorrovik.ritmo.fragment.setting.profile;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo.fragment.main.TitledFragment;
import com.dorrovik.ritmo.webservice.ApiUrls;

import cz.msebera.android.httpclient.util.TextUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class SubscriptionWebViewFragment extends TitledFragment {
    private MainActivity activity;
    private WebView webView;
    /**
     * Read from the TEMP_TOKEN argument; used in the initial post and in the form body for
     * intercepted POSTs.
     */
    private String token;

    private void setupWebViewClient() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // The new client has no request interception, so the overrides below only apply
                // until the first page finishes loading.
                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        FragmentProfile.RefreshEvent event = new FragmentProfile.RefreshEvent();

                        // Checked first, so a /success URL on one of the app hosts counts as
                        // success and does not close the screen.
                        if (url.contains("/success")) {
                            event.refresh = true;
                            EventBus.getDefault().post(event);
                        } else if (url.contains("mobile.app.example") || url.contains("mstg.app.example")) {
                            activity.onBackPressed();
                            event.refresh = false;
                            EventBus.getDefault().post(event);
                            activity.bottomBar.selectTabAtPosition(0);
                        }
                    }
                });
            }

            // POST requests are replaced by a form post of the token to the subscription page
            @Override
            @SuppressLint("NewApi")
            public WebResourceResponse shouldInterceptRequest(final WebView view, final WebResourceRequest request) {
                // The form body is built on every intercepted call, even when the request is not a
                // POST.
                byte[] result;
                Map<String, String> params = new HashMap<>();
                params.put("token", token);
                try {
                    result = encodeParams(params).getBytes("UTF-8");
                } catch (UnsupportedEncodingException exc) {
                    exc.printStackTrace();
                    result = null;
                }

                // For an http or https POST, the page's own URL and body are ignored. The token
                // form is posted to the subscription base URL and the reply is streamed back as
                // text/html, with the charset taken from a header named encoding.
                if (request != null && request.getUrl() != null && request.getMethod().equalsIgnoreCase("post")) {
                    String scheme = request.getUrl().getScheme().trim();
                    if (scheme.equalsIgnoreCase("http") ||
                            scheme.equalsIgnoreCase("https")) {
                        try {
                            URL url = new URL(ApiUrls.getSubscriptionBaseUrl());
                            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                            conn.addRequestProperty("origin", "http://web.example");
                            conn.setRequestMethod("POST");
                            conn.setDoOutput(true);
                            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                            conn.setRequestProperty("charset", "UTF-8");
                            assert result != null;
                            conn.setRequestProperty("Content-Length", Integer.toString(result.length));
                            OutputStream wr = conn.getOutputStream();
                            wr.write(result);
                            wr.close();

                            String encoding = conn.getHeaderField("encoding");
                            return new WebResourceResponse("text/html", encoding, conn.getInputStream());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Returning null lets the WebView load the request itself.
                return null;
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(final WebView view, final String url) {
                URLConnection connection;
                if (!TextUtils.isEmpty(url) && Uri.parse(url).getScheme() != null) {
                    String scheme = Uri.parse(url).getScheme().trim();
                    if (scheme.equalsIgnoreCase("https")) {
                        try {
                            connection = new URL(url).openConnection();
                            connection.addRequestProperty("origin", "http://web.example");
                            String encoding = connection.getHeaderField("encoding");
                            return new WebResourceResponse("text/html", encoding, connection.getInputStream());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                return null;
            }
        });
    }

    public static SubscriptionWebViewFragment newInstance(String token) {
        Bundle args = new Bundle();
        args.putString("TEMP_TOKEN", token);
        SubscriptionWebViewFragment subscriptionWebViewFragment = new SubscriptionWebViewFragment();
        subscriptionWebViewFragment.setArguments(args);
        return subscriptionWebViewFragment;
    }

    /**
     * Joins the entries with & and URL-encodes keys and values as UTF-8, skipping null values.
     * Example: {token: "a b/c"} gives token=a+b%2Fc. A null or empty map, or a null token, gives
     * an empty string.
     */
    private static String encodeParams(Map<String, String> params) throws UnsupportedEncodingException {
        StringBuilder encodedParams = new StringBuilder();
        if (params != null && params.size() > 0) {
            boolean firstParam = true;
            for (Map.Entry<String, String> param : params.entrySet()) {
                if (param.getValue() == null) continue;

                if (firstParam)
                    firstParam = false;
                else
                    encodedParams.append("&");

                encodedParams.append(URLEncoder.encode(param.getKey(), "UTF-8"));
                encodedParams.append("=");
                encodedParams.append(URLEncoder.encode(param.getValue(), "UTF-8"));
            }
        }
        return encodedParams.toString();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Hides the shared toolbar; ProfileEditFragment makes it visible again.
        getActivity().findViewById(R.id.toolbar).setVisibility(View.GONE);

        return inflater.inflate(R.layout.frg_subscription_webview, container, false);
    }

    @Override
    public void onAttach(Context context) {
        // Cached before super so the WebView client can call onBackPressed and reach bottomBar.
        activity = (MainActivity) context;
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        webView = view.findViewById(R.id.webView);
        token = getArguments().getString("TEMP_TOKEN");
        // The initial post body is token:value, unlike the form-encoded body used for intercepted
        // POSTs.
        String postData = "token" + ":" + token;

        // With a missing or empty token nothing is loaded and the WebView stays blank.
        if (token != null && !token.equals("")) {
            if (Build.VERSION.SDK_INT >= 21)
                webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setUseWideViewPort(true);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setUseWideViewPort(true);
            webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            webView.setScrollbarFadingEnabled(false);
            setupWebViewClient();
            webView.postUrl(ApiUrls.getSubscriptionBaseUrl(), postData.getBytes());
        }
    }
}
