package server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static server.Http.obj;

/**
 * Stand-in server: the subscription. The operator's SMS subscription (register a number, the code
 * sent through {@link Accounts#sendCode} and kept on the account as subscriptionCode, verify it),
 * the temporary token for the subscription page, and that page itself, which the app opens at the
 * subscription base URL (the server's root): a POSTed token (form "token=..", or the raw
 * "token:.."; "deactive_req=true" asks to unsubscribe) shows a form whose button posts to
 * /subscribe/success, /subscribe/not-charged or /unsubscribe/success. The state is the account's
 * dailySubscriber. The operator's billing is a billing service: its stand-in never charges, so a
 * subscription (page or SMS code) is refused as not charged unless a test's own call
 * ({@link #payNextSubscription}) paid it.
 */
public final class SubscriptionApi {

    static final int TOKEN_SECONDS = 600;
    /** The operator's reply to a subscription it did not charge. */
    static final String NOT_CHARGED = "\u0647\u0632\u06cc\u0646\u0647 \u0627\u0634\u062a\u0631\u0627\u06a9 \u067e\u0631\u062f\u0627\u062e\u062a \u0646\u0634\u062f.";

    private final Accounts accounts;
    private final SecureRandom random = new SecureRandom();
    /** temp_auth_token → its account; expiry in {@link #expiry}. */
    private final Map<String, Accounts.Account> tokens = new ConcurrentHashMap<String, Accounts.Account>();
    private final Map<String, Long> expiry = new ConcurrentHashMap<String, Long>();

    SubscriptionApi(Accounts accounts) {
        this.accounts = accounts;
    }

    void register(StandInServer s) {
        s.route("GET", "/v1.2/subscription/auth", this::auth);
        s.route("POST", "/v1.2/subscription/register", this::requestCode);
        s.route("POST", "/v1.2/subscription/verify", this::verify);
        s.route("POST", "/", this::page);
        s.route("POST", "/subscribe/success", r -> change(r, true));
        s.route("POST", "/subscribe/not-charged", r -> html(200, NOT_CHARGED, null));
        s.route("POST", "/unsubscribe/success", r -> change(r, false));
    }

    private static Accounts.Account me(Http.Req r) {
        if (r.user == null) throw new Http.HttpError(401, "Authentication credentials were not provided.");
        return r.user;
    }

    /** GetSubscriptionTokenModel: a token for the subscription page, good for TOKEN_SECONDS. */
    private Http.Reply auth(Http.Req r) {
        Accounts.Account a = me(r);
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder token = new StringBuilder();
        for (byte x : b) token.append(String.format("%02x", x));
        tokens.put(token.toString(), a);
        expiry.put(token.toString(), System.currentTimeMillis() + TOKEN_SECONDS * 1000L);
        return Http.Reply.ok(obj("temp_auth_token", token.toString(), "expire_seconds", TOKEN_SECONDS));
    }

    /** {mobile_number}: 406 the number is another user's, 409 already subscribed; else a code to the log. */
    private Http.Reply requestCode(Http.Req r) {
        Accounts.Account a = me(r);
        String phone = AuthApi.phone(AuthApi.str(r.json(), "mobile_number"));
        if (!phone.matches("09\\d{9}")) {
            throw new Http.HttpError(400, "\u0634\u0645\u0627\u0631\u0647 \u0645\u0648\u0628\u0627\u06cc\u0644 \u062f\u0631\u0633\u062a \u0646\u06cc\u0633\u062a.");
        }
        Accounts.Account owner = accounts.find(phone);
        if (owner != null && owner != a) {
            throw new Http.HttpError(406, "\u0627\u06cc\u0646 \u0634\u0645\u0627\u0631\u0647 \u0627\u0632 \u0622\u0646 \u06a9\u0627\u0631\u0628\u0631 \u062f\u06cc\u06af\u0631\u06cc \u0627\u0633\u062a.");
        }
        synchronized (a) {
            if (a.dailySubscriber) {
                throw new Http.HttpError(409, "\u0634\u0645\u0627 \u0645\u0634\u062a\u0631\u06a9 \u0647\u0633\u062a\u06cc\u062f.");
            }
            a.subscriptionCode = accounts.sendCode(phone);
            a.subscriptionPhone = phone;
        }
        return Http.Reply.ok(obj("detail", "\u06a9\u062f \u062a\u0627\u06cc\u06cc\u062f \u0641\u0631\u0633\u062a\u0627\u062f\u0647 \u0634\u062f."));
    }

