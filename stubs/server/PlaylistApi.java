package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.Http.obj;

/**
 * Stand-in server: the playlist endpoints. The app's own playlists come from the catalogue
 * (v1.2/user/playlists/, the "ritmo user's" lists); each account's playlists live on its
 * {@link Accounts.Account#playlists} (v1.2/playlists/, which needs the Bearer token). Anyone may
 * read a public playlist; another user's private playlist, like any change to a playlist that is
 * not the caller's, answers 404 (a 403 would make the app log out).
 */
public final class PlaylistApi {

    /** One user playlist; tracks are catalogue tracks, in the order they were added. */
    public static final class Playlist {
        public final Accounts.Account owner;
        public final int id;
        public final String suid;
        public final String name;
        public final boolean isPublic;
        public final String created;
        public String updated;
        public final List<Catalogue.Track> tracks = new ArrayList<Catalogue.Track>();

        Playlist(Accounts.Account owner, int id, String name, boolean isPublic) {
            this.owner = owner;
            this.id = id;
            this.suid = "up" + id;
            this.name = name;
            this.isPublic = isPublic;
            this.created = Instant.now().truncatedTo(ChronoUnit.SECONDS).toString();
            this.updated = created;
        }

        /** The tracks' suids, for tests. */
        public List<String> trackSuids() {
            List<String> out = new ArrayList<String>();
            for (Catalogue.Track t : tracks) out.add(t.suid);
            return out;
        }
    }

    private final Catalogue c;
    private final Map<String, Playlist> bySuid = new LinkedHashMap<String, Playlist>();
    private int lastId = 1000;

    PlaylistApi(Catalogue c) {
        this.c = c;
    }

    void register(StandInServer s) {
        s.route("GET", "/v1.2/user/playlists", r -> {
            List<JsonElement> all = new ArrayList<JsonElement>();
            for (Catalogue.Playlist p : c.playlists) all.add(c.playlistItem(r, p));
            return Http.Reply.ok(Http.page(r, all, CatalogueApi.PAGE_SIZE));
        });
        s.route("GET", "/v1.2/playlists", r -> {
            List<JsonElement> all = new ArrayList<JsonElement>();
            synchronized (this) {
                for (Playlist p : user(r).playlists) all.add(item(r, p));
            }
            return Http.Reply.ok(Http.page(r, all, CatalogueApi.PAGE_SIZE));
        });
        s.route("POST", "/v1.2/playlists", this::create);
        s.route("GET", "/v1.2/playlists/{id}", this::details);
        s.route("DELETE", "/v1.2/playlists/{id}", r -> {
            synchronized (this) {
                Playlist p = own(r);
                p.owner.playlists.remove(p);
                bySuid.remove(p.suid);
            }
            return Http.Reply.empty(204);
        });
        s.route("POST", "/v1.2/playlists/{id}/tracks", r -> {
            List<Catalogue.Track> ts = tracks(r.json());
            synchronized (this) {
                Playlist p = own(r);
                for (Catalogue.Track t : ts) if (!p.tracks.contains(t)) p.tracks.add(t);
                p.updated = Instant.now().truncatedTo(ChronoUnit.SECONDS).toString();
            }
            return Http.Reply.empty(201);
        });
        s.route("DELETE", "/v1.2/playlists/{id}/tracks", r -> {
            List<Catalogue.Track> ts = tracks(r.json());
            synchronized (this) {
                Playlist p = own(r);
                p.tracks.removeAll(ts);
                p.updated = Instant.now().truncatedTo(ChronoUnit.SECONDS).toString();
            }
            return Http.Reply.empty(204);
        });
    }

    /** {name, tracks, is_public} → 201 with the new playlist (CreatePlayListModel reads suid). */
    private Http.Reply create(Http.Req r) {
        Accounts.Account a = user(r);
        JsonObject b = r.json();
        String name = b.has("name") && !b.get("name").isJsonNull() ? b.get("name").getAsString().trim() : "";
        if (name.isEmpty()) throw new Http.HttpError(400, "name: This field may not be blank.");
        List<Catalogue.Track> ts = b.has("tracks") && !b.get("tracks").isJsonNull() ? tracks(b) : new ArrayList<Catalogue.Track>();
        boolean isPublic = b.has("is_public") && !b.get("is_public").isJsonNull() && b.get("is_public").getAsBoolean();
        synchronized (this) {
            Playlist p = new Playlist(a, ++lastId, name, isPublic);
            for (Catalogue.Track t : ts) if (!p.tracks.contains(t)) p.tracks.add(t);
            a.playlists.add(p);
            bySuid.put(p.suid, p);
            return Http.Reply.json(201, item(r, p));
        }
    }

    /** PlayListModel with one page of its tracks; a catalogue playlist or a user's one. */
    private Http.Reply details(Http.Req r) {
        String id = r.param("id");
        JsonObject o;
        List<Catalogue.Track> ts = new ArrayList<Catalogue.Track>();
        synchronized (this) {
            Playlist p = bySuid.get(id);
            if (p != null) {
                if (!p.isPublic && p.owner != r.user) throw Http.notFound();
                o = item(r, p);
                ts.addAll(p.tracks);
            } else {
                Catalogue.Playlist cp = Catalogue.find(c.playlists, id);
                o = c.playlistItem(r, cp);
                for (int x : cp.tracks) ts.add(c.track(x));
            }
        }
        o.add("tracks", Http.page(r, c.tracks(r, ts), CatalogueApi.PAGE_SIZE));
        return Http.Reply.ok(o);
    }

    // ---- helpers ----

    private static Accounts.Account user(Http.Req r) {
        if (r.user == null) throw new Http.HttpError(401, "Authentication credentials were not provided.");
        return r.user;
    }

    /** The caller's own playlist of the path's id; anything else is a 404. */
    private Playlist own(Http.Req r) {
        Accounts.Account a = user(r);
        Playlist p = bySuid.get(r.param("id"));
        if (p == null || p.owner != a) throw Http.notFound();
        return p;
    }

    /** The body's "tracks": catalogue tracks by suid or id; a missing list or an unknown track is a 400. */
    private List<Catalogue.Track> tracks(JsonObject b) {
        JsonElement e = b.get("tracks");
        if (e == null || !e.isJsonArray()) throw new Http.HttpError(400, "tracks: This field is required.");
        List<Catalogue.Track> out = new ArrayList<Catalogue.Track>();
        for (JsonElement x : (JsonArray) e) {
            try {
                out.add(Catalogue.find(c.tracks, x.getAsString()));
            } catch (Http.HttpError | UnsupportedOperationException | IllegalStateException notATrack) {
                throw new Http.HttpError(400, "tracks: Invalid track \"" + x + "\".");
            }
        }
        return out;
    }

    private JsonObject item(Http.Req r, Playlist p) {
        String kind = p.tracks.isEmpty() ? "playlist" : "album";
        String key = p.tracks.isEmpty() ? p.suid : c.album(p.tracks.get(0).album).suid;
        return obj("id", p.id, "suid", p.suid, "name", p.name, "is_public", p.isPublic, "is_featured", false,
                "create_date", p.created, "update_date", p.updated, "total_tracks", p.tracks.size(),
                "thumbnails", Catalogue.thumbs(r.base, kind, key),
                "user", obj("uid", p.owner.uid), "tracks", null);
    }
}
