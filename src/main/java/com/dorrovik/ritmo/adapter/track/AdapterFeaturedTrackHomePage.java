/*
 * Fills a ListView with featured tracks, one row per TrackModel in the list passed in. getView
 * reuses a recycled row through the ViewHolder kept in its tag, writes the name, artist, duration
 * and thumbnail, and rewires the row's tap handlers each time. A row tap replaces the player queue
 * with the whole list and plays that index. A download tap loads the track's details through
 * TrackDetailPresenter and then starts a Downloadable. If payment is needed, a PaymentDialog
 * opens, and on success it marks the track bought, calls the outer listener and rebinds the
 * button.
 */
package com.dorrovik.ritmo.adapter.track;

import android.content.Context;
import android.graphics.Color;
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
import com.dorrovik.ritmo.dialog.payment.PaymentDialog;
import com.dorrovik.ritmo.payment.PaymentHelperListener;
import com.dorrovik.ritmo.player.common.PlayerProvider;
import com.dorrovik.ritmo.utils.common.AnalyticsTracker;
import com.dorrovik.ritmo.utils.common.AppManager;
import com.dorrovik.ritmo.utils.common.ImageHelper;
import com.dorrovik.ritmo.utils.downloader.DownloadChangeListener;
import com.dorrovik.ritmo.utils.downloader.Downloadable;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;
import com.dorrovik.ritmo.utils.widgets.common.ExpandableTextView;
import com.dorrovik.ritmo_core.flow.track.TrackDetailPresenter;
import com.dorrovik.ritmo_core.model.tracks.TrackModel;

import java.util.ArrayList;

import unnamed.PlaylistDialogController;

public class AdapterFeaturedTrackHomePage extends BaseAdapter {

    private MainActivity activity;
    /**
     * Held by reference rather than copied, so getCount, getTrack and the player queue all read
     * the caller's list as it stands at each call.
     */
    private ArrayList<TrackModel> tracks;
    private LayoutInflater inflater;
    private PaymentHelperListener paymentListener;

