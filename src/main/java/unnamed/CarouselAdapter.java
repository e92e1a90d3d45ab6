/*
 * Feeds a carousel of songs to an adapter view. Each row shows a song's artwork, name, artist and
 * duration, and its download label starts a download of that song. Rows are read by index from the
 * list given to the constructor, which addSongs extends before asking for a redraw.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo.common.model.entity.Song;
import com.dorrovik.ritmo.utils.common.ImageHelper;
import com.dorrovik.ritmo.utils.downloader.Downloadable;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;

import java.util.List;

public class CarouselAdapter extends BaseAdapter {

    private MainActivity activity;
    private List<Song> songs;
    private LayoutInflater inflater;

    public CarouselAdapter(MainActivity activity, List<Song> songs) {
        super();
        this.activity = activity;
        this.songs = songs;
        inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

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

    /**
     * Appends to the same list object passed to the constructor, since the adapter keeps that
     * reference, then notifies observers so the view asks again for the count and rows.
     */
    public void addSongs(List<Song> songs) {
        this.songs.addAll(songs);
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // Every position reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on each call, with no parent, and filled from the song at
        // position.
        View rowView = (View) LayoutInflater.from(activity).inflate(R.layout.list_item_carousel, null);
        ImageView imageView = (ImageView) rowView.findViewById(R.id.img);
        CustomTextView nameTextView = (CustomTextView) rowView.findViewById(R.id.name);
        CustomTextView artistnametextView = (CustomTextView) rowView.findViewById(R.id.artistName);
        CustomTextView durationTextView = (CustomTextView) rowView.findViewById(R.id.duration);
        CustomTextView downloadTextView = (CustomTextView) rowView.findViewById(R.id.download);
        ImageHelper.getInstance(activity).loadImageWithPlaceholder(getSong(position).getImageUrl(), imageView, ImageHelper.ImageType.TRACK);
        nameTextView.setText(getSong(position).getName());
        artistnametextView.setText(getSong(position).getArtistName());
        durationTextView.setText(getSong(position).getDurationFormatted());
        // The listener captures position, so a click downloads whatever song sits at that index
        // when it is clicked.
        downloadTextView.setOnClickListener(view -> downloadSong(position, view));

        return rowView;
    }

    /**
     * downloads a song
     *
     * @param position position of song
     * @param view     clicked view
     */
    final void downloadSong(int position, View view) {
        // The Downloadable gets the song object and a null third argument, and startDownload is
        // given that same song's suid.
        new Downloadable(activity, songs.get(position), null)
                .startDownload(getSong(position).getSuid());
    }
}
