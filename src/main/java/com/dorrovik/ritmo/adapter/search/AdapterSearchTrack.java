/*
 * Backs a list of track search results, one row per array entry, reusing the album row layout with
 * TRACK images. It needs a MainActivity rather than a plain Context because the player is obtained
 * from it. A click builds a TrackDetailPresenter with a SearchTrackLoadListener created for this
 * adapter and loads the track by suid. playTrack takes a success flag and a TrackModel, and on
 * success swaps the player's queue for that one song and starts it.
 */
package com.dorrovik.ritmo.adapter.search;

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
import com.dorrovik.ritmo.common.main.MainModelLayer;
import com.dorrovik.ritmo.player.common.PlayerProvider;
import com.dorrovik.ritmo.utils.common.AppManager;
import com.dorrovik.ritmo.utils.common.ImageHelper;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;
import com.dorrovik.ritmo.utils.widgets.common.ExpandableTextView;
import com.dorrovik.ritmo_core.flow.track.TrackDetailPresenter;
import com.dorrovik.ritmo_core.model.search.SearchModel;
import com.dorrovik.ritmo_core.model.tracks.TrackModel;

public class AdapterSearchTrack extends BaseAdapter {

    private MainActivity activity;
    private SearchModel.SearchTrack[] tracks;
    private LayoutInflater inflater;


    public AdapterSearchTrack(MainActivity activity, SearchModel.SearchTrack[] tracks) {
        this.activity = activity;
        this.tracks = tracks;

        // Inflater is taken once from the activity and reused for every new row.
        inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Each click builds a new presenter, so two quick clicks start two separate loads.
     */
    void loadTrack(int position, View viewParent) {

        TrackDetailPresenter presenter = new TrackDetailPresenter(new MainModelLayer(activity), SearchTrackLoadListener.create(this));
        presenter.load(getTrack(position).getSuid());
    }

    /**
     * When success is false, nothing is played and no message is shown.
     */
    void playTrack(boolean success, TrackModel trackModel) {
        if (success) {
            PlayerProvider playerProvider = new PlayerProvider();
            // The chain stops playback, empties the queue, puts the converted song first and plays
            // index 0. As a result, the chosen track starts right away instead of joining what was
            // queued.
            playerProvider.getPlayer(activity).stop().removeAll().addToFirst(AppManager.toSong(trackModel)).play(0);
        }
    }

    public SearchModel.SearchTrack getTrack(int position) {
        // A position outside 0 to length-1 throws ArrayIndexOutOfBoundsException.
        return tracks[position];
    }

    @Override
    public int getCount() {
        return tracks.length;
    }

    @Override
    public Object getItem(int i) {
        return getTrack(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {


        ViewHolder holder;
        // Reuses the holder stored in the recycled row's tag, skipping the view lookups.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.list_item_search, viewGroup, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        ImageHelper.getInstance(activity).loadImageWithPlaceholder(getTrack(position).getImage_path_absolute(), holder.img, ImageHelper.ImageType.TRACK);

        holder.name.setText(getTrack(position).getName_fa());
        // The listener is reset on every bind so a recycled row plays its current position and not
        // an earlier one.
        convertView.setOnClickListener(TrackItemClickListener.create(this, position));

        return convertView;
    }

    /**
     * Package-visible fields let the binding class assign them directly by name.
     */
    static class ViewHolder {
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.name)
        ExpandableTextView name;
        @BindView(R.id.desc)
        ExpandableTextView desc;
        @BindView(R.id.go)
        CustomTextView go;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
