/*
 * Grid adapter over a fixed AlbumModel array that renders each album as a cell with its name,
 * artist and cover. getView recycles cells through a ViewHolder kept as the view's tag, fills in
 * the texts, picks a cover path and attaches cell and more-button listeners created from this
 * adapter and the position. openAlbum posts a FragmentAlbum on the default EventBus, and
 * showPopupMenu builds a menu anchored on the more button. shareAlbum and loadAlbumTracks each act
 * on one album selected by index.
 */
package com.dorrovik.ritmo.adapter.album;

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
import com.dorrovik.ritmo.fragment.album.FragmentAlbum;
import com.dorrovik.ritmo.utils.common.AppManager;
import com.dorrovik.ritmo.utils.common.ImageHelper;
import com.dorrovik.ritmo.utils.menu.PopUpMenuBuilder;
import com.dorrovik.ritmo.utils.menu.PopUpMenuItem;
import com.dorrovik.ritmo.utils.widgets.common.ExpandableTextView;
import com.dorrovik.ritmo_core.flow.album.AlbumTracksPresenter;
import com.dorrovik.ritmo_core.flow.album.AlbumTracksView;
import com.dorrovik.ritmo_core.model.albums.AlbumModel;
import com.dorrovik.ritmo_core.model.tracks.TrackModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.LoadingDialog;
import unnamed.PlaylistDialogController;

