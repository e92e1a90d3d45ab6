/*
 * Lets the signed-in user view and edit their profile. An authenticated GET fills the name, phone,
 * email and avatar views, and Save sends a PATCH holding only the name fields that are non-empty
 * and changed. Tapping the email row opens a dialog whose address is POSTed, followed by a reload.
 * Tapping the avatar checks the storage permission and opens an upload dialog. Picking an image
 * there launches a content picker, and onActivityResult writes a rotated copy to a fixed file on
 * external storage and reopens the dialog to upload it. initViews (from onCreateView) sets
 * activity and findViews (from onViewCreated) binds the views, and both must run before any
 * request callback touches them.
 */
package com.dorrovik.ritmo.fragment.setting.profile;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo.dialog.DialogEditEmail;
import com.dorrovik.ritmo.dialog.DialogUploadProfileImage;
import com.dorrovik.ritmo.dialog.payment.wallet.DialogText;
import com.dorrovik.ritmo.fragment.main.TitledFragment;
import com.dorrovik.ritmo.uploader.UploadHelperParams;
import com.dorrovik.ritmo.utils.common.AppManager;
import com.dorrovik.ritmo.utils.common.ImageHelper;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;
import com.dorrovik.ritmo.webservice.ApiRequest;
import com.dorrovik.ritmo.webservice.ApiUrls;
import com.dorrovik.ritmo.webservice.AuthErrorHandler;
import com.dorrovik.ritmo.webservice.OnRequestStateChange;
import com.dorrovik.ritmo_core.model.auth.AuthModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.UserProfile;

/**
 * Screen for editing the signed-in user's first and last name, email and avatar. The profile is
 * fetched when the view is created, after an email change and again from onResume(). Saves send only the
 * name fields that changed.
 */
public class ProfileEditFragment extends TitledFragment {
    /**
     * Set from getActivity() in initViews and used as the context for every request, dialog and
     * string lookup, so it is null until onCreateView has run.
     */
    private MainActivity activity;
    /**
     * The last intent passed to onActivityResult; its data Uri is the picked image that
     * saveCompressedImage resolves to a file path.
     */
    private android.content.Intent resultIntent;
    /**
     * Fixed output file written by onActivityResult and read by the upload task and the
     * post-upload preview; the delete action resets it to an empty string.
     */
    private String imagePath = "";
    private EditText nameEditText;
    private EditText lastNameEditText;
    /**
     * Replaced on every showUploadDialog call, and the listener callbacks read this field, so they
     * always act on the most recently created dialog.
     */
    private DialogUploadProfileImage uploadDialog;
    private DialogEditEmail emailDialog;
    private CustomTextView phoneText;
    private CustomTextView emailText;
    private CustomTextView unverifiedEmailText;
    private ImageView emailVerifiedIcon;
    private ImageView avatarImage;
    /**
     * Last profile received from the server; saveProfile compares the edit fields against it and
     * sends nothing while it is still null.
     */
    private AuthModel user;
    private LinearLayout emailLayout;

    /**
     * Blocks a second upload from starting and keeps the dialog from being dismissed mid-upload;
     * both upload callbacks reset it.
     */
    private boolean uploadInProgress = false;

    /**
     * Uses the activity field, so it has to run after initViews has assigned it, which is the
     * order initViews keeps.
     */
    private void setupToolbar() {
        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);

