package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import static server.Http.obj;

/**
 * Stand-in server: the catalogue endpoints (home, albums, artists, track details, browse list,
 * genres, moods, search).
 */
final class CatalogueApi {

    static final int PAGE_SIZE = 10;

    private final Catalogue c;

    CatalogueApi(Catalogue c) {
        this.c = c;
    }

    void register(StandInServer s) {
        s.route("GET", "/v1.2/home/app", this::home);
        s.route("GET", "/albums/{id}", r -> {
            Catalogue.Album a = Catalogue.find(c.albums, r.param("id"));
            if (r.q("other") == null) return Http.Reply.ok(c.album(r, a));
            List<Catalogue.Album> other = new ArrayList<Catalogue.Album>(c.albumsBy(c.artist(a.artist)));
            other.remove(a);
            return Http.Reply.ok(obj("album", c.album(r, a), "other", c.albums(r, other)));
        });
        s.route("GET", "/albums/{id}/tracks", r ->
                Http.Reply.ok(Http.arr(c.tracks(r, c.tracksOf(Catalogue.find(c.albums, r.param("id")))))));
        s.route("GET", "/albums/{id}/similar/{limit}", r -> {
            Catalogue.Album a = Catalogue.find(c.albums, r.param("id"));
            List<Catalogue.Album> similar = new ArrayList<Catalogue.Album>();
            for (Catalogue.Album o : Catalogue.byLikes(c.albums)) if (o != a && o.genre == a.genre) similar.add(o);
            return Http.Reply.ok(Http.arr(c.albums(r, Catalogue.first(similar, limit(r.param("limit"))))));
        });
        s.route("GET", "/artists/{id}", r -> Http.Reply.ok(c.artistInformation(r, Catalogue.find(c.artists, r.param("id")))));
        s.route("GET", "/tracks/{id}/details", r -> Http.Reply.ok(c.track(r, Catalogue.find(c.tracks, r.param("id")))));
        s.route("GET", "/v1.2/browse-list", r -> Http.Reply.ok(obj("name_fa", c.browse_list.name_fa, "name_en", c.browse_list.name_en,
                "tracks", Http.page(r, c.tracks(r, c.tracks), PAGE_SIZE))));
        s.route("GET", "/v1.2/genres", r -> {
            List<JsonElement> all = new ArrayList<JsonElement>();
            for (Catalogue.Genre g : c.genres) all.add(c.genreItem(r, g));
            return Http.Reply.ok(Http.page(r, all, PAGE_SIZE));
        });
        s.route("GET", "/v1.2/genres/{id}/tracks", r -> {
            Catalogue.Genre g = Catalogue.find(c.genres, r.param("id"));
            List<Catalogue.Track> ts = new ArrayList<Catalogue.Track>();
            for (Catalogue.Track t : c.tracks) if (t.genre == g.id) ts.add(t);
            JsonObject o = c.genreItem(r, g);
            o.add("tracks", Http.page(r, c.tracks(r, ts), PAGE_SIZE));
            return Http.Reply.ok(o);
        });
        s.route("GET", "/v1.2/moods", r -> {
            List<JsonElement> all = new ArrayList<JsonElement>();
            for (Catalogue.Mood m : c.moods) all.add(c.moodItem(r, m));
            return Http.Reply.ok(Http.page(r, all, PAGE_SIZE));
        });
        s.route("GET", "/v1.2/moods/{id}/tracks", r -> {
            Catalogue.Mood m = Catalogue.find(c.moods, r.param("id"));
            List<Catalogue.Track> ts = new ArrayList<Catalogue.Track>();
            for (Catalogue.Track t : c.tracks) if (Catalogue.contains(t.moods, m.id)) ts.add(t);
            JsonObject o = c.moodItem(r, m);
            o.add("tracks", Http.page(r, c.tracks(r, ts), PAGE_SIZE));
            return Http.Reply.ok(o);
        });
        s.route("GET", "/search", this::search);
    }

