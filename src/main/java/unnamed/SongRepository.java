/*
 * Process-wide singleton around one default Realm instance for reading and writing Song and
 * SongRecord objects. Reads return Realm results, or null when a lookup fails. Each write opens
 * its own transaction and rolls it back on any exception, which is then only printed, so callers
 * get no error signal. The Realm opens in the constructor on whichever thread first calls
 * getInstance, and Realm instances belong to the thread that opened them.
 */
package unnamed;

import com.dorrovik.ritmo.common.model.entity.Song;
import com.dorrovik.ritmo.common.model.entity.SongRecord;
import com.dorrovik.ritmo_core.common.Job;

import io.realm.Realm;
import io.realm.RealmResults;

public class SongRepository {

    private final Realm realm;

    private static SongRepository instance;

    private SongRepository() {
        realm = Realm.getDefaultInstance();
    }

    /**
     * Created lazily on the first call and returned unchanged afterwards.
     */
    public static SongRepository getInstance() {
        if (instance == null) {
            instance = new SongRepository();
        }
        return instance;
    }

    public Song findSongBySuid(long songOwnerId, String songSuid) {

        // Stays null when no Song has this suid or when the query throws; the exception is only
        // printed.
        Song song = null;
        try {
            song = realm.where(Song.class)
                    .equalTo("suid", songSuid)
                    .findAll()
                    .where()
                    .equalTo("suid", songSuid)
                    .findFirst();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return song;
    }

    public RealmResults<Song> findSongsByOwner(String owner) {
        return realm.where(Song.class).equalTo("songOwner", owner).findAll();
    }

    public void saveSong(Song song) {
        try {
            // The compound id is the owner concatenated with the suid, e.g. owner "u1" and suid
            // "42" give "u142"; copyToRealmOrUpdate then inserts the song or updates the object
            // with the same primary key.
            song.updateCompoundId(song.getSongOwner() + song.getSuid());
            realm.beginTransaction();
            realm.copyToRealmOrUpdate(song);
            realm.commitTransaction();
        } catch (Exception e) {
            // Rolls back only if a transaction is open, because the exception may come before
            // beginTransaction, for example from updateCompoundId.
            if (realm.isInTransaction()) {
                realm.cancelTransaction();
            }
            e.printStackTrace();
        }
    }

    public void saveEntity(SongRecord entity) {
        try {
            realm.beginTransaction();
            realm.copyToRealmOrUpdate(entity);
            realm.commitTransaction();
        } catch (Exception e) {
            if (realm.isInTransaction()) {
                realm.cancelTransaction();
            }
            e.printStackTrace();
        }
    }

    /**
     * The job runs inside an open write transaction and must not begin its own; any exception it
     * throws cancels every change it made.
     */
    public void runInTransaction(Job job) {
        try {
            realm.beginTransaction();
            job.run();
            realm.commitTransaction();
        } catch (Exception e) {
            if (realm.isInTransaction()) {
                realm.cancelTransaction();
            }
            e.printStackTrace();
        }
    }

    public Song getSongBySuid(String songSuid) {

        // Single-step lookup of the first Song with this suid; null when none matches or when the
        // query throws.
        Song song = null;
        try {
            song = realm.where(Song.class)
                    .equalTo("suid", songSuid)
                    .findFirst();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return song;
    }
}
