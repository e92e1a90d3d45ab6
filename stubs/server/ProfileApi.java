package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

import static server.Http.obj;

/**
 * Stand-in server: the signed-in user's profile (GET and PATCH /v1.2/user/: names as JSON, the
 * avatar as a multipart "image_file" part, stored and served back under /media/avatar/), the
 * email change (kept as unverified until confirmed), the wallet's balance, its transactions
 * (Accounts.Transaction, appended by the payment endpoints) with a charge's and an order's
 * detail, and the support subjects and tickets (kept; {@link #tickets} reads them).
 */
public final class ProfileApi {

    /** One support ticket as the app sends it: the contact email as title, the phone as message, the text as image. */
    public static final class Ticket {
        public final int subject;
        public final String userUid;
        public final String title;
        public final String message;
        public final String image;

        Ticket(int subject, String userUid, String title, String message, String image) {
            this.subject = subject;
            this.userUid = userUid;
            this.title = title;
            this.message = message;
            this.image = image;
        }
    }

    private static final Map<StandInServer, ProfileApi> APIS = Collections.synchronizedMap(new WeakHashMap<StandInServer, ProfileApi>());
    private static final Pattern EMAIL = Pattern.compile("[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}");
    private static final String[] SUBJECTS = {
            "\u0645\u0634\u06a9\u0644 \u062f\u0631 \u067e\u0631\u062f\u0627\u062e\u062a",
            "\u0645\u0634\u06a9\u0644 \u062f\u0631 \u067e\u062e\u0634 \u06cc\u0627 \u062f\u0627\u0646\u0644\u0648\u062f",
            "\u067e\u06cc\u0634\u0646\u0647\u0627\u062f",
            "\u0633\u0627\u06cc\u0631"};

    private final Accounts accounts;
    private final Catalogue catalogue;
    private final List<Ticket> tickets = Collections.synchronizedList(new ArrayList<Ticket>());
    private final Map<String, Accounts.Account> avatarOwners = new ConcurrentHashMap<String, Accounts.Account>();

    ProfileApi(Accounts accounts, Catalogue catalogue) {
        this.accounts = accounts;
        this.catalogue = catalogue;
    }

