/*
 * Lists the songs of one playlist as rows and routes row actions to the player, to the download
 * and payment flow, to sharing and to removal from the playlist. getView binds each row through a
 * ViewHolder and attaches small listener objects that capture the row position and call back into
 * package-level methods here. The remove presenter reports back through removeTrack. The songs
 * list is shared state: the constructor keeps the caller's list itself, and addTracks and
 * removeTrack change it in place before calling notifyDataSetChanged.
 */
package com.dorrovik.ritmo.adapter.playlist;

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
import com.dorrovik.ritmo.basket.Basket;
import com.dorrovik.ritmo.common.main.MainModelLayer;
import com.dorrovik.ritmo.common.model.entity.Song;
import com.dorrovik.ritmo.dialog.payment.PaymentDialog;
import com.dorrovik.ritmo.payment.PaymentHelperListener;
import com.dorrovik.ritmo.player.common.PlayerProvider;
import com.dorrovik.ritmo.utils.common.AnalyticsTracker;
import com.dorrovik.ritmo.utils.common.AppManager;
import com.dorrovik.ritmo.utils.common.ImageHelper;
import com.dorrovik.ritmo.utils.downloader.DownloadChangeListener;
import com.dorrovik.ritmo.utils.downloader.Downloadable;
import com.dorrovik.ritmo.utils.menu.PopUpMenuBuilder;
import com.dorrovik.ritmo.utils.menu.PopUpMenuItem;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;
import com.dorrovik.ritmo.utils.widgets.common.ExpandableTextView;
import com.dorrovik.ritmo_core.flow.playlist.RemoveItemFromPlayListPresenter;
import com.dorrovik.ritmo_core.retrofit.common.CacheProvider;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

import unnamed.StatusEvent;

public class AdapterPlayListTracks extends BaseAdapter {
    private MainActivity activity;
    private ArrayList<Song> songs;
    private LayoutInflater inflater;
    /**
     * Told when a purchase started from the download flow completes.
     */
    private PaymentHelperListener paymentListener;

    /**
     * playListId is sent with every remove request, and source decides the flag on the remove menu
     * entry.
     */
    private String playListId;
    private String source;

    public AdapterPlayListTracks(MainActivity activity, ArrayList<Song> songs,
                                 String playListId, String source, PaymentHelperListener paymentListener) {
        this.activity = activity;
        this.songs = songs;
        this.playListId = playListId;
        this.source = source;

        // The inflater is fetched once from the activity and reused for every new row.
        inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.paymentListener = paymentListener;
    }

