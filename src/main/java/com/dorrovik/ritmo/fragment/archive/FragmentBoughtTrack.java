/*
 * Lists the user's purchased tracks, fetched page by page from the web service, converted to Song
 * objects and appended to one list behind a ListView. onViewCreated clears that list, drops the
 * adapter and requests page 1, and each response appends its results and requests page + 1 while
 * the response reports a next page. The progress view is hidden when the last page arrives, on an
 * error, or while nothing has been collected; the no-data text follows the collected count. The
 * Authorization header is sent only when a stored token is not empty.
 */
package com.dorrovik.ritmo.fragment.archive;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo.adapter.download.AdapterBoughtTracks;
import com.dorrovik.ritmo.common.model.entity.Song;
import com.dorrovik.ritmo.utils.common.AppManager;
import com.dorrovik.ritmo.utils.downloader.Downloadable;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;
import com.dorrovik.ritmo.webservice.ApiRequest;
import com.dorrovik.ritmo.webservice.ApiUrls;
import com.dorrovik.ritmo.webservice.AuthErrorHandler;
import com.dorrovik.ritmo.webservice.OnRequestStateChange;
import com.dorrovik.ritmo_core.model.tracks.Tracks;
import com.dorrovik.ritmo_core.model.tracks.TracksResult;

import java.util.ArrayList;
import java.util.List;

public class FragmentBoughtTrack extends Fragment {

    private MainActivity activity;
    private View rootView;
    /**
     * Null until the first page arrives; addTracks creates and attaches it then, and hands later
     * pages to setSongs.
     */
    private AdapterBoughtTracks adapter;
    @BindView(R.id.lst)
    ListView lst;
    private ArrayList<Downloadable> downloads = new ArrayList<>();
    /**
     * Running list of converted songs from all pages loaded since the last onViewCreated.
     */
    private ArrayList<Song> tracks = new ArrayList<>();
    @BindView(R.id.noData)
    CustomTextView noData;
    @BindView(R.id.rlPrg)
    RelativeLayout rlPrg;


    /**
     * Results are converted through AppManager.toSongsFromResults before they join the running
     * list.
     */
    private void addTracks(List<TracksResult> results) {

        this.tracks.addAll(AppManager.toSongsFromResults(results));
        // Logs the running total, since tracks here is the field.
        Log.i("LOG", "count: " + tracks.size());

        if (adapter == null) {
            adapter = new AdapterBoughtTracks(activity, this.tracks);
            lst.setAdapter(adapter);
        } else adapter.setSongs(this.tracks);

        // Zero after appending means no page so far had any tracks, so the no-data text shows and
        // the progress view is hidden without waiting for more pages.
        if (this.tracks.size() > 0)
            noData.setVisibility(View.INVISIBLE);
        else {
            noData.setVisibility(View.VISIBLE);
            rlPrg.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * page is 1-based and rises by one per request, each one sent from the previous response.
     */
    private void loadPage(final int page) {
        ApiRequest<Tracks> apiRequest = new ApiRequest<Tracks>(activity, Request.Method.GET,
                ApiUrls.purchasedTracksUrl(page),
                new TypeToken<Tracks>() {
                }.getType(),
                new OnRequestStateChange<Tracks>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onResponse(Tracks response) {
                        // An exception while handling a page is printed and swallowed, so no
                        // further page is requested after it.
                        try {
                            addTracks(response.getResults());
                            // A next value that is null or empty means this was the last page; any
                            // other value requests page + 1.
                            if (response.getNext() != null && !response.getNext().equals("")) {
                                loadPage(page + 1);
                            } else
                                rlPrg.setVisibility(View.INVISIBLE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(VolleyError error) {
                        // If networkResponse is null, the exception is caught here, after the
                        // progress hide and auth handling have run.
                        try {
                            // Hidden before anything else here, so an exception later in this
                            // handler still leaves it hidden.
                            rlPrg.setVisibility(View.INVISIBLE);
                            new AuthErrorHandler(error, activity, false);
                            String json = new String(error.networkResponse.data);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
        );
        // equals is called on getToken's result, so it must not be null; an empty token means the
        // request goes out without a bearer header.
        if (!AppManager.getToken(activity).equals("")) {
            apiRequest.addHeader("Authorization", "Bearer " + AppManager.getToken(activity));
        }
        apiRequest.send();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so layout params from the root element of the layout are
        // ignored.
        rootView = inflater.inflate(R.layout.frg_bought, null);
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host activity is not a MainActivity.
        this.activity = (MainActivity) getActivity();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Resetting the list and the adapter before page 1 keeps a re-created view from showing
        // songs twice.
        tracks.clear();
        adapter = null;
        loadPage(1);
    }
}
