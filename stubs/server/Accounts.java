package server;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in server: accounts and their tokens, in memory. A request's user is the account of its
 * "Authorization: Bearer <token>" header. The account endpoints come with later issues.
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
        public int balance;
        public final Set<String> liked = new HashSet<String>();
        public final Set<String> bought = new HashSet<String>();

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

    /** The account whose username or phone is {@code name}, or null. */
    public synchronized Account find(String name) {
        if (name == null) return null;
        for (Account a : byUid.values()) {
            if (name.equals(a.username) || name.equals(a.phone)) return a;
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

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }
}