    /**
     * Rebuilds the player queue from the whole list: it stops and empties the queue, appends a
     * clone of each song in list order, then plays the tapped index, so queue index equals adapter
     * position. Any exception, including a failed clone, is printed, and the queue is left as it
     * was when the failure happened.
     */
    void playFrom(int position, View view) {
        try {
            new PlayerProvider().getPlayer(activity).stop().removeAll();
            for (Song s : songs) {
                new PlayerProvider().getPlayer(activity).addToLast((Song) s.clone());
            }
            new PlayerProvider().getPlayer(activity).play(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the row's pop-up menu anchored on that holder's more view. Share and download pass
     * true as the last argument. Remove passes true only when source is neither "ritmo" nor the
     * empty string; for example, a source of "ritmo" gives false.
     */
    final void showMoreMenu(int position, ViewHolder holder, View view) {
        PopUpMenuItem share = new PopUpMenuItem("اشتراک", R.id.mnu_share, TracksShareClickListener.create(this, position), true);
        PopUpMenuItem download = new PopUpMenuItem("دانلود", R.id.mnu_download, TracksDownloadClickListener.create(this, position), true);
        PopUpMenuItem remove = new PopUpMenuItem("حذف از لیست\u200cپخش", R.id.mnu_remove_from_play_list, TracksRemoveClickListener.create(this, position), (!source.equals("ritmo") && !source.equals("")));
        new PopUpMenuBuilder(this.activity).setAnchorView(holder.more).addItem(share).addItem(download).addItem(remove).setMenuResId(R.menu.menu_more_playlist_tracks).build().show();
    }

    /**
     * Runs when the remove presenter answers. It clears the CacheProvider cache, drops the song at
     * position, refreshes the rows and posts a StatusEvent carrying "deleted" on the default
     * EventBus for any subscriber.
     */
    void removeTrack(int position, boolean removed) {
        CacheProvider.getInstance(new MainModelLayer(activity)).clearCache();
        songs.remove(position);
        notifyDataSetChanged();
        EventBus.getDefault().post(new StatusEvent("deleted"));
    }

    /**
     * Wraps the song's suid in a one-element list and sends it with playListId to the presenter.
     * The answer comes back through TracksRemoveListener to removeTrack with this same position.
     */
    final void removeFromPlayList(int position) {
        ArrayList<String> ids = new ArrayList<>();
        ids.add(songs.get(position).getSuid());
        new RemoveItemFromPlayListPresenter(new MainModelLayer(activity), TracksRemoveListener.create(this, position)).remove(playListId, ids);
    }

    /**
     * Starts downloading the song at position by its suid. Only onPaymentRequired does any work;
     * the progress, start and complete callbacks are empty.
     */
    final void downloadTrack(int position) {
        new Downloadable(activity, getTrack(position), new DownloadChangeListener() {
            @Override
            public void onChange(int downloaded, int total) {

            }

            @Override
            public void onComplete() {

            }

            // When the download needs payment, it logs an AddToCard analytics event, adds the song
            // to the shared Basket and opens a PaymentDialog for it.
            @Override
            public void onPaymentRequired() {
                AnalyticsTracker.getInstance(activity).trackEvent("Track", "AddToCard", getTrack(position).getName());
                Basket.getInstance().addSong(getTrack(position));
                new PaymentDialog(activity, getTrack(position),
                        new PaymentHelperListener() {
                            @Override
                            public void setOnPaymentCompleteListener() {
                                // After a completed payment, the song is marked bought and the
                                // constructor's paymentListener is told. A new Downloadable with a
                                // null listener then starts the download again.
                                getTrack(position).submitBought(true);
                                getTrack(position).submitBought(true);
                                paymentListener.setOnPaymentCompleteListener();
                                new Downloadable(activity, getTrack(position), null).startDownload(getTrack(position).getSuid());
                            }

                            @Override
                            public void setOnPaymentFailedListener() {

                            }
                        }
                ).show();
            }

            @Override
            public void onStart() {

            }
        }).startDownload(getTrack(position).getSuid());
    }

    /**
     * Shares a text built from the song name, together with the track model's share link, through
     * AppManager, then logs a Share analytics event with the name.
     */
    final void shareTrack(int position) {
        AppManager.shareText(activity, "موزیک " + getTrack(position).getName(), "موزیک " +
                        getTrack(position).getName() + "\nرا در ریتمو بشنوید\n" +
                        " آلبومها و موسیقی\u200cهای بیشتر در ریتمو\n",
                getTrack(position).getTrackModel().getShare_link());

        AnalyticsTracker.getInstance(activity).trackEvent("Track", "Share", getTrack(position).getName());
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list, as ArrayList.get does.
     */
    public Song getTrack(int position) {
        return songs.get(position);
    }

    // Appends the songs only when none of them is already in the list
    public void addTracks(ArrayList<Song> songs2) {
        // One matching id anywhere rejects the whole batch. For example, a list with ids {1,2} and
        // incoming ids {3,2} sets exist to true, so 3 is not added either.
        boolean exist = false;
        for (Song s1 : songs)
            for (Song s2 : songs2) {
                if (s1.getId() == s2.getId()) {
                    exist = true;
                    break;
                }
            }
        // The list and the rows change only when no id matched, so a rejected batch triggers no
        // refresh.
        if (!exist) {
            songs.addAll(songs2);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return songs.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already carries its ViewHolder as its tag, so the view lookups run only
        // when a row is first inflated.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            // Inflated with attachToRoot false because the list view adds the returned row itself.
            convertView = inflater.inflate(R.layout.list_item_single_track, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        holder.name.setText(getTrack(position).getName());
        holder.artist.setText(getTrack(position).getArtistName());
        // A null formatted duration is shown as empty text, not as the word "null".
        if (holder.duration != null)
            holder.duration.setText(getTrack(position).getDurationFormatted() == null ? "" : "" + getTrack(position).getDurationFormatted());
        ImageHelper.getInstance(activity).loadImageWithPlaceholder(getTrack(position).getImageUrl(), holder.img, ImageHelper.ImageType.TRACK);
        // Click listeners are replaced on every bind, so a recycled row acts on the position it
        // now shows.
        convertView.setOnClickListener(TracksClickListener.create(this, position));
        holder.more.setOnClickListener(TracksMoreClickListener.create(this, position, holder));

        // The download label is hidden on every row, whatever the song.
        holder.download.setVisibility(View.GONE);
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.tvName)
        ExpandableTextView name;
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.tvArtistName)
        CustomTextView artist;
        @BindView(R.id.download)
        CustomTextView download;
        @BindView(R.id.tvDuration)
        CustomTextView duration;
        @BindView(R.id.more)
        CustomTextView more;

        public ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
