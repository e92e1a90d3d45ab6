/*
 * Feeds a RecyclerView with album cards from a fixed array; each row shows the main artist's name,
 * the album name and cover art. Tapping a card opens the album, and the more button opens a popup
 * with share and add-to-playlist entries. Each listener is a small object holding this adapter and
 * the row position, and it calls back into openAlbum, showTrackMenu, shareAlbum or
 * addAlbumToPlaylist. Opening posts a FragmentAlbum on the default EventBus. Adding to a playlist
 * first loads the album's tracks through a presenter, then shows a playlist picker with their ids.
 */
package com.dorrovik.ritmo.adapter.artists;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class AdapterAlbumsGrid extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Used as given; its length is the item count, so it must not be null.
     */
    private AlbumModel[] albums;

    public AdapterAlbumsGrid(Context context, AlbumModel[] albums) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.albums = albums;
    }

    @Override
    public int getItemCount() {
        return albums.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return inflateViewHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        bindAlbum((ViewHolder) viewHolder, i);
    }

    public void bindAlbum(final ViewHolder holder, final int position) {
        // A missing main artist leaves the artist label empty instead of failing.
        String artistName = this.getAlbum(position).getMain_artist() != null ?
                this.getAlbum(position).getMain_artist().getName_fa() : "";
        holder.tvArtistName1.setText(artistName);
        holder.tvName1.setText(this.getAlbum(position).getName_fa());
        // Listeners are recreated on every bind, so a recycled holder always calls back with the
        // position it now shows.
        holder.imgMore1.setOnClickListener(AlbumGridMoreClickListener.create(this, position, holder));
        // No thumbnail list gives an empty path. Otherwise the 200 entry is used if present, then
        // the 500 entry, then the album's own image path. For example, a list holding only a 500
        // entry yields that entry's absolute path.
        String albumArt = this.getAlbum(position).getThumbnail_list() != null ?
                this.getAlbum(position).getThumbnail_list().getX_200() != null ?
                        this.getAlbum(position).getThumbnail_list().getX_200().getImage_path_absolute() :
                        this.getAlbum(position).getThumbnail_list().getX_500() != null ?
                                this.getAlbum(position).getThumbnail_list().getX_500().getImage_path_absolute() :
                                this.getAlbum(position).getImage_path_absolute() : "";

        // The load runs even when the path is empty; how that case is drawn is left to
        // ImageHelper.
        ImageHelper.getInstance(context).loadImageWithPlaceholder(albumArt,
                holder.img1, ImageHelper.ImageType.ALBUM);
        holder.itemView.setOnClickListener(AlbumGridItemClickListener.create(this, position));
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.grid_item_albums, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor, so they are ready as soon as the
     * holder exists.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl1)
        RelativeLayout rl1;
        @BindView(R.id.tvName1)
        ExpandableTextView tvName1;
        @BindView(R.id.tvArtistName1)
        ExpandableTextView tvArtistName1;
        @BindView(R.id.img1)
        ImageView img1;
        @BindView(R.id.imgMore1)
        ImageView imgMore1;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }

    void openAlbum(int position, View v) {
        FragmentAlbum fragmentAlbum = new FragmentAlbum();
        fragmentAlbum.setAlbum(this.getAlbum(position));
        // The fragment is not shown here; it is posted on the default EventBus for whatever
        // subscriber handles FragmentAlbum.
        org.greenrobot.eventbus.EventBus.getDefault().post(fragmentAlbum);
    }

    /**
     * Position must be from 0 to getItemCount() minus 1; otherwise the array access throws.
     */
    public AlbumModel getAlbum(int position) {
        return this.albums[position];
    }

    void showTrackMenu(int position, ViewHolder holder, View v) {
        // Both entries call back into this adapter with the row position. The download entry from
        // the shared track menu resource is hidden after build.
        PopUpMenuItem itemShare = new PopUpMenuItem("اشتراک", R.id.mnu_share,
                AlbumGridShareMenuListener.create(this, position), true);
        PopUpMenuItem itemAddToPlaylist = new PopUpMenuItem("افزودن به لیست\u200cپخش", R
                .id.mnu_add_to_play_list, AlbumGridAddToPlaylistListener.create(this, position), true);
        new PopUpMenuBuilder(this.context).setAnchorView(holder.imgMore1)
                .setMenuResId(R.menu.menu_more_track).addItem(itemShare)
                .addItem(itemAddToPlaylist).build().hideItem(R.id.mnu_download).show();
    }

    final void addAlbumToPlaylist(int position) {
        // Tracks are requested by the album id turned into a string. The loading dialog is shown
        // before the load and dismissed when it reports back.
        new AlbumTracksPresenter(new MainModelLayer(context), new AlbumTracksView() {

            @Override
            public void beforeAlbumTracksLoad() {
                LoadingDialog.create(AdapterAlbumsGrid.this.context).show();
            }

            @Override
            public void onLoadedAlbumTracks(boolean success, List<TrackModel> trackModels) {
                LoadingDialog.create(AdapterAlbumsGrid.this.context).cancel();
                // On failure nothing more happens. On success each track's suid is collected in
                // track order and handed to the playlist picker.
                if (success) {
                    ArrayList<String> list = new ArrayList<>();
                    for (TrackModel i : trackModels) {
                        list.add(i.getSuid());
                    }

                    // The cast requires the adapter's context to be an AppCompatActivity; any
                    // other context throws ClassCastException here.
                    PlaylistDialogController.create((android.support.v7.app.AppCompatActivity)
                            AdapterAlbumsGrid.this.context).showPlaylistSelection(list);
                }
            }
        }).load(this.getAlbum(position).getId() + "");
    }

    final void shareAlbum(int position) {
        // Title and body are built from getName, and the share link is passed as a separate
        // argument.
        AppManager.shareText(this.context,
                "آلبوم "+ this.getAlbum(position).getName(),
                "آلبوم " + this.getAlbum(position).getName() +
                "\n" + "را در ریتمو بشنوید" +
                "\n " + "آلبومها و موسیقی\u200cهای بیشتر در ریتمو"
                        + "\n",
                this.getAlbum(position).getShare_link());
    }
}
