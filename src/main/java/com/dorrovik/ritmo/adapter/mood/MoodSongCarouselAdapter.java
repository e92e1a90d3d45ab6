/*
 * Shows Song items for a mood as carousel cards with an image, name, artist, formatted duration
 * and a download button. A card tap goes through MoodSongPlayClickListener to playSong, which uses
 * PlayerProvider's getThirdPlayer rather than the player the genre carousel uses, then stops it,
 * clears its queue, adds this whole list and plays the tapped index. The download button goes
 * through MoodSongDownloadClickListener to downloadSong, which logs the song's download path
 * before starting. The songs list is the caller's own, and addSongs appends to it in place.
 */
package com.dorrovik.ritmo.adapter.mood;

import android.util.Log;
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

public class MoodSongCarouselAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<Song> songs;
    private MainActivity activity;

    public MoodSongCarouselAdapter(MainActivity activity, List<Song> songs) {
        this.activity = activity;
        this.songs = songs;
        inflater = (LayoutInflater) this.activity.getSystemService(
                this.activity.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Stops and empties the queue before adding every song here, then plays the entry at position;
     * the item view is not used.
     */
    final void playSong(int position, View item) {
        new PlayerProvider()
                .getThirdPlayer(activity)
                .stop()
                .removeAll()
                .addToLast(songs)
                .play(position);
    }

    final void downloadSong(int position, View item) {
        // Writes the song's download path to the debug log under the tag "LOG" before the download
        // starts.
        Log.d("LOG", "downloadUrl in moods:  " + getSong(position).getDownloadPath());
        // Passes null as the Downloadable's third argument and starts it with the song's suid.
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

        // A new card is inflated on every call and convertView is not reused, so the five views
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

        // Both listeners capture position now; download button taps go to its own listener, and
        // other taps on the card go to the card's.
        btnDownload.setOnClickListener(MoodSongDownloadClickListener.create(this, position));
        convertView.setOnClickListener(MoodSongPlayClickListener.create(this, position));

        return convertView;
    }
}
