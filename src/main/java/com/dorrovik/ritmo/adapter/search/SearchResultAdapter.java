/*
 * Shows one kind of search result in a RecyclerView. Each constructor stores exactly one of three
 * arrays and leaves the other two null, and the non-null array decides the count, the view type,
 * what is bound and what a click does. Binding sets the title and image, sets the artist name for
 * albums and tracks, and attaches a click listener for that position. Clicks start network loads:
 * artists through ArtistWorker with a listener tied to this adapter, albums through AlbumWorker
 * with a shared listener, and tracks through TrackDetailPresenter. onArtistLoaded, onAlbumLoaded
 * and playTrack handle the outcomes: they post a fragment on the EventBus, show a Toast, or
 * replace the queue of the player from getThirdPlayer.
 */
package com.dorrovik.ritmo.adapter.search;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo.common.main.MainModelLayer;
import com.dorrovik.ritmo.fragment.album.FragmentAlbum;
import com.dorrovik.ritmo.fragment.artist.FragmentArtist;
import com.dorrovik.ritmo.player.common.PlayerProvider;
import com.dorrovik.ritmo.utils.common.AppManager;
import com.dorrovik.ritmo.utils.common.ImageHelper;
import com.dorrovik.ritmo_core.flow.track.TrackDetailPresenter;
import com.dorrovik.ritmo_core.model.albums.AlbumModel;
import com.dorrovik.ritmo_core.model.artist.ArtistInformation;
import com.dorrovik.ritmo_core.model.search.SearchModel;
import com.dorrovik.ritmo_core.model.tracks.TrackModel;
import com.dorrovik.ritmo_core.retrofit.worker.AlbumWorker;
import com.dorrovik.ritmo_core.retrofit.worker.ArtistWorker;

import org.greenrobot.eventbus.EventBus;

class SearchResultAdapter extends RecyclerView.Adapter {
    /**
     * Only two layouts exist: artists use VIEW_TYPE_RESULT, and albums and tracks share
     * VIEW_TYPE_TRACK.
     */
    private static int VIEW_TYPE_RESULT = 0;
    private static int VIEW_TYPE_TRACK = 1;
    private MainActivity activity;
    private SearchModel.SearchArtist[] artists;
    private SearchModel.SearchAlbum[] albums;
    private SearchModel.SearchTrack[] tracks;

    /**
     * The three constructors differ only in array type, so a bare null literal argument would not
     * compile as ambiguous. The array reference is stored as given.
     */
    SearchResultAdapter(MainActivity activity, SearchModel.SearchAlbum[] albums) {
        this.albums = albums;
        this.activity = activity;
    }

    SearchResultAdapter(MainActivity activity, SearchModel.SearchArtist[] artists) {
        this.artists = artists;
        this.activity = activity;
    }

    SearchResultAdapter(MainActivity activity, SearchModel.SearchTrack[] tracks) {
        this.tracks = tracks;
        this.activity = activity;
    }

    /**
     * Valid only for an adapter built from tracks; in the other two modes tracks is null and
     * indexing it throws NullPointerException.
     */
    void loadTrack(int position, View v) {

        TrackDetailPresenter presenter = new TrackDetailPresenter(new MainModelLayer(activity), SearchResultTrackLoadListener.create(this));
        presenter.load(this.tracks[position].getSuid());
    }

