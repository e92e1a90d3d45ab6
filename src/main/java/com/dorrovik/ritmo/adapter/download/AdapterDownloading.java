/*
 * Backs a list of song downloads with its own copy of the values in Downloadable.downloads, taken
 * when the adapter is built, so later map changes only appear in a new adapter. Each row shows the
 * song's art, title and artist, plus a progress bar fed by a DownloadChangeListener installed in
 * getView. A button pauses or resumes the download through toggleDownload, and a delete button
 * disposes the download and drops the row. Tapping a row plays the song alone in a fresh player
 * queue. Rows are reused through a ViewHolder kept as the view's tag, and the holder's bound field
 * lets callbacks ignore updates for an item the row no longer shows.
 */
package com.dorrovik.ritmo.adapter.download;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo.player.common.PlayMode;
import com.dorrovik.ritmo.player.common.PlayerProvider;
import com.dorrovik.ritmo.utils.common.ImageHelper;
import com.dorrovik.ritmo.utils.downloader.DownloadChangeListener;
import com.dorrovik.ritmo.utils.downloader.Downloadable;
import com.dorrovik.ritmo.utils.widgets.common.CustomButton;
import com.dorrovik.ritmo.utils.widgets.common.CustomButtonDownload;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;

import java.util.ArrayList;

import unnamed.SongRepository;

public class AdapterDownloading extends BaseAdapter {

    private LayoutInflater inflater;
    /**
     * Positions used anywhere in the adapter index into this list; removing an entry shifts every
     * later entry down by one.
     */
    private ArrayList<Downloadable> downloads;
    MainActivity activity;