    /** HomeModel. */
    Http.Reply home(Http.Req r) {
        List<Catalogue.Album> priced = new ArrayList<Catalogue.Album>();
        List<Catalogue.Album> singles = new ArrayList<Catalogue.Album>();
        List<Catalogue.Track> singleTracks = new ArrayList<Catalogue.Track>();
        for (Catalogue.Album a : Catalogue.byLikes(c.albums)) {
            if (a.price > 0) priced.add(a);
            List<Catalogue.Track> ts = c.tracksOf(a);
            if (ts.size() == 1) {
                singles.add(a);
                singleTracks.add(ts.get(0));
            }
        }
        List<Catalogue.Album> latest = new ArrayList<Catalogue.Album>(c.albums);
        Collections.sort(latest, new Comparator<Catalogue.Album>() {
            public int compare(Catalogue.Album x, Catalogue.Album y) {
                return (y.year * 12 + y.month) - (x.year * 12 + x.month);
            }
        });
        List<Catalogue.Track> featured = new ArrayList<Catalogue.Track>();
        for (Catalogue.Track t : c.tracks) if (t.featured) featured.add(t);
        List<JsonElement> genres = new ArrayList<JsonElement>();
        for (Catalogue.Genre g : c.genres) genres.add(c.genreItem(r, g));
        List<JsonElement> moods = new ArrayList<JsonElement>();
        for (Catalogue.Mood m : c.moods) moods.add(c.moodItem(r, m));
        List<JsonElement> featuredLists = new ArrayList<JsonElement>();
        List<JsonElement> otherLists = new ArrayList<JsonElement>();
        for (Catalogue.Playlist p : c.playlists) (p.featured ? featuredLists : otherLists).add(c.playlistItem(r, p));
        List<JsonElement> artists = new ArrayList<JsonElement>();
        for (Catalogue.Artist a : Catalogue.byLikes(c.artists)) artists.add(c.artistShort(r, a));
        return Http.Reply.ok(obj(
                "albums", obj("best_sellers", c.albums(r, Catalogue.first(priced, PAGE_SIZE)),
                        "latest", c.albums(r, Catalogue.first(latest, PAGE_SIZE)),
                        "populars", c.albums(r, Catalogue.first(Catalogue.byLikes(c.albums), PAGE_SIZE)),
                        "single_tracks", c.albums(r, Catalogue.first(singles, PAGE_SIZE))),
                "genres", genres, "moods", moods,
                "playlists", obj("featured", featuredLists, "ritmouser", otherLists),
                "artists", artists,
                "tracks", obj("featured", c.tracks(r, Catalogue.first(featured, PAGE_SIZE)),
                        "singles", c.tracks(r, Catalogue.first(singleTracks, PAGE_SIZE)))));
    }

    /** SearchModel: albums, artists and tracks whose Persian or English name holds the query. */
    Http.Reply search(Http.Req r) {
        String q = Catalogue.fold(r.q("query")).trim();
        int limit = r.qInt("limit", PAGE_SIZE);
        List<JsonElement> albums = new ArrayList<JsonElement>();
        List<JsonElement> artists = new ArrayList<JsonElement>();
        List<JsonElement> tracks = new ArrayList<JsonElement>();
        if (!q.isEmpty()) {
            for (Catalogue.Album a : Catalogue.byLikes(c.albums)) {
                if (albums.size() < limit && matches(a, q)) {
                    albums.add(obj("id", String.valueOf(a.id), "suid", a.suid, "name_fa", a.name_fa, "name_en", a.name_en,
                            "main_artist", c.artist(a.artist).name_fa, "image_path_absolute", Media.image(r.base, "album", a.suid, false)));
                }
            }
            for (Catalogue.Artist a : Catalogue.byLikes(c.artists)) {
                if (artists.size() < limit && matches(a, q)) {
                    artists.add(obj("id", String.valueOf(a.id), "suid", a.suid, "name_fa", a.name_fa, "name_en", a.name_en,
                            "like_count", a.likes, "dislike_count", 0, "image_path_absolute", Media.image(r.base, "artist", a.suid, false)));
                }
            }
            for (Catalogue.Track t : Catalogue.byLikes(c.tracks)) {
                if (tracks.size() < limit && matches(t, q)) {
                    tracks.add(obj("id", String.valueOf(t.id), "suid", t.suid, "name_fa", t.name_fa, "name_en", t.name_en,
                            "main_artist", c.artist(t.artists[0]).name_fa,
                            "image_path_absolute", Media.image(r.base, "album", c.album(t.album).suid, false)));
                }
            }
        }
        return Http.Reply.ok(obj("albums", albums, "artists", artists, "tracks", tracks));
    }

    static boolean matches(Catalogue.Item i, String q) {
        return Catalogue.fold(i.name_fa).contains(q) || Catalogue.fold(i.name_en).contains(q);
    }

    static int limit(String s) {
        try {
            return Math.max(0, Integer.parseInt(s));
        } catch (NumberFormatException e) {
            throw Http.notFound();
        }
    }
}
