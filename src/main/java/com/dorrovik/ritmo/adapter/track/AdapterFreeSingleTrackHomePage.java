/*
 * Shows single tracks in a RecyclerView. onCreateViewHolder inflates a row, and onBindViewHolder
 * hands off to bindTrackViewHolder, which writes the texts, picks a thumbnail, wires the tap
 * handlers and decides whether the download button is shown. The field isLoading is shared by all
 * rows and gates download taps. It is set when a details request starts and cleared when the
 * details fail, a download completes, or the payment dialog reports success or failure. A row tap
 * replaces the player queue with the whole list and plays that index.
 */
package com.dorrovik.ritmo.adapter.track;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo.basket.Basket;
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

public class AdapterFreeSingleTrackHomePage extends RecyclerView.Adapter<AdapterFreeSingleTrackHomePage.ViewHolder> {

    private MainActivity activity;
    private ArrayList<TrackModel> tracks;
    private LayoutInflater inflater;
    private PaymentHelperListener paymentListener;
    /**
     * Shared by every row: while it is true, download taps on any row are ignored.
     */
    private boolean isLoading = false;

    public AdapterFreeSingleTrackHomePage(MainActivity activity, ArrayList<TrackModel> tracks, PaymentHelperListener paymentListener) {
        this.activity = activity;
        this.tracks = tracks;

        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.paymentListener = paymentListener;
    }

    /**
     * Stops the player, clears its queue, queues every track in list order and plays index
     * position, so the row position must equal the queue index. Any exception is printed and
     * swallowed.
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
     * Makes the button visible and enabled again, undoing the hidden state a recycled holder may
     * still carry. Bought tracks turn green and others white, and both get the same tap handler.
     */
    private void bindDownloadButton(int position, CustomTextView view) {
        view.setVisibility(View.VISIBLE);
        view.setEnabled(true);
        if (getTrack(position).is_bought()) {
            view.setTextColor(Color.GREEN);
            view.setOnClickListener(v -> loadTrackDetails(position, view, v));

        } else {

            view.setTextColor(Color.WHITE);
            view.setOnClickListener(v -> loadTrackDetails(position, view, v));
        }


    }

    private void loadTrackDetails(int position, CustomTextView view, View v) {
        // Ignore taps while a track request is still in progress
        if (!isLoading) {
            // Set before the request goes out so that a second tap during the load is dropped.
            isLoading = true;
            new TrackDetailPresenter(new MainModelLayer(activity),
                    (success, trackModel) -> downloadTrack(position, view, success, trackModel))
                    .load(getTrack(position).getId() + "");
        }
    }

    /**
     * The parameter isLoading shadows the field and carries the presenter's success flag. The
     * shared field is therefore always written through AdapterFreeSingleTrackHomePage.this.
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
                    // The flag is cleared only here among the download callbacks, so onStart and
                    // onChange leave taps blocked while the transfer runs.
                    AdapterFreeSingleTrackHomePage.this.isLoading = false;

                }

                @Override
                public void onPaymentRequired() {
                    AnalyticsTracker.getInstance(activity).sendEvent("Track", "AddToCard", getTrack(position).getName());

                    // The song goes into the Basket singleton before the dialog opens, whatever
                    // the payment outcome turns out to be.
                    Basket.getInstance().addSong(AppManager.toSong(getTrack(position)));

                    new PaymentDialog(activity, AppManager.toSong(getTrack(position)), new PaymentHelperListener() {
                        @Override
                        public void setOnPaymentCompleteListener() {
                            // Clears the flag first, then notifies the outer listener, marks the
                            // track bought and rebinds the button, which turns it green.
                            AdapterFreeSingleTrackHomePage.this.isLoading = false;
                            paymentListener.setOnPaymentCompleteListener();
                            getTrack(position).setIs_bought(true);
                            bindDownloadButton(position, view);
                        }

                        @Override
                        public void setOnPaymentFailedListener() {
                            // Clearing the flag lets the next tap try again.
                            AdapterFreeSingleTrackHomePage.this.isLoading = false;

                        }
                    }).show();
                }
            }).startDownload(getTrack(position).getSuid());
        } else {
            // A failed details load releases the flag without starting a download.
            AdapterFreeSingleTrackHomePage.this.isLoading = false;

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
     * Throws IndexOutOfBoundsException for a position outside the list.
     */
    public TrackModel getTrack(int position) {
        return tracks.get(position);
    }


