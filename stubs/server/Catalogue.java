package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import static server.Http.obj;

/**
 * Stand-in server: the catalogue (artists, albums, tracks, genres, moods, app playlists), loaded from
 * one data file, and the JSON the app's models read for each item. Items are found by suid or by
 * numeric id. The data file is the system property {@value #DATA_PROPERTY} if set, else
 * {@value #DATA_FILE} under the working directory, else the class path resource {@value #DATA_RESOURCE}.
 */
public final class Catalogue {

    public static final String DATA_PROPERTY = "ritmo.server.data";
    public static final String DATA_FILE = "stubs/server/catalogue.json";
    public static final String DATA_RESOURCE = "/server/catalogue.json";

    static class Item {
        int id;
        String suid;
        String name_fa;
        String name_en;
        String slug;
        int likes;

        String sluggedFa() {
            return name_fa == null ? null : name_fa.replace(' ', '-');
        }
    }

    static class Artist extends Item {
        String biography;
    }

    static class Publisher extends Item {
        String description;
    }

    static class Genre extends Item {
        String description;
    }

    static class Mood extends Item {
    }

    static class Album extends Item {
        int artist;
        int genre;
        int publisher;
        int price;
        int year;
        int month;
        String description;
        String license_number;
        String national_library_number;
    }

    static class Track extends Item {
        int album;
        int track_number;
        int[] artists;
        int genre;
        int[] moods;
        int duration;
        int price;
        boolean free_to_listen;
        boolean free_to_download;
        boolean featured;
        String lyric;
    }

    static class Playlist extends Item {
        String name;
        boolean featured;
        String create_date;
        int[] tracks;
    }

    static class Named {
        String name_fa;
        String name_en;
    }

    Named browse_list;
    List<Artist> artists = new ArrayList<Artist>();
    List<Publisher> publishers = new ArrayList<Publisher>();
    List<Genre> genres = new ArrayList<Genre>();
    List<Mood> moods = new ArrayList<Mood>();
    List<Album> albums = new ArrayList<Album>();
    List<Track> tracks = new ArrayList<Track>();
    List<Playlist> playlists = new ArrayList<Playlist>();

