/*
 * Activity that shows one web page in a WebView. onCreate inflates the layout, binds the toolbar
 * and WebView, enables JavaScript, wires the progress and error callbacks, and loads the URL
 * passed in the launching intent. It then installs the toolbar as the action bar, whose up arrow
 * goes back. Load progress drives the activity's progress indicator, and each load error shows its
 * description in a toast.
 */
package com.dorrovik.ritmo.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.utils.common.AppManager;
import com.dorrovik.ritmo.utils.font.FontNames;
import com.dorrovik.ritmo.utils.font.FontSpanHelper;

public class WebviewActivity extends android.support.v7.app.AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.webview)
    WebView webview;

    /**
     * Up-arrow handler; it behaves exactly like the system back key.
     */
    private void navigateBack(View view) {
        this.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which is why this call comes
        // first.
        this.getWindow().requestFeature(2);
        this.setContentView(R.layout.act_web_view);
        // This must follow setContentView, since binding looks up the toolbar and WebView in the
        // inflated layout and fails if either is absent.
        ButterKnife.bind(this);
        this.webview.getSettings().setJavaScriptEnabled(true);
        Activity activity = this;
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // WebView reports progress from 0 to 100; the value is multiplied by 100, so 50
                // becomes 5000.
                activity.setProgress(newProgress * 100);
            }
        });
        this.webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Shows the description of the failed load as a short toast; 0 is
                // Toast.LENGTH_SHORT.
                Toast.makeText(activity, description, 0).show();
            }

        });
        // Requires the launching intent to carry a "url" string extra; the page is loaded once,
        // here.
        this.webview.loadUrl(this.getIntent().getExtras().getString("url"));
        this.toolbar.setTitle(FontSpanHelper.buildFontSpan(this, "", FontNames.IRANSANS));
        // getSupportActionBar() returns the action bar backed by this toolbar only after this
        // call, so the two lines below depend on this order.
        this.setSupportActionBar(this.toolbar);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setDisplayShowHomeEnabled(true);
        AppManager.applyOperatorTheme(this, this.getSupportActionBar());
        this.toolbar.setNavigationOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigateBack(view);
            }
        }));
    }
}
