/*
 * Supplies a list view with one row per TrackModel from any List, taking row i's artist text from
 * artistNames[i], using an album row layout without an image. getView reuses or inflates a row and
 * keeps its widgets in a ViewHolder stored as the tag. It then fills in a trimmed name and artist,
 * and sets two listeners: tapping the row queues every track and plays the tapped one, and tapping
 * the more widget opens a popup with share, download and add-to-playlist actions. The list and
 * array are stored as passed, without copying.
 */
package com.dorrovik.ritmo.adapter.track;

import android.app.Service;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo.common.main.MainModelLayer;
import com.dorrovik.ritmo.player.common.PlayerProvider;
import com.dorrovik.ritmo.utils.common.AnalyticsTracker;
import com.dorrovik.ritmo.utils.common.AppManager;
import com.dorrovik.ritmo.utils.downloader.Downloadable;
import com.dorrovik.ritmo.utils.menu.PopUpMenuBuilder;
import com.dorrovik.ritmo.utils.menu.PopUpMenuItem;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;
import com.dorrovik.ritmo.utils.widgets.common.ExpandableTextView;
import com.dorrovik.ritmo_core.flow.track.TrackDetailPresenter;
import com.dorrovik.ritmo_core.flow.track.TrackDetailView;
import com.dorrovik.ritmo_core.model.tracks.TrackModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.PlaylistDialogController;

public class AdapterSingleTrackFrgAlbum extends BaseAdapter {

    // define vars
    private MainActivity activity;
    /**
     * Any List implementation works; getTrack and getCount read it live.
     */
    private List<TrackModel> tracks;
    /**
     * Indexed by the same position as tracks, so it needs at least tracks.size() non-null entries
     * because getView trims each one.
     */
    private String[] artistNames;
    private LayoutInflater inflater;

    /*
    * constructor method
    * */
    public AdapterSingleTrackFrgAlbum(MainActivity activity, List<TrackModel> tracks, String[] artistNames) {
        this.activity = activity;
        this.tracks = tracks;
        this.artistNames = artistNames;
        // Fetched once and reused for every row that getView inflates.
        inflater = (LayoutInflater) activity.getSystemService(Service.LAYOUT_INFLATER_SERVICE);

    }

    // function to play track on
    private void playTrack(int position, View v) {
            // Stops playback, clears the queue, appends every track in list order, then plays the
            // tapped position, so list position i equals queue index i. Exceptions are not caught
            // here.
            new PlayerProvider().getPlayer(activity)
                    .stop()
                    .removeAll()
                    .addToLast(AppManager.toSongs(tracks))
                    .play(position);
    }

    // function to add track to a playlist
    private void addToPlaylist(int position, String clickedItem) {
        // The playlist dialog takes a list of suids, so one suid is wrapped in a one-element list.
        ArrayList<String> selectedTrack = new ArrayList<>();
        selectedTrack.add(getTrack(position).getSuid());

        PlaylistDialogController.create(activity)
                .showPlaylistSelection(selectedTrack);

        AnalyticsTracker.getInstance(activity)
                .trackEvent("Track", "PlayList", clickedItem);
    }

    // function to share track
    private void shareTrack(String name, int position) {

        // The subject and body are fixed text around the track name, and the track's share link is
        // passed last.
        AppManager.shareText(activity,
                "\u0645\u0648\u0632\u06cc\u06a9 " + name,
                "\u0645\u0648\u0632\u06cc\u06a9 " + name + "\n\u0631\u0627 \u062f\u0631 \u0631\u06cc\u062a\u0645\u0648 \u0628\u0634\u0646\u0648\u06cc\u062f\n \u0622\u0644\u0628\u0648\u0645\u0647\u0627 \u0648 \u0645\u0648\u0633\u06cc\u0642\u06cc\u200c\u0647\u0627\u06cc \u0628\u06cc\u0634\u062a\u0631 \u062f\u0631 \u0631\u06cc\u062a\u0645\u0648\n",
                getTrack(position).getShare_link());

        AnalyticsTracker.getInstance(activity)
                .trackEvent("Track", "Share", name);
    }

