/*
 * Feeds similar or other albums to an AdapterView through BaseAdapter.getView, reusing each row's
 * ViewHolder stored as the view's tag. Each row shows a cover, name_fa and the main artist's
 * name_fa; tapping the row posts a FragmentAlbum on the default EventBus, and tapping tvMore opens
 * a popup whose items call shareAlbum and addAlbumToPlaylist. addAlbumToPlaylist loads the album's
 * tracks through an AlbumTracksPresenter and passes their suids to a PlaylistDialogController.
 */
package com.dorrovik.ritmo.adapter.album;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.common.main.MainModelLayer;
import com.dorrovik.ritmo.fragment.album.FragmentAlbum;
import com.dorrovik.ritmo.utils.common.AppManager;
import com.dorrovik.ritmo.utils.common.ImageHelper;
import com.dorrovik.ritmo.utils.menu.PopUpMenuBuilder;
import com.dorrovik.ritmo.utils.menu.PopUpMenuItem;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;
import com.dorrovik.ritmo.utils.widgets.common.ExpandableTextView;
import com.dorrovik.ritmo_core.flow.album.AlbumTracksPresenter;
import com.dorrovik.ritmo_core.flow.album.AlbumTracksView;
import com.dorrovik.ritmo_core.model.albums.AlbumModel;
import com.dorrovik.ritmo_core.model.tracks.TrackModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.LoadingDialog;
import unnamed.PlaylistDialogController;

public class AdapterSimilarAndOtherAlbums extends BaseAdapter {

    private Context context;
    private List<AlbumModel> albums;
    private LayoutInflater inflater;

    /**
     * context also drives the popup, the dialogs and the cast in addAlbumToPlaylist, so it must be
     * an android.support.v7.app.AppCompatActivity.
     */
    public AdapterSimilarAndOtherAlbums(Context context, List<AlbumModel> albums) {
        this.context = context;
        this.albums = albums;
        // Not wrapped in a try, so any exception from getSystemService reaches the caller.
        this.inflater = (LayoutInflater) this.context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return albums.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the AlbumModel at position, the same object getAlbum gives.
        return getAlbum(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public AlbumModel getAlbum(int pos) {
        return albums.get(pos);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;

        // A convertView inflated by the else branch carries its ViewHolder as tag, so the view
        // lookups run once per inflated row.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.list_item_similar_albums, parent, false);

            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        // Picks the x_500 thumbnail, else the album's own image_path_absolute; with neither, no
        // image is loaded.
        if (getAlbum(position).getThumbnail_list().getX_500() != null)
            ImageHelper.getInstance(context).loadImageWithPlaceholder(getAlbum(position).
                            getThumbnail_list().getX_500().getImage_path_absolute(), holder.img,
                    ImageHelper.ImageType.ALBUM);
        else if (getAlbum(position).getImage_path_absolute() != null)
            ImageHelper.getInstance(context).loadImageWithPlaceholder(getAlbum(position).
                            getImage_path_absolute(), holder.img,
                    ImageHelper.ImageType.ALBUM);
        // The row shows name_fa, while shareAlbum uses getName.
        holder.tvName.setText(getAlbum(position).getName_fa());
        // Cleared when there is no main artist, so a reused row drops its previous artist.
        if (getAlbum(position).getMain_artist() != null)
            holder.tvArtistName.setText(getAlbum(position).getMain_artist().getName_fa());
        else
            holder.tvArtistName.setText("");

        // Both listeners are set on every getView, replacing those of a reused row, and capture
        // position for use at click time.
        holder.tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAlbumMenu(position, holder, view);
            }
        });

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openAlbum(position, view);
            }
        });

        return convertView;
    }

    /**
     * The album is set on a fresh FragmentAlbum, which is posted on the default EventBus rather
     * than shown here.
     */
    final void openAlbum(int pos, View view) {
        FragmentAlbum fr = new FragmentAlbum();
        fr.setAlbum(getAlbum(pos));
        org.greenrobot.eventbus.EventBus.getDefault().post(fr);
    }

    /**
     * Same two items as in AdapterNewAlbums, with escaped labels and the ids mnu_share and
     * mnu_add_to_play_list; the popup anchors on holder.tvMore and mnu_download is hidden after
     * build.
     */
    final void showAlbumMenu(final int pos, final ViewHolder holder, View view) {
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


        new PopUpMenuBuilder(context)
                .setAnchorView(holder.tvMore)
                .setMenuResId(R.menu.menu_more_track)
                .addItem(share)
                .addItem(addToPlaylist)
                .build()
                .hideItem(R.id.mnu_download)
                .show();
    }

    final void addAlbumToPlaylist(int position) {
        // beforeAlbumTracksLoad shows a LoadingDialog; onLoadedAlbumTracks cancels one and, only
        // on success, collects one suid per track, in order, for the picker.
        AlbumTracksView view = new AlbumTracksView() {
            @Override
            public void beforeAlbumTracksLoad() {
                LoadingDialog.create(context).show();
            }

            @Override
            public void onLoadedAlbumTracks(boolean success, List<TrackModel> tracks) {
                LoadingDialog.create(context).cancel();

                if (success) {
                    ArrayList<String> suids = new ArrayList<>();
                    for (TrackModel track : tracks) {
                        suids.add(track.getSuid());
                    }

                    // Throws ClassCastException unless context is an android.support.v7.app.AppCompatActivity.
                    PlaylistDialogController.create((android.support.v7.app.AppCompatActivity) context).showPlaylistSelection(suids);
                }
            }
        };

        // The presenter gets a MainModelLayer built on context and reports through the anonymous
        // view above.
        AlbumTracksPresenter albumTracksPresenter = new AlbumTracksPresenter(
                new MainModelLayer(context), view);
        // Concatenation yields the id's string form, e.g. an id of 7 gives "7".
        String albumId = "" + getAlbum(position).getId();
        albumTracksPresenter.load(albumId);
    }

    final void shareAlbum(int position) {
        // Subject is the escaped prefix plus getName; the body repeats it and appends fixed
        // escaped text, and getShare_link goes as the last argument.
        AppManager.shareText(context, "\u0622\u0644\u0628\u0648\u0645 " + getAlbum(position).getName(),
                "\u0622\u0644\u0628\u0648\u0645 " + getAlbum(position).getName() +
                        "\n\u0631\u0627 \u062f\u0631 \u0631\u06cc\u062a\u0645\u0648 \u0628\u0634\u0646\u0648\u06cc\u062f\n \u0622\u0644\u0628\u0648\u0645\u0647\u0627 \u0648 \u0645\u0648\u0633\u06cc\u0642\u06cc\u200c\u0647\u0627\u06cc \u0628\u06cc\u0634\u062a\u0631 \u062f\u0631 \u0631\u06cc\u062a\u0645\u0648\n",
                getAlbum(position).getShare_link());
    }

    /**
     * A plain object, not a RecyclerView.ViewHolder, kept as the row view's tag by getView.
     */
    static class ViewHolder {
        @BindView(R.id.img)
        ImageView img;

        @BindView(R.id.tvName)
        ExpandableTextView tvName;

        @BindView(R.id.tvArtistName)
        CustomTextView tvArtistName;

        @BindView(R.id.more)
        CustomTextView tvMore;

        public ViewHolder(View view) {
            // Fills the four annotated fields via
            // AdapterSimilarAndOtherAlbums$ViewHolder_ViewBinding; only the child views are kept,
            // not the row view itself.
            ButterKnife.bind(this, view);
        }
    }
}
