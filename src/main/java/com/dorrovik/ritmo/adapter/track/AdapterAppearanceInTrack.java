package com.dorrovik.ritmo.adapter.track;

import android.app.Service;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo.common.main.MainModelLayer;
import com.dorrovik.ritmo.fragment.album.FragmentAlbum;
import com.dorrovik.ritmo.utils.common.AppManager;
import com.dorrovik.ritmo.utils.common.ImageHelper;
import com.dorrovik.ritmo.utils.downloader.Downloadable;
import com.dorrovik.ritmo.utils.menu.PopUpMenuBuilder;
import com.dorrovik.ritmo.utils.menu.PopUpMenuItem;
import com.dorrovik.ritmo_core.flow.track.TrackDetailPresenter;
import com.dorrovik.ritmo_core.flow.track.TrackDetailView;
import com.dorrovik.ritmo_core.model.albums.AlbumModel;
import com.dorrovik.ritmo_core.model.artist.AppearanceIn;
import com.dorrovik.ritmo_core.model.tracks.TrackModel;
import com.dorrovik.ritmo_core.retrofit.worker.AlbumWorker;

import org.greenrobot.eventbus.EventBus;

/**
 * Rows for the tracks an artist appears in on other albums. A row shows the track and the album
 * it is on; a tap opens that album, and the more label offers the track's download.
 */
public class AdapterAppearanceInTrack extends BaseAdapter {

    private MainActivity activity;
    /**
     * A position indexes this array and albumNames together.
     */
    private AppearanceIn[] tracks;
    private String[] albumNames;
    private LayoutInflater inflater;

    public AdapterAppearanceInTrack(MainActivity activity, AppearanceIn[] tracks, String[] albumNames) {
        this.activity = activity;
        this.tracks = tracks;
        this.albumNames = albumNames;
        this.inflater = (LayoutInflater) this.activity.getSystemService(Service.LAYOUT_INFLATER_SERVICE);
    }

    public AppearanceIn getTrack(int position) {
        return tracks[position];
    }

    /**
     * Row tap: loads the album the track is on; AlbumLoadListener hands it to onAlbumLoaded.
     */
    final void onItemClick(int position, View v) {
        new AlbumWorker(new MainModelLayer(activity))
                .getAlbumDetail("" + getTrack(position).getAlbum_id(), AlbumLoadListener.getInstance());
    }

    /**
     * Static because the shared AlbumLoadListener holds no adapter. On failure nothing is posted.
     */
    static void onAlbumLoaded(boolean success, AlbumModel albumModel, String message) {
        if (success) {
            FragmentAlbum fragmentAlbum = new FragmentAlbum();
            fragmentAlbum.setAlbum(albumModel);
            EventBus.getDefault().post(fragmentAlbum);
        }
    }

    /**
     * More label tap: a menu anchored to the row's more label, with the download item only.
     */
    final void onTrackClick(int position, ViewHolder holder, View v) {
        PopUpMenuItem download = new PopUpMenuItem("\u062f\u0627\u0646\u0644\u0648\u062f",
                R.id.mnu_download,
                AppearanceTrackMenuItemClickListener.create(this, position), true);

        new PopUpMenuBuilder(activity)
                .setAnchorView(holder.more)
                .addItem(download)
                .setMenuResId(R.menu.menu_more_track)
                .build()
                .hideItem(R.id.mnu_share)
                .hideItem(R.id.mnu_add_to_play_list)
                .show();
    }

    /**
     * Download item: the track detail is loaded by id first, as the row holds no playable track.
     */
    final void onMenuItemClick(int position) {
        new TrackDetailPresenter(new MainModelLayer(activity), new TrackDetailView() {
            @Override
            public void onTrackDetailLoaded(boolean success, TrackModel trackModel) {
                if (success)
                    new Downloadable(activity, AppManager.toSong(trackModel), null)
                            .startDownload(trackModel.getSuid());
            }
        }).load(getTrack(position).getId() + "");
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
        // Every row reports id 0, so ids do not tell rows apart.
        return 0;
    }

    /** The row views of list_item_single_track, bound as AdapterSingleTrackArtist binds them. */
    static class ViewHolder extends AdapterSingleTrackArtist.ViewHolder {

        public ViewHolder(View v) {
            super(v);
        }
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {

        final ViewHolder holder;

        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.list_item_single_track, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        // The artist-name label of list_item_single_track shows the album name here.
        holder.tvName.setText(getTrack(position).getName());
        holder.tvArtistName.setText(albumNames[position]);

        // thumbnail_list may be null; then the flat image path is used.
        String imgUrl = getTrack(position).getThumbnail_list() != null
                ? getTrack(position).getThumbnail_list().getSmallestImagePath()
                : getTrack(position).getImage_path_absolute();
        ImageHelper.getInstance(activity)
                .loadImageWithPlaceholder(imgUrl, holder.img, ImageHelper.ImageType.TRACK);

        holder.more.setOnClickListener(AppearanceTrackClickListener.create(this, position, holder));
        convertView.setOnClickListener(AppearanceTrackItemClickListener.create(this, position));

        // The row carries no duration, and downloading goes through the more menu.
        holder.download.setVisibility(View.GONE);

        return convertView;
    }
}
