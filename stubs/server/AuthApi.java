package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import static server.Http.obj;

/**
 * Stand-in server: the account endpoints (password login, one-time-code login, register, password
 * recovery, phone change and confirmation). Passwords are checked; every code is made at random
 * and "sent" through {@link Accounts#sendCode} (the SMS gateway's stand-in: the server's log); the
 * calls on the user's own record need a Bearer token this server issued. Errors carry the bodies
 * the app parses: {detail}, {message} (phone confirmation) and {phone: [...]}.
 */
public final class AuthApi {

    /** A code sent and not yet confirmed, under the session token the app sends back with it. */
    private static final class Pending {
        final String kind;
        final String phone;
        final Accounts.Account account;
        final String code;

        Pending(String kind, String phone, Accounts.Account account, String code) {
            this.kind = kind;
            this.phone = phone;
            this.account = account;
            this.code = code;
        }
    }

    static final String WRONG_CODE = "\u06a9\u062f \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u0627\u0634\u062a\u0628\u0627\u0647 \u0627\u0633\u062a.";
    private static final String EXPIRED = "\u0627\u0639\u062a\u0628\u0627\u0631 \u06a9\u062f \u062a\u0645\u0627\u0645 \u0634\u062f\u0647 \u0627\u0633\u062a\u060c \u062f\u0648\u0628\u0627\u0631\u0647 \u062f\u0631\u062e\u0648\u0627\u0633\u062a \u06a9\u0646\u06cc\u062f.";
    private static final String NO_USER = "\u06a9\u0627\u0631\u0628\u0631\u06cc \u0628\u0627 \u0627\u06cc\u0646 \u0645\u0634\u062e\u0635\u0627\u062a \u067e\u06cc\u062f\u0627 \u0646\u0634\u062f.";
    private static final String TAKEN = "\u0627\u06cc\u0646 \u0634\u0645\u0627\u0631\u0647 \u0642\u0628\u0644\u0627 \u062b\u0628\u062a \u0634\u062f\u0647 \u0627\u0633\u062a.";
    private static final String BAD_PHONE = "\u0634\u0645\u0627\u0631\u0647 \u0645\u0648\u0628\u0627\u06cc\u0644 \u0645\u0639\u062a\u0628\u0631 \u0646\u06cc\u0633\u062a.";

    private final Accounts accounts;
    private final Map<String, Pending> pending = Collections.synchronizedMap(new HashMap<String, Pending>());

    AuthApi(Accounts accounts) {
        this.accounts = accounts;
    }

    /**
     * Accounts from before phone sign-up (an email and a password, no phone yet), so that the start
     * can reach the phone steps: login by email, then the phone is asked for and confirmed.
     */
    static final String[][] EMAIL_ACCOUNTS = {{"demo1@example.com", "Demo-1234"}, {"demo2@example.com", "Demo-1234"}};

