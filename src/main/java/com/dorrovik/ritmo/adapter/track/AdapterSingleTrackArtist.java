/*
 * Supplies a list view with one row per TrackModel from a fixed array, taking row i's artist text
 * from artistNames[i]. getView reuses or inflates a row, keeps its widgets in a ViewHolder stored
 * as the tag, fills in the name, artist, duration and image, and hides the download widget.
 * Tapping a row replaces the player queue with only that track and plays it. Tapping the more
 * widget opens a popup with share, download and add-to-playlist actions. Both arrays are stored as
 * passed, without copying.
 */
package com.dorrovik.ritmo.adapter.track;

import android.app.Service;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo.common.main.MainModelLayer;
import com.dorrovik.ritmo.player.common.PlayerProvider;
import com.dorrovik.ritmo.utils.common.AnalyticsTracker;
import com.dorrovik.ritmo.utils.common.AppManager;
import com.dorrovik.ritmo.utils.common.ImageHelper;
import com.dorrovik.ritmo.utils.downloader.Downloadable;
import com.dorrovik.ritmo.utils.menu.PopUpMenuBuilder;
import com.dorrovik.ritmo.utils.menu.PopUpMenuItem;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;
import com.dorrovik.ritmo.utils.widgets.common.ExpandableTextView;
import com.dorrovik.ritmo_core.flow.track.TrackDetailPresenter;
import com.dorrovik.ritmo_core.flow.track.TrackDetailView;
import com.dorrovik.ritmo_core.model.tracks.TrackModel;

import java.util.ArrayList;

import unnamed.PlaylistDialogController;

public class AdapterSingleTrackArtist extends BaseAdapter {

    // define vars
    private MainActivity activity;
    /**
     * getCount returns this array's length, so the row count is fixed by the array passed in.
     */
    private TrackModel[] tracks;
    /**
     * Indexed by the same position as tracks, so it needs at least tracks.length entries;
     * otherwise getView throws ArrayIndexOutOfBoundsException.
     */
    private String[] artistNames;
    private LayoutInflater inflater;

    // region *********************************************************************************** getter methods

    public TrackModel getTrack(int position) {
        // A position outside 0..length-1 throws ArrayIndexOutOfBoundsException.
        return tracks[position];
    }
// endregion *********************************************************************************** getter methods

    /*
    * constructor method
    * */
    public AdapterSingleTrackArtist(MainActivity activity, TrackModel[] tracks, String[] artistNames) {
        this.activity = activity;
        this.tracks = tracks;
        this.artistNames = artistNames;
        // Fetched once and reused for every row that getView inflates.
        this.inflater = (LayoutInflater) this.activity.getSystemService(Service.LAYOUT_INFLATER_SERVICE);
    }

    // function to play track on
    private void playTrack(int position, View v) {
            // The queue is stopped and cleared, then holds only the tapped track, added at the
            // front and played from index 0; the other tracks in the array are not queued. Nothing
            // is caught here, so any exception from the player chain propagates out of the row's
            // click listener.
            new PlayerProvider().getPlayer(activity)
                    .stop()
                    .removeAll()
                    .addToFirst(AppManager.toSong(getTrack(position)))
                    .play(0);

    }

    // function to add track to a playlist
    private void addToPlaylist(int position, String clickedItem) {
        // The playlist dialog takes a list of suids, so the single suid is wrapped in a
        // one-element list.
        ArrayList<String> selectedTrack = new ArrayList<>();
        selectedTrack.add(getTrack(position).getSuid());

        PlaylistDialogController.create(activity)
                .showPlaylistSelection(selectedTrack);

        // Logged with category Track, action PlayList and the row's display name as the label.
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

        // Uses the same name that went into the shared text as the analytics label.
        AnalyticsTracker.getInstance(activity)
                .trackEvent("Track", "Share", name);
    }

