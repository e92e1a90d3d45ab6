/*
 * Shows a bank payment page in a WebView. When a finished page starts with the redirect URL, it
 * takes sessionId from that page's query and asks the invoice presenter for the payment result.
 * The launching intent supplies the page URL, the redirect prefix and an order id, and an
 * IntBoolHolder for that order is posted on the default EventBus. Back, the toolbar navigation
 * icon, the home menu item and the redirect all run checkInvoice. In the shown code the activity
 * finishes only in afterInvoiceCheck, which shows a toast for each failure status and records an
 * analytics event.
 */
package com.dorrovik.ritmo.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.common.main.MainModelLayer;
import com.dorrovik.ritmo.utils.common.AnalyticsTracker;
import com.dorrovik.ritmo.utils.common.AppManager;
import com.dorrovik.ritmo.utils.font.FontNames;
import com.dorrovik.ritmo.utils.font.FontSpanHelper;
import com.dorrovik.ritmo_core.flow.payment.InvoiceCheckPresenter;
import com.dorrovik.ritmo_core.flow.payment.InvoiceCheckView;
import com.dorrovik.ritmo_core.model.payment.InvoiceStatusModel;

import org.greenrobot.eventbus.EventBus;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.IntBoolHolder;

public class BankGateWayActivity extends AppCompatActivity {

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.prg) ProgressBar prg;
    @BindView(R.id.wv) WebView wv;
    @BindView(R.id.tvAddress) TextView tvAddress;

    /**
     * Kept as a plain field so the anonymous view callbacks and the inner client can pass the
     * activity as a Context.
     */
    private Activity activity = this;
    private String url;
    private int orderId;
    /**
     * Set after the first finished load of the redirect page, so reloads or repeated finish events
     * for it do not start another check.
     */
    private boolean redirectHandled = false;
    /**
     * Stays null until the redirect is parsed, so leaving earlier passes null to the presenter's
     * check.
     */
    private String sessionId = null;
    /**
     * Used as a prefix, so the redirect page counts with any query string after it.
     */
    private String redirectUrl;

    /**
     * Splits query on "&" and decodes each name and value as UTF-8. A later duplicate name
     * replaces an earlier one, and an absent name returns null. A pair without "=" is skipped.
     * Example: "a=1&sessionId=x%20y" with "sessionId" gives "x y".
     */
    private String getQueryParam(String query, String parameterName) throws UnsupportedEncodingException {
        String result = null;

        final Map<String, String> requestParams = new LinkedHashMap<String, String>();
        // An empty query yields one empty pair with no "=", which is skipped, so the result is
        // null.
        final String[] pairs = query.split("&");
        for (final String pair : pairs) {
            final int idx = pair.indexOf("=");
            if (idx < 0) {
                continue;
            }
            requestParams.put(URLDecoder.decode(pair.substring(0, idx), "UTF-8"),
                    URLDecoder.decode(pair.substring(idx + 1), "UTF-8"));
        }

        result = requestParams.get(parameterName);

        return result;
    }

    private void onNavigationClick(View view) {
        onBackPressed();
    }

    private class PaymentWebViewClient extends WebViewClient {

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // The handler is left untouched, so the page does not go on loading.
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            prg.setVisibility(View.GONE);

            // Only the first finished load that matches the redirect prefix does any work.
            if (url.startsWith(redirectUrl) && !redirectHandled) {
                try {
                    sessionId = getQueryParam(url.substring(url.indexOf('?') + 1), "sessionId");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                redirectHandled = true;

                // This runs checkInvoice through the override below rather than closing the
                // activity.
                onBackPressed();
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            prg.setVisibility(View.VISIBLE);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Hides the progress bar on load errors too, so a failed page does not leave the
            // spinner showing.
            prg.setVisibility(View.GONE);
        }
    }

    private void checkInvoice() {
        // Builds a new presenter and model layer for each check, passing whatever sessionId holds
        // at that moment.
        new InvoiceCheckPresenter(new MainModelLayer(activity), new InvoiceCheckView() {

            @Override
            public void beforeInvoiceCheck() {
                prg.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterInvoiceCheck(boolean success, InvoiceStatusModel result) {
                prg.setVisibility(View.GONE);
                // Finishing first does not stop the rest of the callback: finish only schedules
                // the close, so the toasts and analytics below still run.
                BankGateWayActivity.this.finish();

                // Statuses come back as strings and are compared with the enum constants' toString
                // values. Every status other than SUCCESS is tracked as Unsuccessful, and one not
                // among the three listed gets the generic failure toast.
                if (result.getStatus().equals(InvoiceStatusModel.EStatus.SUCCESS.toString())) {
                    AnalyticsTracker.getInstance(activity)
                            .trackEvent("Payment", "CheckOut", "Successful");
                } else {
                    if(result.getStatus().equals(InvoiceStatusModel.EStatus.REVERTED.toString())){
                        Toast.makeText(activity, "خرید شما نا موفق بود و مبلغ پرداختی به حساب شما برگشت داده خواهد شد", Toast.LENGTH_SHORT).show();
                    }else if(result.getStatus().equals(InvoiceStatusModel.EStatus.CANCELLED_BY_USER_IN_GATEWAY.toString())){
                        Toast.makeText(activity, "عملیات خرید لغو شد", Toast.LENGTH_SHORT).show();
                    }else if(result.getStatus().equals(InvoiceStatusModel.EStatus.NOT_ENOUGH_BALANCE.toString())){
                        Toast.makeText(activity, "موجودی شما کافی نمی باشد", Toast.LENGTH_SHORT).show();
                    }else{
                        Toast.makeText(activity, "عملیات خرید نا موفق بود", Toast.LENGTH_SHORT).show();
                    }

                    AnalyticsTracker.getInstance(activity)
                            .trackEvent("Payment", "CheckOut", "Unsuccessful");
                }
            }
        }).check(sessionId);
    }

    @SuppressLint("JavascriptInterface")
    public void setupWebView() {
        wv.getSettings().setBuiltInZoomControls(true);
        wv.getSettings().setJavaScriptEnabled(true);

        wv.setWebViewClient(new PaymentWebViewClient());

        wv.loadUrl(url);
    }

    /**
     * super is not called, so Back never closes the page directly; closing waits for the invoice
     * result.
     */
    @Override
    public void onBackPressed() {
        checkInvoice();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_bank_gateway);
        ButterKnife.bind(this);

        toolbar.setTitle(FontSpanHelper.buildFontSpan(activity, "درگاه بانک", FontNames.IRANSANS));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        AppManager.applyOperatorTheme(activity, getSupportActionBar());

        toolbar.setNavigationOnClickListener(view -> onNavigationClick(view));

        url = getIntent().getStringExtra("url");
        // Defaults to 0 when the intent carries no ORDER_ID.
        orderId = getIntent().getIntExtra("ORDER_ID", 0);
        // Posted on every onCreate, including recreation after a configuration change.
        EventBus.getDefault().post(new IntBoolHolder(orderId, false));
        redirectUrl = getIntent().getStringExtra("redirect_url");

        tvAddress.setText(url);

        setupWebView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item starts a check but still returns the superclass's result.
        if (android.R.id.home == item.getItemId()) {
            checkInvoice();
        }
        return super.onOptionsItemSelected(item);
    }
}
