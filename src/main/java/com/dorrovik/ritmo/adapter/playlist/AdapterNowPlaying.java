/*
 * Lists a song list with name, artist, duration and artwork, and highlights the row whose position
 * equals the player's current song index. Tapping a row passes that position to the player
 * obtained from PlayerProvider. onPlay and onShuffle carry EventBus @Subscribe annotations and
 * only redraw every row, so once the adapter is registered on a bus the highlight follows the
 * player. Positions are therefore treated as the player's own song indices.
 */
package com.dorrovik.ritmo.adapter.playlist;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo.common.model.entity.Song;
import com.dorrovik.ritmo.player.common.PlayerProvider;
import com.dorrovik.ritmo.utils.common.ImageHelper;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;
import com.dorrovik.ritmo.utils.widgets.common.ExpandableTextView;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

import unnamed.SongPlaybackState;
import unnamed.SongSelection;

public class AdapterNowPlaying extends BaseAdapter {
    private LayoutInflater inflater;
    private MainActivity activity;
    private ArrayList<Song> songs;

    public AdapterNowPlaying(MainActivity activity, ArrayList<Song> songs) {
        this.activity = activity;
        this.songs = songs;
        this.inflater = LayoutInflater.from(activity);
    }

    /**
     * A new PlayerProvider is created on each call, and the row position goes straight to play as
     * the song index.
     */
    final void playTrack(int i, View view) {
        new PlayerProvider().getThirdPlayer(this.activity).play(i);
    }

    public Song getSong(int i) {
        return this.songs.get(i);
    }

    @Override
    public int getCount() {
        return songs.size();
    }

    @Override
    public Object getItem(int position) {
        return getSong(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view != null) {
            holder = (ViewHolder) view.getTag();
        } else {
            view = this.inflater.inflate(R.layout.list_item_single_track_now, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        holder.name.setText(getSong(position).getName());
        holder.artist.setText(getSong(position).getArtistName());
        // The more view is hidden on every row but kept in the layout as INVISIBLE, so it still
        // takes up its space.
        holder.more.setVisibility(View.INVISIBLE);
        // The highlight is recomputed on every bind. If the current index is 2, row 2 gets #cccccc
        // and every other row gets #121315, which also resets rows that have been recycled.
        if (position == new PlayerProvider().getThirdPlayer(this.activity).getCurrentSongIndex()) {
            holder.rl.setBackgroundColor(Color.parseColor("#cccccc"));
        } else {
            holder.rl.setBackgroundColor(Color.parseColor("#121315"));

        }
        // A null formatted duration is shown as empty text.
        if (holder.duration != null) {
            holder.duration.setText(getSong(position).getDurationFormatted() == null ? "" : getSong(position).getDurationFormatted());
        }
        ImageHelper.getInstance(this.activity).loadImageWithPlaceholder(getSong(position).getImageUrl(), holder.img, ImageHelper.ImageType.TRACK);
        view.setOnClickListener(v -> playTrack(position, v));
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.tvName)
        ExpandableTextView name;
        @BindView(R.id.rl)
        RelativeLayout rl;
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.tvArtistName)
        CustomTextView artist;
        @BindView(R.id.tvDuration)
        CustomTextView duration;
        @BindView(R.id.more)
        CustomTextView more;

        public ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }

    }
    /**
     * Any song-selection event redraws all rows so the highlight moves. The event's contents are
     * not read.
     */
    @Subscribe
    public void onPlay(SongSelection event) {


            notifyDataSetChanged();

    }

    /**
     * A playback-state event likewise only triggers a full redraw.
     */
    @Subscribe
    public void onShuffle(SongPlaybackState event) {

            notifyDataSetChanged();

    }

}
