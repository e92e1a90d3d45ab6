/*
 * Supplies a list widget with one row per TrackModel in a fixed array, each row showing only the
 * track's name. Rows are inflated once, given a ViewHolder stored as the view tag, and reused
 * afterwards, so getView only has to fill in the name text.
 */
package com.dorrovik.ritmo.adapter.track;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo_core.model.tracks.TrackModel;

public class AdapterTracksInfo extends BaseAdapter {

    /**
     * The array is stored as passed and never copied, so changes made by the caller show up in the
     * list on its next redraw.
     */
    private TrackModel[] tracks;
    private LayoutInflater inflater;

    public AdapterTracksInfo(Context context, TrackModel[] tracks) {
        this.tracks = tracks;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * A position outside 0 to length minus 1 throws ArrayIndexOutOfBoundsException.
     */
    public TrackModel getTrack(int position) {
        return tracks[position];
    }

    @Override
    public int getCount() {
        return tracks.length;
    }

    @Override
    public Object getItem(int position) {
        return getTrack(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so item ids cannot tell tracks apart.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already carries the holder set as its tag when it was first inflated,
        // which avoids repeating the view lookup.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.list_item_tracks_info, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        // Prefer the Persian name, fall back to the English one
        if (getTrack(position).getName_fa() != null && !getTrack(position).getName_fa().equals("")) {
            holder.tvName.setText(getTrack(position).getName_fa());
        } else if (getTrack(position).getName_en() != null && !getTrack(position).getName_en().equals("")) {
            holder.tvName.setText(getTrack(position).getName_en());
        } else {
            // Clearing the text is needed because a recycled row would otherwise keep the previous
            // track's name.
            holder.tvName.setText("");
        }

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tvName)
        TextView tvName;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