    /** Reads the data file (see the class comment). */
    static Catalogue load() {
        String text;
        String prop = System.getProperty(DATA_PROPERTY);
        try {
            if (prop != null && !prop.isEmpty()) {
                text = new String(Files.readAllBytes(Paths.get(prop)), StandardCharsets.UTF_8);
            } else if (Files.isRegularFile(Paths.get(DATA_FILE))) {
                text = new String(Files.readAllBytes(Paths.get(DATA_FILE)), StandardCharsets.UTF_8);
            } else {
                InputStream in = Catalogue.class.getResourceAsStream(DATA_RESOURCE);
                if (in == null) {
                    throw new IllegalStateException("catalogue not found: set -D" + DATA_PROPERTY
                            + ", or run from the project folder (" + DATA_FILE + "), or put " + DATA_RESOURCE + " on the class path");
                }
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                byte[] b = new byte[8192];
                for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
                in.close();
                text = new String(buf.toByteArray(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read the catalogue", e);
        }
        Catalogue c = Http.GSON.fromJson(text, Catalogue.class);
        for (Album a : c.albums) {
            c.artist(a.artist);
            c.genre(a.genre);
            c.publisher(a.publisher);
        }
        for (Track t : c.tracks) {
            c.album(t.album);
            c.genre(t.genre);
            for (int x : t.artists) c.artist(x);
            for (int x : t.moods) c.mood(x);
        }
        for (Playlist p : c.playlists) for (int x : p.tracks) c.track(x);
        return c;
    }

    // ---- look-ups (by suid or numeric id; unknown is a 404) ----

    static <T extends Item> T find(List<T> items, String key) {
        for (T t : items) if (key.equals(t.suid)) return t;
        for (T t : items) if (key.equals(String.valueOf(t.id))) return t;
        throw Http.notFound();
    }

    static <T extends Item> T find(List<T> items, int id) {
        for (T t : items) if (t.id == id) return t;
        throw new IllegalStateException("catalogue: no item " + id);
    }

    Artist artist(int id) { return find(artists, id); }
    Publisher publisher(int id) { return find(publishers, id); }
    Genre genre(int id) { return find(genres, id); }
    Mood mood(int id) { return find(moods, id); }
    Album album(int id) { return find(albums, id); }
    Track track(int id) { return find(tracks, id); }

    List<Track> tracksOf(Album a) {
        List<Track> out = new ArrayList<Track>();
        for (Track t : tracks) if (t.album == a.id) out.add(t);
        Collections.sort(out, new Comparator<Track>() {
            public int compare(Track x, Track y) { return x.track_number - y.track_number; }
        });
        return out;
    }

    List<Album> albumsBy(Artist ar) {
        List<Album> out = new ArrayList<Album>();
        for (Album a : albums) if (a.artist == ar.id) out.add(a);
        return out;
    }

    /** Tracks this artist sings in without being their main artist. */
    List<Track> appearances(Artist ar) {
        List<Track> out = new ArrayList<Track>();
        for (Track t : tracksWith(ar)) if (t.artists[0] != ar.id) out.add(t);
        return out;
    }

    List<Track> tracksWith(Artist ar) {
        List<Track> out = new ArrayList<Track>();
        for (Track t : tracks) if (contains(t.artists, ar.id)) out.add(t);
        return out;
    }

    Set<Integer> genresOf(Artist ar) {
        Set<Integer> out = new LinkedHashSet<Integer>();
        for (Track t : tracksWith(ar)) out.add(t.genre);
        return out;
    }

    static boolean contains(int[] xs, int x) {
        for (int y : xs) if (y == x) return true;
        return false;
    }

    /** Most liked first. */
    static <T extends Item> List<T> byLikes(List<T> items) {
        List<T> out = new ArrayList<T>(items);
        Collections.sort(out, new Comparator<T>() {
            public int compare(T x, T y) { return y.likes - x.likes; }
        });
        return out;
    }

    static <T> List<T> first(List<T> items, int n) {
        return items.size() <= n ? items : new ArrayList<T>(items.subList(0, n));
    }

    /** Lower case, Arabic yeh/kaf as the Persian letters, no zero-width non-joiner. */
    static String fold(String s) {
        return s == null ? "" : s.toLowerCase(Locale.ROOT).replace('\u064a', '\u06cc').replace('\u0643', '\u06a9').replace("\u200c", "");
    }

    // ---- JSON views ----

    static JsonObject thumbs(String base, String kind, String suid) {
        String img = Media.image(base, kind, suid, false);
        return obj("x_150", obj("image_path_absolute", img, "size", new int[]{150, 150}),
                "x_200", obj("image_path_absolute", img, "size", new int[]{200, 200}),
                "x_500", obj("image_path_absolute", img, "size", new int[]{500, 500}),
                "blur_x_500", obj("image_path_absolute", Media.image(base, kind, suid, true), "size", new int[]{500, 500}));
    }

    /** An artist inside an album or track (ArtistInfoElement, ArtistInfo, MainArtist, ArtistsInfo). */
    JsonObject artistRef(Http.Req r, Artist a) {
        return obj("id", a.id, "suid", a.suid, "name_fa", a.name_fa, "name_en", a.name_en, "type", "singer",
                "slugged_name_en", a.slug, "slugged_name_fa", a.sluggedFa(), "biography", a.biography,
                "image_path", Media.image(r.base, "artist", a.suid, false));
    }

    JsonArray artistRefs(Http.Req r, int[] ids) {
        JsonArray out = new JsonArray();
        for (int id : ids) out.add(artistRef(r, artist(id)));
        return out;
    }

    JsonObject genreRef(Genre g) {
        return obj("id", g.id, "suid", g.suid, "slug", g.slug, "name_fa", g.name_fa, "name_en", g.name_en, "description", g.description);
    }

    JsonObject publisherRef(Http.Req r, Publisher p) {
        String img = Media.image(r.base, "publisher", p.suid, false);
        return obj("id", p.id, "name_fa", p.name_fa, "name_en", p.name_en, "description", p.description,
                "image_path", img, "image_path_absolute", img, "slugged_name_en", p.slug, "slugged_name_fa", p.sluggedFa());
    }

    /** AlbumModel. */
    JsonObject album(Http.Req r, Album a) {
        Artist main = artist(a.artist);
        Set<Integer> ids = new LinkedHashSet<Integer>();
        ids.add(main.id);
        for (Track t : tracksOf(a)) for (int x : t.artists) ids.add(x);
        int[] all = new int[ids.size()];
        int i = 0;
        for (int x : ids) all[i++] = x;
        boolean bought = r.user != null && r.user.owns("album", a.id);
        return obj("id", a.id, "suid", a.suid, "name_fa", a.name_fa, "name_en", a.name_en,
                "slugged_name_en", a.slug, "slugged_name_fa", a.sluggedFa(), "description", a.description,
                "price", a.price, "is_bought", bought, "downloadable", true, "is_download_permitted", bought || a.price == 0,
                "share_link", r.base + "/share/album/" + a.suid, "download_path", null,
                "image_path_absolute", Media.image(r.base, "album", a.suid, false),
                "image_path_absolute_blur", Media.image(r.base, "album", a.suid, true),
                "thumbnail_list", thumbs(r.base, "album", a.suid),
                "genre", genreRef(genre(a.genre)), "publisher", publisherRef(r, publisher(a.publisher)),
                "publish_time", obj("year", a.year, "month", a.month),
                "main_artist", artistRef(r, main), "artists_info", artistRefs(r, all),
                "license_number", a.license_number, "national_library_number", a.national_library_number,
                "like_count", a.likes, "dislike_count", 0,
                "user_activity", r.user != null && r.user.likes("album", a.id));
    }

    List<JsonElement> albums(Http.Req r, List<Album> as) {
        List<JsonElement> out = new ArrayList<JsonElement>();
        for (Album a : as) out.add(album(r, a));
        return out;
    }

    /** TrackModel, and TracksResult (the same keys). */
    JsonObject track(Http.Req r, Track t) {
        Album a = album(t.album);
        Genre g = genre(t.genre);
        Publisher p = publisher(a.publisher);
        boolean albumBought = r.user != null && r.user.owns("album", a.id);
        boolean bought = albumBought || (r.user != null && r.user.owns("track", t.id));
        String audio = Media.audio(r.base, t.suid);
        return obj("id", t.id, "suid", t.suid, "name_fa", t.name_fa, "name_en", t.name_en,
                "slugged_name_en", t.slug, "slugged_name_fa", t.sluggedFa(),
                "track_number", t.track_number, "price", t.price, "is_bought", bought,
                "free_to_listen", t.free_to_listen, "free_to_download", t.free_to_download,
                "free_from", 0, "free_to", t.free_to_listen ? t.duration : Math.min(PlaybackApi.PREVIEW_SECONDS, t.duration),
                "is_sample_playing", !t.free_to_listen && !bought,
                "downloadable", true, "is_download_permitted", t.free_to_download || bought,
                "hls_path", audio, "rtsp_path", audio, "download_path", audio, "rtmp_base", null, "rtmp_path", null,
                "file_duration", t.duration, "file_duration_real", t.duration,
                "file_duration_formatted", String.format(Locale.ROOT, "%d:%02d", t.duration / 60, t.duration % 60),
                "file_size_MB", Math.round(t.duration * 320 / 8.0 / 1024 * 100) / 100.0, "track_bitrate", 320,
                "file_checksum", null, "rbt_code", "", "description", "", "lyric", t.lyric == null ? "" : t.lyric,
                "create_date", String.format(Locale.ROOT, "%d-%02d-01", a.year, a.month),
                "publish_time", obj("year", a.year, "month", a.month),
                "share_link", r.base + "/share/track/" + t.suid,
                "image_path_absolute", Media.image(r.base, "album", a.suid, false),
                "image_path_absolute_blur", Media.image(r.base, "album", a.suid, true),
                "thumbnail_list", thumbs(r.base, "album", a.suid),
                "main_artist", artistRef(r, artist(t.artists[0])), "artists_info", artistRefs(r, t.artists),
                "album_info", obj("album_id", a.id, "suid", a.suid, "album_name", a.name_fa, "album_price", a.price,
                        "album_price_physical", 0, "album_is_bought", albumBought, "slug", a.slug,
                        "slugged_name_en", a.slug, "slugged_name_fa", a.sluggedFa()),
                "genre", genreRef(g), "genre_slug", g.slug,
                "publisher", publisherRef(r, p), "publisher_slug", p.slug,
                "like_count", t.likes, "dislike_count", 0,
                "user_activity", r.user != null && r.user.likes("track", t.id));
    }

    List<JsonElement> tracks(Http.Req r, List<Track> ts) {
        List<JsonElement> out = new ArrayList<JsonElement>();
        for (Track t : ts) out.add(track(r, t));
        return out;
    }

    /** ArtistInformation; appearance_in holds the tracks of {@link #appearances}, each with its album. */
    JsonObject artistInformation(Http.Req r, Artist ar) {
        List<JsonElement> appearances = new ArrayList<JsonElement>();
        for (Track t : appearances(ar)) {
            Album a = album(t.album);
            appearances.add(obj("id", t.id, "album_id", a.id, "suid", t.suid, "album_name", a.name_fa,
                    "name_fa", t.name_fa, "name_en", t.name_en, "role", "guest",
                    "slugged_name_en", t.slug, "slugged_name_fa", t.sluggedFa(),
                    "image_path_absolute", Media.image(r.base, "album", a.suid, false),
                    "image_path_absolute_blur", Media.image(r.base, "album", a.suid, true),
                    "thumbnail_list", thumbs(r.base, "album", a.suid)));
        }
        Set<Integer> genresHere = genresOf(ar);
        List<JsonElement> similar = new ArrayList<JsonElement>();
        for (Artist o : byLikes(artists)) {
            if (o.id == ar.id || Collections.disjoint(genresHere, genresOf(o))) continue;
            similar.add(obj("id", o.id, "suid", o.suid, "name_fa", o.name_fa, "name_en", o.name_en,
                    "slugged_name_en", o.slug, "slugged_name_fa", o.sluggedFa(), "biography", o.biography,
                    "image_path", Media.image(r.base, "artist", o.suid, false)));
        }
        return obj("id", ar.id, "suid", ar.suid, "name_fa", ar.name_fa, "name_en", ar.name_en,
                "slugged_name_en", ar.slug, "slugged_name_fa", ar.sluggedFa(), "biography", ar.biography,
                "image_path_absolute", Media.image(r.base, "artist", ar.suid, false),
                "thumbnail_list", thumbs(r.base, "artist", ar.suid),
                "share_link", r.base + "/share/artist/" + ar.suid,
                "like_count", ar.likes, "dislike_count", 0,
                "user_activity", r.user != null && r.user.likes("artist", ar.id),
                "albums", albums(r, albumsBy(ar)), "appearance_in", appearances,
                "popular_tracks", tracks(r, first(byLikes(tracksWith(ar)), 10)),
                "similar_artists", similar);
    }

    /** ArtistInfoV1_2 (home). */
    JsonObject artistShort(Http.Req r, Artist a) {
        return obj("id", a.id, "suid", a.suid, "name_fa", a.name_fa, "name_en", a.name_en, "slug", a.slug,
                "thumbnail", obj("x_200", Media.image(r.base, "artist", a.suid, false)));
    }

    /** GenreListResult. */
    JsonObject genreItem(Http.Req r, Genre g) {
        return obj("id", g.id, "suid", g.suid, "slug", g.slug, "name_fa", g.name_fa, "name_en", g.name_en,
                "description", g.description, "image_path_absolute", Media.image(r.base, "genre", g.suid, false),
                "thumbnail_list", thumbs(r.base, "genre", g.suid));
    }

    /** MoodListResult. */
    JsonObject moodItem(Http.Req r, Mood m) {
        return obj("id", m.id, "suid", m.suid, "slug", m.slug, "name_fa", m.name_fa, "name_en", m.name_en,
                "image_path_absolute", Media.image(r.base, "mood", m.suid, false),
                "thumbnail_list", thumbs(r.base, "mood", m.suid));
    }

    /** PlayListModel without its tracks (home). */
    JsonObject playlistItem(Http.Req r, Playlist p) {
        return obj("id", p.id, "suid", p.suid, "name", p.name, "is_public", true, "is_featured", p.featured,
                "create_date", p.create_date, "update_date", p.create_date, "total_tracks", p.tracks.length,
                "thumbnails", thumbs(r.base, "playlist", p.suid), "user", null, "tracks", null);
    }
}
