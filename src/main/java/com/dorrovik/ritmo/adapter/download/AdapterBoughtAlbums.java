/*
 * Shows a list of albums in a ListView using the single-track row layout, building a new row and
 * holder on every getView call. Tapping a row posts a FragmentAlbum for that album's suid on the
 * default EventBus, and the row's more button gets a listener from AlbumItemClickListener.
 * showMoreMenu and shareAlbum are package-private, so listener classes in this package can call
 * them with a position. The row click listener looks the album up through getAlbum only when
 * tapped, so after setAlbums replaces the list it reads the new list at the same position.
 */
package com.dorrovik.ritmo.adapter.download;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo.fragment.album.FragmentAlbum;
import com.dorrovik.ritmo.utils.common.AnalyticsTracker;
import com.dorrovik.ritmo.utils.common.AppManager;
import com.dorrovik.ritmo.utils.common.ImageHelper;
import com.dorrovik.ritmo.utils.menu.PopUpMenuBuilder;
import com.dorrovik.ritmo.utils.menu.PopUpMenuItem;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;
import com.dorrovik.ritmo.utils.widgets.common.ExpandableTextView;
import com.dorrovik.ritmo_core.model.albums.AlbumModel;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class AdapterBoughtAlbums extends BaseAdapter {

    private MainActivity activity;
    private LayoutInflater inflater;
    private ArrayList<AlbumModel> albums;

    public AdapterBoughtAlbums(MainActivity activity, ArrayList<AlbumModel> albums) {
        this.activity = activity;
        this.albums = albums;
    }

    final void showMoreMenu(final int position, ViewHolder holder, View convertView) {

        // The share entry carries a listener from AlbumMenuItemListener bound to this adapter and
        // position.
        final PopUpMenuItem share = new PopUpMenuItem("اشتراک", R.id.mnu_share, AlbumMenuItemListener.create(this, position), true);

        // The track menu resource is reused with its add-to-playlist and download entries hidden
        // before build, so neither appears for an album.
        new PopUpMenuBuilder(activity)
                .setAnchorView(holder.more)
                .addItem(share)
                .hideItem(R.id.mnu_add_to_play_list).hideItem(R.id.mnu_download)
                .setMenuResId(R.menu.menu_more_track)
                .build()
                .show();

    }



    final void shareAlbum(int position) {


        // The title and body embed the album name, and the album's share link is passed
        // separately.
        AppManager.shareText(activity, "موزیک " + getAlbum(position).getName(), "موزیک " + getAlbum(position).getName() + "\nرا در ریتمو بشنوید\n آلبومها و موسیقی\u200cهای بیشتر در ریتمو\n", getAlbum(position).getShare_link());
        AnalyticsTracker.getInstance(activity).sendEvent("Track", "Share", getAlbum(position).getName());
    }


    public AlbumModel getAlbum(int position) {
        return albums.get(position);
    }


    public void setAlbums(ArrayList<AlbumModel> albums) {
        this.albums = albums;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return albums.size();

    }


    @Override
    public Object getItem(int i) {
        return getAlbum(i);
    }


    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // Looked up on each call because the constructor never sets the inflater.
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The recycled view is ignored; a fresh row and holder are made for every position.
        view = inflater.inflate(R.layout.list_item_single_track, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        view.setTag(holder);
        // If the main artist is null, this throws after the name, download button and image are
        // set. The artist is then left unset, and the failure is only logged.
        try {
            holder.name.setText(getAlbum(position).getName());
            holder.download.setVisibility(View.GONE);

            ImageHelper.getInstance(activity).loadImageWithPlaceholder(getAlbum(position).getImage_path_absolute(), holder.img, ImageHelper.ImageType.TRACK);

            holder.artist.setText(getAlbum(position).getMain_artist().getName_fa());
        } catch (Exception e) {
            e.printStackTrace();
        }

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Open the album page
                Fragment f = FragmentAlbum.newInstance(getAlbum(position).getSuid());
                // setArguments below replaces any bundle newInstance attached, so the album id is
                // put again here under albumIdKey together with the source marker.
                final Bundle b = new Bundle();
                b.putString("from", "fromMainActivity");
                b.putString(FragmentAlbum.albumIdKey, getAlbum(position).getSuid());
                f.setArguments(b);
                // Showing the fragment is left to whichever EventBus subscriber receives Fragment
                // events.
                EventBus.getDefault().post(f);
            }
        });


        // A new listener is built for each row from its position and holder.
        holder.more.setOnClickListener(AlbumItemClickListener.create(this, position, holder));

        return view;
    }


    static class ViewHolder {

        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.more)
        CustomTextView more;
        @BindView(R.id.tvName)
        ExpandableTextView name;
        @BindView(R.id.tvDuration)
        CustomTextView duration;
        @BindView(R.id.tvArtistName)
        CustomTextView artist;
        @BindView(R.id.download)
        CustomTextView download;


        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
