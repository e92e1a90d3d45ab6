/*
 * Stores each Song as a row of the "class_Song" table: every overridden getter and setter reads or
 * writes one of 35 columns through proxyState, using the column positions held in a
 * SongColumnInfo. The static methods build the "Song" schema entry and table, check an existing
 * table against the model and return its column positions, and copy a detached Song into a realm.
 * That copy either creates a row keyed by compoundId or overwrites the row that already holds that
 * key. A proxy takes its columnInfo and proxyState from the context read from d.h, so that context
 * must be filled before a proxy is constructed, as copyOrUpdate does. Equality and hashing use the
 * realm's f() string, the table name and the row position, never the field values.
 */
package io.realm;

import com.dorrovik.ritmo.common.model.entity.Song;

import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.log.RealmLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Subclass of Song whose overridden accessors never touch the fields inherited from Song; each
 * value is read from or written to the table row, so a plain Song handed to copy or update is read
 * only through its own getters.
 */
public class SongRealmProxy extends Song
        implements io.realm.internal.h, SongRealmProxyInterface {

    /**
     * Keeps one column position per Song field, 35 in all, in the same order as FIELD_NAMES,
     * createRealmObjectSchema and initTable. Every position is a public mutable long, filled once
     * by the constructor or overwritten all together by a(src).
     */
    static final class SongColumnInfo extends io.realm.internal.b
            implements Cloneable {

        /**
         * Position of the string key column; validateTable requires table.c() to equal this
         * column, and copyOrUpdate looks rows up in that column.
         */
        public long compoundIdIndex;
        /**
         * The only integer column read back as a full long; the other integer columns are narrowed
         * to int by their getters.
         */
        public long idIndex;
        public long freeToDownloadIndex;
        public long freeToListenIndex;
        public long isSamplePlayingIndex;
        public long isAlbumBoughtIndex;
        public long boughtIndex;
        public long nameIndex;
        public long suidIndex;
        public long artistNameIndex;
        public long urlIndex;
        public long imageUrlIndex;
        public long imageBgUrlIndex;
        public long albumIDIndex;
        public long albumNameIndex;
        public long durationIndex;
        public long durationFormattedIndex;
        public long pathIndex;
        public long playModeIndex;
        public long downloadPathIndex;
        public long albumPriceIndex;
        public long priceIndex;
        public long genreIDIndex;
        public long genreNameIndex;
        public long publisherIDIndex;
        public long publisherNameIndex;
        /**
         * Filled from the column named "artists_info" with an underscore, not from the Java-style
         * name, so any lookup by name must use that spelling.
         */
        public long artistsInfoIndex;
        public long bitRateIndex;
        public long trackModelIndex;
        /**
         * Filled from the column named "share_link".
         */
        public long shareLinkIndex;
        /**
         * Filled from the column named "publisher_slugged_name_en"; like the two other underscore
         * names, this spelling must match initTable and validateTable exactly.
         */
        public long publisherSluggedNameEnIndex;
        public long albumSUIDIndex;
        public long genreSUIDIndex;
        public long genreSlugIndex;
        public long songOwnerIndex;

        /**
         * Resolves every position by passing the table column name to a(path, table, "Song", name)
         * and records the same name-to-position pair in indicesMap. The names passed here must
         * match initTable letter for letter, underscores included, or the lookup is for a column
         * that was never created.
         */
        SongColumnInfo(String path, Table table) {
            // A HashMap asked for capacity 35 rounds up to 64 buckets with a resize threshold of
            // 48 at the default load factor, so the 35 entries below fit without rehashing.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(35);
            // Each position is stored in its field first and then copied into the map, so the
            // field and the map entry always hold the same value.
            this.compoundIdIndex = a(path, table, "Song", "compoundId");
            indicesMap.put("compoundId", this.compoundIdIndex);
            this.idIndex = a(path, table, "Song", "id");
            indicesMap.put("id", this.idIndex);
            this.freeToDownloadIndex = a(path, table, "Song", "freeToDownload");
            indicesMap.put("freeToDownload", this.freeToDownloadIndex);
            this.freeToListenIndex = a(path, table, "Song", "freeToListen");
            indicesMap.put("freeToListen", this.freeToListenIndex);
            this.isSamplePlayingIndex = a(path, table, "Song", "isSamplePlaying");
            indicesMap.put("isSamplePlaying", this.isSamplePlayingIndex);
            this.isAlbumBoughtIndex = a(path, table, "Song", "isAlbumBought");
            indicesMap.put("isAlbumBought", this.isAlbumBoughtIndex);
            this.boughtIndex = a(path, table, "Song", "bought");
            indicesMap.put("bought", this.boughtIndex);
            this.nameIndex = a(path, table, "Song", "name");
            indicesMap.put("name", this.nameIndex);
            this.suidIndex = a(path, table, "Song", "suid");
            indicesMap.put("suid", this.suidIndex);
            this.artistNameIndex = a(path, table, "Song", "artistName");
            indicesMap.put("artistName", this.artistNameIndex);
            this.urlIndex = a(path, table, "Song", "url");
            indicesMap.put("url", this.urlIndex);
            this.imageUrlIndex = a(path, table, "Song", "imageUrl");
            indicesMap.put("imageUrl", this.imageUrlIndex);
            this.imageBgUrlIndex = a(path, table, "Song", "imageBgUrl");
            indicesMap.put("imageBgUrl", this.imageBgUrlIndex);
            this.albumIDIndex = a(path, table, "Song", "albumID");
            indicesMap.put("albumID", this.albumIDIndex);
            this.albumNameIndex = a(path, table, "Song", "albumName");
            indicesMap.put("albumName", this.albumNameIndex);
            this.durationIndex = a(path, table, "Song", "duration");
            indicesMap.put("duration", this.durationIndex);
            this.durationFormattedIndex = a(path, table, "Song", "durationFormatted");
            indicesMap.put("durationFormatted", this.durationFormattedIndex);
            this.pathIndex = a(path, table, "Song", "path");
            indicesMap.put("path", this.pathIndex);
            this.playModeIndex = a(path, table, "Song", "playMode");
            indicesMap.put("playMode", this.playModeIndex);
            this.downloadPathIndex = a(path, table, "Song", "downloadPath");
            indicesMap.put("downloadPath", this.downloadPathIndex);
            this.albumPriceIndex = a(path, table, "Song", "albumPrice");
            indicesMap.put("albumPrice", this.albumPriceIndex);
            this.priceIndex = a(path, table, "Song", "price");
            indicesMap.put("price", this.priceIndex);
            this.genreIDIndex = a(path, table, "Song", "genreID");
            indicesMap.put("genreID", this.genreIDIndex);
            this.genreNameIndex = a(path, table, "Song", "genreName");
            indicesMap.put("genreName", this.genreNameIndex);
            this.publisherIDIndex = a(path, table, "Song", "publisherID");
            indicesMap.put("publisherID", this.publisherIDIndex);
            this.publisherNameIndex = a(path, table, "Song", "publisherName");
            indicesMap.put("publisherName", this.publisherNameIndex);
            this.artistsInfoIndex = a(path, table, "Song", "artists_info");
            indicesMap.put("artists_info", this.artistsInfoIndex);
            this.bitRateIndex = a(path, table, "Song", "bitRate");
            indicesMap.put("bitRate", this.bitRateIndex);
            this.trackModelIndex = a(path, table, "Song", "trackModel");
            indicesMap.put("trackModel", this.trackModelIndex);
            this.shareLinkIndex = a(path, table, "Song", "share_link");
            indicesMap.put("share_link", this.shareLinkIndex);
            this.publisherSluggedNameEnIndex = a(path, table, "Song", "publisher_slugged_name_en");
            indicesMap.put("publisher_slugged_name_en", this.publisherSluggedNameEnIndex);
            this.albumSUIDIndex = a(path, table, "Song", "albumSUID");
            indicesMap.put("albumSUID", this.albumSUIDIndex);
            this.genreSUIDIndex = a(path, table, "Song", "genreSUID");
            indicesMap.put("genreSUID", this.genreSUIDIndex);
            this.genreSlugIndex = a(path, table, "Song", "genreSlug");
            indicesMap.put("genreSlug", this.genreSlugIndex);
            this.songOwnerIndex = a(path, table, "Song", "songOwner");
            indicesMap.put("songOwner", this.songOwnerIndex);

            // Passed on only after all 35 entries are in, so the single-argument a(...) always
            // receives the full name-to-position map.
            a(indicesMap);
        }

        /**
         * Calls the base b() explicitly with super; calling plain b() here would dispatch to the
         * override below, which calls copy() again, and the pair would recurse until the stack
         * overflows.
         */
        public final SongColumnInfo copy() {
            return (SongColumnInfo) super.b();
        }

        /**
         * Copies every position from src and then hands src.c() to the same single-argument a(...)
         * that the constructor feeds its map. src must be a SongColumnInfo: any other b subclass
         * fails the cast with ClassCastException before a single field changes.
         */
        @Override
        public final void a(io.realm.internal.b src) {
            // The cast is the only type check; it comes before all assignments, so a mismatched
            // source leaves this object untouched.
            final SongColumnInfo srcInfo = (SongColumnInfo) src;
            this.compoundIdIndex = srcInfo.compoundIdIndex;
            this.idIndex = srcInfo.idIndex;
            this.freeToDownloadIndex = srcInfo.freeToDownloadIndex;
            this.freeToListenIndex = srcInfo.freeToListenIndex;
            this.isSamplePlayingIndex = srcInfo.isSamplePlayingIndex;
            this.isAlbumBoughtIndex = srcInfo.isAlbumBoughtIndex;
            this.boughtIndex = srcInfo.boughtIndex;
            this.nameIndex = srcInfo.nameIndex;
            this.suidIndex = srcInfo.suidIndex;
            this.artistNameIndex = srcInfo.artistNameIndex;
            this.urlIndex = srcInfo.urlIndex;
            this.imageUrlIndex = srcInfo.imageUrlIndex;
            this.imageBgUrlIndex = srcInfo.imageBgUrlIndex;
            this.albumIDIndex = srcInfo.albumIDIndex;
            this.albumNameIndex = srcInfo.albumNameIndex;
            this.durationIndex = srcInfo.durationIndex;
            this.durationFormattedIndex = srcInfo.durationFormattedIndex;
            this.pathIndex = srcInfo.pathIndex;
            this.playModeIndex = srcInfo.playModeIndex;
            this.downloadPathIndex = srcInfo.downloadPathIndex;
            this.albumPriceIndex = srcInfo.albumPriceIndex;
            this.priceIndex = srcInfo.priceIndex;
            this.genreIDIndex = srcInfo.genreIDIndex;
            this.genreNameIndex = srcInfo.genreNameIndex;
            this.publisherIDIndex = srcInfo.publisherIDIndex;
            this.publisherNameIndex = srcInfo.publisherNameIndex;
            this.artistsInfoIndex = srcInfo.artistsInfoIndex;
            this.bitRateIndex = srcInfo.bitRateIndex;
            this.trackModelIndex = srcInfo.trackModelIndex;
            this.shareLinkIndex = srcInfo.shareLinkIndex;
            this.publisherSluggedNameEnIndex = srcInfo.publisherSluggedNameEnIndex;
            this.albumSUIDIndex = srcInfo.albumSUIDIndex;
            this.genreSUIDIndex = srcInfo.genreSUIDIndex;
            this.genreSlugIndex = srcInfo.genreSlugIndex;
            this.songOwnerIndex = srcInfo.songOwnerIndex;

            // Runs after the 35 positions are copied, so the map passed on and the fields come
            // from the same source.
            a(srcInfo.c());
        }

        /**
         * Overrides the base b() so callers holding the base type still receive a SongColumnInfo;
         * it routes to copy(), which in turn uses super.b() to avoid looping back here.
         */
        @Override
        public io.realm.internal.b b() {
            return copy();
        }

        /**
         * Replaces Object.clone with copy(); the throws clause is only part of the signature,
         * since this body throws nothing itself.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return copy();
        }

    }
    /**
     * Assigned only in injectObjectContextFields; every accessor reads its column position from
     * here after the null check on proxyState has run.
     */
    private SongColumnInfo columnInfo;
    /**
     * Declared with no initializer, so a value set by an accessor that Song's own constructor
     * calls is not reset when this class's initialization runs; this is why every accessor checks
     * it for null before use.
     */
    private h<Song> proxyState;
    /**
     * Field names in the same order as the SongColumnInfo positions and the schema properties, 35
     * entries.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("compoundId");
        fieldNames.add("id");
        fieldNames.add("freeToDownload");
        fieldNames.add("freeToListen");
        fieldNames.add("isSamplePlaying");
        fieldNames.add("isAlbumBought");
        fieldNames.add("bought");
        fieldNames.add("name");
        fieldNames.add("suid");
        fieldNames.add("artistName");
        fieldNames.add("url");
        fieldNames.add("imageUrl");
        fieldNames.add("imageBgUrl");
        fieldNames.add("albumID");
        fieldNames.add("albumName");
        fieldNames.add("duration");
        fieldNames.add("durationFormatted");
        fieldNames.add("path");
        fieldNames.add("playMode");
        fieldNames.add("downloadPath");
        fieldNames.add("albumPrice");
        fieldNames.add("price");
        fieldNames.add("genreID");
        fieldNames.add("genreName");
        fieldNames.add("publisherID");
        fieldNames.add("publisherName");
        fieldNames.add("artists_info");
        fieldNames.add("bitRate");
        fieldNames.add("trackModel");
        fieldNames.add("share_link");
        fieldNames.add("publisher_slugged_name_en");
        fieldNames.add("albumSUID");
        fieldNames.add("genreSUID");
        fieldNames.add("genreSlug");
        fieldNames.add("songOwner");
        // Wrapped as unmodifiable, so add or remove on FIELD_NAMES throws
        // UnsupportedOperationException instead of changing the shared list.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Java runs Song's constructor before this body; if an overridden accessor was called from
     * there, proxyState is already set and the context is not read a second time. proxyState.g()
     * is then called on every construction, after injection has surely run.
     */
    SongRealmProxy() {
        if (proxyState == null) {
            injectObjectContextFields();
        }
        // Needs proxyState to be non-null, which the check above guarantees unless
        // injectObjectContextFields threw.
        proxyState.g();
    }

    /**
     * Casts the value from d.h.get() to d.b and takes columnInfo from context.c(); the four values
     * from context a(), b(), d() and e() are passed to the new proxyState through its overloaded
     * a(...) methods. This only yields a usable proxy while a caller has filled that context, as
     * copyOrUpdate does around new SongRealmProxy().
     */
    private void injectObjectContextFields() {
        // If the value in d.h is not a d.b, this cast throws ClassCastException and the proxy is
        // left without state.
        final d.b context = (d.b) d.h.get();
        this.columnInfo = (SongColumnInfo) context.c();
        // Binds the new state to Song.class and to this instance; the field is assigned before the
        // four a(...) calls, so the calls below always act on the state this proxy keeps.
        this.proxyState = new h<Song>(Song.class, this);
        proxyState.a(context.a());
        proxyState.a(context.b());
        proxyState.a(context.d());
        proxyState.a(context.e());
    }

    /**
     * Reads the key: proxyState.a().e() is called first, as in every getter in this class, then
     * k(...) with compoundIdIndex, cast to String. validateTable only accepts a compoundId column
     * of type STRING, which is what this cast relies on.
     */
    @Override
    @SuppressWarnings("cast")
    public String getCompoundId() {
        if (proxyState == null) {
            injectObjectContextFields();
        }
        proxyState.a().e();
        return (java.lang.String) proxyState.b().k(columnInfo.compoundIdIndex);
    }

    /**
     * Never stores a value. When proxyState.f() is true the call returns at once; in every other
     * case it calls proxyState.a().e() and then throws RealmException. For this reason copy passes
     * the key into realm.a(...) when the row is created, and neither copy nor update calls this
     * setter.
     */
    @Override
    public void setCompoundId(String value) {
        if (proxyState == null) {
            injectObjectContextFields();
        }
        if (proxyState.f()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary key fields cannot be changed outside of the proxy construction.
        proxyState.a().e();
        // Reached on every call made while proxyState.f() is false, whatever value is passed, even
        // the key the row already holds.
        throw new RealmException("Primary key field 'compoundId' cannot be changed after object was created.");
    }

    /**
     * Returns the value from f(idIndex) as a full long with no narrowing, unlike the int getters,
     * so 4294967297 comes back as 4294967297.
     */
    @Override
    @SuppressWarnings("cast")
    public long getId2() {
        if (proxyState == null) {
            injectObjectContextFields();
        }
        proxyState.a().e();
        return (long) proxyState.b().f(columnInfo.idIndex);
    }

    /**
     * Chooses one of two write paths by proxyState.f(). When it is true the value is written
     * through row.b() with the row position row.c() and a final true, but only when proxyState.c()
     * is also true; otherwise the call ends with nothing written and no error. When f() is false,
     * proxyState.a().e() runs and then proxyState.b().a(column, value) writes directly. All other
     * setters except setCompoundId share this shape.
     */
    @Override
    public void setId(long value) {
        if (proxyState == null) {
            injectObjectContextFields();
        }
        if (proxyState.f()) {
            // f() true and c() false: the call returns without writing, so the next read returns
            // whatever the column already held.
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.j row = proxyState.b();
            // row.c() supplies the row position, so the write lands in this object's row even
            // though it goes through the row's b() rather than the row itself.
            row.b().a(this.columnInfo.idIndex, row.c(), value, true);
            return;
        }
        // Called immediately before every direct read or write in this class and before the throw
        // in setCompoundId, always in that order.
        proxyState.a().e();
        proxyState.b().a(columnInfo.idIndex, value);
    }

    /**
     * Reads the column through g(...), the call every boolean getter here uses; validateTable
     * accepts this column only when its type is BOOLEAN and table.a(freeToDownloadIndex) is false.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean getFreeToDownload() {
        if (proxyState == null) {
            injectObjectContextFields();
        }
        proxyState.a().e();
        return (boolean) proxyState.b().g(columnInfo.freeToDownloadIndex);
    }

    /**
     * Same two paths as setId; a primitive boolean can never be null, so unlike the string setters
     * there is no separate null branch.
     */
    @Override
    public void setFreeToDownload(boolean value) {
        if (proxyState == null) {
            injectObjectContextFields();
        }
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.j row = proxyState.b();
            row.b().a(this.columnInfo.freeToDownloadIndex, row.c(), value, true);
            return;
        }
        proxyState.a().e();
        proxyState.b().a(columnInfo.freeToDownloadIndex, value);
    }

    /**
     * Boolean read through g(freeToListenIndex); initTable creates this column as BOOLEAN with the
     * flag false, matching what validateTable demands from table.a(...).
     */
    @Override
    @SuppressWarnings("cast")
    public boolean getFreeToListen() {
        if (proxyState == null) {
            injectObjectContextFields();
        }
        proxyState.a().e();
        return (boolean) proxyState.b().g(columnInfo.freeToListenIndex);
    }

    /**
     * Same two write paths as setId. In the f()-true path a false proxyState.c() drops the value
     * silently, so a caller cannot tell from this method whether the row changed.
     */
    @Override
    public void setFreeToListen(boolean value) {
        if (proxyState == null) {
            injectObjectContextFields();
        }
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.j row = proxyState.b();
            row.b().a(this.columnInfo.freeToListenIndex, row.c(), value, true);
            return;
        }
        proxyState.a().e();
        proxyState.b().a(columnInfo.freeToListenIndex, value);
    }

    /**
     * Boolean read through g(isSamplePlayingIndex) after proxyState.a().e(); the value comes from
     * the row, so two proxies on the same row report the same answer.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean getIsSamplePlaying() {
        if (proxyState == null) {
            injectObjectContextFields();
        }
        proxyState.a().e();
        return (boolean) proxyState.b().g(columnInfo.isSamplePlayingIndex);
    }

    /**
     * Writes the boolean through row.b() when proxyState.f() and proxyState.c() are both true,
     * skips it when only f() is true, and otherwise writes directly after proxyState.a().e().
     */
    @Override
    public void setIsSamplePlaying(boolean value) {
        if (proxyState == null) {
            injectObjectContextFields();
        }
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.j row = proxyState.b();
            row.b().a(this.columnInfo.isSamplePlayingIndex, row.c(), value, true);
            return;
        }
        proxyState.a().e();
        proxyState.b().a(columnInfo.isSamplePlayingIndex, value);
    }

    /**
     * Boolean read through g(isAlbumBoughtIndex); createRealmObjectSchema gives this property
     * !Property.a, !Property.c and Property.b, the flags shared by every boolean and integer
     * property.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean getIsAlbumBought() {
        if (proxyState == null) {
            injectObjectContextFields();
        }
        proxyState.a().e();
        return (boolean) proxyState.b().g(columnInfo.isAlbumBoughtIndex);
    }

    /**
     * Same shape as setId. The row-based write passes this.columnInfo.isAlbumBoughtIndex, the same
     * position the direct write below uses, so both paths touch the same column.
     */
    @Override
    public void setIsAlbumBought(boolean value) {
        if (proxyState == null) {
            injectObjectContextFields();
        }
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.j row = proxyState.b();
            row.b().a(this.columnInfo.isAlbumBoughtIndex, row.c(), value, true);
            return;
        }
        proxyState.a().e();
        proxyState.b().a(columnInfo.isAlbumBoughtIndex, value);
    }

    /**
     * Boolean read through g(boughtIndex); validateTable rejects the table when the "bought"
     * column is missing, is not BOOLEAN, or has table.a(boughtIndex) true.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean getBought() {
        if (proxyState == null) {
            injectObjectContextFields();
        }
        proxyState.a().e();
        return (boolean) proxyState.b().g(columnInfo.boughtIndex);
    }

    /**
     * Same two paths as the other boolean setters; copy and update call this with the source
     * object's getBought() result.
     */
    @Override
    public void setBought(boolean value) {
        if (proxyState == null) {
            injectObjectContextFields();
        }
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.j row = proxyState.b();
            row.b().a(this.columnInfo.boughtIndex, row.c(), value, true);
            return;
        }
        proxyState.a().e();
        proxyState.b().a(columnInfo.boughtIndex, value);
    }

    /**
     * String read through k(nameIndex) and cast to String. Since setName stores null through its
     * own branch, this getter can return null and callers must allow for it.
     */
    @Override
    @SuppressWarnings("cast")
    public String getName2() {
        if (proxyState == null) {
            injectObjectContextFields();
        }
        proxyState.a().e();
        return (java.lang.String) proxyState.b().k(columnInfo.nameIndex);
    }

    /**
     * Like setId, but null takes separate calls in both paths: row.b().a(column, row.c(), true)
     * with no value when f() is true, or proxyState.b().c(column) when f() is false. Non-null
     * strings go to the overloads that take the value. initTable creates "name" with the flag
     * true, the setting validateTable's messages tie to null support.
     */
    @Override
    public void setName(String value) {
        if (proxyState == null) {
            injectObjectContextFields();
        }
        // Checked before the null test, so during the f()-true path null and non-null values are
        // both dropped when proxyState.c() is false.
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.j row = proxyState.b();
            // The null branch calls an overload without a value argument; passing null to the
            // value overload instead would select different handling inside row.b().
            if (value == null) {
                row.b().a(this.columnInfo.nameIndex, row.c(), true);
            } else {
                row.b().a(this.columnInfo.nameIndex, row.c(), value, true);
            }
            return;
        }
        proxyState.a().e();
        // Returns right after clearing, so the direct write below is reached only with a non-null
        // string.
        if (value == null) {
            proxyState.b().c(columnInfo.nameIndex);
            return;
        }
        proxyState.b().a(columnInfo.nameIndex, value);
    }

    /**
     * String read through k(suidIndex); may return null, since setSuid has a branch that stores
     * null.
     */
    @Override
    @SuppressWarnings("cast")
    public String getSuid2() {
        if (proxyState == null) {
            injectObjectContextFields();
        }
        proxyState.a().e();
        return (java.lang.String) proxyState.b().k(columnInfo.suidIndex);
    }

    /**
     * Same null handling as setName: row.b().a(column, row.c(), true) or proxyState.b().c(column)
     * for null, the value overloads otherwise, each path guarded by the proxyState.f() and
     * proxyState.c() checks.
     */
    @Override
    public void setSuid(String value) {
        if (proxyState == null) {
            injectObjectContextFields();
        }
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.j row = proxyState.b();
            if (value == null) {
                row.b().a(this.columnInfo.suidIndex, row.c(), true);
            } else {
                row.b().a(this.columnInfo.suidIndex, row.c(), value, true);
            }
            return;
        }
        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.suidIndex);
            return;
        }
        proxyState.b().a(columnInfo.suidIndex, value);
    }

    /**
     * String read through k(artistNameIndex); validateTable accepts this column only when it is
     * STRING and table.a(artistNameIndex) is true.
     */
    @Override
    @SuppressWarnings("cast")
    public String getArtistName2() {
        if (proxyState == null) {
            injectObjectContextFields();
        }
        proxyState.a().e();
        return (java.lang.String) proxyState.b().k(columnInfo.artistNameIndex);
    }

    /**
     * Same shape as setName; the null test is repeated in both paths because each path uses a
     * different call to store null.
     */
    @Override
    public void setArtistName(String value) {
        if (proxyState == null) {
            injectObjectContextFields();
        }
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.j row = proxyState.b();
            if (value == null) {
                row.b().a(this.columnInfo.artistNameIndex, row.c(), true);
            } else {
                row.b().a(this.columnInfo.artistNameIndex, row.c(), value, true);
            }
            return;
        }
        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.artistNameIndex);
            return;
        }
        proxyState.b().a(columnInfo.artistNameIndex, value);
    }

    /**
     * String read through k(urlIndex), after proxyState.a().e(); null is possible.
     */
    @Override
    @SuppressWarnings("cast")
    public String getUrl2() {
        if (proxyState == null) {
            injectObjectContextFields();
        }
        proxyState.a().e();
        return (java.lang.String) proxyState.b().k(columnInfo.urlIndex);
    }

    /**
     * Same shape as setName, writing to urlIndex; an empty string is not null, so it takes the
     * value overload and is stored as given.
     */
    @Override
    public void setUrl(String value) {
        if (proxyState == null) {
            injectObjectContextFields();
        }
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.j row = proxyState.b();
            if (value == null) {
                row.b().a(this.columnInfo.urlIndex, row.c(), true);
            } else {
                row.b().a(this.columnInfo.urlIndex, row.c(), value, true);
            }
            return;
        }
        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.urlIndex);
            return;
        }
        proxyState.b().a(columnInfo.urlIndex, value);
    }

    /**
     * String read through k(imageUrlIndex); returns null when setImageUrl last stored null.
     */
    @Override
    @SuppressWarnings("cast")
    public String getImageUrl2() {
        if (proxyState == null) {
            injectObjectContextFields();
        }
        proxyState.a().e();
        return (java.lang.String) proxyState.b().k(columnInfo.imageUrlIndex);
    }

    /**
     * Same shape as setName, writing to imageUrlIndex.
     */
    @Override
    public void setImageUrl(String value) {
        if (proxyState == null) {
            injectObjectContextFields();
        }
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.j row = proxyState.b();
            if (value == null) {
                row.b().a(this.columnInfo.imageUrlIndex, row.c(), true);
            } else {
                row.b().a(this.columnInfo.imageUrlIndex, row.c(), value, true);
            }
            return;
        }
        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.imageUrlIndex);
            return;
        }
        proxyState.b().a(columnInfo.imageUrlIndex, value);
    }

    /**
     * String read through k(imageBgUrlIndex) and cast to String.
     */
    @Override
    @SuppressWarnings("cast")
    public String getImageBgUrl2() {
        if (proxyState == null) {
            injectObjectContextFields();
        }
        proxyState.a().e();
        return (java.lang.String) proxyState.b().k(columnInfo.imageBgUrlIndex);
    }

    /**
     * Same shape as setName, writing to imageBgUrlIndex; null is cleared through the value-less
     * calls.
     */
    @Override
    public void setImageBgUrl(String value) {
        if (proxyState == null) {
            injectObjectContextFields();
        }
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.j row = proxyState.b();
            if (value == null) {
                row.b().a(this.columnInfo.imageBgUrlIndex, row.c(), true);
            } else {
                row.b().a(this.columnInfo.imageBgUrlIndex, row.c(), value, true);
            }
            return;
        }
        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.imageBgUrlIndex);
            return;
        }
        proxyState.b().a(columnInfo.imageBgUrlIndex, value);
    }

    /**
     * Reads a long through f(albumIDIndex) and narrows it with an int cast, which keeps the low 32
     * bits: 4294967297 reads as 1 and 2147483648 reads as -2147483648.
     */
    @Override
    @SuppressWarnings("cast")
    public int getAlbumID() {
        if (proxyState == null) {
            injectObjectContextFields();
        }
        proxyState.a().e();
        return (int) proxyState.b().f(columnInfo.albumIDIndex);
    }

    /**
     * Same two paths as setId, with an int argument; any value written here fits in an int, so
     * getAlbumID returns it unchanged.
     */
    @Override
    public void setAlbumID(int value) {
        if (proxyState == null) {
            injectObjectContextFields();
        }
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.j row = proxyState.b();
            row.b().a(this.columnInfo.albumIDIndex, row.c(), value, true);
            return;
        }
        proxyState.a().e();
        proxyState.b().a(columnInfo.albumIDIndex, value);
    }

    /**
     * String read through k(albumNameIndex); may be null.
     */
    @Override
    @SuppressWarnings("cast")
    public String getAlbumName2() {
        if (proxyState == null) {
            injectObjectContextFields();
        }
        proxyState.a().e();
        return (java.lang.String) proxyState.b().k(columnInfo.albumNameIndex);
    }

    /**
     * Same shape as setName, writing to albumNameIndex.
     */
    @Override
    public void setAlbumName(String value) {
        if (proxyState == null) {
            injectObjectContextFields();
        }
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.j row = proxyState.b();
            if (value == null) {
                row.b().a(this.columnInfo.albumNameIndex, row.c(), true);
            } else {
                row.b().a(this.columnInfo.albumNameIndex, row.c(), value, true);
            }
            return;
        }
        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.albumNameIndex);
            return;
        }
        proxyState.b().a(columnInfo.albumNameIndex, value);
    }

    /**
     * Narrows f(durationIndex) to int; a stored value outside the int range wraps, for example
     * 4294967306 reads as 10.
     */
    @Override
    @SuppressWarnings("cast")
    public int getDuration2() {
        if (proxyState == null) {
            injectObjectContextFields();
        }
        proxyState.a().e();
        return (int) proxyState.b().f(columnInfo.durationIndex);
    }

    /**
     * Same two paths as setId; copy and update pass the source's getDuration2() result.
     */
    @Override
    public void setDuration(int value) {
        if (proxyState == null) {
            injectObjectContextFields();
        }
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.j row = proxyState.b();
            row.b().a(this.columnInfo.durationIndex, row.c(), value, true);
            return;
        }
        proxyState.a().e();
        proxyState.b().a(columnInfo.durationIndex, value);
    }

    /**
     * String read through k(durationFormattedIndex); this column is separate from duration, and
     * nothing in this class computes one from the other.
     */
    @Override
    @SuppressWarnings("cast")
    public String getDurationFormatted2() {
        if (proxyState == null) {
            injectObjectContextFields();
        }
        proxyState.a().e();
        return (java.lang.String) proxyState.b().k(columnInfo.durationFormattedIndex);
    }

    /**
     * Same shape as setName, writing to durationFormattedIndex; no check keeps it consistent with
     * duration.
     */
    @Override
    public void setDurationFormatted(String value) {
        if (proxyState == null) {
            injectObjectContextFields();
        }
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.j row = proxyState.b();
            if (value == null) {
                row.b().a(this.columnInfo.durationFormattedIndex, row.c(), true);
            } else {
                row.b().a(this.columnInfo.durationFormattedIndex, row.c(), value, true);
            }
            return;
        }
        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.durationFormattedIndex);
            return;
        }
        proxyState.b().a(columnInfo.durationFormattedIndex, value);
    }

    /**
     * String read through k(pathIndex); may be null.
     */
    @Override
    @SuppressWarnings("cast")
    public String getPath2() {
        if (proxyState == null) {
            injectObjectContextFields();
        }
        proxyState.a().e();
        return (java.lang.String) proxyState.b().k(columnInfo.pathIndex);
    }

    /**
     * Same shape as setName, writing to pathIndex.
     */
    @Override
    public void setPath(String value) {
        if (proxyState == null) {
            injectObjectContextFields();
        }
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.j row = proxyState.b();
            if (value == null) {
                row.b().a(this.columnInfo.pathIndex, row.c(), true);
            } else {
                row.b().a(this.columnInfo.pathIndex, row.c(), value, true);
            }
            return;
        }
        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.pathIndex);
            return;
        }
        proxyState.b().a(columnInfo.pathIndex, value);
    }

    /**
     * Narrows f(playModeIndex) to int with the same wrap as the other int getters.
     */
    @Override
    @SuppressWarnings("cast")
    public int getPlayMode2() {
        if (proxyState == null) {
            injectObjectContextFields();
        }
        proxyState.a().e();
        return (int) proxyState.b().f(columnInfo.playModeIndex);
    }

    /**
     * Same two paths as setId, writing to playModeIndex; any int is accepted, since the method
     * checks no range.
     */
    @Override
    public void setPlayMode(int value) {
        if (proxyState == null) {
            injectObjectContextFields();
        }
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.j row = proxyState.b();
            row.b().a(this.columnInfo.playModeIndex, row.c(), value, true);
            return;
        }
        proxyState.a().e();
        proxyState.b().a(columnInfo.playModeIndex, value);
    }

    /**
     * String read through k(downloadPathIndex); may be null.
     */
    @Override
    @SuppressWarnings("cast")
    public String getDownloadPath2() {
        if (proxyState == null) {
            injectObjectContextFields();
        }
        proxyState.a().e();
        return (java.lang.String) proxyState.b().k(columnInfo.downloadPathIndex);
    }

    /**
     * Same shape as setName, writing to downloadPathIndex; clearing with null uses
     * proxyState.b().c(column) in the direct path.
     */
    @Override
    public void setDownloadPath(String value) {
        if (proxyState == null) {
            injectObjectContextFields();
        }
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.j row = proxyState.b();
            if (value == null) {
                row.b().a(this.columnInfo.downloadPathIndex, row.c(), true);
            } else {
                row.b().a(this.columnInfo.downloadPathIndex, row.c(), value, true);
            }
            return;
        }
        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.downloadPathIndex);
            return;
        }
        proxyState.b().a(columnInfo.downloadPathIndex, value);
    }

    /**
     * Narrows f(albumPriceIndex) to int; the column is INTEGER in initTable and validateTable, and
     * the narrowing happens only here.
     */
    @Override
    @SuppressWarnings("cast")
    public int getAlbumPrice2() {
        if (proxyState == null) {
            injectObjectContextFields();
        }
        proxyState.a().e();
        return (int) proxyState.b().f(columnInfo.albumPriceIndex);
    }

    /**
     * Same two paths as setId; negative values are stored as given, since this method checks no
     * range.
     */
    @Override
    public void setAlbumPrice(int value) {
        if (proxyState == null) {
            injectObjectContextFields();
        }
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.j row = proxyState.b();
            row.b().a(this.columnInfo.albumPriceIndex, row.c(), value, true);
            return;
        }
        proxyState.a().e();
        proxyState.b().a(columnInfo.albumPriceIndex, value);
    }

    /**
     * Narrows f(priceIndex) to int with the same low-32-bit cast as the other int getters.
     */
    @Override
    @SuppressWarnings("cast")
    public int getPrice2() {
        if (proxyState == null) {
            injectObjectContextFields();
        }
        proxyState.a().e();
        return (int) proxyState.b().f(columnInfo.priceIndex);
    }

    /**
     * Same two paths as setId, writing to priceIndex.
     */
    @Override
    public void setPrice(int value) {
        if (proxyState == null) {
            injectObjectContextFields();
        }
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.j row = proxyState.b();
            row.b().a(this.columnInfo.priceIndex, row.c(), value, true);
            return;
        }
        proxyState.a().e();
        proxyState.b().a(columnInfo.priceIndex, value);
    }

    /**
     * Narrows f(genreIDIndex) to int; validateTable rejects the table if this column is not
     * INTEGER or if table.a(genreIDIndex) is true.
     */
    @Override
    @SuppressWarnings("cast")
    public int getGenreID() {
        if (proxyState == null) {
            injectObjectContextFields();
        }
        proxyState.a().e();
        return (int) proxyState.b().f(columnInfo.genreIDIndex);
    }

    /**
     * Same two paths as setId, writing to genreIDIndex.
     */
    @Override
    public void setGenreID(int value) {
        if (proxyState == null) {
            injectObjectContextFields();
        }
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.j row = proxyState.b();
            row.b().a(this.columnInfo.genreIDIndex, row.c(), value, true);
            return;
        }
        proxyState.a().e();
        proxyState.b().a(columnInfo.genreIDIndex, value);
    }

    /**
     * String read through k(genreNameIndex); may be null.
     */
    @Override
    @SuppressWarnings("cast")
    public String getGenreName() {
        if (proxyState == null) {
            injectObjectContextFields();
        }
        proxyState.a().e();
        return (java.lang.String) proxyState.b().k(columnInfo.genreNameIndex);
    }

    /**
     * Same shape as setName, writing to genreNameIndex.
     */
    @Override
    public void setGenreName(String value) {
        if (proxyState == null) {
            injectObjectContextFields();
        }
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.j row = proxyState.b();
            if (value == null) {
                row.b().a(this.columnInfo.genreNameIndex, row.c(), true);
            } else {
                row.b().a(this.columnInfo.genreNameIndex, row.c(), value, true);
            }
            return;
        }
        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.genreNameIndex);
            return;
        }
        proxyState.b().a(columnInfo.genreNameIndex, value);
    }

    /**
     * Narrows f(publisherIDIndex) to int.
     */
    @Override
    @SuppressWarnings("cast")
    public int getPublisherID() {
        if (proxyState == null) {
            injectObjectContextFields();
        }
        proxyState.a().e();
        return (int) proxyState.b().f(columnInfo.publisherIDIndex);
    }

    /**
     * Same two paths as setId, writing to publisherIDIndex.
     */
    @Override
    public void setPublisherID(int value) {
        if (proxyState == null) {
            injectObjectContextFields();
        }
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.j row = proxyState.b();
            row.b().a(this.columnInfo.publisherIDIndex, row.c(), value, true);
            return;
        }
        proxyState.a().e();
        proxyState.b().a(columnInfo.publisherIDIndex, value);
    }

    /**
     * String read through k(publisherNameIndex); may be null.
     */
    @Override
    @SuppressWarnings("cast")
    public String getPublisherName() {
        if (proxyState == null) {
            injectObjectContextFields();
        }
        proxyState.a().e();
        return (java.lang.String) proxyState.b().k(columnInfo.publisherNameIndex);
    }

    /**
     * Same shape as setName, writing to publisherNameIndex.
     */
    @Override
    public void setPublisherName(String value) {
        if (proxyState == null) {
            injectObjectContextFields();
        }
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.j row = proxyState.b();
            if (value == null) {
                row.b().a(this.columnInfo.publisherNameIndex, row.c(), true);
            } else {
                row.b().a(this.columnInfo.publisherNameIndex, row.c(), value, true);
            }
            return;
        }
        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.publisherNameIndex);
            return;
        }
        proxyState.b().a(columnInfo.publisherNameIndex, value);
    }

    /**
     * String read through k(artistsInfoIndex), the column stored as "artists_info".
     */
    @Override
    @SuppressWarnings("cast")
    public String getArtistsInfo2() {
        if (proxyState == null) {
            injectObjectContextFields();
        }
        proxyState.a().e();
        return (java.lang.String) proxyState.b().k(columnInfo.artistsInfoIndex);
    }

    /**
     * Same shape as setName, writing to the "artists_info" column through artistsInfoIndex.
     */
    @Override
    public void setArtistsInfo(String value) {
        if (proxyState == null) {
            injectObjectContextFields();
        }
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.j row = proxyState.b();
            if (value == null) {
                row.b().a(this.columnInfo.artistsInfoIndex, row.c(), true);
            } else {
                row.b().a(this.columnInfo.artistsInfoIndex, row.c(), value, true);
            }
            return;
        }
        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.artistsInfoIndex);
            return;
        }
        proxyState.b().a(columnInfo.artistsInfoIndex, value);
    }

    /**
     * Narrows f(bitRateIndex) to int with the same wrap as the other int getters.
     */
    @Override
    @SuppressWarnings("cast")
    public int getBitRate2() {
        if (proxyState == null) {
            injectObjectContextFields();
        }
        proxyState.a().e();
        return (int) proxyState.b().f(columnInfo.bitRateIndex);
    }

    /**
     * Same two paths as setId, writing to bitRateIndex.
     */
    @Override
    public void setBitRate(int value) {
        if (proxyState == null) {
            injectObjectContextFields();
        }
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.j row = proxyState.b();
            row.b().a(this.columnInfo.bitRateIndex, row.c(), value, true);
            return;
        }
        proxyState.a().e();
        proxyState.b().a(columnInfo.bitRateIndex, value);
    }

    /**
     * String read through k(trackModelIndex); may be null.
     */
    @Override
    @SuppressWarnings("cast")
    public String getTrackModel2() {
        if (proxyState == null) {
            injectObjectContextFields();
        }
        proxyState.a().e();
        return (java.lang.String) proxyState.b().k(columnInfo.trackModelIndex);
    }

    /**
     * Same shape as setName, writing to trackModelIndex.
     */
    @Override
    public void setTrackModel(String value) {
        if (proxyState == null) {
            injectObjectContextFields();
        }
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.j row = proxyState.b();
            if (value == null) {
                row.b().a(this.columnInfo.trackModelIndex, row.c(), true);
            } else {
                row.b().a(this.columnInfo.trackModelIndex, row.c(), value, true);
            }
            return;
        }
        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.trackModelIndex);
            return;
        }
        proxyState.b().a(columnInfo.trackModelIndex, value);
    }

    /**
     * String read through k(shareLinkIndex), the column stored as "share_link".
     */
    @Override
    @SuppressWarnings("cast")
    public String getShareLink2() {
        if (proxyState == null) {
            injectObjectContextFields();
        }
        proxyState.a().e();
        return (java.lang.String) proxyState.b().k(columnInfo.shareLinkIndex);
    }

    /**
     * Same shape as setName, writing to the "share_link" column.
     */
    @Override
    public void setShareLink(String value) {
        if (proxyState == null) {
            injectObjectContextFields();
        }
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.j row = proxyState.b();
            if (value == null) {
                row.b().a(this.columnInfo.shareLinkIndex, row.c(), true);
            } else {
                row.b().a(this.columnInfo.shareLinkIndex, row.c(), value, true);
            }
            return;
        }
        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.shareLinkIndex);
            return;
        }
        proxyState.b().a(columnInfo.shareLinkIndex, value);
    }

    /**
     * String read through k(publisherSluggedNameEnIndex), the column stored as
     * "publisher_slugged_name_en".
     */
    @Override
    @SuppressWarnings("cast")
    public String getPublisherSluggedNameEn2() {
        if (proxyState == null) {
            injectObjectContextFields();
        }
        proxyState.a().e();
        return (java.lang.String) proxyState.b().k(columnInfo.publisherSluggedNameEnIndex);
    }

    /**
     * Same shape as setName, writing to the "publisher_slugged_name_en" column.
     */
    @Override
    public void setPublisherSluggedNameEn(String value) {
        if (proxyState == null) {
            injectObjectContextFields();
        }
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.j row = proxyState.b();
            if (value == null) {
                row.b().a(this.columnInfo.publisherSluggedNameEnIndex, row.c(), true);
            } else {
                row.b().a(this.columnInfo.publisherSluggedNameEnIndex, row.c(), value, true);
            }
            return;
        }
        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.publisherSluggedNameEnIndex);
            return;
        }
        proxyState.b().a(columnInfo.publisherSluggedNameEnIndex, value);
    }

    /**
     * String read through k(albumSUIDIndex); may be null.
     */
    @Override
    @SuppressWarnings("cast")
    public String getAlbumSUID() {
        if (proxyState == null) {
            injectObjectContextFields();
        }
        proxyState.a().e();
        return (java.lang.String) proxyState.b().k(columnInfo.albumSUIDIndex);
    }

    /**
     * Same shape as setName, writing to albumSUIDIndex.
     */
    @Override
    public void setAlbumSUID(String value) {
        if (proxyState == null) {
            injectObjectContextFields();
        }
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.j row = proxyState.b();
            if (value == null) {
                row.b().a(this.columnInfo.albumSUIDIndex, row.c(), true);
            } else {
                row.b().a(this.columnInfo.albumSUIDIndex, row.c(), value, true);
            }
            return;
        }
        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.albumSUIDIndex);
            return;
        }
        proxyState.b().a(columnInfo.albumSUIDIndex, value);
    }

    /**
     * String read through k(genreSUIDIndex); may be null.
     */
    @Override
    @SuppressWarnings("cast")
    public String getGenreSUID() {
        if (proxyState == null) {
            injectObjectContextFields();
        }
        proxyState.a().e();
        return (java.lang.String) proxyState.b().k(columnInfo.genreSUIDIndex);
    }

    /**
     * Same shape as setName, writing to genreSUIDIndex.
     */
    @Override
    public void setGenreSUID(String value) {
        if (proxyState == null) {
            injectObjectContextFields();
        }
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.j row = proxyState.b();
            if (value == null) {
                row.b().a(this.columnInfo.genreSUIDIndex, row.c(), true);
            } else {
                row.b().a(this.columnInfo.genreSUIDIndex, row.c(), value, true);
            }
            return;
        }
        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.genreSUIDIndex);
            return;
        }
        proxyState.b().a(columnInfo.genreSUIDIndex, value);
    }

    /**
     * String read through k(genreSlugIndex); may be null.
     */
    @Override
    @SuppressWarnings("cast")
    public String getGenreSlug2() {
        if (proxyState == null) {
            injectObjectContextFields();
        }
        proxyState.a().e();
        return (java.lang.String) proxyState.b().k(columnInfo.genreSlugIndex);
    }

    /**
     * Same shape as setName, writing to genreSlugIndex.
     */
    @Override
    public void setGenreSlug(String value) {
        if (proxyState == null) {
            injectObjectContextFields();
        }
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.j row = proxyState.b();
            if (value == null) {
                row.b().a(this.columnInfo.genreSlugIndex, row.c(), true);
            } else {
                row.b().a(this.columnInfo.genreSlugIndex, row.c(), value, true);
            }
            return;
        }
        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.genreSlugIndex);
            return;
        }
        proxyState.b().a(columnInfo.genreSlugIndex, value);
    }

    /**
     * String read through k(songOwnerIndex), the last of the 35 columns in every ordered list
     * here.
     */
    @Override
    @SuppressWarnings("cast")
    public String getSongOwner2() {
        if (proxyState == null) {
            injectObjectContextFields();
        }
        proxyState.a().e();
        return (java.lang.String) proxyState.b().k(columnInfo.songOwnerIndex);
    }

    /**
     * Same shape as setName, writing to songOwnerIndex; copy and update call it last.
     */
    @Override
    public void setSongOwner(String value) {
        if (proxyState == null) {
            injectObjectContextFields();
        }
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.j row = proxyState.b();
            if (value == null) {
                row.b().a(this.columnInfo.songOwnerIndex, row.c(), true);
            } else {
                row.b().a(this.columnInfo.songOwnerIndex, row.c(), value, true);
            }
            return;
        }
        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.songOwnerIndex);
            return;
        }
        proxyState.b().a(columnInfo.songOwnerIndex, value);
    }

    /**
     * Returns the state built in injectObjectContextFields; the constructor always runs that when
     * the field is still null, so a constructed proxy returns a non-null state unless injection
     * threw. copyOrUpdate reads this on any object implementing io.realm.internal.h.
     */
    @Override
    public h g_() {
        return proxyState;
    }

    /**
     * Returns the "Song" entry from realmSchema: when realmSchema.c("Song") is false a new entry
     * comes from b("Song") and gets all 35 properties, otherwise the existing one from a("Song")
     * is returned with no properties added. compoundId is the only property built with Property.a
     * and Property.c set; strings take !Property.b and integers and booleans take Property.b.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.c("Song")) {
            RealmObjectSchema realmObjectSchema = realmSchema.b("Song");
            // The key property: STRING with Property.a and Property.c, unlike every other
            // property, matching compoundId's special checks in validateTable.
            realmObjectSchema.a(new Property("compoundId", RealmFieldType.STRING, Property.a, Property.c, !Property.b));
            // First of the integer and boolean properties, all built with the same flags:
            // !Property.a, !Property.c, Property.b.
            realmObjectSchema.a(new Property("id", RealmFieldType.INTEGER, !Property.a, !Property.c, Property.b));
            realmObjectSchema.a(new Property("freeToDownload", RealmFieldType.BOOLEAN, !Property.a, !Property.c, Property.b));
            realmObjectSchema.a(new Property("freeToListen", RealmFieldType.BOOLEAN, !Property.a, !Property.c, Property.b));
            realmObjectSchema.a(new Property("isSamplePlaying", RealmFieldType.BOOLEAN, !Property.a, !Property.c, Property.b));
            realmObjectSchema.a(new Property("isAlbumBought", RealmFieldType.BOOLEAN, !Property.a, !Property.c, Property.b));
            realmObjectSchema.a(new Property("bought", RealmFieldType.BOOLEAN, !Property.a, !Property.c, Property.b));
            // First of the non-key string properties, all built with !Property.a, !Property.c,
            // !Property.b.
            realmObjectSchema.a(new Property("name", RealmFieldType.STRING, !Property.a, !Property.c, !Property.b));
            realmObjectSchema.a(new Property("suid", RealmFieldType.STRING, !Property.a, !Property.c, !Property.b));
            realmObjectSchema.a(new Property("artistName", RealmFieldType.STRING, !Property.a, !Property.c, !Property.b));
            realmObjectSchema.a(new Property("url", RealmFieldType.STRING, !Property.a, !Property.c, !Property.b));
            realmObjectSchema.a(new Property("imageUrl", RealmFieldType.STRING, !Property.a, !Property.c, !Property.b));
            realmObjectSchema.a(new Property("imageBgUrl", RealmFieldType.STRING, !Property.a, !Property.c, !Property.b));
            realmObjectSchema.a(new Property("albumID", RealmFieldType.INTEGER, !Property.a, !Property.c, Property.b));
            realmObjectSchema.a(new Property("albumName", RealmFieldType.STRING, !Property.a, !Property.c, !Property.b));
            realmObjectSchema.a(new Property("duration", RealmFieldType.INTEGER, !Property.a, !Property.c, Property.b));
            realmObjectSchema.a(new Property("durationFormatted", RealmFieldType.STRING, !Property.a, !Property.c, !Property.b));
            realmObjectSchema.a(new Property("path", RealmFieldType.STRING, !Property.a, !Property.c, !Property.b));
            realmObjectSchema.a(new Property("playMode", RealmFieldType.INTEGER, !Property.a, !Property.c, Property.b));
            realmObjectSchema.a(new Property("downloadPath", RealmFieldType.STRING, !Property.a, !Property.c, !Property.b));
            realmObjectSchema.a(new Property("albumPrice", RealmFieldType.INTEGER, !Property.a, !Property.c, Property.b));
            realmObjectSchema.a(new Property("price", RealmFieldType.INTEGER, !Property.a, !Property.c, Property.b));
            realmObjectSchema.a(new Property("genreID", RealmFieldType.INTEGER, !Property.a, !Property.c, Property.b));
            realmObjectSchema.a(new Property("genreName", RealmFieldType.STRING, !Property.a, !Property.c, !Property.b));
            realmObjectSchema.a(new Property("publisherID", RealmFieldType.INTEGER, !Property.a, !Property.c, Property.b));
            realmObjectSchema.a(new Property("publisherName", RealmFieldType.STRING, !Property.a, !Property.c, !Property.b));
            realmObjectSchema.a(new Property("artists_info", RealmFieldType.STRING, !Property.a, !Property.c, !Property.b));
            realmObjectSchema.a(new Property("bitRate", RealmFieldType.INTEGER, !Property.a, !Property.c, Property.b));
            realmObjectSchema.a(new Property("trackModel", RealmFieldType.STRING, !Property.a, !Property.c, !Property.b));
            realmObjectSchema.a(new Property("share_link", RealmFieldType.STRING, !Property.a, !Property.c, !Property.b));
            realmObjectSchema.a(new Property("publisher_slugged_name_en", RealmFieldType.STRING, !Property.a, !Property.c, !Property.b));
            realmObjectSchema.a(new Property("albumSUID", RealmFieldType.STRING, !Property.a, !Property.c, !Property.b));
            realmObjectSchema.a(new Property("genreSUID", RealmFieldType.STRING, !Property.a, !Property.c, !Property.b));
            realmObjectSchema.a(new Property("genreSlug", RealmFieldType.STRING, !Property.a, !Property.c, !Property.b));
            realmObjectSchema.a(new Property("songOwner", RealmFieldType.STRING, !Property.a, !Property.c, !Property.b));
            return realmObjectSchema;
        }
        // Reached when the entry already exists; its properties are returned as they are, even if
        // they differ from the list above.
        return realmSchema.a("Song");
    }

    // Checks that the stored "class_Song" table matches the Song model and returns its column indices.
    public static SongColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // The check runs first, so every later step can assume the "class_Song" table exists.
        if (!sharedRealm.a("class_Song")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "The 'Song' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.b("class_Song");
        // columnCount is the figure the three cases below compare against 35, one per Song field.
        final long columnCount = table.b();
        // Case by case: 34 columns throws; 36 throws when allowExtraColumns is false and, when it
        // is true, is logged and validation continues; exactly 35 skips the block.
        if (columnCount != 35L) {
            if (columnCount < 35L) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Field count is less than expected - expected 35 but was " + columnCount);
            }
            if (!allowExtraColumns) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Field count is more than expected - expected 35 but was " + columnCount);
            }
            // Logged through RealmLog.b with the count as the %1$d argument, so the message shows
            // the actual number of columns.
            RealmLog.b("Field count is more than expected - expected 35 but was %1$d", Long.valueOf(columnCount));
        }
        // Maps column name to type; containsKey is checked before each get below, so a missing
        // column throws its own message instead of failing the type comparison with a null.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Every column position is read into columnTypes, including any extra columns, so a model
        // column placed after extra columns is still found.
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.b(i), table.c(i));
        }

        // Built before the per-field checks because the nullability checks below need its
        // positions; building it once means the constructor's 35 lookups run only once.
        final SongColumnInfo columnInfo = new SongColumnInfo(sharedRealm.i(), table);

        // compoundId gets five checks, the others three: present, STRING, table.a(position) true,
        // table.c() equal to its column, and table.i(...) true for that column.
        if (!columnTypes.containsKey("compoundId")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'compoundId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("compoundId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'String' for field 'compoundId' in existing Realm file.");
        }
        if (!table.a(columnInfo.compoundIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "@PrimaryKey field 'compoundId' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        // copyOrUpdate uses table.c() as the key column, so passing this check is what makes its
        // key lookup search compoundId.
        if (table.c() != table.a("compoundId")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Primary key not defined for field 'compoundId' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.i(table.a("compoundId"))) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Index not defined for field 'compoundId' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        // Each later field gets three checks in schema order: present, of the expected type, and a
        // table.a(position) result that matches the field kind.
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'long' for field 'id' in existing Realm file.");
        }
        // For integer and boolean columns the table fails when table.a(position) is true; the
        // message ties true to null support, which a primitive field cannot hold.
        if (table.a(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'id' does support null values in the existing Realm file. Use corresponding boxed type for field 'id' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("freeToDownload")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'freeToDownload' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("freeToDownload") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'boolean' for field 'freeToDownload' in existing Realm file.");
        }
        if (table.a(columnInfo.freeToDownloadIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'freeToDownload' does support null values in the existing Realm file. Use corresponding boxed type for field 'freeToDownload' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("freeToListen")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'freeToListen' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("freeToListen") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'boolean' for field 'freeToListen' in existing Realm file.");
        }
        if (table.a(columnInfo.freeToListenIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'freeToListen' does support null values in the existing Realm file. Use corresponding boxed type for field 'freeToListen' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("isSamplePlaying")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'isSamplePlaying' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isSamplePlaying") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'boolean' for field 'isSamplePlaying' in existing Realm file.");
        }
        if (table.a(columnInfo.isSamplePlayingIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'isSamplePlaying' does support null values in the existing Realm file. Use corresponding boxed type for field 'isSamplePlaying' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("isAlbumBought")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'isAlbumBought' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isAlbumBought") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'boolean' for field 'isAlbumBought' in existing Realm file.");
        }
        if (table.a(columnInfo.isAlbumBoughtIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'isAlbumBought' does support null values in the existing Realm file. Use corresponding boxed type for field 'isAlbumBought' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("bought")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'bought' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("bought") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'boolean' for field 'bought' in existing Realm file.");
        }
        if (table.a(columnInfo.boughtIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'bought' does support null values in the existing Realm file. Use corresponding boxed type for field 'bought' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'String' for field 'name' in existing Realm file.");
        }
        // For string columns the rule is reversed: the table fails when table.a(position) is
        // false, matching the flag true that initTable gives every string column.
        if (!table.a(columnInfo.nameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'name' is required. Either set @Required to field 'name' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("suid")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'suid' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("suid") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'String' for field 'suid' in existing Realm file.");
        }
        if (!table.a(columnInfo.suidIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'suid' is required. Either set @Required to field 'suid' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("artistName")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'artistName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("artistName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'String' for field 'artistName' in existing Realm file.");
        }
        if (!table.a(columnInfo.artistNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'artistName' is required. Either set @Required to field 'artistName' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("url")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'url' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("url") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'String' for field 'url' in existing Realm file.");
        }
        if (!table.a(columnInfo.urlIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'url' is required. Either set @Required to field 'url' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("imageUrl")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'imageUrl' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("imageUrl") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'String' for field 'imageUrl' in existing Realm file.");
        }
        if (!table.a(columnInfo.imageUrlIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'imageUrl' is required. Either set @Required to field 'imageUrl' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("imageBgUrl")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'imageBgUrl' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("imageBgUrl") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'String' for field 'imageBgUrl' in existing Realm file.");
        }
        if (!table.a(columnInfo.imageBgUrlIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'imageBgUrl' is required. Either set @Required to field 'imageBgUrl' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("albumID")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'albumID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("albumID") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'int' for field 'albumID' in existing Realm file.");
        }
        if (table.a(columnInfo.albumIDIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'albumID' does support null values in the existing Realm file. Use corresponding boxed type for field 'albumID' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("albumName")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'albumName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("albumName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'String' for field 'albumName' in existing Realm file.");
        }
        if (!table.a(columnInfo.albumNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'albumName' is required. Either set @Required to field 'albumName' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("duration")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'duration' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("duration") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'int' for field 'duration' in existing Realm file.");
        }
        if (table.a(columnInfo.durationIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'duration' does support null values in the existing Realm file. Use corresponding boxed type for field 'duration' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("durationFormatted")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'durationFormatted' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("durationFormatted") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'String' for field 'durationFormatted' in existing Realm file.");
        }
        if (!table.a(columnInfo.durationFormattedIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'durationFormatted' is required. Either set @Required to field 'durationFormatted' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("path")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'path' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("path") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'String' for field 'path' in existing Realm file.");
        }
        if (!table.a(columnInfo.pathIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'path' is required. Either set @Required to field 'path' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("playMode")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'playMode' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("playMode") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'int' for field 'playMode' in existing Realm file.");
        }
        if (table.a(columnInfo.playModeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'playMode' does support null values in the existing Realm file. Use corresponding boxed type for field 'playMode' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("downloadPath")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'downloadPath' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("downloadPath") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'String' for field 'downloadPath' in existing Realm file.");
        }
        if (!table.a(columnInfo.downloadPathIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'downloadPath' is required. Either set @Required to field 'downloadPath' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("albumPrice")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'albumPrice' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("albumPrice") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'int' for field 'albumPrice' in existing Realm file.");
        }
        if (table.a(columnInfo.albumPriceIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'albumPrice' does support null values in the existing Realm file. Use corresponding boxed type for field 'albumPrice' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("price")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'price' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("price") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'int' for field 'price' in existing Realm file.");
        }
        if (table.a(columnInfo.priceIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'price' does support null values in the existing Realm file. Use corresponding boxed type for field 'price' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("genreID")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'genreID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("genreID") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'int' for field 'genreID' in existing Realm file.");
        }
        if (table.a(columnInfo.genreIDIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'genreID' does support null values in the existing Realm file. Use corresponding boxed type for field 'genreID' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("genreName")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'genreName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("genreName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'String' for field 'genreName' in existing Realm file.");
        }
        if (!table.a(columnInfo.genreNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'genreName' is required. Either set @Required to field 'genreName' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("publisherID")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'publisherID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("publisherID") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'int' for field 'publisherID' in existing Realm file.");
        }
        if (table.a(columnInfo.publisherIDIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'publisherID' does support null values in the existing Realm file. Use corresponding boxed type for field 'publisherID' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("publisherName")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'publisherName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("publisherName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'String' for field 'publisherName' in existing Realm file.");
        }
        if (!table.a(columnInfo.publisherNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'publisherName' is required. Either set @Required to field 'publisherName' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("artists_info")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'artists_info' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("artists_info") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'String' for field 'artists_info' in existing Realm file.");
        }
        if (!table.a(columnInfo.artistsInfoIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'artists_info' is required. Either set @Required to field 'artists_info' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("bitRate")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'bitRate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("bitRate") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'int' for field 'bitRate' in existing Realm file.");
        }
        if (table.a(columnInfo.bitRateIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'bitRate' does support null values in the existing Realm file. Use corresponding boxed type for field 'bitRate' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("trackModel")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'trackModel' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("trackModel") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'String' for field 'trackModel' in existing Realm file.");
        }
        if (!table.a(columnInfo.trackModelIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'trackModel' is required. Either set @Required to field 'trackModel' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("share_link")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'share_link' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("share_link") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'String' for field 'share_link' in existing Realm file.");
        }
        if (!table.a(columnInfo.shareLinkIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'share_link' is required. Either set @Required to field 'share_link' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("publisher_slugged_name_en")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'publisher_slugged_name_en' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("publisher_slugged_name_en") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'String' for field 'publisher_slugged_name_en' in existing Realm file.");
        }
        if (!table.a(columnInfo.publisherSluggedNameEnIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'publisher_slugged_name_en' is required. Either set @Required to field 'publisher_slugged_name_en' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("albumSUID")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'albumSUID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("albumSUID") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'String' for field 'albumSUID' in existing Realm file.");
        }
        if (!table.a(columnInfo.albumSUIDIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'albumSUID' is required. Either set @Required to field 'albumSUID' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("genreSUID")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'genreSUID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("genreSUID") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'String' for field 'genreSUID' in existing Realm file.");
        }
        if (!table.a(columnInfo.genreSUIDIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'genreSUID' is required. Either set @Required to field 'genreSUID' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("genreSlug")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'genreSlug' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("genreSlug") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'String' for field 'genreSlug' in existing Realm file.");
        }
        if (!table.a(columnInfo.genreSlugIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'genreSlug' is required. Either set @Required to field 'genreSlug' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("songOwner")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'songOwner' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("songOwner") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'String' for field 'songOwner' in existing Realm file.");
        }
        if (!table.a(columnInfo.songOwnerIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'songOwner' is required. Either set @Required to field 'songOwner' or migrate using RealmObjectSchema.setNullable().");
        }
        // Returned only after all 35 fields pass; any failure throws RealmMigrationNeededException
        // with the value of sharedRealm.i() and a message naming the field.
        return columnInfo;
    }

    /**
     * Creates and fills "class_Song" only when sharedRealm.a("class_Song") is false; otherwise the
     * existing table is returned with no columns added or checked, which is left to validateTable.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.a("class_Song")) {
            Table table = sharedRealm.b("class_Song");
            // Columns are added in the same order as SongColumnInfo's fields; the third argument
            // is true for every STRING column and false for every INTEGER and BOOLEAN one, the
            // same pattern validateTable demands back from table.a(position).
            table.a(RealmFieldType.STRING, "compoundId", true);
            table.a(RealmFieldType.INTEGER, "id", false);
            table.a(RealmFieldType.BOOLEAN, "freeToDownload", false);
            table.a(RealmFieldType.BOOLEAN, "freeToListen", false);
            table.a(RealmFieldType.BOOLEAN, "isSamplePlaying", false);
            table.a(RealmFieldType.BOOLEAN, "isAlbumBought", false);
            table.a(RealmFieldType.BOOLEAN, "bought", false);
            table.a(RealmFieldType.STRING, "name", true);
            table.a(RealmFieldType.STRING, "suid", true);
            table.a(RealmFieldType.STRING, "artistName", true);
            table.a(RealmFieldType.STRING, "url", true);
            table.a(RealmFieldType.STRING, "imageUrl", true);
            table.a(RealmFieldType.STRING, "imageBgUrl", true);
            table.a(RealmFieldType.INTEGER, "albumID", false);
            table.a(RealmFieldType.STRING, "albumName", true);
            table.a(RealmFieldType.INTEGER, "duration", false);
            table.a(RealmFieldType.STRING, "durationFormatted", true);
            table.a(RealmFieldType.STRING, "path", true);
            table.a(RealmFieldType.INTEGER, "playMode", false);
            table.a(RealmFieldType.STRING, "downloadPath", true);
            table.a(RealmFieldType.INTEGER, "albumPrice", false);
            table.a(RealmFieldType.INTEGER, "price", false);
            table.a(RealmFieldType.INTEGER, "genreID", false);
            table.a(RealmFieldType.STRING, "genreName", true);
            table.a(RealmFieldType.INTEGER, "publisherID", false);
            table.a(RealmFieldType.STRING, "publisherName", true);
            table.a(RealmFieldType.STRING, "artists_info", true);
            table.a(RealmFieldType.INTEGER, "bitRate", false);
            table.a(RealmFieldType.STRING, "trackModel", true);
            table.a(RealmFieldType.STRING, "share_link", true);
            table.a(RealmFieldType.STRING, "publisher_slugged_name_en", true);
            table.a(RealmFieldType.STRING, "albumSUID", true);
            table.a(RealmFieldType.STRING, "genreSUID", true);
            table.a(RealmFieldType.STRING, "genreSlug", true);
            table.a(RealmFieldType.STRING, "songOwner", true);
            // The two calls on compoundId go with the last two compoundId checks in validateTable,
            // whose messages name the search index and the primary key; dropping either makes that
            // validation throw.
            table.h(table.a("compoundId"));
            table.b("compoundId");
            return table;
        }
        // Same table name as above, so callers get one table whether or not it already existed.
        return sharedRealm.b("class_Song");
    }

    /**
     * The same literal that validateTable and initTable use; changing one copy without the others
     * points them at different tables.
     */
    public static String getTableName() {
        return "class_Song";
    }

    /**
     * Brings a Song into realm: a proxy from a different c_3 is rejected, a proxy whose a().f()
     * equals realm.f() is returned as is, and a source already in cache returns its cached copy.
     * With update true and a row already holding the same compoundId, that row is wrapped in a new
     * proxy and overwritten by update; in every other case copy creates a new row.
     */
    public static Song copyOrUpdate(i realm, Song object, boolean update, Map<n, io.realm.internal.h> cache) {
        // A proxy whose a() has a c_3 different from realm.c_3 is refused with
        // IllegalArgumentException before anything is read from it.
        if (object instanceof io.realm.internal.h && ((io.realm.internal.h) object).g_().a() != null
                && ((io.realm.internal.h) object).g_().a().c_3 != realm.c_3) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Only proxies whose a() is non-null reach the equals test, so an unmanaged Song falls
        // through to the copy steps.
        if (object instanceof io.realm.internal.h && ((io.realm.internal.h) object).g_().a() != null
                && ((io.realm.internal.h) object).g_().a().f().equals(realm.f())) {
            return object;
        }
        // The context is fetched before the cache lookup, but it is only filled further down,
        // right before a proxy is constructed.
        final d.b objectContext = (d.b) d.h.get();
        // A source already handled during this call returns the same result, so one detached
        // object never produces two rows.
        io.realm.internal.h cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Song) cachedRealmObject;
        }
        Song realmObject = null;
        boolean canUpdate = update;
        // update false goes straight to copy, which creates a row even if the key already exists.
        if (canUpdate) {
            Table table = realm.b(Song.class);
            // validateTable demands that table.c() be the compoundId column, so this searches the
            // key column.
            long pkColumnIndex = table.c();
            String value = ((SongRealmProxyInterface) object).getCompoundId();
            long rowIndex;
            // A null key is searched with table.k(pkColumnIndex); any other key uses
            // table.a(pkColumnIndex, value). Either result is -1 when no row matches.
            if (value == null) {
                rowIndex = table.k(pkColumnIndex);
            } else {
                rowIndex = table.a(pkColumnIndex, value);
            }
            // Example: rowIndex 7 wraps row 7 and updates it; -1 sets canUpdate false, so the same
            // call falls back to copy.
            if (rowIndex != -1L) {
                try {
                    // Fills the context with realm, the row from table.e(rowIndex) and the column
                    // info, which injectObjectContextFields reads inside the constructor on the
                    // next line; constructing the proxy without this step would read whatever the
                    // context held before.
                    objectContext.a(realm, table.e(rowIndex), realm.f_2.a(Song.class), false, Collections.<String> emptyList());
                    realmObject = new SongRealmProxy();
                    // Cached before update runs, so later lookups of the same source return this
                    // proxy.
                    cache.put(object, (io.realm.internal.h) realmObject);
                } finally {
                    // In a finally block, so objectContext.f() runs even when the constructor or
                    // the cache throws.
                    objectContext.f();
                }
            } else {
                // No row holds the key, so the object is copied instead; the caller's update flag
                // still goes to copy unchanged.
                canUpdate = false;
            }
        }
        // canUpdate is true here only when a matching row was found and realmObject was
        // constructed above.
        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row keyed by the source's compoundId through realm.a(...) and copies the other
     * 34 fields one setter at a time. A source already in cache returns that result instead, so no
     * second row is made.
     */
    public static Song copy(i realm, Song newObject, boolean update, Map<n, io.realm.internal.h> cache) {
        // Checked here too because copy can be called directly, not only through copyOrUpdate.
        io.realm.internal.h cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Song) cachedRealmObject;
        } else {
            // The key goes in at creation because setCompoundId never stores a value; the source's
            // getCompoundId() may return null, which realm.a(...) receives as is.
            Song realmObject = realm.a(Song.class, ((SongRealmProxyInterface) newObject).getCompoundId(), false, Collections.<String>emptyList());
            // Cached before the field copies, so the entry for this source exists even while the
            // setters below run.
            cache.put(newObject, (io.realm.internal.h) realmObject);
            ((SongRealmProxyInterface) realmObject).setId(((SongRealmProxyInterface) newObject).getId2());
            ((SongRealmProxyInterface) realmObject).setFreeToDownload(((SongRealmProxyInterface) newObject).getFreeToDownload());
            ((SongRealmProxyInterface) realmObject).setFreeToListen(((SongRealmProxyInterface) newObject).getFreeToListen());
            ((SongRealmProxyInterface) realmObject).setIsSamplePlaying(((SongRealmProxyInterface) newObject).getIsSamplePlaying());
            ((SongRealmProxyInterface) realmObject).setIsAlbumBought(((SongRealmProxyInterface) newObject).getIsAlbumBought());
            ((SongRealmProxyInterface) realmObject).setBought(((SongRealmProxyInterface) newObject).getBought());
            ((SongRealmProxyInterface) realmObject).setName(((SongRealmProxyInterface) newObject).getName2());
            ((SongRealmProxyInterface) realmObject).setSuid(((SongRealmProxyInterface) newObject).getSuid2());
            ((SongRealmProxyInterface) realmObject).setArtistName(((SongRealmProxyInterface) newObject).getArtistName2());
            ((SongRealmProxyInterface) realmObject).setUrl(((SongRealmProxyInterface) newObject).getUrl2());
            ((SongRealmProxyInterface) realmObject).setImageUrl(((SongRealmProxyInterface) newObject).getImageUrl2());
            ((SongRealmProxyInterface) realmObject).setImageBgUrl(((SongRealmProxyInterface) newObject).getImageBgUrl2());
            ((SongRealmProxyInterface) realmObject).setAlbumID(((SongRealmProxyInterface) newObject).getAlbumID());
            ((SongRealmProxyInterface) realmObject).setAlbumName(((SongRealmProxyInterface) newObject).getAlbumName2());
            ((SongRealmProxyInterface) realmObject).setDuration(((SongRealmProxyInterface) newObject).getDuration2());
            ((SongRealmProxyInterface) realmObject).setDurationFormatted(((SongRealmProxyInterface) newObject).getDurationFormatted2());
            ((SongRealmProxyInterface) realmObject).setPath(((SongRealmProxyInterface) newObject).getPath2());
            ((SongRealmProxyInterface) realmObject).setPlayMode(((SongRealmProxyInterface) newObject).getPlayMode2());
            ((SongRealmProxyInterface) realmObject).setDownloadPath(((SongRealmProxyInterface) newObject).getDownloadPath2());
            ((SongRealmProxyInterface) realmObject).setAlbumPrice(((SongRealmProxyInterface) newObject).getAlbumPrice2());
            ((SongRealmProxyInterface) realmObject).setPrice(((SongRealmProxyInterface) newObject).getPrice2());
            ((SongRealmProxyInterface) realmObject).setGenreID(((SongRealmProxyInterface) newObject).getGenreID());
            ((SongRealmProxyInterface) realmObject).setGenreName(((SongRealmProxyInterface) newObject).getGenreName());
            ((SongRealmProxyInterface) realmObject).setPublisherID(((SongRealmProxyInterface) newObject).getPublisherID());
            ((SongRealmProxyInterface) realmObject).setPublisherName(((SongRealmProxyInterface) newObject).getPublisherName());
            ((SongRealmProxyInterface) realmObject).setArtistsInfo(((SongRealmProxyInterface) newObject).getArtistsInfo2());
            ((SongRealmProxyInterface) realmObject).setBitRate(((SongRealmProxyInterface) newObject).getBitRate2());
            ((SongRealmProxyInterface) realmObject).setTrackModel(((SongRealmProxyInterface) newObject).getTrackModel2());
            ((SongRealmProxyInterface) realmObject).setShareLink(((SongRealmProxyInterface) newObject).getShareLink2());
            ((SongRealmProxyInterface) realmObject).setPublisherSluggedNameEn(((SongRealmProxyInterface) newObject).getPublisherSluggedNameEn2());
            ((SongRealmProxyInterface) realmObject).setAlbumSUID(((SongRealmProxyInterface) newObject).getAlbumSUID());
            ((SongRealmProxyInterface) realmObject).setGenreSUID(((SongRealmProxyInterface) newObject).getGenreSUID());
            ((SongRealmProxyInterface) realmObject).setGenreSlug(((SongRealmProxyInterface) newObject).getGenreSlug2());
            ((SongRealmProxyInterface) realmObject).setSongOwner(((SongRealmProxyInterface) newObject).getSongOwner2());
            // Returns the new object; compoundId is the only field not set by a setter call above.
            return realmObject;
        }
    }

    /**
     * Overwrites all fields except compoundId on realmObject with newObject's values, in schema
     * order; the key is left out because setCompoundId cannot change it, and copyOrUpdate only
     * calls this for a row already holding the same key. cache is not used in the body.
     */
    static Song update(i realm, Song realmObject, Song newObject, Map<n, io.realm.internal.h> cache) {
        ((SongRealmProxyInterface) realmObject).setId(((SongRealmProxyInterface) newObject).getId2());
        ((SongRealmProxyInterface) realmObject).setFreeToDownload(((SongRealmProxyInterface) newObject).getFreeToDownload());
        ((SongRealmProxyInterface) realmObject).setFreeToListen(((SongRealmProxyInterface) newObject).getFreeToListen());
        ((SongRealmProxyInterface) realmObject).setIsSamplePlaying(((SongRealmProxyInterface) newObject).getIsSamplePlaying());
        ((SongRealmProxyInterface) realmObject).setIsAlbumBought(((SongRealmProxyInterface) newObject).getIsAlbumBought());
        ((SongRealmProxyInterface) realmObject).setBought(((SongRealmProxyInterface) newObject).getBought());
        ((SongRealmProxyInterface) realmObject).setName(((SongRealmProxyInterface) newObject).getName2());
        ((SongRealmProxyInterface) realmObject).setSuid(((SongRealmProxyInterface) newObject).getSuid2());
        ((SongRealmProxyInterface) realmObject).setArtistName(((SongRealmProxyInterface) newObject).getArtistName2());
        ((SongRealmProxyInterface) realmObject).setUrl(((SongRealmProxyInterface) newObject).getUrl2());
        ((SongRealmProxyInterface) realmObject).setImageUrl(((SongRealmProxyInterface) newObject).getImageUrl2());
        ((SongRealmProxyInterface) realmObject).setImageBgUrl(((SongRealmProxyInterface) newObject).getImageBgUrl2());
        ((SongRealmProxyInterface) realmObject).setAlbumID(((SongRealmProxyInterface) newObject).getAlbumID());
        ((SongRealmProxyInterface) realmObject).setAlbumName(((SongRealmProxyInterface) newObject).getAlbumName2());
        ((SongRealmProxyInterface) realmObject).setDuration(((SongRealmProxyInterface) newObject).getDuration2());
        ((SongRealmProxyInterface) realmObject).setDurationFormatted(((SongRealmProxyInterface) newObject).getDurationFormatted2());
        ((SongRealmProxyInterface) realmObject).setPath(((SongRealmProxyInterface) newObject).getPath2());
        ((SongRealmProxyInterface) realmObject).setPlayMode(((SongRealmProxyInterface) newObject).getPlayMode2());
        ((SongRealmProxyInterface) realmObject).setDownloadPath(((SongRealmProxyInterface) newObject).getDownloadPath2());
        ((SongRealmProxyInterface) realmObject).setAlbumPrice(((SongRealmProxyInterface) newObject).getAlbumPrice2());
        ((SongRealmProxyInterface) realmObject).setPrice(((SongRealmProxyInterface) newObject).getPrice2());
        ((SongRealmProxyInterface) realmObject).setGenreID(((SongRealmProxyInterface) newObject).getGenreID());
        ((SongRealmProxyInterface) realmObject).setGenreName(((SongRealmProxyInterface) newObject).getGenreName());
        ((SongRealmProxyInterface) realmObject).setPublisherID(((SongRealmProxyInterface) newObject).getPublisherID());
        ((SongRealmProxyInterface) realmObject).setPublisherName(((SongRealmProxyInterface) newObject).getPublisherName());
        ((SongRealmProxyInterface) realmObject).setArtistsInfo(((SongRealmProxyInterface) newObject).getArtistsInfo2());
        ((SongRealmProxyInterface) realmObject).setBitRate(((SongRealmProxyInterface) newObject).getBitRate2());
        ((SongRealmProxyInterface) realmObject).setTrackModel(((SongRealmProxyInterface) newObject).getTrackModel2());
        ((SongRealmProxyInterface) realmObject).setShareLink(((SongRealmProxyInterface) newObject).getShareLink2());
        ((SongRealmProxyInterface) realmObject).setPublisherSluggedNameEn(((SongRealmProxyInterface) newObject).getPublisherSluggedNameEn2());
        ((SongRealmProxyInterface) realmObject).setAlbumSUID(((SongRealmProxyInterface) newObject).getAlbumSUID());
        ((SongRealmProxyInterface) realmObject).setGenreSUID(((SongRealmProxyInterface) newObject).getGenreSUID());
        ((SongRealmProxyInterface) realmObject).setGenreSlug(((SongRealmProxyInterface) newObject).getGenreSlug2());
        ((SongRealmProxyInterface) realmObject).setSongOwner(((SongRealmProxyInterface) newObject).getSongOwner2());
        // Returns the same realmObject that was passed in, now holding newObject's values.
        return realmObject;
    }

    /**
     * Combines proxyState.a().f(), the table name from proxyState.b().b().h() and the row position
     * proxyState.b().c(), the same three inputs equals compares, so equal proxies always hash
     * alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.a().f();
        String tableName = proxyState.b().b().h();
        long rowIndex = proxyState.b().c();

        // Example: null name, null table and row 5 give 17, then 31*17 = 527, then 31*527 = 16337,
        // then 31*16337 + 5 = 506452.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit position into 32 bits: row 5 gives 5, and row 4294967296 gives
        // 4294967296 ^ 1 = 4294967297, which the int cast turns into 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when their a().f() strings, table names and row positions all match;
     * field values are never compared, so two rows with identical data are still unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass() must match exactly, so a plain Song or any other subclass is never equal to a
        // proxy even when it holds the same data.
        if (o == null || getClass() != o.getClass()) return false;

        SongRealmProxy aSong = (SongRealmProxy)o;

        String path = proxyState.a().f();
        String otherPath = aSong.proxyState.a().f();
        // Both null counts as a match; exactly one null does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().b().h();
        String otherTableName = aSong.proxyState.b().b().h();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Compared last, after the cheaper string checks have confirmed the same f() string and
        // the same table.
        if (proxyState.b().c() != aSong.proxyState.b().c()) return false;

        return true;
    }

}