        activity.setSupportActionBar(toolbar);

        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        activity.getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The navigation arrow routes through ToolbarBackListener to onBackClicked, which calls
        // the activity's onBackPressed.
        toolbar.setNavigationOnClickListener(ToolbarBackListener.create(this));
        getActivity().setTitle(R.string.edit_profile);
    }

    /**
     * The first display runs this twice, once from onViewCreated and once from onResume, and it
     * runs again after each successful email change.
     */
    private void fetchProfile() {
        ApiRequest<AuthModel> request = new ApiRequest<AuthModel>
                (activity, Request.Method.GET, ApiUrls.userUrl,
                        new TypeToken<AuthModel>() {
                        }.getType(), new OnRequestStateChange<AuthModel>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onError(VolleyError error) {
                        // Logs the raw error body before AuthErrorHandler takes over handling of
                        // the failed request.
                        Log.i("LOG", "verify error body is: " + new String(error.networkResponse.data));
                        new AuthErrorHandler(error, activity, true);
                    }

                    @Override
                    public void onResponse(AuthModel response) {
                        onProfileLoaded(response);
                    }

                    public void onProfileLoaded(AuthModel response) {
                        try {
                            // Any exception while filling the views is printed and swallowed, so a
                            // malformed profile leaves the screen partly filled instead of
                            // crashing.
                            populateViews(response);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

        // The bearer header is added only when a token is stored; with an empty token the request
        // goes out without it. saveProfile and updateEmail follow the same rule.
        if (!AppManager.getToken(activity).equals("")) {
            request.addHeader("Authorization", "Bearer " + AppManager.getToken(activity));
        }

        request.send();
    }

    /**
     * Maps the EXIF orientation code to a rotation. Any other code, including normal and
     * undefined, returns source unchanged at its full size. For the three rotated cases the file
     * at photopath is decoded again, squashed to 256x256 regardless of aspect ratio, then rotated;
     * a 90 degree turn of a 256x256 bitmap is still 256x256.
     */
    public static Bitmap rotateAndScaleBitmap(Bitmap source, String photopath, int angel) {
        Matrix matrix = new Matrix();
        switch (angel) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                matrix.postRotate(90);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                matrix.postRotate(180);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                matrix.postRotate(270);
                break;
            default:
                return source;
        }

        Bitmap scaledBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeFile(photopath), 256, 256, false);
        Bitmap result = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix, true);
        return result;
    }

    /**
     * Resolves a content Uri to a file path by treating its trailing digits as a MediaStore image
     * id. Example: a document Uri whose string ends in image%3A42 gives id 42, and the DATA column
     * of row 42 is returned. The result is an empty string when the Uri is neither a MediaStore
     * Uri nor an image document Uri, has no trailing digits, or matches no row.
     */
    public static String getRealPathFromUri(Context context, Uri contentUri) {
        String real_path = "";
        Pattern pattern = Pattern.compile("(\\d+)$");
        Matcher matcher = pattern.matcher(contentUri.toString());
        // Document Uris are only recognised from API 19, where DocumentsContract exists, and only
        // when the document id starts with image:.
        boolean mediaStoreUri = MediaStore.AUTHORITY.equals(contentUri.getAuthority())
                || (Build.VERSION.SDK_INT >= 19 && DocumentsContract.isDocumentUri(context, contentUri)
                && DocumentsContract.getDocumentId(contentUri).startsWith("image:"));

        if (mediaStoreUri && matcher.find()) {
            String image_id = matcher.group();
            String[] proj = {MediaStore.Images.Media.DATA};
            Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, proj, MediaStore.Images.Media._ID + "=?", new String[]{image_id}, null);
            int column_index = cursor.getColumnIndex(proj[0]);
            if (cursor.moveToFirst()) {
                real_path = cursor.getString(column_index);
            }
            cursor.close();
        }

        return real_path;
    }

    /**
     * Also stores the result as user, which is why saveProfile compares edits against whatever was
     * displayed last.
     */
    private void populateViews(AuthModel result) {
        user = result;

        nameEditText.setText(result.getFirst_name());
        lastNameEditText.setText(result.getLast_name());
        phoneText.setText(result.getPhone());

        if (result.unverified_email == null || result.unverified_email.equals("")) {
            // INVISIBLE keeps the row's space in the layout, so the layout does not shift when the
            // notice appears.
            unverifiedEmailText.setVisibility(View.INVISIBLE);
        } else {
            unverifiedEmailText.setText(activity.getString(R.string.verify_email_1)
                    + " " + result.unverified_email + " " + activity.getString(R.string.verify_email_2));
            unverifiedEmailText.setVisibility(View.VISIBLE);
        }

        // This local variable shadows the field, so loading the avatar never changes the upload
        // path; a null avatar is passed on as an empty string.
        String imagePath = result.getAvatar() != null ? result.getAvatar() : "";

        ImageHelper.getInstance(activity)
                .loadImageWithPlaceholder(imagePath, avatarImage, ImageHelper.ImageType.PROFILE);

        if (result.getIs_email_verified()) {
            emailVerifiedIcon.setImageResource(R.drawable.ic_verify);
        } else {
            emailVerifiedIcon.setImageResource(R.drawable.ic_unverified);
        }

        // With no email the icon is hidden, but emailText is not cleared and keeps any address
        // shown earlier.
        if (result.getEmail() != null && !result.getEmail().equals("")) {
            emailVerifiedIcon.setVisibility(View.VISIBLE);
            emailText.setText(result.getEmail());
        } else {
            emailVerifiedIcon.setVisibility(View.GONE);
        }
    }

    /**
     * A null oldText counts as different.
     */
    private boolean isDifferent(String oldText, String newText) {
        // Example: ("Ann", "Ann") gives false, ("Ann", "Anna") and (null, "Ann") give true.
        return oldText == null || !oldText.equals(newText);
    }

    /**
     * Runs from onCreateView. Views are looked up separately in findViews, which runs later in
     * onViewCreated.
     */
    private void initViews(View rootView) {
        activity = (MainActivity) getActivity();

        AppManager.addFontToTextView((ViewGroup) rootView);

        setupToolbar();

        ButterKnife.bind(this, rootView);
    }

    private void findViews(View rootView) {
        avatarImage = rootView.findViewById(R.id.imgAvatarProfile);
        emailText = rootView.findViewById(R.id.txtEmail);
        unverifiedEmailText = rootView.findViewById(R.id.txtUnVerifiedEmail);
        phoneText = rootView.findViewById(R.id.txtPhoneNumber);
        emailLayout = rootView.findViewById(R.id.linearEmail);
        emailVerifiedIcon = rootView.findViewById(R.id.imgEmailConfirmation);
        nameEditText = rootView.findViewById(R.id.edtName);
        lastNameEditText = rootView.findViewById(R.id.edtLastName);
    }

    /**
     * Package-private so ToolbarBackListener can reach it.
     */
    void onBackClicked(View view) {
        activity.onBackPressed();
    }

    /**
     * The parameter only feeds the dialog; the upload task below reads the imagePath field, which
     * the parameter shadows here.
     */
    private void showUploadDialog(String imagePath) {
        uploadDialog = new DialogUploadProfileImage(activity, imagePath, new DialogUploadProfileImage.DialogButtonClickListener() {
            @Override
            public void onUploadImageClickListener() {
                if (!uploadInProgress) {
                    uploadInProgress = true;
                    // The dialog keeps its own uploading flag, which is set and cleared together
                    // with uploadInProgress.
                    uploadDialog.uploading = true;

                    UploadHelperParams<Object> task = new UploadHelperParams<Object>(
                            activity, ApiUrls.userProfileUrl, new TypeToken<Object>() {
                    }.getType(), ProfileEditFragment.this.imagePath, new UploadHelperParams.UploadListener<Object>() {
                        @Override
                        public void onError(Exception e, String message) {
                            try {
                                uploadDialog.uploading = false;
                                uploadInProgress = false;

                                Log.i("LOG", "error");

                                // a 201 status is reported as an error but means the upload went through
                                if (message.contains("201")) {
                                    Log.i("LOG", "Success");
                                    // On this path the dialog closes without the success message
                                    // or avatar refresh that onResponse gives.
                                    uploadDialog.cancel();
                                }
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }

                        @Override
                        public void onResponse(Object o) {
                            uploadDialog.uploading = false;
                            uploadInProgress = false;

                            Log.i("LOG", "response");

                            uploadDialog.cancel();
                            new DialogText(activity, getString(R.string.upload_successful), null).show();
                            // The preview comes from decoding the local file at 256x256, not from
                            // the server's stored avatar.
                            Bitmap scaledBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeFile(ProfileEditFragment.this.imagePath), 256, 256, false);
                            avatarImage.setImageBitmap(scaledBitmap);
                        }
                    });
                    // The dialog's progress bar is attached before upload starts so that it can
                    // show progress.
                    task.setViews(uploadDialog.getProgressBar(), null).upload();
                }
            }

            @Override
            public void onSelectImageClickListener() {
                // The dialog closes before the picker opens; onActivityResult creates a new one
                // once an image comes back.
                uploadDialog.cancel();

                android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_GET_CONTENT);
                intent.setType("image/jpeg");
                intent.addCategory(android.content.Intent.CATEGORY_OPENABLE);
                activity.startActivityForResult(intent, 956);
            }

            @Override
            public void onDeleteImageClickListener() {
                // Only forgets the local file path; no request is sent to the server.
                ProfileEditFragment.this.imagePath = "";
            }

            @Override
            public void onDialogCancelListener() {
                // While an upload is running, cancelling shows a wait message and leaves the
                // dialog open.
                if (!uploadInProgress)
                    uploadDialog.dismiss();
                else
                    new DialogText(activity, activity.getString(R.string.wait_for_upload), null).show();
            }
        });
        uploadDialog.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Makes the shared activity toolbar visible again, since SubscriptionWebViewFragment hides
        // it.
        getActivity().findViewById(R.id.toolbar).setVisibility(View.VISIBLE);
        View root = inflater.inflate(R.layout.frg_edit_profile, container, false);

        initViews(root);

        return root;
    }

    /**
     * Reads the EXIF orientation, decodes the image as ARGB_8888, rotates it through
     * rotateAndScaleBitmap and writes it to f as JPEG at quality 100. It returns null only when an
     * IOException escapes, such as from the ExifInterface constructor. A failure while writing is
     * only printed, so the path is still returned.
     */
    public String saveCompressedImage(Context context, Uri uri, File f) {
        String filePath = null;
        try {
            ExifInterface ei = new ExifInterface(getRealPathFromUri(context, uri));
            int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            Bitmap sourceBitmap = BitmapFactory.decodeFile(getRealPathFromUri(context, uri), options);
            Bitmap bitmap = rotateAndScaleBitmap(sourceBitmap, getRealPathFromUri(context, uri), orientation);
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(f);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Reached after the inner block regardless of how the write went.
            filePath = f.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return filePath;
    }

    /**
     * Counts the changed fields in so and builds the body from them. Example: the stored profile
     * is Ann and Lee, and the user types Ann and Li, so so is 1 and the body is
     * {"last_name":"Li"}. With no changes, or with user still null, so stays 0 and the
     * invalid-update dialog is shown instead.
     */
    public void saveProfile() {

        int so = 0;
        JSONObject params = new JSONObject();
        try {

            // An empty field is never sent, so a name can be changed but not cleared.
            if (user != null && nameEditText.getText().toString().length() > 0 && isDifferent(user.getFirst_name(), nameEditText.getText().toString())) {
                so++;
                params.put("first_name", nameEditText.getText().toString());
            }


            if (user != null && lastNameEditText.getText().toString().length() > 0 && isDifferent(user.getLast_name(), lastNameEditText.getText().toString())) {
                so++;
                params.put("last_name", lastNameEditText.getText().toString());
            }


            if (so > 0) {


                ApiRequest<AuthModel> request = new ApiRequest<AuthModel>
                        (activity, Request.Method.PATCH, ApiUrls.userInfoUrl,
                                new TypeToken<AuthModel>() {
                                }.getType(), new OnRequestStateChange<AuthModel>() {
                            @Override
                            public void onError(VolleyError error) {


                                // The server's raw error body is shown to the user as it is.
                                String errorResp = new String(error.networkResponse.data);
                                new DialogText(activity, errorResp, null).show();
                            }


                            @Override
                            public void onResponse(AuthModel response) {
                                onSaved(response);
                            }

                            public void onSaved(AuthModel response) {

                                // populateViews already sets user, so the stored profile, the
                                // views and AppManager all hold the same response.
                                populateViews(response);

                                user = response;
                                UserProfile profile = new UserProfile(response);
                                profile.setEmailVerified(response.is_email_verified());
                                profile = new UserProfile(response);
                                AppManager.saveProfile(activity, profile);
                                new DialogText(activity, activity.getString(R.string.success_update_profile),
                                        null).show();
                            }


                            @Override
                            public void onStart() {

                            }
                        });
                request.setBody(params.toString());
                if (!AppManager.getToken(activity).equals("")) {
                    request.addHeader("Authorization", "Bearer " + AppManager.getToken(activity));
                }
                request.send();


            } else {

                new DialogText(activity, activity.getString(R.string.invalid_update_profile), null).show();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        String dir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/app/upload/";
        File folder = new File(dir);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        // Always the same file, so each pick overwrites the previous image, and imagePath is never
        // empty at the check below.
        imagePath = dir + "image.jpg";
        resultIntent = data;
        if (!imagePath.equals("")
                && resultIntent != null) {
            File f = new File(imagePath);
            String file = saveCompressedImage(activity.getApplicationContext(), resultIntent.getData(), f);
            // The upload dialog opens only when saveCompressedImage returned a path.
            if (file != null)
                showUploadDialog(imagePath);
        }


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Passes a plain string key to setTitle, while setupToolbar sets the visible title from a
        // resource.
        setTitle("edit_profile");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        findViews(view);

        // Runs after findViews because populateViews writes into the views found there.
        fetchProfile();

        view.findViewById(R.id.btnSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveProfile();
            }
        });

        emailLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emailDialog = new DialogEditEmail(activity, new DialogEditEmail.DialogButtonClickListener() {
                    @Override
                    public void onDialogClickListener(String email) {
                        // The confirmed address goes straight to updateEmail; the dialog stays
                        // open until that request succeeds.
                        updateEmail(email);
                    }

                    @Override
                    public void onDialogCancelListener() {

                    }
                });

                emailDialog.show();

            }


        });

        View layout = view.findViewById(R.id.frmAvatarProfile);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // runtime storage permission is needed from API 23 on
                if (Build.VERSION.SDK_INT >= 23) {

                    int REQUEST_CODE_ASK_PERMISSIONS = 1;
                    int hasPermission = activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);

                    if (hasPermission == PackageManager.PERMISSION_GRANTED) {
                        showUploadDialog("");
                    } else {
                        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_ASK_PERMISSIONS);
                    }

                } else {
                    showUploadDialog("");
                }


            }
        });

    }

    /**
     * POSTs {"email": email}. On success it confirms the change, closes the email dialog and
     * refetches the profile, so the unverified-email notice appears.
     */
    public void updateEmail(final String email) {


        JSONObject params = new JSONObject();
        try {
            params.put("email", email);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        ApiRequest<Object> request = new ApiRequest<Object>
                (activity, Request.Method.POST, ApiUrls.emailChangeUrl,
                        new TypeToken<Object>() {
                        }.getType(), new OnRequestStateChange<Object>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onError(VolleyError error) {


                        String errorResp = new String(error.networkResponse.data);
                        new DialogText(activity, errorResp, null).show();

                    }

                    @Override
                    public void onResponse(final Object response) {

                        new DialogText(activity, activity.getString(R.string.email_changed_pls_verify), null).show();
                        emailDialog.cancel();
                        fetchProfile();


                    }
                });
        request.setBody(params.toString());
        if (!AppManager.getToken(activity).equals("")) {
            request.addHeader("Authorization", "Bearer " + AppManager.getToken(activity));
        }
        request.send();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();


        // Refetching here refreshes the screen whenever the user returns to it, for example after
        // verifying an email elsewhere.
        fetchProfile();
    }
}
