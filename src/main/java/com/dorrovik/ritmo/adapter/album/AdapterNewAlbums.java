/*
 * Binds new albums to RecyclerView rows showing a cover, the name and the main artist's name_fa. A
 * row tap posts a FragmentAlbum for that album on the default EventBus; the imgMore button opens a
 * popup whose two items call shareAlbum and addAlbumToPlaylist. addAlbumToPlaylist loads the
 * album's tracks through an AlbumTracksPresenter and hands their suids to
 * PlaylistDialogController. The MainActivity passed in is the context for image loading, the
 * popup, the dialogs and the model layer.
 */
package com.dorrovik.ritmo.adapter.album;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.activity.MainActivity;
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

public class AdapterNewAlbums extends RecyclerView.Adapter {

    private MainActivity activity;
    private ArrayList<AlbumModel> albums;
    private LayoutInflater inflater;

    public AdapterNewAlbums(MainActivity activity, ArrayList<AlbumModel> albums) {
        this.activity = activity;
        this.albums = albums;

        try {
            // Fetched once and reused by createAlbumViewHolder for every row; a failure here is
            // only printed.
            this.inflater = (LayoutInflater) activity.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return albums.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createAlbumViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindAlbumViewHolder((ViewHolder) holder, position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public AlbumModel getAlbum(int pos) {
        return albums.get(pos);
    }

    public void bindAlbumViewHolder(ViewHolder holder, final int pos) {
        try {

            // First step of the bind: if it throws, for example when the album has no thumbnail
            // list, the name, artist and both listeners are skipped and the exception is only
            // printed.
            ImageHelper.getInstance(activity).loadImageWithPlaceholder(getAlbum(pos).
                    getThumbnail_list().getBiggestImagePath(), holder.img, ImageHelper.ImageType.ALBUM);
            holder.tvName.setText(getAlbum(pos).getName());
            // The else branch clears text that a reused row may still show from its previous
            // album.
            if (getAlbum(pos).getMain_artist() != null)
                holder.tvArtistName.setText(getAlbum(pos).getMain_artist().getName_fa());
            else
                holder.tvArtistName.setText("");

            // Both listeners capture pos, so they act on the album at that index in albums when
            // clicked.
            holder.imgMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showAlbumMenu(pos, holder, view);
                }
            });

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openAlbum(pos, view);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The album is set on a fresh FragmentAlbum, which is then posted on the default EventBus
     * rather than shown here.
     */
    private void openAlbum(int pos, View view) {
        FragmentAlbum fr = new FragmentAlbum();
        fr.setAlbum(getAlbum(pos));
        org.greenrobot.eventbus.EventBus.getDefault().post(fr);
    }

    /**
     * The two items carry escaped labels and the ids mnu_share and mnu_add_to_play_list; each
     * click callback captures pos, and the popup anchors on holder.imgMore.
     */
    private void showAlbumMenu(final int pos, final ViewHolder holder, View view) {
        PopUpMenuItem share = new PopUpMenuItem("\u0627\u0634\u062a\u0631\u0627\u06a9", R.id.mnu_share, new PopUpMenuBuilder.onItemClick() {
            @Override
            public void onClick() {
                shareAlbum(pos);
            }
        }, true);
        PopUpMenuItem addToPlaylist = new PopUpMenuItem("\u0627\u0641\u0632\u0648\u062f\u0646 \u0628\u0647 \u0644\u06cc\u0633\u062a\u200c\u067e\u062e\u0634",
                R.id.mnu_add_to_play_list, new PopUpMenuBuilder.onItemClick() {
            @Override
            public void onClick() {
                addAlbumToPlaylist(pos);
            }
        }, true);


        // hideItem is called on what build returns, so the mnu_download entry of menu_more_track
        // is hidden on the built menu before show.
        new PopUpMenuBuilder(activity)
                .setAnchorView(holder.imgMore)
                .setMenuResId(R.menu.menu_more_track)
                .addItem(share)
                .addItem(addToPlaylist)
                .build()
                .hideItem(R.id.mnu_download)
                .show();
    }

    final void addAlbumToPlaylist(int position) {
        // beforeAlbumTracksLoad shows a LoadingDialog; onLoadedAlbumTracks cancels one and, only
        // on success, opens the playlist picker.
        AlbumTracksView view = new AlbumTracksView() {
            @Override
            public void beforeAlbumTracksLoad() {
                LoadingDialog.create(activity).show();
            }

            @Override
            public void onLoadedAlbumTracks(boolean success, List<TrackModel> tracks) {
                LoadingDialog.create(activity).cancel();

                if (success) {
                    // One suid per track in the order of tracks, duplicates included; an empty
                    // track list passes an empty selection.
                    ArrayList<String> suids = new ArrayList<>();
                    for (TrackModel track : tracks) {
                        suids.add(track.getSuid());
                    }

                    PlaylistDialogController.create(activity).showPlaylistSelection(suids);
                }
            }
        };

        AlbumTracksPresenter albumTracksPresenter = new AlbumTracksPresenter(
                new MainModelLayer(activity), view);
        // Concatenation yields the id's string form, e.g. an id of 42 gives "42", which is what
        // load takes.
        String albumId = "" + getAlbum(position).getId();
        albumTracksPresenter.load(albumId);
    }

    final void shareAlbum(int position) {
        // Subject and body both start with the same escaped word and the album's getName; the body
        // appends fixed escaped text, and the share link goes as the last argument.
        AppManager.shareText(activity, "\u0622\u0644\u0628\u0648\u0645 " + getAlbum(position).getName(),
                "\u0622\u0644\u0628\u0648\u0645 " + getAlbum(position).getName() +
                        "\n\u0631\u0627 \u062f\u0631 \u0631\u06cc\u062a\u0645\u0648 \u0628\u0634\u0646\u0648\u06cc\u062f\n \u0622\u0644\u0628\u0648\u0645\u0647\u0627 \u0648 \u0645\u0648\u0633\u06cc\u0642\u06cc\u200c\u0647\u0627\u06cc \u0628\u06cc\u0634\u062a\u0631 \u062f\u0631 \u0631\u06cc\u062a\u0645\u0648\n",
                getAlbum(position).getShare_link());
    }

    /* Album View Holder */
    public ViewHolder createAlbumViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        View view = inflater.inflate(R.layout.list_item_new_albums, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Static, so it holds no reference to the adapter; ButterKnife.bind fills its four fields via
     * AdapterNewAlbums$ViewHolder_ViewBinding.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvName)
        ExpandableTextView tvName;

        @BindView(R.id.img)
        ImageView img;

        @BindView(R.id.tvArtistName)
        ExpandableTextView tvArtistName;

        @BindView(R.id.imgMore)
        ImageView imgMore;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