    // function to show more menu
    final void showMoreMenu(String clickedItem, int position, ViewHolder holder, View view) {

        PopUpMenuItem share = new PopUpMenuItem("\u0627\u0634\u062a\u0631\u0627\u06a9",
                R.id.mnu_share,
                () -> shareTrack(clickedItem, position), true);

        PopUpMenuItem download = new PopUpMenuItem("\u062f\u0627\u0646\u0644\u0648\u062f",
                R.id.mnu_download,
                new PopUpMenuBuilder.onItemClick() {
                    @Override
                    public void onClick() {
                        // Loads full details for the track id as a string. Only a successful load
                        // converts the returned model to a song and starts the download, keyed by
                        // the list track's suid.
                        new TrackDetailPresenter(new MainModelLayer(activity), new TrackDetailView() {
                            @Override
                            public void onTrackDetailLoaded(boolean success, TrackModel trackModel) {
                                if (success)
                                    new Downloadable(activity, AppManager
                                            .toSong(trackModel), null)
                                            .startDownload(getTrack(position).getSuid());
                            }
                        }).load(getTrack(position).getId() + "");
                    }
                }, true);

        PopUpMenuItem addToPlaylist = new PopUpMenuItem("\u0627\u0641\u0632\u0648\u062f\u0646 \u0628\u0647 \u0644\u06cc\u0633\u062a\u200c\u067e\u062e\u0634",
                R.id.mnu_add_to_play_list,
                () -> addToPlaylist(position, clickedItem), true);

        // Anchored to holder.tvMore, with items added in the order share, download, add to
        // playlist, and built from menu_more_track.
        new PopUpMenuBuilder(activity)
                .setAnchorView(holder.tvMore)
                .addItem(share)
                .addItem(download)
                .addItem(addToPlaylist)
                .setMenuResId(R.menu.menu_more_track)
                .build()
                .show();
    }

    /**
     * Plain list lookup; a position outside 0..size-1 throws IndexOutOfBoundsException.
     */
    public TrackModel getTrack(int position) {
        return tracks.get(position);
    }

    @Override
    public int getCount() {
        return tracks.size();
    }
    // *********************************************************************************************

    @Override
    public Object getItem(int position) {
        return getTrack(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

// region ******************************************************************** holder class

    static class ViewHolder {

        /**
         * ButterKnife.bind in the constructor fills these fields, and the ids must exist in
         * list_item_single_track_album_act.
         */
        @BindView(R.id.tvName)
        ExpandableTextView tvName;

        @BindView(R.id.tvArtistName)
        CustomTextView tvArtistName;

        @BindView(R.id.more)
        CustomTextView tvMore;

        @BindView(R.id.download)
        CustomTextView tvDownload;

        @BindView(R.id.time)
        CustomTextView time;

        public ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
// endregion **************************************************************************** holder class

    // *********************************************************************************************
// region ******************************************************************** get view method
    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {

        final ViewHolder holder;
        final String clickedItem;

        // A recycled row reuses the holder in its tag; a new row is inflated without being
        // attached to parent and gets a fresh holder stored as the tag.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();

        } else {
            convertView = inflater.inflate(R.layout.list_item_single_track_album_act, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        // The download widget is set to gray on every bind.
        holder.tvDownload.setTextColor(Color.GRAY);

        // Trimmed before display, so leading and trailing spaces in artistNames never show.
        holder.tvArtistName.setText(artistNames[position].trim());

        // to set name

        holder.tvName.setText(getTrack(position).getName_fa().trim().equals("") ?
                getTrack(position).getName_en().trim() :
                getTrack(position).getName_fa().trim());

        // Passes 25 as the name widget's trim length on every bind.
        holder.tvName.setTrimLength(25);

        // Uses the same choice as the displayed name, and both name_fa and name_en must be
        // non-null because each is trimmed. For example, name_fa "  " with name_en " Rain " gives
        // "Rain". The result is kept final for the menu listener.
        clickedItem = getTrack(position).getName_fa().trim().equals("") ? getTrack(position).getName_en().trim() : getTrack(position).getName_fa().trim();

        // define click listener for whole item
        convertView.setOnClickListener(v -> playTrack(position, v));

        // set image more click listener
        holder.tvMore.setOnClickListener(
                v -> showMoreMenu(clickedItem, position, holder, v));

        // Both listeners were reset above, so a recycled row acts on its current position.
        return convertView;
    }
// endregion ***************************************************************************** get view method

}
