package server;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in server: accounts and their tokens, in memory. A request's user is the account of its
 * "Authorization: Bearer <token>" header. The account endpoints are AuthApi's.
 */
public final class Accounts {

    /** One account. Its sets hold "track:<id>", "album:<id>", "artist:<id>" keys. */
    public static class Account {
        public final String uid;
        public String phone;
        public String username;
        public String password;
        public String firstName = "";
        public String lastName = "";
        public String email = "";
        public boolean phoneVerified;
        /** The code last sent to confirm the phone (AuthApi), or null. */
        public String phoneCode;
        /** Subscribed (user info's is_daily_subscriber); the SMS code last sent for it and its number (SubscriptionApi). */
        public boolean dailySubscriber;
        public String subscriptionCode;
        public String subscriptionPhone;
        /** A test paid the next subscription (SubscriptionApi.payNextSubscription). */
        boolean subscriptionPaid;
        public int balance;
        public final Set<String> liked = new HashSet<String>();
        public final Set<String> bought = new HashSet<String>();
        /** The account's own playlists (PlaylistApi). */
        public final java.util.List<PlaylistApi.Playlist> playlists = new java.util.ArrayList<PlaylistApi.Playlist>();
        /** An email asked for and not yet confirmed ("" when none); the avatar uploaded (null: none) and its count. */
        public String unverifiedEmail = "";
        public byte[] avatar;
        public int avatarVersion;
        /** The wallet's top-ups and purchases, oldest first (ProfileApi lists them); append under the account's lock. */
        public final java.util.List<Transaction> transactions = new java.util.ArrayList<Transaction>();

        Account(String uid) {
            this.uid = uid;
        }

        public synchronized boolean likes(String type, int id) {
            return liked.contains(type + ":" + id);
        }

        public synchronized boolean owns(String type, int id) {
            return bought.contains(type + ":" + id);
        }
    }

    /**
     * One wallet transaction: a top-up (type "charge", with its gateway's Persian name) or a purchase (type
     * "order", with the item's type "track" or "album" and its id or suid). Amount in tomans.
     */
    public static class Transaction {
        public final String uid;
        public final String type;
        public final int amount;
        public final long time = System.currentTimeMillis();
        public boolean successful;
        public String gatewayName = "";
        public String itemType;
        public String itemUid;

        public Transaction(String uid, String type, int amount) {
            this.uid = uid;
            this.type = type;
            this.amount = amount;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<String, Account> byUid = new LinkedHashMap<String, Account>();
    private final Map<String, Account> byToken = new HashMap<String, Account>();

    /** A new account with this phone (also its username) and password. */
    public synchronized Account create(String phone, String password) {
        Account a = new Account("u" + hex(6));
        a.phone = phone;
        a.username = phone;
        a.password = password;
        byUid.put(a.uid, a);
        return a;
    }

    /** The account whose username, phone or email is {@code name}, or null. */
    public synchronized Account find(String name) {
        if (name == null) return null;
        for (Account a : byUid.values()) {
            if (name.equals(a.username) || name.equals(a.phone) || (!name.isEmpty() && name.equalsIgnoreCase(a.email))) return a;
        }
        return null;
    }

    /** A new token for the account. */
    public synchronized String issueToken(Account a) {
        String token = hex(20);
        byToken.put(token, a);
        return token;
    }

    public synchronized Account byToken(String token) {
        return token == null ? null : byToken.get(token);
    }

    public synchronized void revoke(String token) {
        byToken.remove(token);
    }

    /** The user of the request's Bearer token, or null (no header, or a token not issued here). */
    public Account userOf(Http.Req r) {
        String h = r.headers.getFirst("Authorization");
        if (h == null || !h.regionMatches(true, 0, "Bearer ", 0, 7)) return null;
        return byToken(h.substring(7).trim());
    }

    private final Map<String, String> sentCodes = new HashMap<String, String>();

    /**
     * The SMS gateway's stand-in: a new random five-digit code "sent" to {@code to} (a number or an
     * email), that is written to the server's log and kept for {@link #lastCode}.
     */
    public synchronized String sendCode(String to) {
        String code = String.format("%05d", random.nextInt(100000));
        sentCodes.put(to, code);
        System.err.println("[stand-in] SMS to " + to + ": code " + code);
        return code;
    }

    /** Test hook: the code last sent to {@code to}, or null. */
    public synchronized String lastCode(String to) {
        return sentCodes.get(to);
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }
}
