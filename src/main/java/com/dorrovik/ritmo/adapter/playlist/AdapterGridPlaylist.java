/*
 * Feeds a grid of playlists in which each cell shows the name, the track count and a thumbnail.
 * Tapping a cell posts a FragmentPlayListTracks for that playlist on the default EventBus. The
 * more icon opens a popup whose delete item calls DeletePlayListPresenter, and a true result
 * clears the response cache, removes the item and redraws the grid. The backing list is held by
 * reference, so removals here and appends from addPlayLists also change the caller's list. The
 * screen string is forwarded to the opened fragment and hides the more icon when it equals
 * FragmentPlayList.appName.
 */
package com.dorrovik.ritmo.adapter.playlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.common.main.MainModelLayer;
import com.dorrovik.ritmo.fragment.playlist.FragmentPlayList;
import com.dorrovik.ritmo.fragment.playlist.FragmentPlayListTracks;
import com.dorrovik.ritmo.utils.common.ImageHelper;
import com.dorrovik.ritmo.utils.menu.PopUpMenuBuilder;
import com.dorrovik.ritmo.utils.menu.PopUpMenuItem;
import com.dorrovik.ritmo.utils.widgets.common.ExpandableTextView;
import com.dorrovik.ritmo_core.flow.playlist.DeletePlayListPresenter;
import com.dorrovik.ritmo_core.model.playlist.PlayListModel;
import com.dorrovik.ritmo_core.retrofit.common.CacheProvider;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class AdapterGridPlaylist extends BaseAdapter {
    private String screen;
    private LayoutInflater inflater;
    private ArrayList<PlayListModel> playLists;
    private Context context;

    /**
     * The list is stored as given, not copied, and the inflater comes from the context's system
     * service.
     */
    public AdapterGridPlaylist(Context context, ArrayList<PlayListModel> playLists, String screen) {
        this.context = context;
        this.playLists = playLists;
        this.screen = screen;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    private void openPlayList(int pos, View view) {
        // Navigation is done only by posting the new fragment as an event, so any subscriber for
        // FragmentPlayListTracks on the default bus receives it, along with the playlist's suid
        // and this adapter's screen string.
        FragmentPlayListTracks fragmentTracks = FragmentPlayListTracks.newInstance(getPlayList(pos).getSuid(), screen);
        EventBus.getDefault().post(fragmentTracks);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A recycled cell already carries its holder as the tag set below, so the ButterKnife
        // lookups run only once for each inflated cell.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = this.inflater.inflate(R.layout.grid_item_playlist, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        holder.tvName1.setText(getPlayList(position).getName());
        // The track count is joined to a fixed suffix label by string concatenation.
        holder.tvTracksCount.setText(getPlayList(position).getTotal_tracks()+ " موزیک");
        String str = null;

        // The path becomes empty when thumbnails or the smallest image path is null. If reading
        // the model throws, the trace is printed, str stays null, and that null is still passed to
        // the image loader.
        try {
            PlayListModel playListModel = getPlayList(position);
            str = "";
            if (playListModel.getThumbnails() != null) {
                if (playListModel.getThumbnails().getSmallestImagePath() != null) {
                    str = playListModel.getThumbnails().getSmallestImagePath();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        ImageHelper.getInstance(this.context).loadImageWithPlaceholder(str, holder.img1, ImageHelper.ImageType.ALBUM);
        // The listener is set again on every bind, so a recycled cell opens the playlist at the
        // position it now shows.
        convertView.setOnClickListener(v -> openPlayList(position, v));

        holder.imgMore.setOnClickListener(v -> showMoreMenu(position, holder, v));
        if(screen.equals(FragmentPlayList.appName)) {
            holder.imgMore.setVisibility(View.GONE);
        }

        return convertView;
    }

    final void showMoreMenu(int pos, final ViewHolder holder, View view) {
        // The delete item calls deletePlayList2 for this cell's position, and the popup is
        // anchored to the cell's more icon.
        PopUpMenuItem deletePlayListItem = new PopUpMenuItem("حذف از لیست\u200cپخش", R.id.mnu_remove_play_list, () -> deletePlayList2(pos), true);
        PopUpMenuBuilder popMenu = new PopUpMenuBuilder(context)
                .setAnchorView(holder.imgMore)
                .setMenuResId(R.menu.menu_more_playlist)
                .addItem(deletePlayListItem);
        popMenu.build().show();
    }

    /**
     * This is the presenter's callback. A false result changes nothing. On true, the whole cache
     * is cleared before the item is removed and the grid is redrawn.
     */
    private void removePlayList(int position, final boolean deleted) {
        if (deleted) {
            // one item has been deleted, so clear cache and update adapter accordingly

            CacheProvider.getInstance(new MainModelLayer(context)).clearCache();
            playLists.remove(position);
            notifyDataSetChanged();
        }
    }

    final void deletePlayList2(final int position) {
        PlayListModel playListModel = getPlayList(position);
        // The presenter reports through the OnRemoved-style callback, and the playlist id is sent
        // as a string built from getSuid.
        DeletePlayListPresenter deletePlayListPresenter = new DeletePlayListPresenter(new MainModelLayer(context), isRemoved -> removePlayList(position, isRemoved));
        deletePlayListPresenter.deletePlayList("" + playListModel.getSuid());
    }

    public PlayListModel getPlayList(int pos) {
        return playLists.get(pos);
    }

    static class ViewHolder {
        @BindView(R.id.img)
        ImageView img1;
        @BindView(R.id.tvName)
        ExpandableTextView tvName1;
        @BindView(R.id.tvTracksCount)
        ExpandableTextView tvTracksCount;
        @BindView(R.id.rl)
        RelativeLayout rl1;
        @BindView(R.id.imgMore)
        ImageView imgMore;

        public ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }

    }

    public interface OnRemoved {
        void onRemoved(boolean isRemoved);
    }

    /**
     * Appends the items in order, then redraws once. An empty argument only triggers the redraw.
     */
    public void addPlayLists(ArrayList<PlayListModel> playLists) {
        for (PlayListModel playList : playLists) {
            this.playLists.add(playList);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.playLists.size();
    }

    @Override
    public Object getItem(int position) {
        return getPlayList(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }
}
