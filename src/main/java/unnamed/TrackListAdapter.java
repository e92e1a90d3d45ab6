/*
 * Lists songs and highlights the row whose position equals the third player's current song index,
 * using a separate layout for that row. Tapping any other row stops the player and plays that
 * position. The adapter subscribes to EventBus only while at least one observer is attached. It
 * redraws all rows on SongSelection and SongPlaybackState events, so the highlight follows
 * playback.
 */
package unnamed;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo.common.model.entity.Song;
import com.dorrovik.ritmo.player.common.PlayerProvider;
import com.dorrovik.ritmo.utils.common.ImageHelper;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;
import com.dorrovik.ritmo.utils.widgets.common.ExpandableTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

public class TrackListAdapter extends BaseAdapter {

    private MainActivity activity;
    private ArrayList<Song> songs;
    private LayoutInflater inflater;
    /**
     * The number of attached DataSetObservers, which decides when the EventBus subscription is
     * dropped.
     */
    private int observerCount;


    public TrackListAdapter(MainActivity activity, ArrayList<Song> songs) {
        super();
        this.activity = activity;
        this.songs = songs;
        inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        super.registerDataSetObserver(observer);
        observerCount++;
        // EventBus rejects a second registration of the same subscriber, so with two list views
        // attached only the first call registers.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        super.unregisterDataSetObserver(observer);
        observerCount--;
        // With two observers the count is 2; removing one leaves 1 and keeps the subscription, and
        // removing the second gives 0 and unregisters.
        if (observerCount <= 0 && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public int getCount() {
        return songs.size();
    }

    @Override
    public Object getItem(int position) {
        return getSong(position);
    }

    public Song getSong(int position) {
        return ((Song) songs.get(position));
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = null;
        // The current index is read from the player on every call, so a redraw after a song change
        // moves the highlight.
        if (position == new PlayerProvider().getThirdPlayer(activity).getCurrentSongIndex()) {
            rowView = inflater.inflate(R.layout.list_item_single_track_now, null);
        } else {
            rowView = inflater.inflate(R.layout.list_item_single_track, null);
            CustomTextView download = (CustomTextView) rowView.findViewById(R.id.download);
            // Only the other rows hide their download label; the now-playing layout is left as
            // inflated.
            download.setVisibility(View.GONE);
        }
        // the nameTextView in our listView
        ExpandableTextView nameTextView = (ExpandableTextView) rowView.findViewById(R.id.tvName);
        ImageView imageView = (ImageView) rowView.findViewById(R.id.img);
        CustomTextView artistnametextView = (CustomTextView) rowView.findViewById(R.id.tvArtistName);
        CustomTextView durationTextView = (CustomTextView) rowView.findViewById(R.id.tvDuration);
        CustomTextView expand = (CustomTextView) rowView.findViewById(R.id.more);
        expand.setVisibility(View.GONE);
        nameTextView.setText(getSong(position).getName());
        artistnametextView.setText(getSong(position).getArtistName());

        /*
          The duration view may be missing from the inflated layout
         */
        if (durationTextView != null)
            durationTextView.setText(getSong(position).getDurationFormatted() == null ? "" : getSong(position).getDurationFormatted());

        ImageHelper.getInstance(activity).loadImageWithPlaceholder(getSong(position).getImageUrl(), imageView, ImageHelper.ImageType.TRACK);

        // The listener captures position, and playSong compares it with the player's index at
        // click time.
        rowView.setOnClickListener(view -> playSong(position, view));

        return rowView;
    }

    /**
     * plays a song
     *
     * @param position position of song
     */
    final void playSong(int position, View view) {
        // Tapping the row that is already playing does nothing; any other row stops the player and
        // then plays that position.
        if (new PlayerProvider().getThirdPlayer(activity).getCurrentSongIndex() != position) {
            new PlayerProvider().getThirdPlayer(activity).stop().play(position);
        }
    }

    /**
     * params: SongSelection
     * it is responsible to update UI after a song is selected
     */
    @Subscribe
    public void onPlay(SongSelection selection) {
        // Redrawing re-runs getView for every row, so the now-playing layout moves to the new
        // current index.
        notifyDataSetChanged();
    }

    @Subscribe
    public void onShuffle(SongPlaybackState playbackState) {
        // A SongPlaybackState event triggers the same full redraw.
        notifyDataSetChanged();
    }
}
