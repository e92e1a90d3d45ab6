/*
 * RecyclerView adapter that shows a list of GenreListResult items as rows with a thumbnail and a
 * name. onCreateViewHolder inflates a row and lets ButterKnife bind its views. onBindViewHolder
 * resets the image, loads the thumbnail, sets the name and installs a click listener built from
 * this adapter and the row position. The list passed in is stored as is, not copied, so
 * getItemCount and getGenre always read its current contents.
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
import com.dorrovik.ritmo.fragment.genre.FragmentGenreTracks;
import com.dorrovik.ritmo.utils.common.ImageHelper;
import com.dorrovik.ritmo.utils.widgets.common.ExpandableTextView;
import com.dorrovik.ritmo_core.model.tracks.GenreListResult;

import java.util.ArrayList;

public class AdapterGenres extends RecyclerView.Adapter {

    private Context context;
    private ArrayList<GenreListResult> genres;
    private LayoutInflater inflater;

    public AdapterGenres(Context context2, ArrayList<GenreListResult> genres) {
        this.context = context2;
        this.genres = genres;
        try {
            // The inflater comes from the context's layout inflater service; a failure is printed
            // and not rethrown.
            this.inflater = (LayoutInflater) this.context.getSystemService("layout_inflater");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openGenreTracks(int position, View v) {
        // The fragment is built from the genre's id and name and posted on the default EventBus
        // rather than shown here, because the adapter holds no fragment manager.
        org.greenrobot.eventbus.EventBus.getDefault().post(FragmentGenreTracks.newInstance(this.getGenre(position).getId(), this.getGenre(position).getname_fa()));
    }

    // Entry point for the item click listener class
    static void onGenreClicked(AdapterGenres adapter, int position, View view) {
        adapter.openGenreTracks(position, view);
    }

    @Override
    public int getItemCount() {
        return this.genres.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder this adapter creates comes from inflateViewHolder.
        this.bindViewHolder((ViewHolder) holder, position);
    }

    public void bindViewHolder(ViewHolder holder, int position) {
        try {
            // The position is captured at bind time, and each rebind of a recycled row replaces
            // the old listener.
            holder.itemView.setOnClickListener(GenreMoodClickListener.create(this, position));
            // The placeholder is set first, so a recycled row never keeps the previous genre's
            // image when this genre has no 200 thumbnail.
            holder.imgGenre.setImageResource(R.drawable.disk);
            // Only the 200 size is used; both the thumbnail list and its 200 entry must be
            // non-null, otherwise the disk drawable stays.
            if (this.getGenre(position).getThumbnail_list() != null && this.getGenre(position).getThumbnail_list().getX_200() != null) {
                ImageHelper.getInstance(this.context).loadImageWithPlaceholder(this.getGenre(position).getThumbnail_list().getX_200().getImage_path_absolute(), holder.imgGenre, ImageHelper.ImageType.ALBUM);
            }
            holder.tvGenre.setText(this.getGenre(position).getname_fa());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while parent still
        // supplies the layout params.
        View view = this.inflater.inflate(R.layout.list_item_genre_homepage, parent, false);
        return new ViewHolder(view);
    }

    public GenreListResult getGenre(int position) {
        return this.genres.get(position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imgGenre)
        ImageView imgGenre;
        @BindView(R.id.tvGenre)
        ExpandableTextView tvGenre;

        public ViewHolder(View view) {
            super(view);
            // ButterKnife fills imgGenre and tvGenre here through
            // AdapterGenres$ViewHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }
    }

}
