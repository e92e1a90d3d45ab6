/*
 * Shows a dialog for picking, previewing, deleting and uploading a profile image, forwarding each
 * user choice to the listener. show chooses between a picker panel, when imagePath is empty, and a
 * preview panel that shows the path, a downscaled bitmap if the file exists, and a delete button.
 * The public uploading flag, set by the caller, blocks deletion during an upload. The back key
 * goes through UploadImageKeyListener to handleKey. cancel notifies the listener and then closes
 * the dialog, while dismiss only closes it.
 */
package com.dorrovik.ritmo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.dialog.payment.wallet.DialogText;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;

import java.io.File;

/**
 * Dialog is used to show Upload Profile Image Message Dialog.
 */

public class DialogUploadProfileImage {

    private Context context;

    private Dialog dialog;

    private View view;

    private boolean cancelable = false;

    /**
     * The empty string means no image has been chosen. The path must not be null, since show and
     * the save click call equals on it.
     */
    private String imagePath = "";

    public DialogUploadProfileImage(Context context, String imagePath, DialogButtonClickListener listener) {
        this.view = LayoutInflater.from(context).inflate(R.layout.dlg_upload_profile_image, null);
        this.context = context;
        this.listener = listener;
        this.imagePath = imagePath;
    }

    public DialogButtonClickListener listener;

    public interface DialogButtonClickListener {

        void onDialogCancelListener();
        void onSelectImageClickListener();
        void onDeleteImageClickListener();
        void onUploadImageClickListener();
    }

    public void show() {

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.show();

        dialog.findViewById(R.id.txtCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDialogCancelListener();
            }
        });

        dialog.findViewById(R.id.linearSelectImage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onSelectImageClickListener();
            }
        });

        // The panel is picked once, from the path given to the constructor. The select-image click
        // listener was set just above, so it still works if deletion later reveals the picker.
        if (imagePath.equals("")) {
            dialog.findViewById(R.id.linearSelectImage).setVisibility(View.VISIBLE);
            dialog.findViewById(R.id.linearSelectedImage).setVisibility(View.GONE);
        } else {
            dialog.findViewById(R.id.linearSelectImage).setVisibility(View.GONE);
            dialog.findViewById(R.id.linearSelectedImage).setVisibility(View.VISIBLE);
            // Assigned only on this branch, so getProgressBar returns null when the dialog opened
            // without an image.
            progressBar = (ProgressBar) dialog.findViewById(R.id.prg);

            ((CustomTextView)dialog.findViewById(R.id.txtUploadedImageName)).setText(imagePath);

            File imageFile = new File(imagePath);
            // The screen size is used as the requested decode size. If the file is missing, the
            // path text is still shown and the image view keeps its layout state.
            if(imageFile.exists())
                ((ImageView)dialog.findViewById(R.id.imgSelectedProfile)).setImageBitmap(decodeSampled(imagePath,
                        context.getResources().getDisplayMetrics().widthPixels,
                        context.getResources().getDisplayMetrics().heightPixels));

            dialog.findViewById(R.id.linearDeleteImage).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Ignored while an upload runs. Otherwise the listener is told first, and the
                    // path is then cleared so that a later save shows the select-first notice
                    // instead of uploading.
                    if(!uploading)
                    {
                        listener.onDeleteImageClickListener();
                        imagePath = "";
                        ((ImageView)dialog.findViewById(R.id.imgSelectedProfile)).setImageBitmap(null);
                        ((CustomTextView)dialog.findViewById(R.id.txtUploadedImageName)).setText("");

                        dialog.findViewById(R.id.linearSelectImage).setVisibility(View.VISIBLE);
                        dialog.findViewById(R.id.linearSelectedImage).setVisibility(View.GONE);

                    }
                }
            });
        }

        dialog.findViewById(R.id.txtSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads imagePath at click time, so a deletion made in this dialog counts. An
                // empty path shows a DialogText notice, and no upload callback is made.
                if(imagePath.equals(""))
                    new DialogText(context,context.getString(R.string.please_select_your_image_first),null).show();
                else
                    listener.onUploadImageClickListener();
            }
        });

        dialog.setOnKeyListener(UploadImageKeyListener.create(this));

        dialog.setOnCancelListener (new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                listener.onDialogCancelListener();
            }
        });

    }

    final boolean handleKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        boolean status = false;

        // Unlike cancel(), the back key only notifies the listener and leaves the dialog open, so
        // the listener must close it. Returning true stops the default back handling from also
        // cancelling the dialog and firing the OnCancelListener a second time.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            listener.onDialogCancelListener();
            status = true;
        }

        return status;
    }

    /**
     * Closes without notifying the listener, because dismissal does not run the OnCancelListener.
     */
    public void dismiss() {
        dialog.dismiss();
    }

    public void cancel() {
        listener.onDialogCancelListener();
        dialog.dismiss();
    }

    /**
     * Set from outside around an upload; within this class it is read only by the delete button.
     */
    public boolean uploading = false;

    private ProgressBar progressBar;

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    /**
     * First decodes only the bounds, then doubles the sample size while one more halving keeps
     * both sides at or above the request. For example, a 4000x3000 image with a request of
     * 1000x700 goes from 1 to 2 (2000 and 1500 fit), then to 4 (1000 and 750 fit), and stops,
     * because 500 is below 1000. The image is then decoded at about 1000x750.
     */
    private static Bitmap decodeSampled(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        while (options.outWidth / (sampleSize * 2) >= reqWidth && options.outHeight / (sampleSize * 2) >= reqHeight)
            sampleSize *= 2;
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }
}
