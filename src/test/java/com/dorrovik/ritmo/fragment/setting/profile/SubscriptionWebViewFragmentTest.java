/*
 * Subscribes and unsubscribes through the subscription web page opened from the profile. openPage
 * finds the web view of the open fragment and has the fragment's WebViewClient intercept a POST to
 * the subscription base URL. It reads the returned page and reports it finished. submit pulls the
 * form's action and token from that page and posts them to the server itself, then reports the
 * answer's page finished to the same client. openPage sets the web field that submit uses, so it
 * must run first in each test.
 */
package com.dorrovik.ritmo.fragment.setting.profile;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo.webservice.ApiUrls;

import host.AppDriver;
import host.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import server.Accounts;
import server.SubscriptionApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Subscribing and unsubscribing through the subscription page from the profile. Robolectric's
 * WebView has no engine, so the test does the engine's part: the page's POST goes through the
 * fragment's client, the form's button is posted, and each finished page is reported to the client.
 */
@RunWith(AppRunner.class)
public class SubscriptionWebViewFragmentTest {

    private final AppDriver driver = new AppDriver();

    @Test
    public void activateOnThePageSubscribesAndTheProfileShowsIt() throws Exception {
        Accounts.Account a = signedIn();
        // A subscription payment is set up on the server before the page is opened.
        SubscriptionApi.payNextSubscription(a);
        driver.tap("tab_profile");
        driver.tap("txtActivateSuperUser");

        // Activation and cancellation are served by two fragment classes. The class passed here
        // must be the one the profile opens for this account's state, or openPage finds none.
        String page = openPage(SubscriptionWebViewFragment.class);
        assertTrue(page, page.contains("فعال‌سازی اشتراک"));
        submit(page);

        // The posted form must have turned on the server's subscriber flag; after back, the
        // profile offers cancellation.
        assertTrue(a.dailySubscriber);
        driver.back();
        assertNotNull(driver.screen(), driver.find("لغو اشتراک ویژه"));
    }

    @Test
    public void deactivateOnThePageUnsubscribes() throws Exception {
        Accounts.Account a = signedIn();
        // The flag is set on the server before the profile is opened, so the profile offers the
        // cancel page.
        a.dailySubscriber = true;
        driver.tap("tab_profile");
        driver.tap("txtActivateSuperUser");

        String page = openPage(FragmentSubscriptionWebview.class);
        assertTrue(page, page.contains("لغو اشتراک"));
        submit(page);

        assertFalse(a.dailySubscriber);
        driver.back();
        assertNotNull(driver.screen(), driver.find("فعال‌سازی"));
    }

    private Accounts.Account signedIn() throws Exception {
        // nextInt(9000000) adds 0 to 8999999, so the seven digits run from 1000000 to 9999999.
        String phone = "0912" + (1000000 + new Random().nextInt(9000000));
        driver.signIn(phone, "secret1");
        driver.launch();
        return AppDriver.server().accounts().find(phone);
    }

    /**
     * Set by openPage and read by submit.
     */
    private WebView web;

    /** The page the fragment's first POST loads, fetched through its client, then reported finished. */
    private String openPage(Class<?> fragment) throws Exception {
        MainActivity activity = (MainActivity) driver.front();
        // Takes the first of the activity's fragments of the given class; get() throws if none of
        // that class is open.
        web = activity.getSupportFragmentManager().getFragments().stream().filter(fragment::isInstance)
                .findFirst().get().getView().findViewById(R.id.webView);
        final Uri base = Uri.parse(ApiUrls.getSubscriptionBaseUrl());
        WebViewClient client = shadowOf(web).getWebViewClient();
        // The request carries only what a client can read: the base URL, a main-frame POST and no
        // headers. The page content comes from the response the client returns.
        WebResourceResponse response = client.shouldInterceptRequest(web, new WebResourceRequest() {
            public Uri getUrl() { return base; }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "POST"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        });
        String page = read(response.getData());
        // Reports the page finished, as an engine would after loading it.
        client.onPageFinished(web, base.toString());
        return page;
    }

    /** Posts the page's form as the WebView would and reports the answer's page finished. */
    private void submit(String page) throws Exception {
        // Without DOTALL, '.' stops at line ends, so the action and the token must be on one line.
        // Group 1 is a path appended to the server URL, and group 2 is the token value.
        Matcher form = Pattern.compile("action=\"([^\"]+)\".*name=\"token\" value=\"([^\"]+)\"").matcher(page);
        assertTrue(page, form.find());
        String url = AppDriver.server().url() + form.group(1);
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            // The form's only field, the token, is sent as the body of the POST.
            out.write(("token=" + form.group(2)).getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
        read(c.getInputStream());
        // The answer's page is reported finished to the fragment's client, and the settle lets the
        // app react before the test goes back.
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        driver.settle(1000);
    }

    /**
     * Reads in 4096-byte chunks until read returns no bytes and decodes the result as UTF-8; the
     * stream is left open.
     */
    private static String read(InputStream in) throws Exception {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
        return new String(buf.toByteArray(), StandardCharsets.UTF_8);
    }
}
