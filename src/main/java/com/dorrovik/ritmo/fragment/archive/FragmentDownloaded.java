/*
 * Shows the logged-in user's downloaded songs by reading that user's songs from SongRepository,
 * keeping those flagged as downloaded, wrapping each in a Downloadable and listing them.
 * onCreateView and two EventBus subscribers do not load directly but post tasks to the root view's
 * queue, and the bus registration lasts only from onStart to onStop. The two load methods differ
 * only for a logged-out user: loadDownloads removes the list's adapter, while
 * loadDownloadsOrPromptLogin shows a login prompt in the no-data text.
 */
package com.dorrovik.ritmo.fragment.archive;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo.adapter.download.AdapterDownloaded;
import com.dorrovik.ritmo.common.model.entity.Song;
import com.dorrovik.ritmo.utils.common.AppManager;
import com.dorrovik.ritmo.utils.downloader.Downloadable;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;

import io.realm.RealmResults;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.FlagHolder;
import unnamed.NameHolder;
import unnamed.SongRepository;

public class FragmentDownloaded extends Fragment {

    private MainActivity activity;
    private View rootView;
    private AdapterDownloaded adapter;
    @BindView(R.id.lst)
    ListView lst;
    /**
     * Replaced with a new list on every load.
     */
    private ArrayList<Downloadable> downloads = new ArrayList<>();
    @BindView(R.id.noData)
    CustomTextView noData;


    /**
     * The no-data text is hidden first and shown again only if the new list turns out empty.
     */
    final void loadDownloads() {
        noData.setVisibility(View.INVISIBLE);
        downloads = new ArrayList<>();
        if (AppManager.isLoggedIn(activity)) {
            // getUserId needs a stored profile; this branch runs only after isLoggedIn returns
            // true.
            RealmResults<Song> songs = SongRepository.getInstance().findSongsByOwner(getUserId());
            // A null result counts as no songs, giving an empty adapter and the no-data text.
            if (songs != null)
                for (Song track : songs)
                    if (track.isDownloaded())
                        downloads.add(new Downloadable(activity, track, null));
            // A new adapter is built on every load instead of updating the old one.
            adapter = new AdapterDownloaded(activity, downloads);
            lst.setAdapter(adapter);
            if (adapter.getCount() > 0)
                noData.setVisibility(View.INVISIBLE);
            else
                noData.setVisibility(View.VISIBLE);
        } else
            lst.setAdapter(null);
    }

    final void loadDownloadsOrPromptLogin() {
        noData.setVisibility(View.INVISIBLE);
        downloads = new ArrayList<>();
        if (AppManager.isLoggedIn(activity)) {
            RealmResults<Song> songs = SongRepository.getInstance().findSongsByOwner(getUserId());
            if (songs != null)
                for (Song track : songs)
                    if (track.isDownloaded())
                        downloads.add(new Downloadable(activity, track, null));
            adapter = new AdapterDownloaded(activity, downloads);
            lst.setAdapter(adapter);
            if (adapter.getCount() > 0)
                noData.setVisibility(View.INVISIBLE);
            else
                noData.setVisibility(View.VISIBLE);
        } else {
            // Unlike loadDownloads, the list keeps whatever adapter it had; only the prompt text
            // is shown.
            noData.setVisibility(View.VISIBLE);
            noData.setText(getString(R.string.you_should_login_for_watching_this_tab));
        }
    }

    /**
     * Throws NullPointerException if getProfile returns null.
     */
    private String getUserId() {
        return AppManager.getProfile(activity).getUid();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frg_downloaded, null);
        ButterKnife.bind(this, rootView);

        // The first load uses the same path as a NameHolder event; the empty name is never read.
        refresh(new NameHolder(""));
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (MainActivity) getActivity();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Subscribed only while started, so events sent while stopped do not trigger a reload.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        lst = null;
    }

    @Subscribe
    public void refresh(NameHolder m) {
        // The event's content is ignored; any NameHolder posts the task, which runs on the UI
        // thread after the current message.
        rootView.post(DownloadedLoadTask.create(this));
    }

    @Subscribe
    public void refreshAuth(FlagHolder m) {
        // Same pattern as refresh, for FlagHolder events, posting the task from
        // DownloadedUpdateTask.
        rootView.post(DownloadedUpdateTask.create(this));
    }
}
