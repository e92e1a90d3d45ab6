/*
 * Backs a list of album search results, one row per array entry. getView recycles rows through a
 * holder kept in each row's tag, loads the cover and Persian name, and attaches a click listener
 * bound to the row position. A click asks AlbumWorker for the album's details and passes the
 * shared AlbumLoadListener, whose callback reaches the static onAlbumLoaded. On success, a
 * FragmentAlbum carrying the model is posted on the default EventBus for a subscriber to show.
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
import com.dorrovik.ritmo.common.main.MainModelLayer;
import com.dorrovik.ritmo.fragment.album.FragmentAlbum;
import com.dorrovik.ritmo.utils.common.ImageHelper;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;
import com.dorrovik.ritmo.utils.widgets.common.ExpandableTextView;
import com.dorrovik.ritmo_core.model.albums.AlbumModel;
import com.dorrovik.ritmo_core.model.search.SearchModel;
import com.dorrovik.ritmo_core.retrofit.worker.AlbumWorker;

import org.greenrobot.eventbus.EventBus;

public class AdapterSearchAlbum extends BaseAdapter {

    private Context context;
    private SearchModel.SearchAlbum[] albums;
    private LayoutInflater inflater;

    public AdapterSearchAlbum(Context context, SearchModel.SearchAlbum[] albums) {
        this.context = context;
        this.albums = albums;

        // The inflater is fetched once here and reused for every new row in getView.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Requests details for the album at this position by its suid and returns nothing. The answer
     * arrives later through the shared AlbumLoadListener, not through this call.
     */
    final void loadAlbum(int position, View viewParent) {

        AlbumWorker worker = new AlbumWorker(new MainModelLayer(context));
        worker.getAlbumDetail(getAlbum(position).getSuid(), AlbumLoadListener.getInstance());
    }

    public SearchModel.SearchAlbum getAlbum(int position) {
        // A position outside 0 to length-1 throws ArrayIndexOutOfBoundsException.
        return albums[position];
    }

    @Override
    public int getCount() {
        return albums.length;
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
    public View getView(int i, View convertView, ViewGroup viewGroup) {


        ViewHolder holder;
        // A recycled row already holds its ViewHolder in its tag, set when it was first inflated
        // below, so the view lookups are skipped.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.list_item_search, viewGroup, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        ImageHelper.getInstance(context).loadImageWithPlaceholder(getAlbum(i).getImage_path_absolute(), holder.img, ImageHelper.ImageType.TRACK);

        holder.name.setText(getAlbum(i).getName_fa());
        // A fresh listener is set on every bind because a recycled row may have shown another
        // position before, and keeping the old one would load the wrong album.
        convertView.setOnClickListener(AlbumItemClickListener.create(this, i));

        return convertView;
    }

    /**
     * Static because the single AlbumLoadListener instance holds no adapter to call back. When
     * success is false, nothing happens here.
     */
    static void onAlbumLoaded(boolean success, AlbumModel albumModel, String message) {
        if (success) {
            FragmentAlbum fragmentAlbum = new FragmentAlbum();
            fragmentAlbum.setAlbum(albumModel);
            EventBus.getDefault().post(fragmentAlbum);
        }
    }

    /**
     * The annotated fields are package-visible because the binding class assigns them directly by
     * name.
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
