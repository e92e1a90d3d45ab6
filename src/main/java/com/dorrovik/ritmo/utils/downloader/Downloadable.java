/*
 * Drives one song download from the click to the saved file. startDownload hands
 * CheckDownloadRunnable to an AuthorizationJob at LOGIN level. handleDownloadClick then either
 * opens the archive for a song already downloaded or, with storage permission, passes on
 * RequestDownloadRunnable, whose requestDownloadWithPayment asks the server for a download URL and
 * falls back to a payment flow on error. applyDownloadUrl queues the file with the coolerfall
 * DownloadManager. As its DownloadListener, this object moves state, the shared DownloadNotifier
 * and the optional DownloadChangeListener through start, progress, success and failure, posting an
 * empty NameHolder on the EventBus at each change.
 */
package com.dorrovik.ritmo.utils.downloader;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.coolerfall.download.DownloadRequest;
import com.google.gson.reflect.TypeToken;
import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo.activity.RootApp;
import com.dorrovik.ritmo.authorization.common.AuthorizationJob;
import com.dorrovik.ritmo.authorization.common.AuthorizationLevel;
import com.dorrovik.ritmo.basket.Basket;
import com.dorrovik.ritmo.common.model.entity.Song;
import com.dorrovik.ritmo.dialog.payment.PaymentDialog;
import com.dorrovik.ritmo.dialog.payment.wallet.DialogText;
import com.dorrovik.ritmo.fragment.archive.FragmentArchive;
import com.dorrovik.ritmo.payment.PaymentHelperListener;
import com.dorrovik.ritmo.utils.common.AnalyticsTracker;
import com.dorrovik.ritmo.utils.common.AppManager;
import com.dorrovik.ritmo.utils.font.FontNames;
import com.dorrovik.ritmo.utils.font.FontSpanHelper;
import com.dorrovik.ritmo.webservice.ApiRequest;
import com.dorrovik.ritmo.webservice.ApiUrls;
import com.dorrovik.ritmo.webservice.OnRequestStateChange;
import com.dorrovik.ritmo.webservice.model.GenerateDownloadUrlModel;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.NameHolder;
import unnamed.SongRepository;

public class Downloadable implements com.coolerfall.download.DownloadListener {


    /**
     * Taken from RootApp, so every Downloadable shares the application's downloader and its
     * download ids.
     */
    private final com.coolerfall.download.DownloadManager downloadManager;
    private int downloadId;
    private MainActivity activity;
    private Song song;
    private String fileName;
    private DownloadChangeListener listener;
    private DownloadRequest request;
    private String downloadUrl;
    private String songId;
    /**
     * Guards which steps may run: handleDownloadClick only proceeds from PENDING, FAILED or
     * PAUSE_OR_CANCEL, and cancelDownload only acts in DOWNLOADING or FAILED.
     */
    private DownloadState state;
    /**
     * startTime and elapsedMillis throttle onProgress; startTime begins at 0, so the first
     * measured gap is the full epoch time.
     */
    private long startTime;
    private long elapsedMillis = 0;

    private boolean ready = false;

    /**
     * Static registry of queued downloads by download id, in insertion order; entries are added
     * when a URL is applied and removed in onSuccess and dispose.
     */
    public static Map<Integer, Downloadable> downloads = new LinkedHashMap<>();

    public Downloadable(final MainActivity activity, final Song song, final DownloadChangeListener listener) {
        this.activity = activity;


        this.fileName = AppManager.getSongFilePath(song);
        this.listener = listener;
        // The value from getId() is narrowed to int and used as both the download id and the
        // notification id, so values equal in their low 32 bits share one slot.
        this.downloadId = (int) song.getId();
        this.downloadManager = ((RootApp) activity.getApplicationContext()).getDownloader();
        this.state = DownloadState.PENDING;
        this.song = song;



    }