    void register(StandInServer s) {
        for (String[] e : EMAIL_ACCOUNTS) {
            Accounts.Account a = accounts.create(null, e[1]);
            a.username = e[0];
            a.email = e[0];
        }
        s.route("POST", "/v1.3/users/login", this::login);
        s.route("POST", "/v1.3/users/login/otp", r -> {
            Accounts.Account a = find(str(r.json(), "phone"));
            if (a == null) throw new Http.HttpError(400, NO_USER);
            return Http.Reply.ok(obj("token", send("login", a.phone, a)));
        });
        s.route("POST", "/v1.3/users/login/otp/confirm", r -> {
            Accounts.Account a = confirm(r, "login").account;
            a.phoneVerified = true;
            return Http.Reply.ok(auth(r, a, accounts.issueToken(a)));
        });
        s.route("POST", "/v1.3/users/register", this::register);
        s.route("POST", "/v1.3/users/register/confirm", r -> {
            Pending p = confirm(r, "register");
            if (accounts.find(p.phone) != null) throw new Http.HttpError(400, TAKEN);
            Accounts.Account a = accounts.create(p.phone, null);
            a.phoneVerified = true;
            return Http.Reply.ok(auth(r, a, accounts.issueToken(a)));
        });
        s.route("POST", "/v1.3/users/password/forget", r -> {
            String name = str(r.json(), "username");
            Accounts.Account a = find(name);
            if (a == null) throw new Http.HttpError(400, NO_USER);
            return Http.Reply.ok(obj("token", send("reset", name.equalsIgnoreCase(a.email) ? a.email : a.phone, a)));
        });
        s.route("POST", "/v1.3/users/password/reset", r -> {
            String password = str(r.json(), "password");
            if (password.isEmpty()) throw new Http.HttpError(400, "\u0631\u0645\u0632 \u0639\u0628\u0648\u0631 \u062c\u062f\u06cc\u062f \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f.");
            Accounts.Account a = confirm(r, "reset").account;
            a.password = password;
            return Http.Reply.ok(auth(r, a, accounts.issueToken(a)));
        });
        // The user's own record: PUT (Retrofit) sets names and phone; PATCH with a phone is handled
        // here, any other PATCH goes on to ProfileApi. A phone left unverified gets a code.
        s.route("PUT", "/v1.2/user", r -> update(r, r.json()));
        s.route("PATCH", "/v1.2/user", r -> {
            String type = r.headers.getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/")) return null;
            JsonObject b = r.json();
            return b.has("phone") ? update(r, b) : null;
        });
        s.route("POST", "/v1.2/user/phone/confirm", r -> {
            Accounts.Account a = me(r);
            if (!confirmPhone(a, str(r.json(), "code"))) {
                return Http.Reply.json(400, obj("message", WRONG_CODE));
            }
            return Http.Reply.ok(obj("is_phone_verified", true));
        });
        s.route("PATCH", "/confirm-sms-code", r -> {
            if (!confirmPhone(me(r), str(r.json(), "code"))) throw new Http.HttpError(400, WRONG_CODE);
            return Http.Reply.empty(204);
        });
        s.route("GET", "/has-confirmed-cell-number", r -> Http.Reply.ok(obj("is_confirmed", me(r).phoneVerified)));
    }

    /** {username, password} → AuthModel; a wrong pair is a 400 {detail}. */
    private Http.Reply login(Http.Req r) {
        JsonObject b = r.json();
        Accounts.Account a = find(str(b, "username"));
        if (a == null || a.password == null || !a.password.equals(str(b, "password"))) {
            throw new Http.HttpError(400, "\u0646\u0627\u0645 \u06a9\u0627\u0631\u0628\u0631\u06cc \u06cc\u0627 \u0631\u0645\u0632 \u0639\u0628\u0648\u0631 \u0627\u0634\u062a\u0628\u0627\u0647 \u0627\u0633\u062a.");
        }
        return Http.Reply.ok(auth(r, a, accounts.issueToken(a)));
    }

    /** {phone} of a new user → {token} of the registration; sent again for the same number, the same token with a new code. */
    private Http.Reply register(Http.Req r) {
        String raw = str(r.json(), "phone");
        String phone = phone(raw);
        if (!phone.matches("09\\d{9}")) {
            return Http.Reply.json(400, obj("phone", Collections.singletonList(BAD_PHONE)));
        }
        if (find(phone) != null) throw new Http.HttpError(400, TAKEN);
        synchronized (pending) {
            for (Map.Entry<String, Pending> e : pending.entrySet()) {
                if (e.getValue().kind.equals("register") && e.getValue().phone.equals(phone)) {
                    e.setValue(new Pending("register", phone, null, accounts.sendCode(phone)));
                    return Http.Reply.ok(obj("token", e.getKey()));
                }
            }
        }
        return Http.Reply.ok(obj("token", send("register", phone, null)));
    }

    /** Sends a code to {@code to} (an account without a phone has nowhere to get it) and returns the new session's token. */
    private String send(String kind, String to, Accounts.Account a) {
        if (to == null) throw new Http.HttpError(400, NO_USER);
        String token = UUID.randomUUID().toString().replace("-", "");
        pending.put(token, new Pending(kind, to, a, accounts.sendCode(to)));
        return token;
    }

    /** The session of the body's token if its code is the body's code (then it ends); else a 400 {detail}. */
    private Pending confirm(Http.Req r, String kind) {
        JsonObject b = r.json();
        String token = str(b, "token");
        Pending p = pending.get(token);
        if (p == null || !p.kind.equals(kind)) throw new Http.HttpError(400, EXPIRED);
        if (!p.code.equals(digits(str(b, "code")))) throw new Http.HttpError(400, WRONG_CODE);
        pending.remove(token);
        return p;
    }