    public AdapterFeaturedTrackHomePage(MainActivity activity, ArrayList<TrackModel> tracks, PaymentHelperListener paymentListener) {
        this.activity = activity;
        this.tracks = tracks;
        this.paymentListener = paymentListener;

        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Stops the player, clears its queue, queues every track in list order and plays index
     * position, so the row position must equal the queue index. Any exception from the chain is
     * printed and swallowed.
     */
    private void playTrack(final int position, View v) {
        try {
            new PlayerProvider().getPlayer(activity)
                    .stop()
                    .removeAll()
                    .addToLast(AppManager.toSongs(tracks))
                    .play(position);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only installs the tap handler; getView sets the button's colour and enabled state after this
     * call.
     */
    private void bindDownloadButton(int position, CustomTextView view) {
        view.setOnClickListener(v -> loadTrackDetails(position, view, v));
    }

    /**
     * Each tap starts a new details request by the track id turned into a string (id 42 is sent as
     * "42"). The callback's success flag and fetched model go on to downloadTrack.
     */
    private void loadTrackDetails(int position, CustomTextView view, View v) {
        new TrackDetailPresenter(new MainModelLayer(activity),
                (success, trackModel) -> downloadTrack(position, view, success, trackModel))
                .load(getTrack(position).getId()+"");
    }

    /**
     * isLoading carries the presenter's success flag, and nothing happens when it is false. The
     * fetched model is converted to the song handed to Downloadable, while the suid for
     * startDownload and the payment dialog's song come from the adapter's own track at position.
     */
    final void downloadTrack(int position, final CustomTextView view, final boolean isLoading, final TrackModel trackModel) {
        if (isLoading) {
            new Downloadable(activity, AppManager.toSong(trackModel), new DownloadChangeListener() {
                @Override
                public void onStart() {
                }

                @Override
                public void onChange(int progress, int max) {

                }

                @Override
                public void onComplete() {

                }

                @Override
                public void onPaymentRequired() {
                    // Logs the add-to-cart event with the adapter's track name before the payment
                    // dialog opens.
                    AnalyticsTracker.getInstance(activity).sendEvent("Track", "AddToCard", getTrack(position).getName());
                    new PaymentDialog(activity, AppManager.toSong(getTrack(position)), new PaymentHelperListener() {
                        @Override
                        public void setOnPaymentCompleteListener() {
                            paymentListener.setOnPaymentCompleteListener();
                            getTrack(position).setIs_bought(true);
                            bindDownloadButton(position, view);
                        }

                        @Override
                        public void setOnPaymentFailedListener() {

                        }
                    }).show();
                }
            }).startDownload(getTrack(position).getSuid());
        }
    }

    /**
     * Wraps the single suid in a list for showPlaylistSelection, then logs a PlayList event with
     * the shown track name.
     */
    private void addToPlaylist(int position, String name, View v) {
        final ArrayList<String> trackId = new ArrayList<>();
        trackId.add(getTrack(position).getSuid());

        PlaylistDialogController
                .create(activity)
                .showPlaylistSelection(trackId);
        AnalyticsTracker.getInstance(activity).sendEvent("Track", "PlayList", name);
    }


    /**
     * Shares a fixed subject and body, each with the track name inserted after a fixed prefix,
     * along with the track's share link, then logs a Share event.
     */
    private void shareTrack(String name, int position, View v) {
        AppManager.shareText(activity, "\u0645\u0648\u0632\u06cc\u06a9 " + name, "\u0645\u0648\u0632\u06cc\u06a9 " + name + "\n\u0631\u0627 \u062f\u0631 \u0646\u0648\u0627\u0644\u0646\u062f \u0628\u0634\u0646\u0648\u06cc\u062f\n \u0622\u0644\u0628\u0648\u0645\u0647\u0627 \u0648 \u0645\u0648\u0633\u06cc\u0642\u06cc\u200c\u0647\u0627\u06cc \u0628\u06cc\u0634\u062a\u0631 \u062f\u0631 \u0646\u0648\u0627\u0644\u0646\u062f\n", getTrack(position).getShare_link());
        AnalyticsTracker.getInstance(activity).sendEvent("Track", "Share", name);
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list; the per-row lookups in
     * this class go through here.
     */
    public TrackModel getTrack(int position) {
        return tracks.get(position);
    }

    @Override
    public int getCount() {
        return tracks.size();
    }

    @Override
    public Object getItem(int position) {
        return getTrack(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView != null)
            viewHolder = (ViewHolder) convertView.getTag();
        else {
            convertView = inflater.inflate(R.layout.list_item_featured_track_home_page, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }



            // An empty fa artist name falls back to the en name; the main artist and its fa name
            // must be non-null here. Example: fa "" and en "Artist" shows "Artist".
            String artist_name = getTrack(position).getMain_artist().getName_fa().equals("") ?
                    getTrack(position).getMain_artist().getName_en()
                    : getTrack(position).getMain_artist().getName_fa();
            viewHolder.tvArtistName.setText(artist_name);
            viewHolder.tvDuration.setText(getTrack(position).getFile_duration_formatted());

        // A non-null fa name wins even when it is empty. A null fa name falls back to en, and both
        // null give "". Example: fa null and en "Song" gives "Song".
        String trackname =getTrack(position).getName_fa()==null?getTrack(position).getName_en()==null?"":getTrack(position).getName_en():getTrack(position).getName_fa();
            viewHolder.tvName.setText(trackname);


            // Prefers the 200 thumbnail, then the 500 one, then the track's own image path; the
            // thumbnail list itself must be non-null.
            String imagePath;
            if (getTrack(position).getThumbnail_list().getX_200() != null)
                imagePath = getTrack(position).getThumbnail_list().getX_200().getImage_path_absolute();
            else if (getTrack(position).getThumbnail_list().getX_500() != null) {
                imagePath = getTrack(position).getThumbnail_list().getX_500().getImage_path_absolute();
            } else
                imagePath = getTrack(position).getImage_path_absolute();


            ImageHelper
                    .getInstance(activity)
                    .loadImageWithPlaceholder(
                            imagePath,
                            viewHolder.img,
                            ImageHelper.ImageType.TRACK);


            // Handlers are set again on each getView because a recycled row still carries
            // listeners for its previous position. The lambdas capture this call's position and
            // trackname.
            convertView.setOnClickListener(v -> playTrack(position, v));

            viewHolder.share.setOnClickListener(v -> shareTrack(trackname, position, v));


            viewHolder.addToPlayList.setOnClickListener(v -> addToPlaylist(position, trackname, v));

            bindDownloadButton(position, viewHolder.download);
            // In this list the download button is always enabled and gray, whatever the bought
            // state.
            viewHolder.download.setEnabled(true);
                    viewHolder.download.setTextColor(Color.GRAY);



        return convertView;
    }

    /**
     * Kept as the row view's tag so getView can reuse the looked-up views without searching the
     * row again.
     */
    static class ViewHolder {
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
        @BindView(R.id.share)
        CustomTextView share;
        @BindView(R.id.addToPlayList)
        CustomTextView addToPlayList;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