    public AdapterDownloading(MainActivity activity) {
        this.activity = activity;
        downloads = new ArrayList<>(Downloadable.downloads.values());
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Disposes the download before removing it, while position still points at that item; removing
     * first would dispose the item that slid into its place.
     */
    private void cancelAndRemove(int position, View view) {
        getItemAt(position).dispose();
        removeAt(position);
    }

    /**
     * Cancels when the item is downloading, otherwise installs a listener that drives this
     * holder's views and starts the download by the song's suid. Any exception is caught and
     * printed, so a failed start never reaches the click handler.
     */
    private void toggleDownload(final int position, final ViewHolder holder) {
        try {
            if (getItemAt(position).isDownloading()) {
                getItemAt(position).cancelDownload();
            } else {
                getItemAt(position).setListener(new DownloadChangeListener() {
                    @Override
                    public void onPaymentRequired() {

                    }

                    @Override
                    public void onStart() {
                        // Marks the item as RESUMED when the download reports it has started.
                        getItemAt(position).setState(Downloadable.DownloadState.RESUMED);
                    }

                    @Override
                    public void onComplete() {
                        // On completion the bar and cancel button are hidden; INVISIBLE keeps the
                        // button's space so the row layout does not shift.
                        holder.prg.setVisibility(View.GONE);
                        holder.btnCancel.setVisibility(View.INVISIBLE);
                        holder.tvMessage.setText("موزیک مورد نظر دانلود شد");
                    }

                    @Override
                    public void onChange(int progress, int max) {
                        holder.prg.setMax(max);
                        holder.prg.setProgress(progress);
                    }
                });
                // The download is restarted by the song's suid.
                getItemAt(position).startDownload(getItemAt(position).getSong().getSuid());

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Plays only when the song repository already knows this suid; otherwise the tap does nothing.
     * The song is switched to LOCAL play mode before it is queued.
     */
    final void playLocal(int position, View view) {

        if (SongRepository.getInstance().getSongBySuid(getItemAt(position).getSong().getSuid()) != null) {
            getItemAt(position).getSong().submitPlayMode(PlayMode.LOCAL);
            // Stops playback, empties the queue and adds just this song, so play(0) starts exactly
            // this track.
            new PlayerProvider().getPlayer(activity).stop().removeAll().addToLast(getItemAt(position).getSong()).play(0);
        }

    }

    /**
     * notifyDataSetChanged makes the list redraw with the new positions; for example, removing
     * position 1 of three items moves the old item 2 to position 1.
     */
    public void removeAt(int position) {
        downloads.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 to getCount() minus 1.
     */
    public Downloadable getItemAt(int position) {
        return downloads.get(position);
    }

    @Override
    public int getCount() {
        return downloads.size();
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so rows are told apart by position only.
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {

        ViewHolder holder;

        // A recycled view already carries its holder in its tag; only a new view is inflated and
        // bound.
        if (view != null) {
            holder = (ViewHolder) view.getTag();
        } else {
            // Passing the parent lets the row take its layout parameters, while false leaves
            // adding the view to the list itself.
            view = inflater.inflate(R.layout.ntf_downloader, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }

        final View _view = view;
        final Downloadable item = getItemAt(position);
        // Records which item this row now shows so the listener callbacks below can tell whether
        // they still apply.
        holder.bound = item;

        ImageHelper.getInstance(activity).loadImageWithPlaceholder(getItemAt(position).getSong().getImageUrl(), holder.img, ImageHelper.ImageType.TRACK);

        if (getCount() == 0) {
            holder.img.setVisibility(View.GONE);
            holder.btnCancel.setVisibility(View.GONE);
            holder.ll.setVisibility(View.GONE);
        } else {
            // Showing these views again also restores a cancel button that a completion callback
            // hid in a recycled row.
            holder.img.setVisibility(View.VISIBLE);
            holder.btnCancel.setVisibility(View.VISIBLE);
            holder.ll.setVisibility(View.VISIBLE);
        }

        holder.tvTitle.setText(getItemAt(position).getSong().getName());
        // The artist line is replaced by a fixed completion message below once the item's state
        // equals "downloaded".
        holder.tvMessage.setText(getItemAt(position).getSong().getArtistName());

        if (getItemAt(position).getState().equals("downloaded")) {
            holder.prg.setVisibility(View.GONE);
            holder.tvMessage.setText("موسیقی مورد نظر دانلود شد");
        } else {
            // Unfinished items get a listener tied to this holder and item, which updates progress
            // and completion in place.
            getItemAt(position).setListener(new DownloadChangeListener() {
                @Override
                public void onPaymentRequired() {

                }

                @Override
                public void onStart() {

                }

                @Override
                public void onComplete() {
                    // A recycled row may now show a different item; this check stops an older
                    // download from writing over it.
                    if (holder.bound != item) return;
                    holder.prg.setVisibility(View.GONE);
                    holder.tvMessage.setText("موزیک مورد نظر دانلود شد");
                    holder.btnCancel.setVisibility(View.INVISIBLE);
                    // After completion the row's click plays the song directly, replacing the
                    // playLocal click set further down.
                    _view.setOnClickListener(v -> playDownloadedSong(position, v));
                }

                @Override
                public void onChange(int progress, int max) {
                    if (holder.bound != item) return;
                    holder.prg.setMax(max);
                    holder.prg.setProgress(progress);
                    // While progress arrives, the button is kept in its downloading look.
                    holder.btnCancel.setState(CustomButtonDownload.DownloadingState.DOWNLOADING_STATE);
                }

                // Once the download has finished, the song is played locally without a repository lookup
                private void playDownloadedSong(int position, View view) {
                    getItemAt(position).getSong().submitPlayMode(PlayMode.LOCAL);
                    new PlayerProvider().getPlayer(activity).stop().removeAll().addToLast(getItemAt(position).getSong()).play(0);
                }

            });
        }

        // This default click is set after the listener above, so it applies until a completion
        // callback replaces it.
        view.setOnClickListener(v -> playLocal(position, v));

        // The button's look follows isDownloading at bind time: downloading or paused.
        if (getItemAt(position).isDownloading()) {
            holder.btnCancel.setState(CustomButtonDownload.DownloadingState.DOWNLOADING_STATE);
        } else {
            holder.btnCancel.setState(CustomButtonDownload.DownloadingState.PAUSE_STATE);
        }

        holder.btnCancel.setOnClick(() -> {
            toggleDownload(position, holder);
        });

        holder.btnDelete.setOnClickListener(v -> {
            cancelAndRemove(position, v);
        });

        // SRC_IN keeps the progress drawable's shape and alpha but paints it with this single
        // fixed color.
        holder.prg.getProgressDrawable().setColorFilter(Color.parseColor("#0350ba"), PorterDuff.Mode.SRC_IN);

        return view;

    }

    /**
     * ButterKnife.bind fills the annotated fields from the row view, and bound holds the
     * Downloadable most recently shown in that row.
     */
    static class ViewHolder {
        @BindView(R.id.ll)
        LinearLayout ll;
        @BindView(R.id.icon)
        ImageView img;
        @BindView(R.id.tvTitle)
        CustomTextView tvTitle;
        @BindView(R.id.tvMessage)
        CustomTextView tvMessage;
        @BindView(R.id.prg)
        ProgressBar prg;
        @BindView(R.id.btnCancel)
        CustomButtonDownload btnCancel;
        @BindView(R.id.btnDelete)
        CustomButton btnDelete;
        Downloadable bound;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
