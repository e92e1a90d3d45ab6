package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static server.Http.obj;

/**
 * Stand-in server: the wallet's gateways, charges and orders (ProfileApi serves the balance and
 * the transactions these append to {@link Accounts.Account#transactions}). An order spends the
 * balance and makes its items bought (the catalogue's is_bought then says so); it is refused with
 * 402 {detail} when the balance is short. The bank gateway is a billing service: its stand-in page
 * never pays, so a charge stays unverified. Only a test's own call adds money:
 * {@link #creditBalance} or {@link #payCharge}.
 */
public final class PaymentApi {

    static final class Gateway {
        final String uid;
        final String name_fa;
        final String name_en;

        Gateway(String uid, String name_fa, String name_en) {
            this.uid = uid;
            this.name_fa = name_fa;
            this.name_en = name_en;
        }
    }

    static final int TAX_PERCENT = 9;
    static final List<Gateway> GATEWAYS = Arrays.asList(
            new Gateway("gw1", "\u062f\u0631\u06af\u0627\u0647 \u0628\u0627\u0646\u06a9 \u06cc\u06a9", "Bank gateway one"),
            new Gateway("gw2", "\u062f\u0631\u06af\u0627\u0647 \u0628\u0627\u0646\u06a9 \u062f\u0648", "Bank gateway two"));

    private final Catalogue c;
    private final SecureRandom random = new SecureRandom();

    PaymentApi(Catalogue c) {
        this.c = c;
    }