    /**
     * Saves a new Song built with the current user id in first position and the other fields
     * passed through in order; the artist name, which that constructor leaves out, is set after.
     */
    private void storeSong(final Song internalSong) {
        Song song = new Song(getUserId(), internalSong.getSuid(), internalSong.getId(), internalSong.isFreeToDownload(), internalSong.isFreeToListen()
                , internalSong.isSamplePlaying(), internalSong.getName(), internalSong.getUrl(), internalSong.getImageUrl(), internalSong.getImageBgUrl(), internalSong.getAlbumId(), internalSong.getAlbumName()
                , internalSong.getDuration(), internalSong.getDurationFormatted(), internalSong.getPath(), internalSong.getPlayMode(), internalSong.getDownloadPath(), internalSong.isAlbumBought(), internalSong.getAlbumPrice(), internalSong.getPrice(),internalSong.getPublisherSluggedNameEn(),internalSong.getArtistsInfo(),internalSong.getBitRate(),internalSong.isBought(), internalSong.getTrackModel(),internalSong.getShareLink(),internalSong.getAlbumSuid(),internalSong.getGenreSuid(),internalSong.getGenreSlug());
        song.setArtistName(internalSong.getArtistName());
        SongRepository.getInstance().saveSong(song);
    }

    private String getStringRes(int stringId) {
        return this.activity.getResources().getString(stringId);
    }

    /**
     * Fetches a download URL without the payment fallback and is used after a payment completes.
     * The body asks for bitrate 320 and device_id android, and an error is only printed.
     */
    private void requestDownloadUrl(String songId) {
        JSONObject params = new JSONObject();
        try {
            params.put("bitrate", 320);
            params.put("device_id", "android");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        final ApiRequest<GenerateDownloadUrlModel> downloadUrlRequest = new ApiRequest<>(activity, Request.Method.POST, ApiUrls.trackDownloadTokenUrl(songId)
                , new TypeToken<GenerateDownloadUrlModel>() {
        }.getType(), new OnRequestStateChange<GenerateDownloadUrlModel>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onResponse(GenerateDownloadUrlModel response) {
                applyDownloadUrl(response);
            }

            @Override
            public void onError(VolleyError error) {
                error.printStackTrace();

            }
        });


        // The Authorization header is added only when AppManager.getToken returns a non-empty value.
        if (!AppManager.getToken((Context) this.activity).equals("")) {
            downloadUrlRequest.addHeader("Authorization", "Bearer " + AppManager.getToken((Context) this.activity));

        }
        downloadUrlRequest.setBody(params.toString());
        downloadUrlRequest.send();
    }

    /**
     * Queues the file at the song's path under downloadId, with this object as listener and high
     * priority; the transfer itself then runs in the shared manager.
     */
    private void applyDownloadUrl(final GenerateDownloadUrlModel response) {
        this.downloadUrl = response.downloadUrl;
        request = new DownloadRequest();
        request.setDestFilePath(fileName);
        request.setDownloadId(downloadId);
        request.setDownloadListener(this);
        request.setPriority(DownloadRequest.Priority.HIGH);
        request.setUrl(this.downloadUrl);
        downloadManager.add(request);
        // Registered only after the request is queued, so the map lists downloads that actually
        // reached the manager.
        downloads.put(downloadId, this);

        AnalyticsTracker.getInstance(activity).trackEvent("Track","Download", this.song.getName());



    }

    public void onReset() {
    }

    @Override
    public void onRetry(int downloadId) {

    }

    /**
     * cancelDownload runs while the state is still DOWNLOADING, so it cancels the request and sets
     * PAUSE_OR_CANCEL. FAILED is set last, which lets a later click start the download again.
     */
    @Override
    public void onFailure(int downloadId, int errorCode, String errorMessage) {
        cancelDownload();
        DownloadNotifier.getInstance(activity).cancel(Downloadable.this);

        org.greenrobot.eventbus.EventBus.getDefault().post(new NameHolder(""));
        state = DownloadState.FAILED;
    }

    /**
     * The listener hears every onStart, but the toast, notification and EventBus post run only on
     * a change into DOWNLOADING. A previous RESUMED or PAUSE_OR_CANCEL state picks the resumed
     * message; any other state picks the started message.
     */
    @Override
    public void onStart(int downloadId, long total) {

        if (this.listener != null) {
            listener.onStart();
        }

        if (!state.equals(DownloadState.DOWNLOADING)) {

            if (state.equals(DownloadState.RESUMED) || state.equals(DownloadState.PAUSE_OR_CANCEL)) {
                showToast(String.format(getStringRes(R.string.download_resumed), song.getName()));

            } else {
                showToast(String.format(getStringRes(R.string.download_started), song.getName()));
            }

            state = DownloadState.DOWNLOADING;
            DownloadNotifier.getInstance(activity).showDownloadStarted(Downloadable.this);
            org.greenrobot.eventbus.EventBus.getDefault().post(new NameHolder(""));
        }
    }