    /**
     * The app's Volley and uploader send PATCH /v1.2/user/ through HttpURLConnection, which allows
     * PATCH on Android; the JDK's, which the app has on this host, refuses it ("Invalid HTTP
     * method"), so the stand-in adds PATCH to the JDK's list of methods.
     */
    static void allowPatch() {
        try {
            Field methods = HttpURLConnection.class.getDeclaredField("methods");
            Class<?> type = Class.forName("sun.misc.Unsafe");
            Field field = type.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            Object unsafe = field.get(null);
            Object base = type.getMethod("staticFieldBase", Field.class).invoke(unsafe, methods);
            long offset = (Long) type.getMethod("staticFieldOffset", Field.class).invoke(unsafe, methods);
            String[] old = (String[]) type.getMethod("getObject", Object.class, long.class).invoke(unsafe, base, offset);
            if (!Arrays.asList(old).contains("PATCH")) {
                String[] now = Arrays.copyOf(old, old.length + 1);
                now[old.length] = "PATCH";
                type.getMethod("putObjectVolatile", Object.class, long.class, Object.class).invoke(unsafe, base, offset, now);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    void register(StandInServer s) {
        allowPatch();
        APIS.put(s, this);
        s.route("GET", "/v1.2/user", r -> Http.Reply.ok(AuthApi.auth(r, me(r), null)));
        s.route("PATCH", "/v1.2/user", this::patchUser);
        s.route("POST", "/v1.3/users/email/change", this::changeEmail);
        s.route("GET", "/media/avatar/{name}", this::avatar);
        s.route("GET", "/v1.2/payments/balance", r -> Http.Reply.ok(obj("balance", me(r).balance, "user_uid", me(r).uid)));
        s.route("GET", "/v1.2/payments/transactions", this::transactions);
        s.route("GET", "/v1.2/payments/charges/{id}", r -> Http.Reply.ok(charge(transaction(r, "charge"))));
        s.route("GET", "/v1.2/payments/orders/{id}", r -> Http.Reply.ok(order(r, transaction(r, "order"))));
        s.route("GET", "/supports", r -> {
            List<JsonObject> all = new ArrayList<JsonObject>();
            for (int i = 0; i < SUBJECTS.length; i++) all.add(obj("id", i + 1, "title", SUBJECTS[i]));
            return Http.Reply.ok(Http.arr(all));
        });
        s.route("POST", "/supports/{id}", this::addTicket);
    }

    // ---- test hooks ----

    /** The tickets the server {@code s} got, oldest first. */
    public static List<Ticket> tickets(StandInServer s) {
        ProfileApi api = APIS.get(s);
        synchronized (api.tickets) {
            return new ArrayList<Ticket>(api.tickets);
        }
    }

    // ---- profile ----

    private static Accounts.Account me(Http.Req r) {
        if (r.user == null) throw new Http.HttpError(401, "Authentication credentials were not provided.");
        return r.user;
    }

    /** JSON {first_name, last_name} (each optional, not blank), or a multipart form whose "image_file" part is the avatar. */
    private Http.Reply patchUser(Http.Req r) {
        Accounts.Account a = me(r);
        String type = r.headers.getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            byte[] image = part(r.body, type, "image_file");
            if (image == null || !isImage(image)) {
                throw new Http.HttpError(400, "\u062a\u0635\u0648\u06cc\u0631 \u0645\u0639\u062a\u0628\u0631 \u0646\u06cc\u0633\u062a.");
            }
            synchronized (a) {
                a.avatar = image;
                a.avatarVersion++;
            }
            avatarOwners.put(a.uid, a);
            return Http.Reply.ok(AuthApi.auth(r, a, null));
        }
        JsonObject b = r.json();
        String first = b.has("first_name") ? AuthApi.str(b, "first_name") : null;
        String last = b.has("last_name") ? AuthApi.str(b, "last_name") : null;
        if ((first != null && first.isEmpty()) || (last != null && last.isEmpty())) {
            throw new Http.HttpError(400, "\u0646\u0627\u0645 \u0646\u0645\u06cc\u200c\u062a\u0648\u0627\u0646\u062f \u062e\u0627\u0644\u06cc \u0628\u0627\u0634\u062f.");
        }
        synchronized (a) {
            if (first != null) a.firstName = first;
            if (last != null) a.lastName = last;
        }
        return Http.Reply.ok(AuthApi.auth(r, a, null));
    }

    /** {email}: kept as the unverified email until confirmed; an invalid address, or another account's, is a 400 {detail}. */
    private Http.Reply changeEmail(Http.Req r) {
        Accounts.Account a = me(r);
        String email = AuthApi.str(r.json(), "email");
        if (!EMAIL.matcher(email).matches()) {
            throw new Http.HttpError(400, "\u0627\u06cc\u0645\u06cc\u0644 \u0645\u0639\u062a\u0628\u0631 \u0646\u06cc\u0633\u062a.");
        }
        Accounts.Account owner = accounts.find(email);
        if (owner != null && owner != a) {
            throw new Http.HttpError(400, "\u0627\u06cc\u0646 \u0627\u06cc\u0645\u06cc\u0644 \u067e\u06cc\u0634\u200c\u062a\u0631 \u062b\u0628\u062a \u0634\u062f\u0647 \u0627\u0633\u062a.");
        }
        synchronized (a) {
            a.unverifiedEmail = email;
        }
        System.err.println("[stand-in] email confirmation for " + a.uid + " sent to " + email);
        return Http.Reply.ok(obj("detail", "\u0627\u06cc\u0645\u06cc\u0644 \u062a\u0627\u06cc\u06cc\u062f \u0628\u0647 \u0646\u0634\u0627\u0646\u06cc \u062c\u062f\u06cc\u062f \u0641\u0631\u0633\u062a\u0627\u062f\u0647 \u0634\u062f."));
    }

    /** /media/avatar/<uid>-<n>.jpg: the avatar that account uploaded last. */
    private Http.Reply avatar(Http.Req r) {
        String name = r.param("name");
        int dash = name.lastIndexOf('-');
        Accounts.Account a = dash > 0 ? avatarOwners.get(name.substring(0, dash)) : null;
        byte[] image = a == null ? null : a.avatar;
        if (image == null) throw Http.notFound();
        return new Http.Reply(200, image[0] == (byte) 0x89 ? "image/png" : "image/jpeg", image);
    }

    /** The bytes of the part named {@code name} of a multipart/form-data body, or null. */
    static byte[] part(byte[] body, String contentType, String name) {
        int at = contentType.indexOf("boundary=");
        if (at < 0) return null;
        String boundary = contentType.substring(at + 9).trim();
        if (boundary.startsWith("\"")) boundary = boundary.substring(1, boundary.length() - 1);
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] end = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int from = indexOf(body, delimiter, 0);
        while (from >= 0) {
            int head = from + delimiter.length;
            int data = indexOf(body, blank, head);
            int stop = data < 0 ? -1 : indexOf(body, end, data + 4);
            if (stop < 0) return null;
            if (new String(body, head, data - head, StandardCharsets.UTF_8).contains("name=\"" + name + "\"")) {
                return Arrays.copyOfRange(body, data + 4, stop);
            }
            from = stop + 2;
        }
        return null;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** A JPEG or PNG, by its first bytes. */
    private static boolean isImage(byte[] b) {
        return b.length > 3 && ((b[0] == (byte) 0xff && b[1] == (byte) 0xd8) || (b[0] == (byte) 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G'));
    }

    // ---- wallet ----

    private static String date(long time) {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new Date(time));
    }

    /** TransactionModel, newest first: {transaction_uid, transaction_type, is_successful, create_date, amount_in_tomans, title_type}. */
    private Http.Reply transactions(Http.Req r) {
        Accounts.Account a = me(r);
        List<JsonObject> all = new ArrayList<JsonObject>();
        synchronized (a) {
            for (Accounts.Transaction t : a.transactions) {
                all.add(0, obj("transaction_uid", t.uid, "transaction_type", t.type, "is_successful", t.successful,
                        "create_date", date(t.time), "amount_in_tomans", t.amount,
                        "title_type", "order".equals(t.type) ? t.itemType : null));
            }
        }
        return Http.Reply.ok(Http.page(r, all, 10));
    }

    /** The user's transaction of this type with the path's id, else a 404. */
    private static Accounts.Transaction transaction(Http.Req r, String type) {
        Accounts.Account a = me(r);
        synchronized (a) {
            for (Accounts.Transaction t : a.transactions) {
                if (t.type.equals(type) && t.uid.equals(r.param("id"))) return t;
            }
        }
        throw Http.notFound();
    }

    /** TransactionChargeDetailModel. */
    private static JsonObject charge(Accounts.Transaction t) {
        return obj("reps_transaction_uid", t.uid, "gateway_name_fa", t.gatewayName, "gateway_name_en", t.gatewayName,
                "is_successful", t.successful, "create_date", date(t.time), "amount_in_tomans", String.valueOf(t.amount),
                "bank_reference_id", t.successful ? t.uid : "");
    }

    /** TransactionDetailModel: the bought album or track from the catalogue. */
    private JsonObject order(Http.Req r, Accounts.Transaction t) {
        String suid;
        String name;
        int count;
        String image;
        if ("album".equals(t.itemType)) {
            Catalogue.Album al = Catalogue.find(catalogue.albums, t.itemUid);
            suid = al.suid;
            name = al.name_fa;
            count = catalogue.tracksOf(al).size();
            image = Media.image(r.base, "album", al.suid, false);
        } else {
            Catalogue.Track tr = Catalogue.find(catalogue.tracks, t.itemUid);
            suid = tr.suid;
            name = tr.name_fa;
            count = 1;
            image = Media.image(r.base, "album", catalogue.album(tr.album).suid, false);
        }
        JsonElement thumb = obj("image_path_absolute", image);
        return obj("reps_transaction_uid", t.uid, "item_uid", suid, "item_type", t.itemType, "item_name_fa", name,
                "item_track_count", count, "item_thumbnail", obj("x_200", thumb, "x_500", thumb),
                "is_successful", t.successful, "create_date", date(t.time), "amount_in_tomans", String.valueOf(t.amount));
    }

    // ---- support ----

    /** AddTicketPostBody {title, message, image} for the subject in the path; the text (image) must not be blank. */
    private Http.Reply addTicket(Http.Req r) {
        int subject;
        try {
            subject = Integer.parseInt(r.param("id"));
        } catch (NumberFormatException e) {
            throw Http.notFound();
        }
        if (subject < 1 || subject > SUBJECTS.length) throw Http.notFound();
        JsonObject b = r.json();
        if (AuthApi.str(b, "image").isEmpty()) {
            throw new Http.HttpError(400, "\u0645\u062a\u0646 \u067e\u06cc\u0627\u0645 \u062e\u0627\u0644\u06cc \u0627\u0633\u062a.");
        }
        tickets.add(new Ticket(subject, r.user == null ? null : r.user.uid, AuthApi.str(b, "title"), AuthApi.str(b, "message"), AuthApi.str(b, "image")));
        System.err.println("[stand-in] support ticket " + tickets.size() + " on subject " + subject + " from " + (r.user == null ? "a guest" : r.user.uid) + ": " + AuthApi.str(b, "image"));
        return Http.Reply.empty(201);
    }
}
