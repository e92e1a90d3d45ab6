package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in server: the browsing endpoints beside the catalogue's: likes (kept per user on the
 * account, read back as user_activity) and search suggestions.
 */
final class BrowseApi {

    static final int SUGGESTIONS = 10;

    private final Catalogue c;

    BrowseApi(Catalogue c) {
        this.c = c;
    }

    void register(StandInServer s) {
        s.route("PATCH", "/like-content", this::like);
        s.route("GET", "/v1.2/search/suggestion", this::suggestion);
    }

    /** LikePostBody {like_type: LIKE|DISLIKE, uid: id or suid, entity_type: TRACK|ALBUM|ARTIST}. */
    Http.Reply like(Http.Req r) {
        if (r.user == null) throw new Http.HttpError(401, "Authentication credentials were not provided.");
        JsonObject b = r.json();
        String likeType = text(b, "like_type");
        String entity = text(b, "entity_type");
        String uid = text(b, "uid");
        if (!"LIKE".equals(likeType) && !"DISLIKE".equals(likeType)) throw new Http.HttpError(400, "like_type must be LIKE or DISLIKE.");
        if (uid == null || uid.isEmpty()) throw new Http.HttpError(400, "uid is required.");
        Catalogue.Item item;
        if ("TRACK".equals(entity)) item = Catalogue.find(c.tracks, uid);
        else if ("ALBUM".equals(entity)) item = Catalogue.find(c.albums, uid);
        else if ("ARTIST".equals(entity)) item = Catalogue.find(c.artists, uid);
        else throw new Http.HttpError(400, "entity_type must be TRACK, ALBUM or ARTIST.");
        String key = entity.toLowerCase() + ":" + item.id;
        synchronized (r.user) {
            if ("LIKE".equals(likeType)) r.user.liked.add(key);
            else r.user.liked.remove(key);
        }
        return Http.Reply.empty(204);
    }

    /** ["name", ...]: names of artists, albums and tracks that hold the query, most liked first. */
    Http.Reply suggestion(Http.Req r) {
        String q = Catalogue.fold(r.q("query")).trim();
        Set<String> names = new LinkedHashSet<String>();
        if (!q.isEmpty()) {
            List<Catalogue.Item> all = new ArrayList<Catalogue.Item>();
            all.addAll(c.artists);
            all.addAll(c.albums);
            all.addAll(c.tracks);
            for (Catalogue.Item i : Catalogue.byLikes(all)) {
                if (names.size() < SUGGESTIONS && CatalogueApi.matches(i, q)) names.add(i.name_fa);
            }
        }
        return Http.Reply.ok(Http.arr(names));
    }

    private static String text(JsonObject b, String key) {
        JsonElement e = b.get(key);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? null : e.getAsString();
    }
}
