package com.dorrovik.ritmo.utils.common;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;

import com.dorrovik.ritmo.fragment.setting.profile.ProfileEditFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Gets an image from the gallery or the camera for an activity, which passes its
 * onActivityResult on to this, and saves it as a file.
 */
public class ImageChooser {

    /**
     * Format argument of saveBitmap: an index into Bitmap.CompressFormat.values().
     */
    public static final int DEFAULT_FORMAT = Bitmap.CompressFormat.JPEG.ordinal();

    private final Activity activity;
    private final int requestCode;
    private Bitmap bitmap;
    private String savedFilePath;

    public ImageChooser(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    public void pickFromGallery(String title) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        activity.startActivityForResult(Intent.createChooser(intent, title), requestCode);
    }

    /**
     * The camera app returns its small picture in the result's "data" extra. Throws when no camera
     * app is installed.
     */
    public void captureFromCamera() {
        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), requestCode);
    }

    /**
     * Every result clears the last bitmap; an accepted pick or shot of this chooser sets it again.
     * A gallery image is turned upright by its EXIF orientation when its file path is known.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        bitmap = null;
        if (requestCode != this.requestCode || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        try {
            Uri uri = data.getData();
            if (uri != null) {
                InputStream in = activity.getContentResolver().openInputStream(uri);
                try {
                    bitmap = BitmapFactory.decodeStream(in);
                } finally {
                    in.close();
                }
                String path = ProfileEditFragment.getRealPathFromUri(activity, uri);
                if (bitmap != null && !path.isEmpty()) {
                    int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
                    bitmap = ProfileEditFragment.rotateAndScaleBitmap(bitmap, path, orientation);
                }
            } else if (data.getExtras() != null) {
                bitmap = (Bitmap) data.getExtras().get("data");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * Writes the bitmap to <app's external files>/folder/name.jpg (or .png, .webp by format).
     * Without overwrite an existing file is kept and a time stamp is added to the new name.
     */
    public boolean saveBitmap(Bitmap bitmap, String name, String folder, int format, boolean overwrite) {
        Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.values()[format];
        String extension = compressFormat == Bitmap.CompressFormat.JPEG ? ".jpg"
                : compressFormat == Bitmap.CompressFormat.PNG ? ".png" : ".webp";
        File dir = new File(activity.getExternalFilesDir(null), folder);
        dir.mkdirs();
        File file = new File(dir, name + extension);
        if (file.exists() && !overwrite) {
            file = new File(dir, name + "_" + System.currentTimeMillis() + extension);
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            if (!bitmap.compress(compressFormat, 100, out)) {
                return false;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        savedFilePath = file.getAbsolutePath();
        return true;
    }

    /**
     * Path of the file the last successful saveBitmap wrote.
     */
    public String getSavedFilePath() {
        return savedFilePath;
    }
}
