/*
 * Shows a list of songs in a ListView with the single-track row layout, creating a new row and
 * holder on every getView call. Tapping a row replaces the player's queue with this adapter's
 * whole list and starts playback at that row, so queue index and list position match. The more
 * button gets a listener from TrackItemClickListener, and showMoreMenu builds a popup with share,
 * download and add-to-playlist entries. Song lookups go through getSong when each action runs, so
 * they read whatever list setSongs last stored.
 */
package com.dorrovik.ritmo.adapter.download;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo.common.model.entity.Song;
import com.dorrovik.ritmo.player.common.PlayerProvider;
import com.dorrovik.ritmo.utils.common.AnalyticsTracker;
import com.dorrovik.ritmo.utils.common.AppManager;
import com.dorrovik.ritmo.utils.common.ImageHelper;
import com.dorrovik.ritmo.utils.downloader.Downloadable;
import com.dorrovik.ritmo.utils.menu.PopUpMenuBuilder;
import com.dorrovik.ritmo.utils.menu.PopUpMenuItem;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;
import com.dorrovik.ritmo.utils.widgets.common.ExpandableTextView;

import java.util.ArrayList;

import unnamed.PlaylistDialogController;

public class AdapterBoughtTracks extends BaseAdapter {

    private MainActivity activity;
    private LayoutInflater inflater;
    private ArrayList<Song> songs;

    public AdapterBoughtTracks(MainActivity activity, ArrayList<Song> songs) {
        this.activity = activity;
        this.songs = songs;
    }

    final void showMoreMenu(final int position, ViewHolder holder, View convertView) {

        final PopUpMenuItem share = new PopUpMenuItem("اشتراک", R.id.mnu_share, TrackMenuItemListener.create(this, position), true);
        // The download starts straight from the menu, keyed by the song's suid, with null as the
        // third Downloadable argument.
        final PopUpMenuItem download = new PopUpMenuItem("دانلود", R.id.mnu_download, new PopUpMenuBuilder.onItemClick() {
            @Override
            public void onClick() {


                Downloadable downloadable = new Downloadable(activity, getSong(position), null);
                String temp = getSong(position).getSuid();
                downloadable.startDownload(temp);

            }
        }, true);
        final PopUpMenuItem playBUySong = new PopUpMenuItem("افزودن به لیست\u200cپخش", R.id.mnu_add_to_play_list, TrackDeleteMenuListener.create(this, position), true);

        // No entries are hidden here, and the popup is anchored to the row's more button.
        new PopUpMenuBuilder(activity)
                .setAnchorView(holder.more)
                .addItem(share)
                .addItem(download)
                .addItem(playBUySong)
                .setMenuResId(R.menu.menu_more_track)
                .build()
                .show();

    }

    final void addToPlaylist(int position) {
        // The playlist dialog takes a list of suids; here it holds just this one song.
        ArrayList<String> selectedSongsSuid = new ArrayList<>();
        selectedSongsSuid.add(getSong(position).getSuid());
        PlaylistDialogController.create(activity).showPlaylistSelection(selectedSongsSuid);
        AnalyticsTracker.getInstance(activity).sendEvent("Track", "PlayList", getSong(position).getName());

    }

    final void shareTrack(int position) {


        // Unlike the album adapter, the share link comes from the song's track model.
        AppManager.shareText(activity, "موزیک " + getSong(position).getName(), "موزیک " + getSong(position).getName() + "\nرا در ریتمو بشنوید\n آلبومها و موسیقی\u200cهای بیشتر در ریتمو\n", getSong(position).getTrackModel().getShare_link());
        AnalyticsTracker.getInstance(activity).sendEvent("Track", "Share", getSong(position).getName());
    }


    public Song getSong(int position) {
        return songs.get(position);
    }


    public void setSongs(ArrayList<Song> songs) {
        this.songs = songs;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return songs.size();

    }


    @Override
    public Object getItem(int i) {
        return getSong(i);
    }


    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // Looked up on each call because the constructor never sets it; the recycled view is
        // discarded in favor of a fresh row.
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.list_item_single_track, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        view.setTag(holder);
        try {
            holder.name.setText(getSong(position).getName());
            holder.artist.setText(getSong(position).getArtistName());
            // A null formatted duration shows as empty text; plain concatenation would have
            // printed "null".
            if (holder.duration != null) {
                holder.duration.setText(getSong(position).getDurationFormatted() == null ? "" : "" + getSong(position).getDurationFormatted());
            }
            ImageHelper.getInstance(activity).loadImageWithPlaceholder(getSong(position).getImageUrl(), holder.img, ImageHelper.ImageType.TRACK);

        } catch (Exception e) {
            // A failure here leaves later fields unset, but the row is still returned with its
            // listeners attached.
            e.printStackTrace();
        }

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The queue is rebuilt from the full list before play, so position points at the
                // tapped song; each step gets the player from a new PlayerProvider.
                new PlayerProvider().getPlayer(activity).removeAll().addToLast(songs);
                new PlayerProvider().getPlayer(activity).stop().play(position);
            }
        });


        holder.more.setOnClickListener(TrackItemClickListener.create(this, position, holder));
        // Placed after the try block, so the download control is hidden even when filling the row
        // fails.
        holder.download.setVisibility(View.GONE);

        return view;
    }


    static class ViewHolder {

        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.more)
        CustomTextView more;
        @BindView(R.id.tvName)
        ExpandableTextView name;
        @BindView(R.id.tvDuration)
        CustomTextView duration;
        @BindView(R.id.tvArtistName)
        CustomTextView artist;
        @BindView(R.id.download)
        CustomTextView download;


        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
