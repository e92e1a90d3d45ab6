/*
 * A list adapter for home-page playlist tiles that inflates the same tile layout as
 * AdapterPlayListHomePage but shows an empty title and loads no image. Its list starts empty and
 * this class never adds to it, so getCount returns the size of that empty list. A tap posts a
 * FragmentPlayListTracks for the item's suid, with an empty screen string, on the default
 * EventBus.
 */
package com.dorrovik.ritmo.adapter.playlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.fragment.playlist.FragmentPlayListTracks;
import com.dorrovik.ritmo.utils.widgets.common.ExpandableTextView;
import com.dorrovik.ritmo_core.model.playlist.PlayListModel;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class AdapterPlayListHomePageFake extends BaseAdapter {
    private LayoutInflater inflater;
    private ArrayList<PlayListModel> playLists = new ArrayList<>();

    final void openPlayList(int i, View view) {
        FragmentPlayListTracks fragmentPlayListTracks = FragmentPlayListTracks.newInstance(getPlayList(i).getSuid(), "");
        EventBus.getDefault().post(fragmentPlayListTracks);
    }

    public PlayListModel getPlayList(int i) {
        return playLists.get(i);
    }

    @Override
    public int getCount() {
        return playLists.size();
    }

    @Override
    public Object getItem(int position) {
        return getPlayList(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        try {
            ViewHolder holder;
            if (view != null) {
                holder = (ViewHolder) view.getTag();
            } else {
                // The inflater is created lazily from the parent's context because no constructor
                // supplies one.
                if (this.inflater == null) {
                    this.inflater = LayoutInflater.from(viewGroup.getContext());
                }
                view = this.inflater.inflate(R.layout.list_item_playlist_homepage, viewGroup, false);
                holder = new ViewHolder(view);
                view.setTag(holder);
            }
            // The title is cleared on every bind, so the tile never shows playlist data.
            holder.tvPlayList.setText("");
            view.setOnClickListener(v -> openPlayList(i, v));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    /**
     * Unlike the other adapters' holders, this one is non-static, so each instance keeps a
     * reference to its adapter.
     */
    class ViewHolder {
        @BindView(R.id.imgPlayList)
        ImageView imgPlayList;
        @BindView(R.id.tvPlayList)
        ExpandableTextView tvPlayList;

        public ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