    /** {auth_code, mobile_number}: the code last sent to that number subscribes the user if paid, else 402; 409 already subscribed. */
    private Http.Reply verify(Http.Req r) {
        Accounts.Account a = me(r);
        JsonObject b = r.json();
        String phone = AuthApi.phone(AuthApi.str(b, "mobile_number"));
        synchronized (a) {
            if (a.dailySubscriber) {
                throw new Http.HttpError(409, "\u0634\u0645\u0627 \u0645\u0634\u062a\u0631\u06a9 \u0647\u0633\u062a\u06cc\u062f.");
            }
            if (a.subscriptionCode == null || !a.subscriptionCode.equals(AuthApi.str(b, "auth_code")) || !phone.equals(a.subscriptionPhone)) {
                throw new Http.HttpError(400, "\u06a9\u062f \u062a\u0627\u06cc\u06cc\u062f \u0627\u0634\u062a\u0628\u0627\u0647 \u0627\u0633\u062a.");
            }
            if (!a.subscriptionPaid) throw new Http.HttpError(402, NOT_CHARGED);
            a.subscriptionPaid = false;
            a.subscriptionCode = null;
            a.dailySubscriber = true;
        }
        return Http.Reply.ok(obj("detail", "\u0627\u0634\u062a\u0631\u0627\u06a9 \u0641\u0639\u0627\u0644 \u0634\u062f."));
    }

    /** The subscription page for the POSTed token: a subscribe, or with deactive_req an unsubscribe, button. */
    private Http.Reply page(Http.Req r) {
        Map<String, String> form = form(r);
        Accounts.Account a = holder(form.get("token"));
        if (a == null) return expired();
        boolean deactivate = "true".equals(form.get("deactive_req"));
        boolean subscribed, paid;
        synchronized (a) {
            subscribed = a.dailySubscriber;
            paid = a.subscriptionPaid;
        }
        if (subscribed != deactivate) {
            return html(200, subscribed ? "\u0634\u0645\u0627 \u0645\u0634\u062a\u0631\u06a9 \u0647\u0633\u062a\u06cc\u062f."
                    : "\u0634\u0645\u0627 \u0645\u0634\u062a\u0631\u06a9 \u0646\u06cc\u0633\u062a\u06cc\u062f.", null);
        }
        return html(200, "\u0627\u0634\u062a\u0631\u0627\u06a9 \u0631\u0648\u0632\u0627\u0646\u0647",
                "<form method=\"post\" action=\"/" + (deactivate ? "unsubscribe/success" : paid ? "subscribe/success" : "subscribe/not-charged") + "\">"
                        + "<input type=\"hidden\" name=\"token\" value=\"" + form.get("token") + "\">"
                        + "<button type=\"submit\">" + (deactivate ? "\u0644\u063a\u0648 \u0627\u0634\u062a\u0631\u0627\u06a9"
                        : "\u0641\u0639\u0627\u0644\u200c\u0633\u0627\u0632\u06cc \u0627\u0634\u062a\u0631\u0627\u06a9") + "</button></form>");
    }

    /** The page's button: subscribes (if paid) or unsubscribes the token's account. */
    private Http.Reply change(Http.Req r, boolean subscribe) {
        Accounts.Account a = holder(form(r).get("token"));
        if (a == null) return expired();
        synchronized (a) {
            if (subscribe && !a.subscriptionPaid) return html(200, NOT_CHARGED, null);
            if (subscribe) a.subscriptionPaid = false;
            a.dailySubscriber = subscribe;
        }
        return html(200, subscribe ? "\u0627\u0634\u062a\u0631\u0627\u06a9 \u0634\u0645\u0627 \u0641\u0639\u0627\u0644 \u0634\u062f."
                : "\u0627\u0634\u062a\u0631\u0627\u06a9 \u0634\u0645\u0627 \u0644\u063a\u0648 \u0634\u062f.", null);
    }

    // ---- test hook (a test's own call; nothing else makes a subscription paid) ----

    /** The operator charges the account's next subscription: its next subscribe (page button or SMS code) goes through. */
    public static void payNextSubscription(Accounts.Account a) {
        synchronized (a) {
            a.subscriptionPaid = true;
        }
    }

    /** The account of a page token not yet expired, or null. */
    private Accounts.Account holder(String token) {
        Long until = token == null ? null : expiry.get(token);
        return until == null || until < System.currentTimeMillis() ? null : tokens.get(token);
    }

    private static Http.Reply expired() {
        return html(403, "\u0627\u06cc\u0646 \u0644\u06cc\u0646\u06a9 \u0645\u0639\u062a\u0628\u0631 \u0646\u06cc\u0633\u062a.", null);
    }

    /** The body as a form ("a=b&c=d"), or the raw "token:<token>" the app's first post sends. */
    private static Map<String, String> form(Http.Req r) {
        String text = new String(r.body, StandardCharsets.UTF_8).trim();
        if (text.startsWith("token:")) text = "token=" + Http.enc(text.substring(6));
        return Http.parseQuery(text);
    }

    private static Http.Reply html(int status, String title, String body) {
        String page = "<!DOCTYPE html><html dir=\"rtl\"><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1>" + (body == null ? "" : body) + "</body></html>";
        return new Http.Reply(status, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }
}