    /**
     * Because startTime is 0 at first, the first call sets elapsedMillis to the current epoch
     * time, so the second call updates and resets the clock. After that, a call updates once the
     * gap measured on the previous call exceeds 500 ms.
     */
    @Override
    public void onProgress(int downloadId, long downloadBytes, long totalBytes) {
        // Progress is only pushed out after more than 500 ms have passed since the last update
        if (elapsedMillis > 500) {

            startTime = System.currentTimeMillis();
            elapsedMillis = 0;
            DownloadNotifier.getInstance(activity).updateProgress(Downloadable.this,downloadBytes, totalBytes);
            if (this.listener != null)
                listener.onChange((int) downloadBytes, (int) totalBytes);
        } else {
            elapsedMillis = new Date().getTime() - startTime;
        }

    }

    /**
     * The song is stored before the listener and notification run. DOWNLOADED is set after
     * cancelDownload, which leaves PAUSE_OR_CANCEL. Unlike dispose, the completed notification
     * stays posted.
     */
    @Override
    public void onSuccess(int downloadId, String filePath) {
        // The song gets its local file path before it is stored, so the saved copy points at the
        // downloaded file.
        song.submitPath(AppManager.getSongFilePath(song));
        storeSong(song);
        if (listener != null) {
            listener.onComplete();
        }
        DownloadNotifier.getInstance(activity).showDownloadCompleted(this);
        cancelDownload();
        downloads.remove(downloadId);
        org.greenrobot.eventbus.EventBus.getDefault().post(new NameHolder(""));
        state = DownloadState.DOWNLOADED;

    }

    /**
     * Long toast with the message wrapped in a span from FontSpanHelper so it uses the app font.
     */
    private void showToast(String message) {
        Toast toast = Toast.makeText(activity, FontSpanHelper.buildFontSpan(activity, message, FontNames.IRANSANS), Toast.LENGTH_LONG);
        toast.show();
    }


    private String getUserId() {
        return AppManager.getProfile(activity).getUid();
    }

    public void setListener(DownloadChangeListener listener) {
        this.listener = listener;
    }

    public void setState(DownloadState state) {
        this.state = state;
    }

    /**
     * songId is kept in the field because the later steps read it from there. A download already
     * active in the manager only shows a toast; otherwise the check continues in
     * handleDownloadClick through the authorization job.
     */
    public void startDownload(final String songId) {
        this.songId = songId;
        if (isDownloading()) {
            showToast(String.format(getStringRes(R.string.music_is_downloading), song.getName()));
        } else {
            new AuthorizationJob(this.activity, AuthorizationLevel.LOGIN, song, CheckDownloadRunnable.create(Downloadable.this)).run();
        }

    }

    /**
     * Re-enters startDownload with the stored songId; StartDownloadJob calls it after storage
     * permission is granted.
     */
    final void downloadSong() {
        startDownload(this.songId);
    }

    /**
     * Asks the shared manager rather than the local state, so the result reflects whether this
     * download id is active there.
     */
    public boolean isDownloading() {
        return downloadManager.isDownloading(downloadId);
    }

    /**
     * Other states leave the manager untouched, so a second call, or a call on a finished
     * download, does nothing.
     */
    public void cancelDownload() {
        if (state.equals(DownloadState.DOWNLOADING) || state.equals(DownloadState.FAILED)) {
            downloadManager.cancel(downloadId);
            state = DownloadState.PAUSE_OR_CANCEL;
        }
    }

    /**
     * Unlike onSuccess, this also removes any posted notification for this id.
     */
    public void dispose() {
        cancelDownload();
        downloads.remove(downloadId);
        DownloadNotifier.getInstance(activity).cancel(this);
    }

