/*
 * Lets the user pick a new avatar from the camera or gallery, saves the chosen bitmap to a file
 * and sends it through the profile update presenter. Camera and gallery clicks check storage
 * permission first; when it must be asked for, the action waits in pendingPermissionJob and runs
 * from onRequestPermissionsResult if it is granted. onActivityResult hands the result to
 * ImageChooser, previews the bitmap and records the saved file in avatarFile, which the Done
 * button checks before updating. The presenter calls showProgressBeforeUpdate and
 * cancelProgressAfterUpdate; the second moves to the UI thread, where success stores the new image
 * path in the saved profile and finishes.
 */
package com.dorrovik.ritmo.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.common.main.MainModelLayer;
import com.dorrovik.ritmo.utils.common.AppManager;
import com.dorrovik.ritmo.utils.common.ImageChooser;
import com.dorrovik.ritmo.utils.common.ImageHelper;
import com.dorrovik.ritmo.utils.font.FontNames;
import com.dorrovik.ritmo.utils.font.FontSpanHelper;
import com.dorrovik.ritmo.utils.widgets.common.CustomButton;
import com.dorrovik.ritmo_core.common.Job;
import com.dorrovik.ritmo_core.flow.updateprofile.UpdateProfile;
import com.dorrovik.ritmo_core.flow.updateprofile.UpdateProfilePresenter;
import com.dorrovik.ritmo_core.flow.updateprofile.UpdateProfileView;
import com.dorrovik.ritmo_core.model.user.ProfileBundle;
import com.dorrovik.ritmo_core.model.user.UserInfoModel;
import com.dorrovik.ritmo_core.retrofit.common.GeneralErrorModel;

import java.io.File;

import unnamed.LoadingDialog;
import unnamed.UserProfile;

public class ChangeAvatarActivity extends AppCompatActivity implements UpdateProfileView {

    @BindView(R.id.btnCamera) CustomButton btnCamera;
    @BindView(R.id.btnGallery) CustomButton btnGallery;
    @BindView(R.id.btnDone) CustomButton btnDone;
    @BindView(R.id.avatar) ImageView img;
    @BindView(R.id.toolbar) Toolbar toolbar;

    /**
     * Null until a picked image is saved; each later successful save replaces it.
     */
    private File avatarFile;
    /**
     * Loaded in onCreate and reloaded in showProgressBeforeUpdate; supplies the name and phone
     * fields for the update bundle.
     */
    private UserProfile userInfo;
    private UpdateProfile updateProfile;
    private ImageChooser imageChooser;
    private Context context = this;
    /**
     * Holds at most one deferred action; a newer permission request overwrites it.
     */
    private Job pendingPermissionJob;

    /**
     * Shows an error toast when no image has been saved yet, or the saved file is gone or
     * unreadable; otherwise starts the profile update with the saved file as the avatar.
     */
    private void validateAvatarFile(View view) {
        if (avatarFile == null || (!avatarFile.exists()) || (avatarFile.canRead() == false)) {
            Toast.makeText(context, "خطا در بروزرسانی تصویر", Toast.LENGTH_SHORT).show();
        } else {
            // Builds the bundle from the stored profile's name and phone fields, with getPhone()
            // given for both phone positions, plus the saved file.
            updateProfile.update(new ProfileBundle(userInfo.getFirstName(), userInfo.getLastName(), userInfo.getPhone(), userInfo.getPhone(), avatarFile), false);
        }
    }