    /**
     * Runs for both results. Success posts a FragmentArtist carrying the information on the
     * EventBus, and failure shows the message in a short Toast on the activity.
     */
    void onArtistLoaded(boolean success, ArtistInformation info, String message) {
        if (success) {
            FragmentArtist fragmentArtist = new FragmentArtist();
            fragmentArtist.setArtistInformation(info);
            EventBus.getDefault().post(fragmentArtist);
        } else {
            Toast.makeText(this.activity, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Uses the player from getThirdPlayer, not getPlayer as AdapterSearchTrack does. The chain
     * stops, empties, adds the song first and plays index 0, so the picked track starts at once.
     */
    void playTrack(boolean success, TrackModel trackModel) {
        if (success) {
            PlayerProvider playerProvider = new PlayerProvider();
            playerProvider.getThirdPlayer(this.activity).stop().removeAll().addToFirst(AppManager.toSong(trackModel)).play(0);
        }
    }

    /**
     * Requires the album array. The listener is a shared singleton, which is why onAlbumLoaded
     * below is static and cannot reach this activity.
     */
    void loadAlbum(int position, View v) {
        new AlbumWorker(new MainModelLayer(this.activity)).getAlbumDetail(this.albums[position].getSuid(), SearchResultAlbumLoadListener.getInstance());
    }

    /**
     * Requires the artist array. A new listener tied to this adapter is created for each request,
     * so the answer can use this activity for its Toast.
     */
    void loadArtist(int position, View v) {
        new ArtistWorker(new MainModelLayer(this.activity)).getArtistInformation(this.artists[position].getSuid(), SearchResultArtistLoadListener.create(this));
    }

    /**
     * Static for the shared album listener. A failed load changes nothing here.
     */
    static void onAlbumLoaded(boolean success, AlbumModel albumModel, String message) {
        if (success) {
            FragmentAlbum fragmentAlbum = new FragmentAlbum();
            fragmentAlbum.setAlbum(albumModel);
            EventBus.getDefault().post(fragmentAlbum);
        }
    }

    @Override
    public int getItemCount() {
        // Exactly one array is non-null, so the first check that passes gives the count. For
        // example, an adapter built from 5 tracks fails the artist and album checks and returns 5.
        // If the array passed in was null, all three checks fail and the count is 0.
        if (this.artists != null) {
            return this.artists.length;
        }
        if (this.albums != null) {
            return this.albums.length;
        }
        if (this.tracks != null) {
            return this.tracks.length;
        }
        return 0;
    }

    // Artists use the plain result layout; albums and tracks also show the artist name
    @Override
    public int getItemViewType(int position) {
        return this.artists != null ? VIEW_TYPE_RESULT : VIEW_TYPE_TRACK;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createResultViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns ResultViewHolder.
        bindResult((ResultViewHolder) holder, position);
    }

    /**
     * The three ifs are independent, but only one array is non-null, so exactly one block runs.
     * The artist block never touches artistName, so the plain layout does not need that view.
     */
    public void bindResult(ResultViewHolder holder, int position) {
        if (this.artists != null) {
            holder.title.setText(this.artists[position].getName_fa());
            ImageHelper.getInstance(this.activity).loadImageWithPlaceholder(this.artists[position].getImage_path_absolute(), holder.image, ImageHelper.ImageType.TRACK);
            // The listener is replaced on every bind because RecyclerView reuses holders for other
            // positions.
            holder.parent.setOnClickListener(ResultArtistClickListener.create(this, position));
        }
        if (this.albums != null) {
            holder.title.setText(this.albums[position].getName_fa());
            holder.artistName.setText(this.albums[position].getMain_artist());
            ImageHelper.getInstance(this.activity).loadImageWithPlaceholder(this.albums[position].getImage_path_absolute(), holder.image, ImageHelper.ImageType.TRACK);
            holder.parent.setOnClickListener(ResultAlbumClickListener.create(this, position));
        }
        if (this.tracks != null) {
            holder.title.setText(this.tracks[position].getName_fa());
            holder.artistName.setText(this.tracks[position].getMain_artist());
            ImageHelper.getInstance(this.activity).loadImageWithPlaceholder(this.tracks[position].getImage_path_absolute(), holder.image, ImageHelper.ImageType.TRACK);
            holder.parent.setOnClickListener(ResultTrackClickListener.create(this, position));
        }
    }

    public ResultViewHolder createResultViewHolder(ViewGroup parent, int viewType) {
        View v;
        // viewType comes from getItemViewType, so 0 picks the plain artist layout and any other
        // value picks the layout with the artist name.
        if (viewType == VIEW_TYPE_RESULT) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_search_result, parent, false);
        } else {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_search_result_track, parent, false);
        }
        // addFontToTextView needs the inflated root to be a ViewGroup, or the cast fails.
        AppManager.addFontToTextView((ViewGroup) v);
        return new ResultViewHolder(v);
    }

    /**
     * Inner, non-static class, so each holder keeps a reference to its adapter. The views are
     * looked up once per holder, and any id missing from the inflated layout leaves its field
     * null.
     */
    class ResultViewHolder extends RecyclerView.ViewHolder {
        TextView artistName;
        ImageView image;
        RelativeLayout parent;
        TextView title;

        ResultViewHolder(View itemView) {
            super(itemView);
            this.title = (TextView) itemView.findViewById(R.id.txtTitle);
            this.artistName = (TextView) itemView.findViewById(R.id.txtArtistName);
            this.image = (ImageView) itemView.findViewById(R.id.imgSearchResult);
            // The cast requires the view with this id to be a RelativeLayout; any other type
            // throws ClassCastException.
            this.parent = (RelativeLayout) itemView.findViewById(R.id.rlSearchResultParent);
        }
    }
}
