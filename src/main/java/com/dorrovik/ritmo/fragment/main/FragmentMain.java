/*
 * Builds the home screen. onCreateView binds views through ButterKnife, sets every list to
 * horizontal reverse layout, wires the "show all" and play buttons to post new fragments on
 * EventBus, and asks a HomePresenter to load. The presenter calls back through HomeView:
 * loadFakeData fills six lists with placeholder items, and loadMainData swaps in adapters built
 * from a HomeModel. A completed payment in either track adapter calls loadData again, which
 * rebuilds every section. onResume logs the user out when a stored profile is no longer valid.
 */
package com.dorrovik.ritmo.fragment.main;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo.adapter.album.AdapterGenres;
import com.dorrovik.ritmo.adapter.album.AdapterMoods;
import com.dorrovik.ritmo.adapter.album.AdapterNewAlbums;
import com.dorrovik.ritmo.adapter.artists.AdapterArtists;
import com.dorrovik.ritmo.adapter.playlist.AdapterPlayListHomePage;
import com.dorrovik.ritmo.adapter.track.AdapterFeaturedTrackHomePage;
import com.dorrovik.ritmo.adapter.track.AdapterFreeSingleTrackHomePage;
import com.dorrovik.ritmo.common.main.MainModelLayer;
import com.dorrovik.ritmo.fragment.genre.FragmentGenres;
import com.dorrovik.ritmo.fragment.mood.FragmentMoods;
import com.dorrovik.ritmo.fragment.playlist.FragmentPlayList;
import com.dorrovik.ritmo.fragment.playlist.FragmentPlayListTracks;
import com.dorrovik.ritmo.fragment.unlimited.FragmentUnlimited;
import com.dorrovik.ritmo.payment.PaymentHelperListener;
import com.dorrovik.ritmo.utils.common.AppManager;
import com.dorrovik.ritmo.utils.common.ImageHelper;
import com.dorrovik.ritmo.utils.widgets.common.CustomButton;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;
import com.dorrovik.ritmo_core.flow.home.Home;
import com.dorrovik.ritmo_core.flow.home.HomePresenter;
import com.dorrovik.ritmo_core.flow.home.HomeView;
import com.dorrovik.ritmo_core.model.albums.AlbumModel;
import com.dorrovik.ritmo_core.model.albums.HomeModel;
import com.dorrovik.ritmo_core.model.playlist.PlayListModel;
import com.dorrovik.ritmo_core.model.tracks.GenreListResult;
import com.dorrovik.ritmo_core.model.tracks.TrackModel;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

import unnamed.CountHolder;

/**
 * Implements HomeView so the presenter created in onCreateView can call loadFakeData and
 * loadMainData.
 */
public class FragmentMain extends TitledFragment implements HomeView{

    /**
     * Assigned in both onCreate and onCreateView from getActivity(), so every adapter gets the
     * host activity.
     */
    private MainActivity mainActivity;
    private View rootView;

    /**
     * Filled by ButterKnife.bind in onCreateView. The lists for playlists, genres, moods, artists
     * and free tracks, plus btnPlay and the three "show all" texts, are optional in the binding,
     * yet onCreateView calls methods on each, so frg_main must contain them.
     */
    @BindView(R.id.imgPlayListFirst)
    ImageView imgPlayListFirst;
    @BindView(R.id.imgPlayListSecond)
    ImageView imgPlayListSecond;
    @BindView(R.id.tvPlayListFirst)
    CustomTextView tvPlayListFirst;
    @BindView(R.id.tvPlayListSecond)
    CustomTextView tvPlayListSecond;
    @BindView(R.id.scFrgMain)
    ScrollView scFrgMain;
    @BindView(R.id.lstRitmoPlaylists)
    RecyclerView lstRitmoPlayLists;
    @BindView(R.id.lstArtists)
    RecyclerView lstArtists;
    @BindView(R.id.lstFeaturedAlbums)
    RecyclerView lstFeaturedAlbums;
    @BindView(R.id.lstSingleTracksAlbums)
    RecyclerView lstFreeTracks;
    @BindView(R.id.lstMostSold)
    RecyclerView lstMostSold;
    @BindView(R.id.lstNewAlbums)
    RecyclerView lstNewAlbums;
    @BindView(R.id.lstGenres)
    RecyclerView lstGenres;
    @BindView(R.id.lstMoods)
    RecyclerView lstMoods;
    @BindView(R.id.llSinglTracks)
    LinearLayout llSingleTracks;
    @BindView(R.id.rlFeaturedPlayListFirst)
    RelativeLayout rlFeaturedPlayListFirst;
    @BindView(R.id.rlFeaturedPlayListSecond)
    RelativeLayout rlFeaturedPlayListSecond;

