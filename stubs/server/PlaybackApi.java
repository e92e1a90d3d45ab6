package server;

import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import static server.Http.obj;

/**
 * Stand-in server: the play link. POST /v2/tracks/{suid}/play/ {format, device_id} answers a
 * PlayMusicModel whose play_link is a stream made for that request: the whole track (a silent WAV
 * as long as the track) when it is free to listen or the user owns it or its album, else the
 * catalogue's preview (free_from..free_to) with is_sample_track true.
 */
final class PlaybackApi {

    /** A preview's length, or the whole track where it is shorter: the app caps a preview at 40 s (PlaybackController.previewLimit). */
    static final int PREVIEW_SECONDS = 40;

    private final Catalogue c;
    private final SecureRandom random = new SecureRandom();
    /** stream token -> seconds of audio it serves */
    private final Map<String, Integer> streams = new ConcurrentHashMap<String, Integer>();

    PlaybackApi(Catalogue c) {
        this.c = c;
    }

    void register(StandInServer s) {
        s.route("POST", "/v2/tracks/{suid}/play", this::play);
        s.route("GET", "/media/stream/{name}", r -> {
            String name = r.param("name");
            Integer seconds = name.endsWith(".wav") ? streams.get(name.substring(0, name.length() - 4)) : null;
            if (seconds == null) throw Http.notFound();
            return new Http.Reply(200, "audio/wav", Media.silentWav(seconds));
        });
    }

    private Http.Reply play(Http.Req r) {
        String format = r.json().has("format") ? r.json().get("format").getAsString() : "";
        if (format.isEmpty()) throw new Http.HttpError(400, "format is required.");
        Catalogue.Track t = Catalogue.find(c.tracks, r.param("suid"));
        Catalogue.Album a = c.album(t.album);
        Catalogue.Publisher p = c.publisher(a.publisher);
        Catalogue.Genre g = c.genre(t.genre);
        Catalogue.Artist ar = c.artist(t.artists[0]);
        boolean whole = t.free_to_listen || (r.user != null && (r.user.owns("track", t.id) || r.user.owns("album", a.id)));
        byte[] b = new byte[12];
        random.nextBytes(b);
        StringBuilder token = new StringBuilder();
        for (byte x : b) token.append(String.format("%02x", x));
        streams.put(token.toString(), Math.max(1, whole ? t.duration : Math.min(PREVIEW_SECONDS, t.duration)));
        return Http.Reply.ok(obj("play_link", r.base + "/media/stream/" + token + ".wav",
                "is_sample_track", !whole, "free_to_listen", t.free_to_listen, "duration", t.duration,
                "track_uid", t.suid, "track_slug", t.slug, "artist_uid", ar.suid, "artist_slug", ar.slug,
                "genre_uid", g.suid, "genre_slug", g.slug, "publisher_uid", p.suid, "publisher_slug", p.slug,
                "album_uid", a.suid, "makhzan_start_uuid", UUID.randomUUID().toString()));
    }
}
