package server;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static server.Http.obj;

/**
 * Stand-in server: download tokens, the files they point at, and the user's purchased tracks and
 * albums. A track may be downloaded when it is free to download or the user owns it (or its
 * album); otherwise the token request is a 403 {detail}, which the app takes as "must pay". A
 * token's file is a silent WAV as long as the track, made in code, its sending spread over the
 * DOWNLOAD_SECONDS environment variable's seconds (none by default).
 */
public final class DownloadApi {

    static final int VALID_SECONDS = 3600;
    static final int SECONDS = Integer.parseInt(System.getenv().getOrDefault("DOWNLOAD_SECONDS", "0"));

    private final Catalogue c;
    private final SecureRandom random = new SecureRandom();
    /** token -> track id */
    private final Map<String, Integer> tokens = new ConcurrentHashMap<String, Integer>();
    private static boolean held;

    DownloadApi(Catalogue c) {
        this.c = c;
    }

    void register(StandInServer s) {
        s.route("POST", "/v1.2/tracks/{id}/get-download-token", this::token);
        s.route("GET", "/media/download/{token}", r -> {
            Integer id = tokens.get(r.param("token"));
            if (id == null) throw Http.notFound();
            waitWhileHeld();
            Http.Reply file = new Http.Reply(200, "audio/wav", Media.silentWav(Math.max(1, c.track(id).duration)));
            file.seconds = SECONDS;
            return file;
        });
        s.route("GET", "/v1.2/payments/purchased/tracks", r -> {
            Accounts.Account a = user(r);
            List<Catalogue.Track> ts = new ArrayList<Catalogue.Track>();
            for (Catalogue.Track t : c.tracks) if (a.owns("track", t.id)) ts.add(t);
            return Http.Reply.ok(Http.page(r, c.tracks(r, ts), CatalogueApi.PAGE_SIZE));
        });
        s.route("GET", "/v1.2/payments/purchased/albums", r -> {
            Accounts.Account a = user(r);
            List<Catalogue.Album> as = new ArrayList<Catalogue.Album>();
            for (Catalogue.Album al : c.albums) if (a.owns("album", al.id)) as.add(al);
            return Http.Reply.ok(Http.page(r, c.albums(r, as), CatalogueApi.PAGE_SIZE));
        });
    }

    /** {bitrate, device_id} -> GenerateDownloadUrlModel {download_url, valid_seconds}. */
    private Http.Reply token(Http.Req r) {
        Accounts.Account a = user(r);
        r.json();
        Catalogue.Track t = Catalogue.find(c.tracks, r.param("id"));
        if (!t.free_to_download && !a.owns("track", t.id) && !a.owns("album", t.album)) {
            throw new Http.HttpError(403, "You must buy this track to download it.");
        }
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder token = new StringBuilder();
        for (byte x : b) token.append(String.format("%02x", x));
        tokens.put(token.toString(), t.id);
        return Http.Reply.ok(obj("download_url", r.base + "/media/download/" + token, "valid_seconds", VALID_SECONDS));
    }

    /** Test hook: while held, file requests wait (up to 15 s) before they are answered. */
    public static synchronized void holdFiles(boolean hold) {
        held = hold;
        DownloadApi.class.notifyAll();
    }

    private static synchronized void waitWhileHeld() throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (held && System.currentTimeMillis() < end) DownloadApi.class.wait(100);
    }

    private static Accounts.Account user(Http.Req r) {
        if (r.user == null) throw new Http.HttpError(401, "Authentication credentials were not provided.");
        return r.user;
    }
}
