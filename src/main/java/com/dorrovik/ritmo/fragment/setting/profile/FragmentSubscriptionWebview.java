/*
 * Hosts the subscription page in a WebView and, until the first page finishes loading, answers
 * requests for the subscription URL natively so they carry the token and a fixed origin header.
 * newInstance stores the token in the arguments. onViewCreated reads it back, configures the
 * WebView, installs the client and posts to the subscription URL with an empty body. The POST
 * interceptor rebuilds that request with a form body of token and deactive_req. When any page
 * finishes, the client is swapped for one that only watches finished URLs; it posts a profile
 * RefreshEvent and, for the app hosts, leaves the screen.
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

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class FragmentSubscriptionWebview extends TitledFragment {

    private WebView webView;
    /**
     * Cast from the context in onAttach; used to go back and to switch the bottom bar tab.
     */
    private MainActivity activity;
    /**
     * Read from the arguments in onViewCreated and sent in the body of every intercepted POST.
     */
    private String token;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Hides the shared activity toolbar; the transaction detail screen makes it visible again
        // in its own onCreateView.
        getActivity().findViewById(R.id.toolbar).setVisibility(View.GONE);
        return inflater.inflate(R.layout.frg_subscription_webview, container, false);
    }

    @Override
    public void onAttach(Context context) {
        // Throws ClassCastException if the hosting activity is not MainActivity.
        activity = (MainActivity) context;
        super.onAttach(context);
    }

    private void setupWebViewClient() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Replacing the client drops both shouldInterceptRequest overrides, so only
                // requests made before the first page finishes are rewritten natively.
                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        FragmentProfile.RefreshEvent refreshEvent = new FragmentProfile.RefreshEvent();
                        // contains matches anywhere in the URL, including the query; because
                        // success is checked first, a success URL never also reaches the host
                        // branch.
                        if (url.contains("/success")) {
                            refreshEvent.refresh = true;
                            org.greenrobot.eventbus.EventBus.getDefault().post(refreshEvent);
                        } else if (url.contains("app.music.example") || url.contains("staging.music.example")) {
                            // Leaves the screen first, then posts refresh=false and resets the
                            // bottom bar to its first tab.
                            activity.onBackPressed();
                            refreshEvent.refresh = false;
                            org.greenrobot.eventbus.EventBus.getDefault().post(refreshEvent);
                            activity.bottomBar.selectTabAtPosition(0);
                        }
                    }
                });
            }

            // WebResourceRequest exists only from API 21, hence the lint suppression; this
            // overload does not delegate, so the URL-only overload below is reached only on older
            // levels.
            @SuppressLint("NewApi")
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {

                // The body is built before the URL is checked; a token abc yields
                // token=abc&deactive_req=true, in whatever order the HashMap iterates.
                Map<String, String> paramsMap = new HashMap<>();
                paramsMap.put("token", token);
                paramsMap.put("deactive_req", "true");

                byte[] postData = null;
                try {
                    postData = FragmentSubscriptionWebview.encodeParams(paramsMap).getBytes("UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                // Only POSTs whose URL matches the subscription URL by scheme, host, port and path
                // are replayed here; anything else returns null and the WebView loads it itself.
                if (request != null && request.getUrl() != null && request.getMethod().equalsIgnoreCase("post")
                        && isSubscriptionUrl(request.getUrl())) {
                    // Protocol scheme
                    String protocol = request.getUrl().getScheme().trim();

                    /* HTTP or HTTPS. */
                    if ((protocol.equalsIgnoreCase("http") || protocol.equalsIgnoreCase("https"))) {
                        try {
                            // Sends to the configured subscription URL rather than the request
                            // URL; by isSubscriptionUrl the two can differ only in query, fragment
                            // and trailing slashes.
                            HttpURLConnection conn = (HttpURLConnection) new URL(ApiUrls.getSubscriptionBaseUrl()).openConnection();
                            conn.addRequestProperty("origin", "http://web.music.example");
                            conn.setRequestMethod("POST");
                            conn.setDoOutput(true);
                            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                            conn.setRequestProperty("charset", "UTF-8");
                            assert postData != null;
                            // Content-Length is the byte count of the UTF-8 body, not its
                            // character count.
                            conn.setRequestProperty("Content-Length", Integer.toString(postData.length));

                            OutputStream outputStream = conn.getOutputStream();
                            outputStream.write(postData);
                            outputStream.close();

                            // The reply is always labelled text/html, its charset comes from a
                            // header named encoding and is null when absent; an error status makes
                            // getInputStream throw IOException, which ends in the null return.
                            return new WebResourceResponse("text/html", conn.getHeaderField("encoding"), conn.getInputStream());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                }
                return null;
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                // Empty URLs pass through; matching URLs are fetched with a plain GET that carries
                // only the origin header, with no token or body.
                if (!cz.msebera.android.httpclient.util.TextUtils.isEmpty(url)) {
                    if (Uri.parse(url).getScheme() != null && isSubscriptionUrl(Uri.parse(url))) {
                        // Protocol scheme
                        String protocol = Uri.parse(url).getScheme().trim();

                        /* HTTP or HTTPS. */
                        if ((protocol.equalsIgnoreCase("http") || protocol.equalsIgnoreCase("https"))) {
                            try {
                                URLConnection conn = new URL(url).openConnection();
                                conn.addRequestProperty("origin", "http://web.music.example");
                                return new WebResourceResponse("text/html", conn.getHeaderField("encoding"), conn.getInputStream());
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                return null;
            }
        });
    }

    /**
     * The token travels in the arguments under TEMP_TOKEN so it survives fragment recreation.
     */
    public static FragmentSubscriptionWebview newInstance(String token) {
        FragmentSubscriptionWebview fragment = new FragmentSubscriptionWebview();
        Bundle bundle = new Bundle();
        bundle.putString("TEMP_TOKEN", token);
        fragment.setArguments(bundle);
        return fragment;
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


        // With a null or empty token nothing is configured or loaded, leaving the WebView blank.
        if (token != null && !token.equals("")) {
            // setMixedContentMode exists only from API 21, so older levels keep their default.
            if(Build.VERSION.SDK_INT >= 21){
                webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);}
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setUseWideViewPort(true);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setUseWideViewPort(true);

            webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
            webView.setScrollbarFadingEnabled(false);
            // The client must be in place before postUrl so that the initial POST is intercepted.
            setupWebViewClient();

            // Posts with no body; the interceptor supplies the token form data.
            webView.postUrl(ApiUrls.getSubscriptionBaseUrl(), null);
        }
    }

    private static boolean isSubscriptionUrl(Uri uri) {
        Uri base = Uri.parse(ApiUrls.getSubscriptionBaseUrl());
        return base.getScheme() != null && base.getScheme().equalsIgnoreCase(uri.getScheme())
                && base.getHost() != null && base.getHost().equalsIgnoreCase(uri.getHost())
                && base.getPort() == uri.getPort()
                && normalizePath(base.getPath()).equals(normalizePath(uri.getPath()));
    }

    /**
     * Strips every trailing slash: /a// becomes /a, / becomes empty, and null becomes empty.
     */
    private static String normalizePath(String path) {
        if (path == null) {
            return "";
        }
        String result = path;
        while (result.endsWith("/")) {
            result = result.substring(0, result.length() - 1);
        }
        return result;
    }

    /**
     * Builds an x-www-form-urlencoded string: entries with null values are skipped, keys and
     * values are UTF-8 URL-encoded (a space becomes +), and & joins the pairs. A null map, an
     * empty map or all-null values give an empty string, and pair order follows the map's
     * iteration.
     */
    private static String encodeParams(Map <String, String> params) throws UnsupportedEncodingException {
        StringBuilder encodedParams = new StringBuilder();
        boolean paramsEncoded = (params != null) && (params.size() > 0);
        if (paramsEncoded) {
            boolean isFirst = true;
            for (Map.Entry<String, String> entry: params.entrySet()) {
                final String value = entry.getValue();
                if (value == null) {
                    continue;
                }

                if (isFirst) {
                    isFirst = false;
                } else {
                    encodedParams.append("&");
                }

                encodedParams.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
                encodedParams.append("=");
                encodedParams.append(URLEncoder.encode(value, "UTF-8"));
            }
        }
        return encodedParams.toString();
    }
}