    final void onProfileUpdateResult(final boolean isSuccessfull, final UserInfoModel updatedUser, String errorString) {
        // The loading dialog is cancelled first, whatever the outcome.
        LoadingDialog.getInstance(context).cancel();
        if (isSuccessfull && updatedUser != null) {
            // A local copy read fresh from AppManager, shadowing the field, receives the new
            // absolute image path and is saved before finishing.
            UserProfile userInfo = AppManager.getProfile(context);
            userInfo.setAvatar(updatedUser.getImage_path_absolute());

            AppManager.saveProfile(context, userInfo);
            finish();
        } else {
            if (errorString != null) {
                // An error string containing "failed" is not parsed and gets the generic toast.
                // Any other string is parsed as GeneralErrorModel, and its message is shown when
                // present.
                if (!errorString.contains("failed")) {
                    GeneralErrorModel error = new Gson().fromJson(errorString, GeneralErrorModel.class);
                    if (error != null && error.getMessage() != null) {
                        Toast.makeText(context, error.getMessage(), Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(context, "خطا در بروزرسانی تصویر", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(context, "خطا در بروزرسانی تصویر", Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(context, "خطا در بروزرسانی تصویر", Toast.LENGTH_LONG).show();
            }
        }
    }

    private void onGalleryClick(View view) {
        // Runs at once when permission is already held; otherwise the lambda is kept and runs
        // after the grant.
        if (requestStoragePermission(() -> openGallery())) {
            openGallery();
        }
    }

    final void onCameraClick(View view) {
        if (requestStoragePermission(() -> openCamera())) {
            openCamera();
        }
    }

    final void onBackClick(View view) {
        onBackPressed();
    }

    final void openGallery() {
        imageChooser.pickFromGallery("Melody");
    }

    /**
     * Any exception from starting the camera becomes a load-error toast instead of propagating.
     */
    final void openCamera() {
        try {
            imageChooser.captureFromCamera();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "خطا در بارگذاری تصویر", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns true below API 23 or when write-storage is already granted. Otherwise it stores the
     * job, requests the permission with request code 1 and returns false, so the caller waits.
     */
    public boolean requestStoragePermission(Job pendingJob) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                pendingPermissionJob = pendingJob;
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            } else {
                return true;
            }
        }
        return true;
    }

    @Override
    public void cancelProgressAfterUpdate(final boolean isSuccessfull, final UserInfoModel updatedUser, final String errorString) {
        // Posts to the UI thread because the result touches the dialog, toasts and finish.
        runOnUiThread(() -> onProfileUpdateResult(isSuccessfull, updatedUser, errorString));

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The chooser processes every result first. A null bitmap afterwards gives the load-error
        // toast. A non-null bitmap is previewed even if saving it then fails, and in that case
        // avatarFile keeps its previous value.
        imageChooser.onActivityResult(requestCode, resultCode, data);

        if (imageChooser.getBitmap() != null) {
            Bitmap selectedImage = imageChooser.getBitmap();
            img.setImageBitmap(selectedImage);
            if (imageChooser.saveBitmap(selectedImage, "avatar", "melody", ImageChooser.DEFAULT_FORMAT, false)) {
                avatarFile = new File(imageChooser.getSavedFilePath());
            } else {
                Toast.makeText(context, "خطا در بارگذاری تصویر", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(context, "خطا در بارگذاری تصویر", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_change_avatar);
        ButterKnife.bind(this);
        updateProfile = new UpdateProfilePresenter(new MainModelLayer(context), this);
        toolbar.setTitle(FontSpanHelper.buildFontSpan(context, "تغییر تصویر آواتار", FontNames.IRANSANS));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        AppManager.applyOperatorTheme(context, getSupportActionBar());
        toolbar.setNavigationOnClickListener(view -> onBackClick(view));

        userInfo = AppManager.getProfile(context);
        // A null avatar is passed as an empty string to the image loader.
        ImageHelper.getInstance(context).loadImageWithTarget(userInfo.getAvatar() == null ? "" : userInfo.getAvatar(), img, ImageHelper.ImageType.PROFILE);

        imageChooser = new ImageChooser(this, 2000);

        btnCamera.setOnClickListener(view -> onCameraClick(view));
        btnGallery.setOnClickListener(view -> onGalleryClick(view));
        btnDone.setOnClickListener(view -> validateAvatarFile(view));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (android.R.id.home == item.getItemId()) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        try {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            // Takes and clears the job before checking the grant, so a denied or empty result
            // drops it and a job never runs twice. The request code is not checked.
            Job job = pendingPermissionJob;
            pendingPermissionJob = null;
            // Only the first result is read, since a single permission was requested.
            if (job != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                job.run();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "خطا در بارگذاری تصویر", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showProgressBeforeUpdate() {
        // Reloads the stored profile into the field. The bundle for the update now in progress was
        // already built from the previous value.
        userInfo = AppManager.getProfile(context);
        LoadingDialog.getInstance(context).show();
    }
}
