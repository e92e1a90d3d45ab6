package host;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.util.Arrays;

/**
 * The device's gallery, as the media store's images: the pictures in the external storage's
 * Pictures folder, numbered 1, 2, ... in name order. AppDriver answers the app's image picks with
 * the newest of them.
 */
public class Gallery extends ContentProvider {

    static File[] pictures() {
        File[] all = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        all = all == null ? new File[0] : all;
        Arrays.sort(all);
        return all;
    }

    /** The newest picture's content URI, or null when the gallery is empty. */
    static Uri newest() {
        File[] all = pictures();
        int newest = -1;
        for (int i = 0; i < all.length; i++) {
            if (newest < 0 || all[i].lastModified() >= all[newest].lastModified()) {
                newest = i;
            }
        }
        return newest < 0 ? null : Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(newest + 1));
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    /** Each picture's _id and file path (DATA), or the one whose _id the selection's argument names. */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA});
        File[] all = pictures();
        for (int i = 0; i < all.length; i++) {
            if (args == null || args.length == 0 || args[0].equals(String.valueOf(i + 1))) {
                cursor.addRow(new Object[]{i + 1, all[i].getPath()});
            }
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
