/*
 * Feeds GenreListResult entries to an Android list widget, building each row from a recycled or
 * newly inflated layout that shows a disk image, the genre's 200 thumbnail when present, and its
 * name_fa text. Tapping a row goes through GenreItemClickListener back to openGenreTracks, which
 * posts a new FragmentGenreTracks for that genre on the default EventBus. The genres list is
 * shared with the caller: addGenres appends to it in place and asks the list to redraw.
 */
package com.dorrovik.ritmo.adapter.genre;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.fragment.genre.FragmentGenreTracks;
import com.dorrovik.ritmo.utils.common.ImageHelper;
import com.dorrovik.ritmo.utils.widgets.common.ExpandableTextView;
import com.dorrovik.ritmo_core.model.tracks.GenreListResult;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class AdapterGenreList extends BaseAdapter {


    private Context context;
    private LayoutInflater inflater;
    /**
     * Held by reference, so changes the caller makes to this list change what getCount and getView
     * report.
     */
    private ArrayList<GenreListResult> genres;

    public AdapterGenreList(Context context, ArrayList<GenreListResult> genres) {
        this.context = context;
        this.genres = genres;
        // If getSystemService throws, the exception is printed and inflater stays null.
        try {
            inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The genre is looked up when the tap happens, using the position captured at bind time; the
     * item view is not used.
     */
    final void openGenreTracks(int position, View item) {
        EventBus.getDefault().post(FragmentGenreTracks.newInstance(getGenre(position).getId(), getGenre(position).getname_fa()));
    }

    public GenreListResult getGenre(int position) {
        return genres.get(position);
    }

    /**
     * notifyDataSetChanged makes the attached list call getCount and getView again, so the
     * appended genres appear.
     */
    public void addGenres(List<GenreListResult> items) {
        genres.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return genres.size();
    }

    @Override
    public Object getItem(int i) {
        return getGenre(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AdapterGenreList.ViewHolder holder;

        try {

            // A recycled row already carries its ViewHolder in its tag, set below when the row was
            // first inflated, so its views are not looked up again.
            if (convertView != null) {
                holder = (AdapterGenreList.ViewHolder) convertView.getTag();
            } else {
                convertView = inflater.inflate(R.layout.list_item_genre, parent, false);
                holder = new AdapterGenreList.ViewHolder(convertView);
                convertView.setTag(holder);
            }
            // The listener is replaced on every bind because a recycled row may last have shown
            // another position.
            convertView.setOnClickListener(GenreItemClickListener.create(this, position));

            // Reset to the disk image first so a recycled row does not keep the previous genre's
            // picture; if the thumbnail list is null or has no X_200 entry, the disk image stays.
            holder.imgGenre.setImageResource(R.drawable.disk);

            if (getGenre(position).getThumbnail_list() != null && getGenre(position).getThumbnail_list().getX_200() != null) {
                ImageHelper.getInstance(context).loadImageWithPlaceholder(getGenre(position).getThumbnail_list().getX_200().getImage_path_absolute(), holder.imgGenre, ImageHelper.ImageType.ALBUM);
            }
                holder.tvGenre.setText(getGenre(position).getname_fa());


        } catch (Exception e) {
            e.printStackTrace();
        }

        return convertView;

    }

    /**
     * Caches one row's views; ButterKnife fills the two annotated fields from the row's layout ids
     * when the holder is built.
     */
    class ViewHolder
    {

        @BindView(R.id.imgGenre)
        ImageView imgGenre;

        @BindView(R.id.tvGenre)
        ExpandableTextView tvGenre;


      

        public ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }



}
