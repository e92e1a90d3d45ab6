/*
 * Lists downloaded items in a ListView with the single-track row layout, reusing recycled rows
 * through a holder kept in the view tag. Each bind sets every field it uses again and attaches new
 * listeners for the current position: the row listener from DownloadedRowClickListener and the
 * more-button listener from DownloadedItemClickListener. playLocal, addToPlaylist, shareTrack and
 * showMoreMenu are package-private, so those listener classes in this package can call them. The
 * downloads list is kept by reference and has no setter here.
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
import com.dorrovik.ritmo.player.common.PlayMode;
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

public class AdapterDownloaded extends BaseAdapter {

    private MainActivity activity;
    private LayoutInflater inflater;
    private ArrayList<Downloadable> downloads;

    public AdapterDownloaded(MainActivity activity, ArrayList<Downloadable> downloads) {
        this.activity = activity;
        this.downloads = downloads;
        inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }


    void playLocal(int position, View convertView) {
        // The queue is emptied before refilling so that its indices match positions in downloads.
        new PlayerProvider().getPlayer(activity).stop().removeAll();

        for (int i = 0; i < downloads.size(); i++) {
            // Each song gets PlayMode.LOCAL before it is queued, and every download is queued in
            // list order.
            downloads.get(i).getSong().submitPlayMode(PlayMode.LOCAL);
            new PlayerProvider().getPlayer(activity).addToLast(downloads.get(i).getSong());
        }

        // Example: with three downloads and a tap on position 1, the queue holds all three and
        // playback begins at the second.
        new PlayerProvider().getPlayer(activity).play(position);

    }

    void addToPlaylist(int position, final String trackName) {
        // تبدیل download به track :
        ArrayList<String> selectedSongsSuid = new ArrayList<>();
        selectedSongsSuid.add(getDownloadable(position).getSong().getSuid());
        PlaylistDialogController.create(activity).showPlaylistSelection(selectedSongsSuid);
        // The event carries the name passed in from the bind, not one read from the current list.
        AnalyticsTracker.getInstance(activity).sendEvent("Track", "PlayList", trackName);

    }

    void shareTrack(String trackName, int position) {

        // The text uses trackName captured at bind time, while the link is read from the list when
        // this runs.
        AppManager.shareText(activity, "موزیک " + trackName, "موزیک " + trackName + "\nرا در ریتمو بشنوید\n آلبومها و موسیقی\u200cهای بیشتر در ریتمو\n", getDownloadable(position).getSong().getShareLink());

        AnalyticsTracker.getInstance(activity).sendEvent("Track", "Share", trackName);
    }

    final void showMoreMenu(final String trackName, final int position, ViewHolder holder, View convertView) {


        final PopUpMenuItem share = new PopUpMenuItem("اشتراک", R.id.mnu_share, DownloadedMenuItemListener.create(this, trackName, position), true);
        final PopUpMenuItem playBUySong = new PopUpMenuItem("افزودن به لیست\u200cپخش", R.id.mnu_add_to_play_list, DownloadedMenuActionListener.create(this, position, trackName), true);

        new PopUpMenuBuilder(activity)
                .setAnchorView(holder.more)
                .addItem(share)
                .addItem(playBUySong)
                .setMenuResId(R.menu.menu_more_track)
                .build().hideItem(R.id.mnu_download)
                .show();


    }


    public Downloadable getDownloadable(int position) {
        return downloads.get(position);
    }

    @Override
    public int getCount() {
        return downloads.size();

    }


    @Override
    public Object getItem(int i) {
        return getDownloadable(i);
    }


    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        String trackName;
        ViewHolder holder;

        // Read once per bind and handed to the listeners, so menus use the name as it was when the
        // row was bound.
        trackName = getDownloadable(position).getSong().getName();

        // A recycled row already has its holder in the tag, so inflating and binding happen only
        // for new rows.
        if (convertView == null) {

            convertView = inflater.inflate(R.layout.list_item_single_track, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Recycled rows keep whatever an earlier bind set, so every visible field is set again on
        // each call.
        holder.download.setVisibility(View.GONE);

        holder.name.setText(trackName);

        holder.artist.setText(getDownloadable(position).getSong().getArtistName());
        if (holder.duration != null) {
            // Cleared explicitly so a recycled row does not keep another song's duration.
            if (getDownloadable(position).getSong().getDurationFormatted() == null) {
                holder.duration.setText("");
            } else {
                holder.duration.setText(getDownloadable(position).getSong().getDurationFormatted());
            }
        }

        ImageHelper.getInstance(activity).loadImageWithPlaceholder(getDownloadable(position).getSong().getImageUrl(), holder.img, ImageHelper.ImageType.TRACK);

        // Listeners are replaced on each bind; old ones left on a recycled row would act on its
        // former position.
        holder.more.setOnClickListener(DownloadedItemClickListener.create(this, trackName, position, holder));

        convertView.setOnClickListener(DownloadedRowClickListener.create(this, position));

        return convertView;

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
