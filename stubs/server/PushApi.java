package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in server: push registration (POST /push-token/, {token, device_type}; the account is the
 * request's Bearer user, none when logged out) and the push service's part: pushes queued for a
 * registered device wait until the device's push service takes them ({@link #take}). One push
 * service for the JVM, as one server serves it.
 */
public final class PushApi {

    /** A registered device: its push token, type and the account it was last registered with (null: none). */
    public static final class Device {
        public final String token;
        public final String deviceType;
        public final Accounts.Account account;

        Device(String token, String deviceType, Accounts.Account account) {
            this.token = token;
            this.deviceType = deviceType;
            this.account = account;
        }
    }

    private static final Map<String, Device> devices = new HashMap<String, Device>();
    private static final Map<String, List<String>> pending = new HashMap<String, List<String>>();

    void register(StandInServer s) {
        s.route("POST", "/push-token", r -> {
            JsonObject b = r.json();
            String token = str(b, "token");
            if (token.isEmpty()) throw new Http.HttpError(400, "token: This field is required.");
            String type = str(b, "device_type");
            synchronized (PushApi.class) {
                devices.put(token, new Device(token, type.isEmpty() ? "android" : type, r.user));
            }
            return Http.Reply.empty(204);
        });
    }

    /** Test hook: the device registered with this token, or null. */
    public static synchronized Device device(String token) {
        return devices.get(token);
    }

    /**
     * Test and start hook: queues a push (its additional data, a JSON object) for the device with
     * this token; false when no device registered it.
     */
    public static synchronized boolean send(String token, String additionalData) {
        if (token == null || !devices.containsKey(token)) return false;
        JsonElement data = JsonParser.parseString(additionalData);
        if (!data.isJsonObject()) throw new IllegalArgumentException("not a JSON object: " + additionalData);
        pending.computeIfAbsent(token, t -> new ArrayList<String>()).add(data.toString());
        System.err.println("[stand-in] push to " + token + ": " + data);
        return true;
    }

    /** The push service's part: the pushes waiting for this device, oldest first; they are taken. */
    public static synchronized List<String> take(String token) {
        List<String> out = pending.remove(token);
        return out == null ? new ArrayList<String>() : out;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }
}
