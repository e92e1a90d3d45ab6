/*
 * Shows Song items as carousel cards with an image, name, artist, formatted duration and a
 * download button. A tap on a card goes through SongPlayClickListener to playSong, which stops the
 * player from PlayerProvider, clears its queue, adds this adapter's whole song list and plays the
 * tapped index. The download button goes through SongDownloadClickListener to downloadSong. The
 * songs list is the caller's own, and addSongs appends to it in place.
 */
package com.dorrovik.ritmo.adapter.genre;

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
import com.dorrovik.ritmo.utils.downloader.Downloadable;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;

import java.util.List;

public class SongCarouselAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<Song> songs;
    private MainActivity activity;

    public SongCarouselAdapter(MainActivity activity, List<Song> songs) {
        this.activity = activity;
        this.songs = songs;
        inflater = (LayoutInflater) this.activity.getSystemService(
                this.activity.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * The chain stops playback and empties the queue before adding every song from this adapter,
     * then plays the entry at position; the item view is not used.
     */
    final void playSong(int position, View item) {
        new PlayerProvider()
                .getPlayer(activity)
                .stop()
                .removeAll()
                .addToLast(songs)
                .play(position);
    }

    /**
     * Builds a Downloadable for the song at position, passing null as the third argument, and
     * starts it with that song's suid.
     */
    final void downloadSong(int position, View item) {
        Downloadable downloadable = new Downloadable(activity, songs.get(position), null);
        downloadable.startDownload(getSong(position).getSuid());
    }

    public Song getSong(int position) {
        return songs.get(position);
    }

    public void addSongs(List<Song> items) {
        songs.addAll(items);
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
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new card is inflated on every call and convertView is not reused, so all five views
        // are found again for each bind.
        convertView = LayoutInflater.from(activity).inflate(R.layout.list_item_carousel, null);


        ImageView imgCarousel = convertView.findViewById(R.id.img);
        CustomTextView tvCarouselName = convertView.findViewById(R.id.name);
        CustomTextView tvCarouselArtistName = convertView.findViewById(R.id.artistName);
        CustomTextView tvDuration = convertView.findViewById(R.id.duration);
        CustomTextView btnDownload = convertView.findViewById(R.id.download);

        // ImageHelper gets this song's image URL with the TRACK image type for its placeholder.
        ImageHelper.getInstance(activity).loadImageWithPlaceholder(getSong(position).getImageUrl(), imgCarousel, ImageHelper.ImageType.TRACK);
        tvCarouselName.setText(getSong(position).getName());
        tvCarouselArtistName.setText(getSong(position).getArtistName());
        tvDuration.setText(getSong(position).getDurationFormatted());

        // Both listeners capture position now; taps on the download button go to its own listener,
        // taps elsewhere on the card go to the card's.
        btnDownload.setOnClickListener(SongDownloadClickListener.create(this, position));
        convertView.setOnClickListener(SongPlayClickListener.create(this, position));



        return convertView;
    }


}