    private boolean confirmPhone(Accounts.Account a, String code) {
        synchronized (a) {
            if (a.phoneCode == null || !a.phoneCode.equals(digits(code))) return false;
            a.phoneCode = null;
            a.phoneVerified = true;
            return true;
        }
    }

    /**
     * Sets the body's first_name, last_name and phone (a new number is unverified), then sends a code to an unverified number.
     * A phone that is given, empty or not, must be a mobile number; a body without one keeps the account's.
     */
    private Http.Reply update(Http.Req r, JsonObject b) {
        Accounts.Account a = me(r);
        String raw = str(b, "phone");
        String phone = phone(raw);
        Accounts.Account owner = raw.isEmpty() ? null : find(phone);
        if ((b.has("phone") && !phone.matches("09\\d{9}")) || (owner != null && owner != a)) {
            return Http.Reply.json(400, obj("phone", Collections.singletonList(owner == null ? BAD_PHONE : TAKEN)));
        }
        synchronized (a) {
            if (b.has("first_name")) a.firstName = str(b, "first_name");
            if (b.has("last_name")) a.lastName = str(b, "last_name");
            if (!raw.isEmpty() && !phone.equals(a.phone)) {
                if (a.username == null || a.username.equals(a.phone)) a.username = phone;
                a.phone = phone;
                a.phoneVerified = false;
            }
            if (!a.phoneVerified && a.phone != null && !a.phone.isEmpty()) a.phoneCode = accounts.sendCode(a.phone);
        }
        return Http.Reply.ok(auth(r, a, null));
    }

    // ---- helpers ----

    /** The request's user; no token is a 401, a token not issued here (or revoked) a 403. */
    private static Accounts.Account me(Http.Req r) {
        if (r.user != null) return r.user;
        if (r.headers.getFirst("Authorization") == null) {
            throw new Http.HttpError(401, "Authentication credentials were not provided.");
        }
        throw new Http.HttpError(403, "Invalid token.");
    }

    /** The account whose username, phone (in any of its written forms) or email is {@code name}. */
    private Accounts.Account find(String name) {
        Accounts.Account a = accounts.find(name);
        return a != null ? a : accounts.find(phone(name));
    }

    /** Persian and Arabic-Indic digits as ASCII ones (the app sends what its fields hold). */
    static String digits(String s) {
        StringBuilder sb = new StringBuilder(s);
        for (int i = 0; i < sb.length(); i++) {
            char c = sb.charAt(i);
            if (c >= '\u06f0' && c <= '\u06f9') sb.setCharAt(i, (char) ('0' + c - '\u06f0'));
            if (c >= '\u0660' && c <= '\u0669') sb.setCharAt(i, (char) ('0' + c - '\u0660'));
        }
        return sb.toString();
    }

    /**
     * An Iranian mobile number written as 9xxxxxxxxx, 09xxxxxxxxx, 98xxxxxxxxxx or +98xxxxxxxxxx (in
     * any digits), as 09xxxxxxxxx; anything else as it is.
     */
    static String phone(String s) {
        if (s != null && (s = digits(s)).matches("(\\+98|98|0)?9\\d{9}")) return "0" + s.substring(s.length() - 10);
        return s;
    }

    /**
     * AuthModel with the session token (null in replies that issue none), and the fields the
     * webservice and core UserInfoModel read (username, mob_number, is_daily_subscriber).
     */
    static JsonObject auth(Http.Req r, Accounts.Account a, String token) {
        synchronized (a) {
            return obj("token", token, "uid", a.uid, "username", a.username, "phone", a.phone, "mob_number", a.phone,
                    "email", a.email, "unverified_email", a.unverifiedEmail, "first_name", a.firstName, "last_name", a.lastName,
                    "avatar", a.avatar == null ? "" : r.base + "/media/avatar/" + a.uid + "-" + a.avatarVersion + ".jpg",
                    "is_email_verified", !a.email.isEmpty(), "is_phone_verified", a.phoneVerified,
                    "subscription_info", null, "is_daily_subscriber", a.dailySubscriber);
        }
    }

    static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }
}