    @BindView(R.id.btnPlay)
    CustomButton btnPlay;
    @BindView(R.id.tvPlayListShowAll)
    CustomTextView tvPlayListShowAll;
    @BindView(R.id.tvGenresShowAll)
    CustomTextView tvGenresShowAll;
    @BindView(R.id.tvMoodsShowAll)
    CustomTextView tvMoodsShowAll;
    /**
     * A new presenter is made on each onCreateView, so a rebuilt view gets a fresh one.
     */
    private Home homePresenter;

    public FragmentMain() {
        // Sets the TitledFragment title; clearTitle later blanks the activity's title, which is
        // separate from this.
        this.setTitle("Main");
    }

    /**
     * Ten placeholder albums, each built by AppManager.addPlaceholderAlbum from its index 0 to 9.
     */
    private void populateFeaturedAlbums() throws Exception {
        ArrayList<AlbumModel> featuredAlbums = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            AppManager.addPlaceholderAlbum(featuredAlbums, i);
        }
        AdapterNewAlbums adapterAlbum = new AdapterNewAlbums(mainActivity, featuredAlbums);
        lstFeaturedAlbums.setAdapter(adapterAlbum);
    }

    /**
     * Ten empty TrackModels with no payment listener, so these placeholder rows cannot trigger a
     * reload.
     */
    private void populateFreeTracks() throws Exception {
        ArrayList<TrackModel> trackData = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            TrackModel track = new TrackModel();
            trackData.add(track);
        }
        AdapterFreeSingleTrackHomePage adapter = new AdapterFreeSingleTrackHomePage(mainActivity, trackData, null);
        lstFreeTracks.setAdapter(adapter);
    }

    private void populateMostSoldAlbums() throws Exception {
        ArrayList<AlbumModel> mostSoldAlbums = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            AppManager.addPlaceholderAlbum(mostSoldAlbums, i);
        }
        AdapterNewAlbums adapterAlbum = new AdapterNewAlbums(mainActivity, mostSoldAlbums);
        lstMostSold.setAdapter(adapterAlbum);
    }

    private void clearTitle() {
        this.getActivity().setTitle("");
    }

    /**
     * Ten empty PlayListModels as placeholders.
     */
    private void populatePlayLists() throws Exception {
        ArrayList<PlayListModel> playListData = new ArrayList<>();

        for (int i = 0; i < 10; i++) {
            PlayListModel playListModel = new PlayListModel();
            playListData.add(playListModel);
        }

        AdapterPlayListHomePage adapterPlayListHomePage = new AdapterPlayListHomePage(mainActivity, playListData);
        lstRitmoPlayLists.setAdapter(adapterPlayListHomePage);
    }

    /**
     * Ten empty GenreListResults as placeholders.
     */
    private void populateGenres() throws Exception {
        ArrayList<GenreListResult> genres = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            GenreListResult album = new GenreListResult();
            genres.add(album);
        }
        AdapterGenres adapterGenres = new AdapterGenres(mainActivity, genres);
        lstGenres.setAdapter(adapterGenres);
    }

    /**
     * Six placeholder albums here, against ten in the other album lists.
     */
    private void populateNewAlbums() throws Exception {
        ArrayList<AlbumModel> newAlbums = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            AppManager.addPlaceholderAlbum(newAlbums, i);
        }
        AdapterNewAlbums adapterNewAlbums = new AdapterNewAlbums(mainActivity, newAlbums);
        lstNewAlbums.setAdapter(adapterNewAlbums);
    }

    /**
     * Opens featured entry 0. The new fragment is only posted on the default EventBus and is not
     * added here, so showing it falls to whatever handles that event.
     */
    static void openFirstFeaturedPlaylist(HomeModel homeModel, View v) {
        String id = homeModel.getPlaylists().getFeatured().get(0).getSuid();
        EventBus.getDefault().post(FragmentPlayListTracks.newInstance(id, ""));
    }

    /**
     * Opens featured entry 1; it is wired only when at least two featured playlists exist.
     */
    static void openSecondFeaturedPlaylist(HomeModel homeModel, View v) {
        String id = homeModel.getPlaylists().getFeatured().get(1).getSuid();
        EventBus.getDefault().post(FragmentPlayListTracks.newInstance(id, ""));
    }

    /**
     * Same lookup as openFirstFeaturedPlaylist; it is wired in the one-playlist case.
     */
    static void openPrimaryFeaturedPlaylist(HomeModel homeModel, View v) {
        String id = homeModel.getPlaylists().getFeatured().get(0).getSuid();
        EventBus.getDefault().post(FragmentPlayListTracks.newInstance(id, ""));
    }

    /**
     * The View argument is unused; it only fits the click-listener lambda.
     */
    private static void openUnlimitedFragment(View v) {
        EventBus.getDefault().post(new FragmentUnlimited());
    }

    private static void openPlaylistFragment(View v) {
        EventBus.getDefault().post(FragmentPlayList.newInstance(FragmentPlayList.appName, true));
    }

    private static void openMoodsFragment(View v) {
        EventBus.getDefault().post(new FragmentMoods());
    }

    private static void openGenresFragment(View v) {
        EventBus.getDefault().post(new FragmentGenres());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Posted first on every view creation, before any binding.
        EventBus.getDefault().post(new CountHolder(View.GONE));
        setHasOptionsMenu(true);
        mainActivity = (MainActivity) getActivity();
        homePresenter = new HomePresenter(new MainModelLayer(mainActivity), this);
        rootView = inflater.inflate(R.layout.frg_main, container, false);
        // Must run before the setLayoutManager calls below, which read the bound fields.
        ButterKnife.bind(this, rootView);

        // reverseLayout is true for all eight lists, so item 0 sits at the end edge of each row.
        lstFreeTracks.setLayoutManager(new LinearLayoutManager(mainActivity, LinearLayoutManager.HORIZONTAL, true));
        lstFeaturedAlbums.setLayoutManager(new LinearLayoutManager(mainActivity, LinearLayoutManager.HORIZONTAL, true));
        lstMostSold.setLayoutManager(new LinearLayoutManager(mainActivity, LinearLayoutManager.HORIZONTAL, true));
        lstNewAlbums.setLayoutManager(new LinearLayoutManager(mainActivity, LinearLayoutManager.HORIZONTAL, true));
        lstArtists.setLayoutManager(new LinearLayoutManager(mainActivity, LinearLayoutManager.HORIZONTAL, true));
        lstRitmoPlayLists.setLayoutManager(new LinearLayoutManager(mainActivity, LinearLayoutManager.HORIZONTAL, true));
        lstGenres.setLayoutManager(new LinearLayoutManager(mainActivity, LinearLayoutManager.HORIZONTAL, true));
        lstMoods.setLayoutManager(new LinearLayoutManager(mainActivity, LinearLayoutManager.HORIZONTAL, true));
        tvGenresShowAll.setOnClickListener(v -> openGenresFragment(v));
        tvMoodsShowAll.setOnClickListener(v -> openMoodsFragment(v));
        tvPlayListShowAll.setOnClickListener(v -> openPlaylistFragment(v));
        btnPlay.setOnClickListener(v -> openUnlimitedFragment(v));
        // Runs after the listeners are set, so a callback that arrives at once finds a fully wired
        // view.
        homePresenter.loadData();

        clearTitle();

        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = (MainActivity) getActivity();
    }

    /**
     * Nothing is saved, and super is not called.
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
    }

    /**
     * A throw in any populate step skips the ones after it: if populateNewAlbums fails, free
     * tracks, playlists and genres keep no adapter. Artists and moods get no placeholders here.
     */
    @Override
    public void loadFakeData() {
        try {
            populateFeaturedAlbums();
            populateMostSoldAlbums();
            populateNewAlbums();
            populateFreeTracks();
            populatePlayLists();
            populateGenres();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void loadMainData(boolean success, HomeModel homeModel) {
        // When success is false nothing changes and any placeholders stay.
        if(success) {
            // Completing a payment reloads the whole home screen; a failed payment does nothing.
            AdapterFreeSingleTrackHomePage adapterFreeSingleTrackHomePage = new AdapterFreeSingleTrackHomePage(mainActivity,
                    homeModel.getTracks().getSingles(),
                    new PaymentHelperListener() {
                        @Override
                        public void setOnPaymentCompleteListener() {
                            homePresenter.loadData();
                        }

                        @Override
                        public void setOnPaymentFailedListener() {

                        }
                    });
            lstFreeTracks.setAdapter(adapterFreeSingleTrackHomePage);
            AdapterPlayListHomePage adapterPlayListHomePage = new AdapterPlayListHomePage(mainActivity,
                    homeModel.getPlaylists().getRitmouser());
            lstRitmoPlayLists.setAdapter(adapterPlayListHomePage);
            AdapterGenres adapterGenres = new AdapterGenres(mainActivity, homeModel.getGenres());
            lstGenres.setAdapter(adapterGenres);
            AdapterMoods adapterMoods = new AdapterMoods(mainActivity, homeModel.getMoods());
            lstMoods.setAdapter(adapterMoods);
            // Two or more featured playlists show both panels; exactly one shows only the first.
            // Null or empty leaves both panels as the layout set them, and in the one-item case
            // the second panel is not touched.
            if(null != homeModel.getPlaylists().getFeatured()
                    && homeModel.getPlaylists().getFeatured().size() >= 2) {
                rlFeaturedPlayListFirst.setVisibility(View.VISIBLE);
                tvPlayListFirst.setText(homeModel.getPlaylists().getFeatured().get(0).getName());
                rlFeaturedPlayListSecond.setVisibility(View.VISIBLE);
                tvPlayListSecond.setText(homeModel.getPlaylists().getFeatured().get(1).getName());
                // The lambdas capture this load's homeModel, so a click opens the playlist from
                // the data that drew the panel.
                rlFeaturedPlayListFirst.setOnClickListener(v -> openFirstFeaturedPlaylist(homeModel, v));
                rlFeaturedPlayListSecond.setOnClickListener(v -> openSecondFeaturedPlaylist(homeModel, v));
                ImageHelper.getInstance(mainActivity)
                        .loadImageWithPlaceholder(homeModel.getPlaylists().getFeatured().get(0).getImageUrl()
                                , imgPlayListFirst, ImageHelper.ImageType.TRACK);
                ImageHelper.getInstance(mainActivity)
                        .loadImageWithPlaceholder(homeModel.getPlaylists().getFeatured().get(1).getImageUrl()
                                , imgPlayListSecond, ImageHelper.ImageType.TRACK);
            }
            else if(null != homeModel.getPlaylists().getFeatured()
                    && homeModel.getPlaylists().getFeatured().size() == 1){
                rlFeaturedPlayListFirst.setVisibility(View.VISIBLE);
                tvPlayListFirst.setText(homeModel.getPlaylists().getFeatured().get(0).getName());
                rlFeaturedPlayListFirst.setOnClickListener(v -> openPrimaryFeaturedPlaylist(homeModel, v));
                ImageHelper.getInstance(mainActivity)
                        .loadImageWithPlaceholder(homeModel.getPlaylists().getFeatured().get(0).getImageUrl()
                                , imgPlayListFirst, ImageHelper.ImageType.TRACK);
            }
            // Populars fill the featured list, best_sellers the most-sold list, and latest the
            // new-albums list.
            AdapterNewAlbums adapterFeaturedAlbums = new AdapterNewAlbums(mainActivity, homeModel.getAlbums().getPopulars());
            lstFeaturedAlbums.setAdapter(adapterFeaturedAlbums);
            AdapterNewAlbums adapterBestsellerAlbums = new AdapterNewAlbums(mainActivity, homeModel.getAlbums().getBest_sellers());
            lstMostSold.setAdapter(adapterBestsellerAlbums);
            AdapterNewAlbums adapterNewAlbums = new AdapterNewAlbums(mainActivity, homeModel.getAlbums().getLatest());
            lstNewAlbums.setAdapter(adapterNewAlbums);
            AdapterFeaturedTrackHomePage adapterFeaturedTrackHomePage = new AdapterFeaturedTrackHomePage(mainActivity,
                    homeModel.getTracks().getFeatured(),
                    new PaymentHelperListener() {
                @Override
                public void setOnPaymentCompleteListener() {
                    homePresenter.loadData();
                }

                @Override
                public void setOnPaymentFailedListener() {

                }
            });
            // Featured tracks become direct children of llSingleTracks instead of a recycled list.
            // Each view is built with a null convertView and a null parent. The rows of an earlier
            // load are removed first, so a reload after a payment does not repeat them.
            llSingleTracks.removeAllViews();
            for (int i = 0; i < adapterFeaturedTrackHomePage.getCount(); i++) {
                View view = adapterFeaturedTrackHomePage.getView(i, null, null);
                llSingleTracks.addView(view);
            }
            // Artists are filled only here, never with placeholders.
            AdapterArtists adapterArtists = new AdapterArtists(mainActivity, homeModel.getArtists());
            lstArtists.setAdapter(adapterArtists);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs out only when logged in, a profile is stored, and it reports itself invalid; a null
        // profile keeps the session.
        if (AppManager.isLoggedIn(mainActivity) && AppManager.getProfile(mainActivity) != null
                && !AppManager.getProfile(mainActivity).isValid()) {
            AppManager.logout(getActivity());
        }
    }
}
