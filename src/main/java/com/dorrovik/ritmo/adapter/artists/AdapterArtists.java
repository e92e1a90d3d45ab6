/*
 * Feeds a RecyclerView with artist rows from a list. Each row gets a default avatar, then a remote
 * thumbnail if one exists, and the name from getName_fa. A tap goes through
 * ArtistItemClickListener back to openArtist. That method loads the artist's details by suid
 * through a presenter while a loading dialog shows. It posts a FragmentArtist on the default
 * EventBus only when the load succeeds.
 */
package com.dorrovik.ritmo.adapter.artists;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.common.main.MainModelLayer;
import com.dorrovik.ritmo.fragment.artist.FragmentArtist;
import com.dorrovik.ritmo.utils.common.ImageHelper;
import com.dorrovik.ritmo.utils.widgets.common.ExpandableTextView;
import com.dorrovik.ritmo_core.flow.artist.ArtistDetailPresenter;
import com.dorrovik.ritmo_core.flow.artist.ArtistDetailView;
import com.dorrovik.ritmo_core.model.artist.ArtistInformation;
import com.dorrovik.ritmo_core.model.tracks.ArtistInfoV1_2;

import java.util.ArrayList;

import unnamed.LoadingDialog;

public class AdapterArtists extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    private ArrayList<ArtistInfoV1_2> artists;

    public AdapterArtists(Context context, ArrayList<ArtistInfoV1_2> artists) {
        this.context = context;
        this.artists = artists;
        try {
            // A failure here is printed and swallowed, leaving inflater null.
            this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        // The list must be non-null; its size is read fresh on each call.
        return this.artists.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return this.inflateViewHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        this.bindArtist((ViewHolder) viewHolder, i);
    }

    public ViewHolder inflateViewHolder(ViewGroup viewGroup, int position) {
        View view;
        view = this.inflater.inflate(R.layout.list_item_artist_homepage, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public void bindArtist(final ViewHolder viewHolder, final int position) {
        // Any exception while binding is printed and swallowed, leaving the row partly filled.
        try {
            // Set first so a recycled row does not keep the previous artist's image, and so the
            // avatar remains when there is no thumbnail.
            viewHolder.imgArtist.setImageResource(R.drawable.avatar);
            if (this.getArtist(position).getThumbnail() != null) {
                ImageHelper.getInstance(context).loadImageWithTarget(this.getArtist(position)
                        .getThumbnail().getX200(), viewHolder.imgArtist,
                        ImageHelper.ImageType.PROFILE);

            }
            viewHolder.tvArtist.setText(this.getArtist(position).getName_fa());

            // A new listener per bind keeps a recycled row tied to its current position.
            viewHolder.itemView.setOnClickListener(ArtistItemClickListener.create(this, position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imgArtist)
        ImageView imgArtist;
        @BindView(R.id.tvArtist)
        ExpandableTextView tvArtist;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }

    public ArtistInfoV1_2 getArtist(int position) {
        return this.artists.get(position);
    }

    void openArtist(final int position, View v) {
        ArtistDetailPresenter artistDetailPresenter = new ArtistDetailPresenter(new
                MainModelLayer(context), new ArtistDetailView() {

            @Override
            public void beforeArtistDetailLoad() {
                LoadingDialog.create(AdapterArtists.this.context).show();
            }

            @Override
            public void onLoadedAfterArtistDetail(boolean b, ArtistInformation artistInformation) {
                LoadingDialog.create(AdapterArtists.this.context).cancel();
                // On a failed load the dialog is dismissed and nothing is opened.
                if (!b) {
                    return;
                }
                FragmentArtist fragmentArtist = new FragmentArtist();
                fragmentArtist.setArtistInformation(artistInformation);
                org.greenrobot.eventbus.EventBus.getDefault().post(fragmentArtist);

            }
        });
        // Details are requested by the artist's suid, which is read at click time from the current
        // list entry.
        artistDetailPresenter.load(this.getArtist(position).getSuid());
    }
}