    /**
     * Below API 23 the manifest grant is enough. From API 23 on, a missing WRITE_EXTERNAL_STORAGE
     * grant stores a StartDownloadJob on the activity, asks for the permission with request code 1
     * and returns false so the caller stops for now.
     */
    public boolean hasStoragePermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (this.activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                // Retry the download once the permission has been granted
                if (this.activity instanceof MainActivity) {
                    this.activity.setPendingJob(StartDownloadJob.create(this));
                }
                android.support.v4.app.ActivityCompat.requestPermissions(this.activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        1);
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    /**
     * A stored song for songId whose isDownloaded() is true posts the archive fragment instead of
     * downloading.
     */
    final void handleDownloadClick() {
        Song internalSong = SongRepository.getInstance().findSongBySuid(0L, songId);
        if (internalSong != null && internalSong.isDownloaded()) {
            FragmentArchive fragmentArchive = new FragmentArchive();
            fragmentArchive.setCurrentItem(0);
            org.greenrobot.eventbus.EventBus.getDefault().post(fragmentArchive);
        } else {

            // DOWNLOADING, DOWNLOADED and RESUMED block a new request. Through the &&
            // short-circuit, hasStoragePermission, which can open a permission prompt, is only
            // called once the state allows a request.
            if ((state.equals(DownloadState.PENDING) || state.equals(DownloadState.FAILED) || state.equals(DownloadState.PAUSE_OR_CANCEL)) && hasStoragePermission()) {
                new AuthorizationJob(this.activity, AuthorizationLevel.LOGIN, song, RequestDownloadRunnable.create(Downloadable.this)).run();
            }

        }

    }

    public int getDownloadId() {
        return downloadId;
    }

    public Song getSong() {
        return song;
    }

    public DownloadState getState() {
        return state;
    }

    /**
     * cancelDownload leaves PAUSE_OR_CANCEL. No code in this class assigns RESUMED; setState is
     * the way in, and onStart treats it like PAUSE_OR_CANCEL.
     */
    public enum DownloadState {
        PENDING,
        DOWNLOADING,
        DOWNLOADED,
        FAILED,
        PAUSE_OR_CANCEL,
        RESUMED

    }

    /**
     * Sends the same request as requestDownloadUrl, but an error opens the payment path. A 404
     * shows a not-found dialog. Any other status either defers to listener.onPaymentRequired or,
     * with no listener, tracks the event, adds the song to the Basket and shows a PaymentDialog.
     */
    final void requestDownloadWithPayment() {
        JSONObject params = new JSONObject();
        try {
            params.put("bitrate", 320);
            params.put("device_id", "android");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        final ApiRequest<GenerateDownloadUrlModel> downloadUrlRequest = new ApiRequest<>(activity, Request.Method.POST, ApiUrls.trackDownloadTokenUrl(songId)
                , new TypeToken<GenerateDownloadUrlModel>() {
        }.getType(), new OnRequestStateChange<GenerateDownloadUrlModel>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onResponse(GenerateDownloadUrlModel response) {
                applyDownloadUrl(response);
            }

            @Override
            public void onError(VolleyError error) {
                error.printStackTrace();
                if (error.networkResponse.statusCode == 404) {
                    final DialogText dialogText = new DialogText(activity, activity.getString(R.string.song_not_found), null);
                    dialogText.show();

                } else {

                    if (listener == null) {

                        AnalyticsTracker.getInstance(activity).trackEvent("Track","AddToCard", song.getTrackModel().getName());

                        Basket.getInstance().addSong(song);

                        // On payment success, the URL is requested again by the song's suid
                        // through requestDownloadUrl, which has no payment fallback, so a second
                        // failure is only printed.
                        final PaymentDialog dialog = new PaymentDialog(activity, song, new PaymentHelperListener() {
                            @Override
                            public void setOnPaymentCompleteListener() {
                                requestDownloadUrl(song.getSuid());

                            }

                            @Override
                            public void setOnPaymentFailedListener() {

                            }
                        });

                        dialog.show();

                    } else {
                        listener.onPaymentRequired();
                    }
                }

            }
        });


        if (!AppManager.getToken((Context) this.activity).equals("")) {
            downloadUrlRequest.addHeader("Authorization", "Bearer " + AppManager.getToken((Context) this.activity));

        }
        downloadUrlRequest.setBody(params.toString());
        downloadUrlRequest.send();
    }

}
