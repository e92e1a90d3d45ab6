/*
 * Gives Robolectric's WebView a page engine for plain HTML. loadUrl and postUrl both go through
 * open, which uses the app's WebViewClient.shouldInterceptRequest response when there is one and
 * otherwise fetches the page over HttpURLConnection. open keeps the page's HTML and address in
 * html and url, then calls onPageFinished. page renders that HTML as text, and press posts a form
 * from it, so a page must be loaded before press is called.
 */
package host;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The WebView engine's part that Robolectric lacks, kept to plain pages: a load or post asks the
 * app's WebViewClient for the response (shouldInterceptRequest), else fetches the URL itself, keeps
 * the HTML and reports the page finished. The host shows the page's text and buttons, and pressing a
 * button posts its form (its hidden fields) to the form's action.
 */
@Implements(WebView.class)
public class ShadowPageWebView extends ShadowWebView {

    /**
     * Only forms with a double-quoted action attribute match. Group 1 is the action and group 2
     * the form's inner HTML; DOTALL lets the form span lines.
     */
    private static final Pattern FORM = Pattern.compile("<form[^>]*action=\"([^\"]*)\"[^>]*>(.*?)</form>", Pattern.DOTALL);
    /**
     * Matches any input, hidden or not, whose name comes before its value; an input that gives its
     * value first is left out of the body.
     */
    private static final Pattern HIDDEN = Pattern.compile("<input[^>]*name=\"([^\"]*)\"[^>]*value=\"([^\"]*)\"");
    private static final Pattern BUTTON = Pattern.compile("<button[^>]*>(.*?)</button>", Pattern.DOTALL);

    @RealObject
    private WebView real;
    private String url;
    private String html = "";

    @Implementation
    protected void postUrl(String url, byte[] postData) {
        open(url, "POST", postData);
    }

    @Override
    @Implementation
    protected void loadUrl(String url) {
        // super runs first so ShadowWebView still handles the load before the page is fetched.
        super.loadUrl(url);
        open(url, "GET", null);
    }

    /** The page's text without its tags, each button's in brackets. */
    public String page() {
        // The (?s) flag covers both alternatives, so head and button elements are dropped even
        // across lines. For example, "<p>Hi</p><button>Go</button>" becomes "Hi", and the loop
        // below adds " [Go]".
        StringBuilder out = new StringBuilder(html.replaceAll("(?s)<head>.*?</head>|<button.*?</button>", "")
                .replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim());
        for (Matcher b = BUTTON.matcher(html); b.find(); ) out.append(" [").append(b.group(1).trim()).append(']');
        return out.toString();
    }

    /** Presses the button with this text: posts its form. False when the page has no such button. */
    public boolean press(String text) throws Exception {
        // Only each form's first button is compared; a later button's text never matches.
        for (Matcher f = FORM.matcher(html); f.find(); ) {
            Matcher b = BUTTON.matcher(f.group(2));
            if (b.find() && b.group(1).trim().equals(text)) {
                StringBuilder body = new StringBuilder();
                // For example, inputs a="1" and b="x y" give the body "a=1&b=x+y".
                for (Matcher h = HIDDEN.matcher(f.group(2)); h.find(); ) {
                    body.append(body.length() == 0 ? "" : "&").append(URLEncoder.encode(h.group(1), "UTF-8"))
                            .append('=').append(URLEncoder.encode(h.group(2), "UTF-8"));
                }
                open(new URL(new URL(url), f.group(1)).toString(), "POST", body.toString().getBytes(StandardCharsets.UTF_8));
                return true;
            }
        }
        return false;
    }

    private void open(final String address, final String method, byte[] data) {
        WebViewClient client = getWebViewClient();
        try {
            WebResourceResponse r = client == null ? null : client.shouldInterceptRequest(real, new WebResourceRequest() {
                public Uri getUrl() { return Uri.parse(address); }
                public boolean isForMainFrame() { return true; }
                public boolean isRedirect() { return false; }
                public boolean hasGesture() { return false; }
                public String getMethod() { return method; }
                public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
            });
            // An intercepted response takes the place of the network fetch, and its data is read
            // as UTF-8 too.
            html = read(r != null ? r.getData() : fetch(address, method, data));
        } catch (Exception e) {
            // A failure in the client, the connection or the read becomes the page's text, so
            // page() shows the exception.
            html = "<p>" + e + "</p>";
        }
        // url is set and onPageFinished is called even after a failure.
        url = address;
        if (client != null) client.onPageFinished(real, address);
    }

    private static InputStream fetch(String address, String method, byte[] data) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(address).openConnection();
        c.setRequestMethod(method);
        if (data != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(data);
            }
        }
        // For status 400 or above the error stream is read, so the HTML of an error page is still
        // kept.
        return c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
    }

    private static String read(InputStream in) throws Exception {
        try (InputStream s = in) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            // Reads 4096 bytes at a time until read returns -1. The enclosing try closes the
            // stream.
            for (int n; (n = s.read(b)) > 0; ) buf.write(b, 0, n);
            return new String(buf.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