public class AdapterGridAlbums extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * The backing array is used as given; its length is the item count, and grid positions index
     * it directly.
     */
    private AlbumModel[] albums;

    public AdapterGridAlbums(Context context, AlbumModel[] albums) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.albums = albums;
    }

    /**
     * The album fragment is posted on the default EventBus instead of being shown here, because
     * the adapter has no fragment manager.
     */
    final void openAlbum(int index, View view) {
        FragmentAlbum fl = new FragmentAlbum();
        fl.setAlbum(this.getAlbum(index));
        org.greenrobot.eventbus.EventBus.getDefault().post(fl);
    }

    /**
     * The menu is anchored on the cell's more button, and each entry's listener is created with
     * this adapter and the same index.
     */
    final void showPopupMenu(int index, ViewHolder holder, View view) {
        PopUpMenuItem btnShare = new PopUpMenuItem("اشتراک", R.id.mnu_share, GridAlbumShareListener.create(this, index), true);
        PopUpMenuItem btnPlaylist = new PopUpMenuItem("\u0627\u0641\u0632\u0648\u062f\u0646 \u0628\u0647 \u0644\u06cc\u0633\u062a\u200c\u067e\u062e\u0634", R.id.mnu_add_to_play_list, GridAlbumAddToPlaylistListener.create(this, index), true);
        PopUpMenuBuilder help = new PopUpMenuBuilder(this.context).setAnchorView(holder.imgMore1).setMenuResId(R.menu.menu_more_track).addItem(btnShare).addItem(btnPlaylist);
        // The download entry of menu_more_track is hidden after build(), so it is never offered for
        // albums.
        help.build().hideItem(R.id.mnu_download).show();
    }

    final void loadAlbumTracks(int index) {
        // The anonymous view shows a loading dialog in beforeAlbumTracksLoad and cancels one in
        // onLoadedAlbumTracks. load receives the album id converted to its decimal string.
        new AlbumTracksPresenter(new MainModelLayer(this.context), new AlbumTracksView() {
            @Override
            public void beforeAlbumTracksLoad() {
                LoadingDialog.create(AdapterGridAlbums.this.context).show();
            }

            @Override
            public void onLoadedAlbumTracks(boolean success, List<TrackModel> tracks) {
                LoadingDialog.create(AdapterGridAlbums.this.context).cancel();
                // On failure nothing beyond the dialog step happens. On success the tracks' suids
                // are collected in list order, so three tracks give a three-entry list for the
                // playlist picker.
                if (success) {
                    ArrayList<String> suids = new ArrayList<>();
                    for (TrackModel model : tracks) {
                        suids.add(model.getSuid());
                    }

                    // The adapter's context must be an android.support.v7.app.AppCompatActivity, or this cast
                    // throws ClassCastException.
                    PlaylistDialogController.create((android.support.v7.app.AppCompatActivity) AdapterGridAlbums.this.context).showPlaylistSelection
                            (suids);
                }
            }
        }).load(this.getAlbum(index).getId() + "");
    }

    /**
     * The share text uses the album's getName(), not the getName_fa() that getView shows, wrapped
     * in a fixed prefix and message. The title, the text and the album's share link go to
     * AppManager.shareText.
     */
    final void shareAlbum(int index) {
        String str = "\u0622\u0644\u0628\u0648\u0645 " + this.getAlbum(index).getName()
                + "\n\u0631\u0627 \u062f\u0631 \u0631\u06cc\u062a\u0645\u0648 \u0628\u0634\u0646\u0648\u06cc\u062f\n \u0622\u0644\u0628\u0648\u0645\u0647\u0627 \u0648 \u0645\u0648\u0633\u06cc\u0642\u06cc\u200c\u0647\u0627\u06cc \u0628\u06cc\u0634\u062a\u0631 \u062f\u0631 \u0631\u06cc\u062a\u0645\u0648\n";
        AppManager.shareText(this.context, "\u0622\u0644\u0628\u0648\u0645 " + this.getAlbum(index).getName(), str, this.getAlbum(index).getShare_link());
    }

    public AlbumModel getAlbum(int position) {
        // There is no bounds check; an index outside the array throws
        // ArrayIndexOutOfBoundsException.
        return this.albums[position];
    }

    @Override
    public int getCount() {
        return this.albums.length;
    }

    @Override
    public Object getItem(int position) {
        return this.getAlbum(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder h;
        // A recycled view already carries its ViewHolder as its tag, so no lookups are repeated. A
        // fresh view is inflated, bound once and tagged.
        if (convertView != null) {
            h = (ViewHolder) convertView.getTag();
        } else {
            convertView = this.inflater.inflate(R.layout.grid_item_albums, parent, false);
            h = new ViewHolder(convertView);
            convertView.setTag(h);
        }
        // The artist text defaults to empty when the album has no main artist, so a recycled cell
        // never shows the previous album's artist.
        String artistName = "";
        if (this.getAlbum(position).getMain_artist() != null) {
            artistName = this.getAlbum(position).getMain_artist().getName_fa();
        }

        h.tvArtistName1.setText(artistName);
        h.tvName1.setText(this.getAlbum(position).getName_fa());
        // Listeners are replaced on every getView call, so a recycled cell acts on its current
        // position and not the one it was first built for.
        h.imgMore1.setOnClickListener(GridAlbumMenuClickListener.create(this, position, h));
        // Cover choice: the 200 thumbnail first, then the 500 one, then the album's own image
        // path. For example, a thumbnail list with only a 500 entry yields that path. With no
        // thumbnail list at all, the path stays empty.
        String imagePath = "";
        if (this.getAlbum(position).getThumbnail_list() != null) {
            if (this.getAlbum(position).getThumbnail_list().getX_200() != null) {
                imagePath = this.getAlbum(position).getThumbnail_list().getX_200().getImage_path_absolute();
            } else if (this.getAlbum(position).getThumbnail_list().getX_500() != null) {
                imagePath = this.getAlbum(position).getThumbnail_list().getX_500().getImage_path_absolute();
            } else {
                imagePath = this.getAlbum(position).getImage_path_absolute();
            }
        }

        ImageHelper.getInstance(this.context).loadImageWithPlaceholder(imagePath, h.img1, ImageHelper.ImageType.ALBUM);
        convertView.setOnClickListener(GridAlbumClickListener.create(this, position));
        return convertView;
    }

    /**
     * Holds the cell's views so getView avoids repeated lookups; ButterKnife fills the fields in
     * the constructor.
     */
    static class ViewHolder {
        @BindView(R.id.img1)
        ImageView img1;
        @BindView(R.id.imgMore1)
        ImageView imgMore1;
        @BindView(R.id.rl1)
        RelativeLayout rl1;
        @BindView(R.id.tvArtistName1)
        ExpandableTextView tvArtistName1;
        @BindView(R.id.tvName1)
        ExpandableTextView tvName1;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

}