    // function to show more menu
    final void showMoreMenu(String clickedItem, int position, ViewHolder holder, View view) {

        // Each item pairs a fixed label with a menu resource id and a click action, and the
        // actions capture this row's position and name.
        PopUpMenuItem share = new PopUpMenuItem("\u0627\u0634\u062a\u0631\u0627\u06a9",
                R.id.mnu_share,
                () -> shareTrack(clickedItem, position), true);

        PopUpMenuItem download = new PopUpMenuItem("\u062f\u0627\u0646\u0644\u0648\u062f",
                R.id.mnu_download,
                new PopUpMenuBuilder.onItemClick() {
                    @Override
                    public void onClick() {
                        // Loads full details for the track id as a string (id 7 becomes "7"). Only
                        // when the load succeeds is the returned model converted to a song and
                        // downloaded, keyed by the array track's suid. On failure nothing happens.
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

        // Anchored to holder.more, with items added in the order share, download, add to playlist,
        // and built from menu_more_track.
        new PopUpMenuBuilder(activity)
                .setAnchorView(holder.more)
                .addItem(share)
                .addItem(download)
                .addItem(addToPlaylist)
                .setMenuResId(R.menu.menu_more_track)
                .build()
                .show();
    }

    @Override
    public int getCount() {
        return tracks.length;
    }

    @Override
    public Object getItem(int position) {
        return getTrack(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }
    // *********************************************************************************************
// region ******************************************************************** holder class

    static class ViewHolder {

        /**
         * ButterKnife.bind in the constructor fills each annotated field from the row view, and
         * the ids must exist in list_item_single_track.
         */
        @BindView(R.id.tvName)
        ExpandableTextView tvName;

        @BindView(R.id.img)
        ImageView img;

        @BindView(R.id.tvArtistName)
        CustomTextView tvArtistName;

        @BindView(R.id.tvDuration)
        CustomTextView tvDuration;

        @BindView(R.id.download)
        CustomTextView download;

        @BindView(R.id.more)
        CustomTextView more;

        /**
         * Binds all six fields at construction, so the holder is ready as soon as it is built.
         */
        public ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
// endregion **************************************************************************** holder class

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {

        final ViewHolder holder;
        final String clickedItem;

        // A recycled row reuses the holder in its tag. A new row is inflated without being
        // attached to parent, and its holder is stored as the tag.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();

        } else {
            convertView = inflater.inflate(R.layout.list_item_single_track, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        // Both artistNames and tracks are read at the same position for each row.
        holder.tvArtistName.setText(artistNames[position]);
        holder.tvDuration.setText(getTrack(position).getFile_duration_formatted());


        // to set name
        holder.tvName.setText(getTrack(position).getName_fa() == null ? (getTrack(position).getName_en() == null ? "" : getTrack(position).getName_en()) : getTrack(position).getName_fa());

        // The menu label falls back in this order: name_fa if it is not null, else name_en, else
        // "". For example, with name_fa "Baran" the label is "Baran" whatever name_en holds.
        clickedItem = getTrack(position).getName_fa() == null ? (getTrack(position).getName_en() == null ? "" : getTrack(position).getName_en()) : getTrack(position).getName_fa();


        // to load image
        // check the URL exist
        String imgUrl = getTrack(position).getThumbnail_list().getX_200() != null
                ? getTrack(position).getThumbnail_list().getX_200().getImage_path_absolute()
                : getTrack(position).getThumbnail_list().getX_500() != null
                ? getTrack(position).getThumbnail_list().getX_500().getImage_path_absolute()
                : getTrack(position).getImage_path_absolute();

        // imgUrl is taken from the 200 thumbnail, else the 500 thumbnail, else the track's own
        // image path; getThumbnail_list must not return null.
        ImageHelper.getInstance(activity)
                .loadImageWithPlaceholder(imgUrl, holder.img, ImageHelper.ImageType.TRACK);


        // set image more click listener
        holder.more.setOnClickListener(
                v -> showMoreMenu(clickedItem, position, holder, v));

        // Both listeners are set on every bind, so a recycled row points at its current position.
        convertView.setOnClickListener(
                v -> playTrack(position, v));

        // Applied on every bind, so no row of this adapter ever shows the download widget.
        holder.download.setVisibility(View.GONE);

        // The same row view comes back whether it was recycled or newly inflated.
        return convertView;
    }

}
