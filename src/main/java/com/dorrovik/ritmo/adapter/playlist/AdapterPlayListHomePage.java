/*
 * Feeds a RecyclerView of home-page playlist tiles, each showing a name and a cover image.
 * onCreateViewHolder inflates list_item_playlist_homepage into a ButterKnife-bound holder, and
 * onBindViewHolder fills it through bindPlayList. Tapping a tile posts a FragmentPlayListTracks
 * for that playlist's suid, with an empty screen string, on the default EventBus. The list passed
 * to the constructor is kept by reference.
 */
package com.dorrovik.ritmo.adapter.playlist;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.fragment.playlist.FragmentPlayListTracks;
import com.dorrovik.ritmo.utils.common.ImageHelper;
import com.dorrovik.ritmo.utils.widgets.common.ExpandableTextView;
import com.dorrovik.ritmo_core.model.playlist.PlayListModel;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class AdapterPlayListHomePage extends RecyclerView.Adapter  {

    private LayoutInflater inflater;

    private ArrayList<PlayListModel> playLists;
    private Context context;

    public AdapterPlayListHomePage(Context context, ArrayList<PlayListModel> items) {
        this.context = context;
        this.playLists = items;
        // A failure here is only printed, which leaves inflater null for inflateViewHolder.
        try {
            this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openPlayList(int pos, View view) {
        FragmentPlayListTracks fragmentTracks = FragmentPlayListTracks.newInstance(getPlayList(pos).getSuid(), "");
        EventBus.getDefault().post(fragmentTracks);

    }

    @Override
    public int getItemCount() {
        return playLists.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                   int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,
                                 int position) {
        // The cast holds because onCreateViewHolder always returns this adapter's own ViewHolder.
        bindPlayList((ViewHolder) holder, position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgPlayList)
        ImageView imgPlayList;
        @BindView(R.id.tvPlayList)
        ExpandableTextView tvPlayList;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

    }

    public void bindPlayList(ViewHolder holder, int position){
        // Any exception while binding is printed, and the tile is left only partly filled.
        try {
            // Loading is skipped when the url is null or empty.
            if (getPlayList(position).getImageUrl() != null && !getPlayList(position).getImageUrl().equals("")) {
                ImageHelper.getInstance(this.context).loadImageWithPlaceholder(getPlayList(position).getImageUrl(), holder.imgPlayList, ImageHelper.ImageType.ALBUM);

            }
            holder.tvPlayList.setText(getPlayList(position).getName());

            // The listener captures this bind's position, and each rebind replaces it.
            holder.itemView.setOnClickListener(v -> openPlayList(position, v));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * viewType is ignored, so every item uses the same layout. The holder is also stored as the
     * view's tag.
     */
    public ViewHolder inflateViewHolder(ViewGroup viewGroup, int i){
            View view = this.inflater.inflate(R.layout.list_item_playlist_homepage, viewGroup, false);
            ViewHolder holder = new ViewHolder(view);
            view.setTag(holder);
            return holder;

    }

    public PlayListModel getPlayList(int pos) {
        return playLists.get(pos);
    }
}
