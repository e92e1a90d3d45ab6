/*
 * Backs a list of artist search results, one row per array entry. It uses its own artist row
 * layout and loads the picture as a PROFILE image through loadImageWithTarget. Each click asks
 * ArtistWorker for the artist's information, using an ArtistLoadListener created for this adapter
 * so that the result returns to the instance method onArtistLoaded. On success, a FragmentArtist
 * carrying the information is posted on the default EventBus; on failure, the message is shown in
 * a short Toast using this adapter's context.
 */
package com.dorrovik.ritmo.adapter.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.common.main.MainModelLayer;
import com.dorrovik.ritmo.fragment.artist.FragmentArtist;
import com.dorrovik.ritmo.utils.common.ImageHelper;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;
import com.dorrovik.ritmo.utils.widgets.common.ExpandableTextView;
import com.dorrovik.ritmo_core.model.artist.ArtistInformation;
import com.dorrovik.ritmo_core.model.search.SearchModel;
import com.dorrovik.ritmo_core.retrofit.worker.ArtistWorker;

import org.greenrobot.eventbus.EventBus;

public class AdapterSearchArtist extends BaseAdapter {

    private Context context;
    private SearchModel.SearchArtist[] artists;
    private LayoutInflater inflater;

    public AdapterSearchArtist(Context context, SearchModel.SearchArtist[] artists) {

        this.context = context;
        this.artists = artists;

        // The inflater is looked up once from the stored context and reused for each new row.
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Fetches information for the artist at this position by suid. A new listener tied to this
     * adapter is created per request, so the reply reaches this instance and its context.
     */
    final void loadArtist(int position, View viewParent) {

        ArtistWorker worker = new ArtistWorker(new MainModelLayer(context));
        worker.getArtistInformation(getArtist(position).getSuid(), ArtistLoadListener.create(this));
    }

    /**
     * Instance method, unlike the album adapter's static callback, because the failure branch
     * needs the context for the Toast.
     */
    final void onArtistLoaded(boolean success, ArtistInformation artistInformation, String message) {
        if (success) {

            FragmentArtist fragmentArtist = new FragmentArtist();
            fragmentArtist.setArtistInformation(artistInformation);
            EventBus.getDefault().post(fragmentArtist);
        } else {
            // The message comes straight from the network layer; if it is null or empty, the Toast
            // shows no text.
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    public SearchModel.SearchArtist getArtist(int position) {
        // A position outside 0 to length-1 throws ArrayIndexOutOfBoundsException.
        return artists[position];
    }

    @Override
    public int getCount() {
        return artists.length;
    }

    @Override
    public Object getItem(int i) {
        return getArtist(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {

        ViewHolder holder;
        // A recycled row carries its holder in its tag from its first inflation, so the views are
        // not looked up again.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.list_item_search_artist, viewGroup, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        // PROFILE selects the artist image style in ImageHelper, where album and track rows use
        // TRACK.
        ImageHelper.getInstance(context).loadImageWithTarget(getArtist(position).getImage_path_absolute(), holder.img, ImageHelper.ImageType.PROFILE);

        holder.name.setText(getArtist(position).getName_fa());
        // The listener is replaced on every bind, since a recycled row may have shown a different
        // artist.
        convertView.setOnClickListener(ArtistItemClickListener.create(this, position));

        return convertView;
    }

    /**
     * The fields stay package-visible so the binding class can assign them by name.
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