    @Override
    public int getItemCount() {
        return tracks.size();
    }

    @Override
    public AdapterFreeSingleTrackHomePage.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        bindTrackViewHolder(holder, position);
    }

    @Override
    public long getItemId(int position) {
        return 0L;
    }


    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching to parent, because the RecyclerView attaches the row itself.
        View root = inflater.inflate(R.layout.list_item_single_track_home_page, parent, false);

        return new ViewHolder(root);
    }


    /**
     * Everything runs inside one try, so an exception at any step is printed and the remaining
     * steps are skipped. Views set after the failing step keep whatever they showed for the
     * holder's previous position.
     */
    public void bindTrackViewHolder(ViewHolder holder, final int position) {
        try {
            String artist_name;

            // A missing main artist gives "". Otherwise the fa name is used unless it is null or
            // the empty string, then the en name.
            artist_name = getTrack(position).getMain_artist() != null ? (getTrack(position).getMain_artist().getName_fa() == null || getTrack(position).getMain_artist().getName_fa().equals("") ?
                    getTrack(position).getMain_artist().getName_en()
                    : getTrack(position).getMain_artist().getName_fa()) : "";
            holder.tvArtistName.setText(artist_name);
            holder.tvDuration.setText(getTrack(position).getFile_duration_formatted());

            // A non-null fa name wins even when it is empty. A null fa name falls back to en, and
            // both null give "". Example: fa null and en "Song" gives "Song".
            String trackname = getTrack(position).getName_fa() == null ? getTrack(position).getName_en() == null ? "" : getTrack(position).getName_en() : getTrack(position).getName_fa();

            holder.tvName.setText(trackname);

            String imagePath;

            // Without a thumbnail list the path is "". Otherwise the 200 thumbnail is used, then
            // the 500 one, then the track's own image path.
            if (getTrack(position).getThumbnail_list() != null) {
                if (getTrack(position).getThumbnail_list().getX_200() != null)
                    imagePath = getTrack(position).getThumbnail_list().getX_200().getImage_path_absolute();
                else if (getTrack(position).getThumbnail_list().getX_500() != null) {
                    imagePath = getTrack(position).getThumbnail_list().getX_500().getImage_path_absolute();
                } else
                    imagePath = getTrack(position).getImage_path_absolute();
            } else
                imagePath = "";


            ImageHelper
                    .getInstance(activity)
                    .loadImageWithPlaceholder(
                            imagePath,
                            holder.img,
                            ImageHelper.ImageType.TRACK);


            // Handlers are set again on each bind because a recycled holder still carries
            // listeners for its previous position.
            holder.itemView.setOnClickListener(v -> playTrack(position, v));

            holder.share.setOnClickListener(v -> shareTrack(trackname, position, v));


            holder.addToPlayList.setOnClickListener(v -> addToPlaylist(position, trackname, v));

            // The button is shown for downloadable tracks that are bought, or not bought while the
            // AppManager mobile-data check returns false. Otherwise it is disabled and made
            // INVISIBLE, which keeps its space in the layout. Example: downloadable, not bought
            // and the check true gives a hidden button.
            if (getTrack(position).isDownloadable()) {
                if (getTrack(position).is_bought()) {
                    bindDownloadButton(position, holder.download);
                } else {
                    if (!AppManager.isRightelOnMobileData(activity)) {
                        bindDownloadButton(position, holder.download);
                    } else {
                        holder.download.setEnabled(false);
                        holder.download.setTextColor(Color.GRAY);
                        holder.download.setVisibility(View.INVISIBLE);
                    }
                }
            } else {
                holder.download.setEnabled(false);
                holder.download.setTextColor(Color.GRAY);
                holder.download.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Fields are left package-private so the binding class can assign them when ButterKnife.bind
     * runs in the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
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
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