    void register(StandInServer s) {
        s.route("GET", "/v1.2/payments/gateways", r -> {
            user(r);
            List<JsonElement> gateways = new ArrayList<JsonElement>();
            for (Gateway g : GATEWAYS) {
                JsonArray images = new JsonArray();
                for (String type : new String[]{"small", "large"}) {
                    images.add(obj("url", Media.image(r.base, "gateway", g.uid, false), "type", type, "height", "100", "width", "100"));
                }
                gateways.add(obj("uid", g.uid, "name_fa", g.name_fa, "name_en", g.name_en, "description", g.name_fa,
                        "tax_enable", true, "tax_percent", TAX_PERCENT, "images", images));
            }
            return Http.Reply.ok(obj("gateways", gateways));
        });
        s.route("POST", "/v1.2/payments/charge", this::charge);
        s.route("POST", "/v1.2/payments/charge/verify", r -> {
            Accounts.Transaction t = find(user(r), "charge", str(r.json(), "transaction_uid"));
            return Http.Reply.ok(obj("is_verified", t.successful, "create_date", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new Date(t.time))));
        });
        s.route("GET", "/gateway/{uid}", r -> new Http.Reply(200, "text/html; charset=utf-8", ("<html><body><p>"
                + "\u062f\u0631\u06af\u0627\u0647 \u0628\u0627\u0646\u06a9 (\u0646\u0645\u0648\u0646\u0647): \u0627\u06cc\u0646 \u062f\u0631\u06af\u0627\u0647 \u067e\u0631\u062f\u0627\u062e\u062a\u06cc \u0627\u0646\u062c\u0627\u0645 \u0646\u0645\u06cc\u200c\u062f\u0647\u062f."
                + "</p><p>Stand-in bank gateway: no payment is made here; charge " + r.param("uid") + " stays unpaid.</p></body></html>")
                .getBytes(StandardCharsets.UTF_8)));
        s.route("POST", "/v1.2/payments/orders", this::order);
    }

    /** {amount, gateway_uid} -> ChargeModel {payment_link, reps_transaction_uid, amount}; the charge waits unpaid. */
    private Http.Reply charge(Http.Req r) {
        Accounts.Account a = user(r);
        JsonObject body = r.json();
        int amount = body.has("amount") ? body.get("amount").getAsInt() : 0;
        String gatewayUid = str(body, "gateway_uid");
        Gateway gateway = null;
        for (Gateway g : GATEWAYS) if (g.uid.equals(gatewayUid)) gateway = g;
        if (amount <= 0) throw new Http.HttpError(400, "A positive amount is required.");
        if (gateway == null) throw new Http.HttpError(400, "Unknown gateway.");
        Accounts.Transaction t = unpaidCharge(a, "ch" + hex(), gateway, amount);
        System.err.println("[stand-in] charge " + t.uid + " of " + amount + " for " + a.phone + " waits at the gateway, unpaid");
        return Http.Reply.ok(obj("payment_link", r.base + "/gateway/" + t.uid, "reps_transaction_uid", t.uid, "amount", amount));
    }

    /** {order_items:[{item_uid, item_type}]} -> OrderResponseModel {amount, status, order_items}. */
    private Http.Reply order(Http.Req r) {
        Accounts.Account a = user(r);
        JsonObject body = r.json();
        JsonArray items = body.has("order_items") && body.get("order_items").isJsonArray() ? body.getAsJsonArray("order_items") : new JsonArray();
        if (items.size() == 0) throw new Http.HttpError(400, "order_items is required.");
        List<Accounts.Transaction> orders = new ArrayList<Accounts.Transaction>();
        List<Integer> ids = new ArrayList<Integer>();
        int total = 0;
        for (JsonElement e : items) {
            String type = str(e.getAsJsonObject(), "item_type");
            String uid = str(e.getAsJsonObject(), "item_uid");
            Catalogue.Item item;
            int price;
            if ("track".equals(type)) {
                Catalogue.Track t = Catalogue.find(c.tracks, uid);
                item = t;
                price = t.price;
            } else if ("album".equals(type)) {
                Catalogue.Album al = Catalogue.find(c.albums, uid);
                item = al;
                price = al.price;
            } else {
                throw new Http.HttpError(400, "Unknown item_type.");
            }
            Accounts.Transaction t = new Accounts.Transaction("or" + hex(), "order", price);
            t.itemType = type;
            t.itemUid = item.suid;
            orders.add(t);
            ids.add(item.id);
            total += price;
        }
        synchronized (a) {
            for (int i = 0; i < orders.size(); i++) {
                if (a.owns(orders.get(i).itemType, ids.get(i))) throw new Http.HttpError(409, "Already bought.");
            }
            if (a.balance < total) throw new Http.HttpError(402, "Your balance is not enough.");
            a.balance -= total;
            for (int i = 0; i < orders.size(); i++) {
                orders.get(i).successful = true;
                a.bought.add(orders.get(i).itemType + ":" + ids.get(i));
                a.transactions.add(orders.get(i));
            }
        }
        List<JsonElement> out = new ArrayList<JsonElement>();
        for (Accounts.Transaction t : orders) out.add(obj("item_type", t.itemType, "item_uid", t.itemUid));
        return Http.Reply.ok(obj("amount", total, "status", "successful", "order_items", out));
    }

    // ---- test hooks (a test's own calls; nothing else adds money) ----

    /** The bank pays a top-up of amount through the first gateway: a verified charge, its amount credited. */
    public static void creditBalance(Accounts.Account a, int amount) {
        payCharge(a, unpaidCharge(a, "ch" + Long.toHexString(System.nanoTime()), GATEWAYS.get(0), amount).uid);
    }

    /** The bank pays the account's charge: it is verified and its amount credited. */
    public static void payCharge(Accounts.Account a, String transactionUid) {
        synchronized (a) {
            Accounts.Transaction t = find(a, "charge", transactionUid);
            if (!t.successful) {
                t.successful = true;
                a.balance += t.amount;
            }
        }
    }

    // ---- helpers ----

    /** A charge of amount through the gateway, added to the account's transactions; it waits unpaid. */
    private static Accounts.Transaction unpaidCharge(Accounts.Account a, String uid, Gateway gateway, int amount) {
        Accounts.Transaction t = new Accounts.Transaction(uid, "charge", amount);
        t.gatewayName = gateway.name_fa;
        synchronized (a) {
            a.transactions.add(t);
        }
        return t;
    }

    private static Accounts.Transaction find(Accounts.Account a, String type, String uid) {
        synchronized (a) {
            for (Accounts.Transaction t : a.transactions) if (t.type.equals(type) && t.uid.equals(uid)) return t;
        }
        throw Http.notFound();
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static Accounts.Account user(Http.Req r) {
        if (r.user == null) throw new Http.HttpError(401, "Authentication credentials were not provided.");
        return r.user;
    }

    private String hex() {
        byte[] b = new byte[6];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }
}
