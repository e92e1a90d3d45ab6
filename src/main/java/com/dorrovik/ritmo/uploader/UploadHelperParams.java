/*
 * Uploads one file plus any stored form fields to a URL in the background with MultipartUtility,
 * and turns the reply into a listener callback. upload starts an AsyncTask: its UI-thread steps
 * show, update and reset the optional progress bar and status text, while the background step runs
 * the request and stores its result in the shared response field. That field ends up holding the
 * last reply line, the text of an IOException, or the marker timeOut, and onPostExecute chooses
 * the callback from it.
 */
package com.dorrovik.ritmo.uploader;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.GsonBuilder;
import com.dorrovik.ritmo.R;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UploadHelperParams<T> {
    private UploadListener listener;
    private UploadListenerWithKeyChar keyedListener;
    /**
     * A value of -1 routes results to listener; any other value routes them, with this index, to
     * keyedListener.
     */
    private int listIndex=-1;
    private String url;
    private String filePath=null;
    private Type responseType;
    private ProgressBar progressBar;
    private TextView statusText;
    private Integer lastProgress;
    private Map<String, String> formFields= new HashMap<>();
    private Context context;
    /**
     * Written by the background thread and read in onPostExecute; doInBackground resets it to null
     * at the start of each run.
     */
    private String response=null;

    public UploadHelperParams(Context context, String url, Type responseType,String filePath, UploadListener listener) {
        this.context=context;
        this.url=url;
        this.filePath=filePath;
        this.listener=listener;
        this.responseType=responseType;
    }

    /**
     * Optional; returns this so it can be chained before upload.
     */
    public UploadHelperParams setViews(ProgressBar progressBar,TextView statusText) {
        this.progressBar=progressBar;
        this.statusText=statusText;
        return this;
    }

    public void upload() {
        new AsyncTask<Void, Integer, String>() {
            @Override
            protected void onPreExecute() {
                try{
                    if (progressBar!=null) {
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(0);
                    }
                    if (statusText!=null) {
                        statusText.setText("Starting...");
                        statusText.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                super.onPreExecute();
            }

            @Override
            protected String doInBackground(Void...params) {
                final File image= new File(filePath);
                response=null;
                try {
                    // Progress arrives on the background thread, and publishProgress hands it to
                    // onProgressUpdate on the UI thread.
                    MultipartUtility multipart = new MultipartUtility(context,url, "UTF-8", new MultipartUtility.ProgressListener() {

                        @Override
                        public void transferred(int percent) {
                            Log.i("LOG", String.valueOf(percent));
                            publishProgress(percent);
                        }
                    });

                    // Both views of the same unchanged HashMap iterate in matching order, so index
                    // i pairs each key with its own value; with no fields, only the file part is
                    // sent.
                    List<String> keys = new ArrayList<String>(formFields.keySet());
                    List<String> values = new ArrayList<String>(formFields.values());

                    for (int i=0;i<keys.size();i++) {
                        multipart.addFormField(keys.get(i), values.get(i));
                    }

                    multipart.addFilePart("image_file", image);
                    List<String> responses = multipart.readResponse();
                    // keep only the last line of the response
                    for (String line : responses) {
                        response = line;
                    }
                } catch (SocketTimeoutException e) {
                    // SocketTimeoutException is an IOException, so it is caught first to get the
                    // timeOut marker instead of the exception text.
                    try {
                        response="timeOut";
                        e.printStackTrace();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } catch (IOException e) {
                    // Stores the exception's full text, such as java.io.IOException: Server
                    // returned non-OK status: 429, which the checks in onPostExecute read.
                    response=String.valueOf(e);
                    e.printStackTrace();
                }
                return response;
            }

            @Override
            protected void onPostExecute(String response) {
                // Exceptions thrown by a listener are printed here rather than raised, and the
                // view reset below is then skipped.
                try {
                    super.onPostExecute(response);
                    // A 201 status (the exception text above) goes to onResponse as the raw
                    // string, unparsed.
                    if (UploadHelperParams.this.response!=null && UploadHelperParams.this.response.endsWith("status: 201")) {
                        listener.onResponse(response);
                    }
                    else if ("timeOut".equals(UploadHelperParams.this.response)) {
                        // A timeout calls no listener; only the toast reports it.
                        Toast.makeText(context, context.getString(R.string.upload_failed), Toast.LENGTH_SHORT).show();
                    }
                    else {
                        try {
                            // Lenient Gson accepts loosely formed JSON; a null response, left by
                            // an empty reply, parses to null and is passed on as is.
                            Object toReturn = new GsonBuilder().setLenient().create().fromJson(response,responseType);
                            if (listIndex==-1) {
                                listener.onResponse(toReturn);
                            } else {
                                keyedListener.onResponse(toReturn,listIndex);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Text that fails to parse, such as an IOException message, is
                            // reported as 429 when it contains that string and as 400 otherwise,
                            // so status: 500 gives 400.
                            if (listIndex==-1) {
                                if (response!=null && response.contains("429")) {
                                    listener.onError(e,"429");
                                } else {
                                    listener.onError(e,"400");
                                }
                            } else {
                                if (response!=null && response.contains("429")) {
                                    keyedListener.onError(e,"429");
                                } else {
                                    keyedListener.onError(e,"400");
                                }
                            }
                        }
                    }
                    // Both views are reset after every outcome but stay visible.
                    if (progressBar!=null) {
                        progressBar.setProgress(0);
                    }
                    if (statusText!=null) {
                        statusText.setText("");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onProgressUpdate(Integer... progress) {
                try {
                    // progress[0] is the percent reported by MultipartUtility.
                    if (progressBar!=null) {
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(progress[0]);
                        lastProgress=progress[0];
                        Log.i("LOG_Progress", progress[0] + "%");
                    }
                    if (statusText!=null) {
                        statusText.setText(progress[0] + "%");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.execute();
    }

    /**
     * Used raw here, so results arrive as the parsed Object or, for status 201, as the raw String.
     */
    public interface UploadListener<T> {
        void onResponse(T object);
        void onError(Exception e, String errorCode);
    }

    /**
     * Offers the same callbacks, with onResponse also receiving the listIndex held by the helper.
     */
    public interface UploadListenerWithKeyChar<T> {
        void onResponse(T object, int listIndex);
        void onError(Exception e, String errorCode);
    }
}
