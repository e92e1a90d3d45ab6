/*
 * Shows one album screen. onCreate reads the album id from the arguments and builds five
 * presenters that all report back to this fragment, and onCreateView binds the views and starts
 * the detail, similar-album and other-album loads. The detail callback stores the album, fills the
 * header and the buy bar, and only then requests the tracks. The tracks callback rebuilds the
 * track rows and keeps the Song list that the play button sends to the player. Purchase, share,
 * add-to-playlist and the artist link all read the stored album, and the fragment listens on the
 * default EventBus between onStart and onStop.
 */
package com.dorrovik.ritmo.fragment.album;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo.adapter.album.AdapterSimilarAndOtherAlbums;
import com.dorrovik.ritmo.adapter.track.AdapterSingleTrackFrgAlbum;
import com.dorrovik.ritmo.common.main.MainModelLayer;
import com.dorrovik.ritmo.common.model.entity.Song;
import com.dorrovik.ritmo.fragment.artist.FragmentArtist;
import com.dorrovik.ritmo.fragment.main.TitledFragment;
import com.dorrovik.ritmo.payment.PaymentFlow;
import com.dorrovik.ritmo.payment.PaymentHelperListener;
import com.dorrovik.ritmo.player.common.PlayerProvider;
import com.dorrovik.ritmo.utils.common.AnalyticsTracker;
import com.dorrovik.ritmo.utils.common.AppManager;
import com.dorrovik.ritmo.utils.common.ImageHelper;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;
import com.dorrovik.ritmo.utils.widgets.common.ExpandableTextView;
import com.dorrovik.ritmo.utils.widgets.common.LikeFullAlbum;
import com.dorrovik.ritmo.utils.widgets.common.More;
import com.dorrovik.ritmo.utils.widgets.common.MaterialLikeHeaderAnimator;
import com.dorrovik.ritmo_core.flow.album.AlbumDetail;
import com.dorrovik.ritmo_core.flow.album.AlbumDetailPresenter;
import com.dorrovik.ritmo_core.flow.album.AlbumDetailView;
import com.dorrovik.ritmo_core.flow.album.AlbumTracks;
import com.dorrovik.ritmo_core.flow.album.AlbumTracksPresenter;
import com.dorrovik.ritmo_core.flow.album.AlbumTracksView;
import com.dorrovik.ritmo_core.flow.album.OtherAlbums;
import com.dorrovik.ritmo_core.flow.album.OtherAlbumsPresenter;
import com.dorrovik.ritmo_core.flow.album.OtherAlbumsView;
import com.dorrovik.ritmo_core.flow.album.SimilarAlbumView;
import com.dorrovik.ritmo_core.flow.album.SimilarAlbums;
import com.dorrovik.ritmo_core.flow.album.SimilarAlbumsPresenter;
import com.dorrovik.ritmo_core.flow.artist.ArtistDetail;
import com.dorrovik.ritmo_core.flow.artist.ArtistDetailPresenter;
import com.dorrovik.ritmo_core.flow.artist.ArtistDetailView;
import com.dorrovik.ritmo_core.model.albums.AlbumModel;
import com.dorrovik.ritmo_core.model.albums.OtherAlbumsModel;
import com.dorrovik.ritmo_core.model.artist.ArtistInformation;
import com.dorrovik.ritmo_core.model.tracks.TrackModel;
import com.dorrovik.ritmo_core.retrofit.common.CacheProvider;

import it.carlom.stikkyheader.core.StikkyHeaderBuilder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.CountHolder;
import unnamed.LoadingDialog;
import unnamed.PlaylistDialogController;
import unnamed.TextHolder;

public class FragmentAlbum extends TitledFragment
        implements View.OnClickListener, AlbumDetailView, AlbumTracksView, OtherAlbumsView, SimilarAlbumView, ArtistDetailView {
    /**
     * Bundle key under which both factory methods store the album id; onCreate copies it into
     * albumSuid.
     */
    public static String albumIdKey = "albumID";
    @BindView(R.id.more)
    More more;

    /**
     * Filled by onLoadedAlbumDetail or setAlbum; share, addToPlayList, purchaseAlbum and the
     * artist click all read it and expect it to be loaded already.
     */
    private AlbumModel album;
    /**
     * Stops purchaseAlbum from opening a second payment flow while one is still open; both payment
     * callbacks reset it.
     */
    private boolean paymentInProgress = false;

    /**
     * Bundle key for the purchase flag; onCreate reads it into isPurchaseRequest, which stays
     * false when the key is absent.
     */
    static String purchaseRequestKey = "is_purchase_request";
    boolean isPurchaseRequest = false;

    /**
     * albumSuid is the id passed to every presenter load; albumName labels the track rows and the
     * analytics event for play.
     */
    private String albumName, albumSuid;
    private View rootView;
    @BindView(R.id.llSimilarAlbums)
    LinearLayout llSimilarAlbums;
    @BindView(R.id.like)
    LikeFullAlbum like;
    @BindView(R.id.titleOtherAlbums)
    CustomTextView titleOtherAlbums;
    @BindView(R.id.titleSimilarAlbums)
    CustomTextView titleSimilarAlbums;
    @BindView(R.id.llOtherAlbums)
    LinearLayout llOtherAlbums;
    @BindView(R.id.tvArtistName)
    CustomTextView tvArtistName;
    /**
     * Scroll view that beforeAlbumDetailLoad attaches the sticky header to.
     */
    @BindView(R.id.scMain)
    ScrollView mListView;
    @BindView(R.id.layout_container)
    FrameLayout container;
    @BindView(R.id.tvAlbumName)
    ExpandableTextView tvAlbumName;
    @BindView(R.id.tvBack)
    CustomTextView tvBack;
    @BindView(R.id.img)
    ImageView imgCover;
    @BindView(R.id.imgBg)
    ImageView imgBg;
    @BindView(R.id.play)
    CustomTextView btnPlay;
    /**
     * Holds one row per track; onLoadedAlbumTracks clears and refills it on each successful load.
     */
    @BindView(R.id.llTracks)
    LinearLayout ll;
    @BindView(R.id.linearBuy)
    LinearLayout linearBuy;
    @BindView(R.id.txtPrice)
    TextView txtPrice;

    private MainActivity activity;
    /**
     * Null until a track load succeeds; while it is null, the play button does nothing.
     */
    private ArrayList<Song> songs;
    private SimilarAlbums similarAlbums;
    private OtherAlbums otherAlbums;
    private AlbumDetail albumDetail;
    private AlbumTracks albumTracks;
    private ArtistDetail artistDetail;
    private boolean tracksRequested;


    /**
     * Sets the title; both factory methods set it again on the new instance.
     */
    public FragmentAlbum() {
        setTitle("Album");
    }

    /**
     * Starts the track load for albumSuid; onLoadedAlbumDetail calls it, so the track request
     * waits until the detail has arrived.
     */
    private void loadTracks() {
        tracksRequested = true;
        albumTracks.load(albumSuid);

    }

    /**
     * Same as newInstance, but also stores the purchase flag under purchaseRequestKey.
     */
    public static FragmentAlbum newInstanceWithPurchaseRequest(String album_code, boolean request_payment) {
        FragmentAlbum frgAlbum = new FragmentAlbum();
        frgAlbum.setTitle("Album");
        Bundle bundle = new Bundle();
        bundle.putString(albumIdKey, album_code);
        bundle.putBoolean(purchaseRequestKey, request_payment);
        frgAlbum.setArguments(bundle);
        return frgAlbum;
    }

    /**
     * Does nothing when the album is already bought or a payment is running. The field album and
     * model are the same object when the buy bar set by onLoadedAlbumDetail calls this, so marking
     * model as bought also updates the stored album.
     */
    private void purchaseAlbum(final AlbumModel model, View view) {
        if (!model.getIs_bought()) {
            if (!paymentInProgress) {
                paymentInProgress = true;
                new PaymentFlow().payForAlbum(activity, album, new PaymentHelperListener() {
                    @Override
                    public void setOnPaymentCompleteListener() {

                        paymentInProgress = false;
                        model.setIs_bought(true);
                        txtPrice.setText(FragmentAlbum.this.getString(R.string.listen));
                        try {
                            // reopen the album so it is shown as bought
                            activity.onBackPressed();
                            // The fresh instance for the same suid is added over R.id.container
                            // under the tag "ALBUM_FRAGMENT" and put on the back stack, so it
                            // loads the album again, now bought.
                            activity.getSupportFragmentManager().beginTransaction().add(R.id.container, FragmentAlbum.newInstance(album.getSuid()), "ALBUM_FRAGMENT").addToBackStack("ALBUM_FRAGMENT").commit();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void setOnPaymentFailedListener() {
                        // Failure only clears the flag, so a tap on the buy bar can start a new
                        // payment.
                        paymentInProgress = false;
                    }
                });
            }

        }
    }

    /**
     * Puts the album id in the arguments, where onCreate reads it after the fragment is attached.
     */
    public static FragmentAlbum newInstance(String album_code) {
        FragmentAlbum frgAlbum = new FragmentAlbum();
        frgAlbum.setTitle("Album");
        Bundle bundle = new Bundle();
        bundle.putString(albumIdKey, album_code);
        frgAlbum.setArguments(bundle);
        return frgAlbum;
    }

    /**
     * Posts CountHolder(View.GONE) on the bus and inflates frg_album with no parent before
     * binding. Any exception from loadAll is printed and the view is still returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        EventBus.getDefault().post(new CountHolder(View.GONE));

        setHasOptionsMenu(true);
        rootView = inflater.inflate(R.layout.frg_album, null);

        ButterKnife.bind(this, rootView);

        try {
            loadAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;
    }

    /**
     * Tracks are not requested here because they follow the detail callback. Each load's exception
     * is caught and printed, so a failure in an earlier call also skips the later ones.
     */
    public void loadAll() throws Exception {
        try {

            albumDetail.load(albumSuid);
            similarAlbums.load(albumSuid);
            otherAlbums.load(albumSuid);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Casts the host to MainActivity, so another host activity makes this throw. An albumSuid
     * already set through setAlbum is kept over the arguments, and each presenter gets its own
     * MainModelLayer.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (MainActivity) getActivity();
        if (albumSuid == null) {
            Bundle bundle = getArguments();
            if (bundle != null) {
                String id = bundle.getString(albumIdKey, null);
                if (id != null) albumSuid = id;
            }
        }
        if (getArguments() != null)
            isPurchaseRequest = getArguments().getBoolean(purchaseRequestKey, false);
        similarAlbums = new SimilarAlbumsPresenter(new MainModelLayer(activity), this);
        otherAlbums = new OtherAlbumsPresenter(new MainModelLayer(activity), this);
        albumDetail = new AlbumDetailPresenter(new MainModelLayer(activity), this);
        albumTracks = new AlbumTracksPresenter(new MainModelLayer(activity), this);
        artistDetail = new ArtistDetailPresenter(new MainModelLayer(activity), this);
    }

    /**
     * Sets the album, name and id directly; because onCreate keeps a non-null albumSuid, an id set
     * here before onCreate wins over the arguments.
     */
    @Deprecated
    public void setAlbum(AlbumModel album) {
        this.album = album;
        albumName = album.getName();
        albumSuid = album.getSuid();
    }

    /**
     * Uses its own presenter with an anonymous view, so the screen's track rows and songs stay as
     * they are. A loading dialog stays up during the load; on success the track suids open the
     * playlist picker, and on failure the dialog just closes.
     */
    @OnClick
    public void addToPlayList() {
        new AlbumTracksPresenter(new MainModelLayer(activity), new AlbumTracksView() {
            @Override
            public void beforeAlbumTracksLoad() {
                LoadingDialog.getInstance(activity).show();
            }

            @Override
            public void onLoadedAlbumTracks(boolean success, List<TrackModel> trackModels) {
                LoadingDialog.getInstance(activity).cancel();
                if (success) {
                    ArrayList<String> trackSuidList = new ArrayList<String>();
                    for (TrackModel trackModel : trackModels) {
                        trackSuidList.add(trackModel.getSuid());
                    }
                    PlaylistDialogController.create(activity).showPlaylistSelection(trackSuidList);
                }
            }
        }).load(album.getSuid() + "");
    }

    /**
     * Runs before each detail load: clears the shared cache, then attaches R.id.header inside
     * container to the scroll view as a sticky header that shrinks to
     * min_height_header_materiallike.
     */
    @Override
    public void beforeAlbumDetailLoad() {
        CacheProvider.getInstance(new MainModelLayer(activity)).clearCache();
        MaterialLikeHeaderAnimator headerAnimator = new MaterialLikeHeaderAnimator(getActivity());
        StikkyHeaderBuilder.stickTo(mListView)
                .setHeader(R.id.header, container)
                .minHeightHeaderDim(R.dimen.min_height_header_materiallike)
                .animator(headerAnimator)
                .build();
    }

    /**
     * Clears the cache before each track load, so the reload after a TextHolder event does not
     * reuse old cached data.
     */
    @Override
    public void beforeAlbumTracksLoad() {
        CacheProvider.getInstance(new MainModelLayer(activity)).clearCache();
    }

    /**
     * Disables the artist name so repeated taps cannot start parallel artist loads;
     * onLoadedAfterArtistDetail enables it again on both success and failure.
     */
    @Override
    public void beforeArtistDetailLoad() {
        tvArtistName.setEnabled(false);
    }

    /**
     * The title stays hidden until onLoadedOtherAlbums finds at least one album.
     */
    @Override
    public void beforeOtherAlbumsLoad() {
        titleOtherAlbums.setVisibility(View.GONE);
    }

    /**
     * The title stays hidden until onLoadedSimilarAlbums gets a non-empty list.
     */
    @Override
    public void beforeSimilarAlbumsLoad() {
        titleSimilarAlbums.setVisibility(View.GONE);
    }

    /**
     * Checks before registering because EventBus throws when the same subscriber is registered
     * twice.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * rootView is set in onCreateView, which runs first. If the view is still attached, it is
     * removed from its parent and CountHolder(View.GONE) is posted again.
     */
    @Override
    public void onDestroyView() {
        if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
            EventBus.getDefault().post(new CountHolder(View.GONE));
        }
        super.onDestroyView();
    }

    /**
     * Play logs an analytics event, then stops the player, clears its queue, appends songs and
     * starts at index 0. The artist name loads the album's main artist, and back pops the host's
     * back stack.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.play) {
            AnalyticsTracker.getInstance(activity).trackEvent("Album", "Play", albumName);
            if (songs != null) {
                new PlayerProvider().getPlayer(activity).stop().removeAll().addToLast(songs).play(0);
            }
        } else if (v.getId() == R.id.tvArtistName) {
            artistDetail.load(album.getMainArtistId());
        } else if (v.getId() == R.id.tvBack) {
            getActivity().onBackPressed();
        }
    }

    /**
     * On success, a new FragmentArtist carrying the loaded information is posted on the default
     * EventBus; on failure, a short toast is shown.
     */
    @Override
    public void onLoadedAfterArtistDetail(boolean success, ArtistInformation artistInformationModel) {
        tvArtistName.setEnabled(true);

        if (success) {
            FragmentArtist frgArtist = new FragmentArtist();
            frgArtist.setArtistInformation(artistInformationModel);
            EventBus.getDefault().post(frgArtist);
        } else {
            Toast.makeText(activity, "خطا در بارگذاری صفحه هنرمند مورد نظر", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Nothing happens on failure, and the back, artist and play listeners are only set here, so
     * those views stay inert until a detail load succeeds. If the album is unpaid with a price,
     * for example 5000, the bar shows "5000 " plus the currency string and a tap starts the
     * purchase. If it is bought, the bar shows the listen text and gets no click listener. If the
     * price is 0 and it is not bought, the bar keeps its layout visibility.
     */
    @Override
    public void onLoadedAlbumDetail(boolean success, final AlbumModel model) {
        if (success) {
            album = model;
            albumName = album.getName();
            loadTracks();
            like.setAlbum(model);

            like.setAlbum(album);
            more.setAlbum(album);
            tvAlbumName.setText(albumName);
            // Text longer than 25 characters is trimmed by the expandable view.
            tvAlbumName.setTrimLength(25);
            tvBack.setOnClickListener(this);
            if (album.getArtists_info() != null && album.getArtists_info().length > 0) {
                // Uses the Persian name unless it is the empty string, in which case the English
                // name is shown.
                String mainArtist = album.getMain_artist().getName_fa().equals("") ? album.getMain_artist().getName_en() : album.getMain_artist().getName_fa();
                tvArtistName.setText(mainArtist);
                tvArtistName.setOnClickListener(this);
            }
            btnPlay.setOnClickListener(this);

            try {
                // Image errors are printed and ignored, so a missing thumbnail does not stop the
                // buy bar setup below.
                ImageHelper.getInstance(activity).loadImageWithPlaceholder(album.getThumbnail_list().getX_500().getImage_path_absolute(), imgCover, ImageHelper.ImageType.ALBUM);
                ImageHelper.getInstance(activity).loadImageWithPlaceholder(album.getImage_path_absolute_blur(), imgBg, ImageHelper.ImageType.ALBUM);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (model.getPrice() > 0 && !model.getIs_bought()) {
                linearBuy.setVisibility(View.VISIBLE);
                txtPrice.setText(album.getPrice() + " " + getString(R.string.payment_tooman));
                linearBuy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        purchaseAlbum(model, v);
                    }
                });
            } else if (model.getIs_bought()) {
                linearBuy.setVisibility(View.VISIBLE);
                txtPrice.setText(getString(R.string.listen));
            }

        }

    }

    /**
     * Each row gets the same album name, so three tracks produce three copies of albumName. The
     * adapter makes each row through getView with no convertView and no parent. On failure, a long
     * toast is shown and the old rows and songs stay.
     */
    @Override
    public void onLoadedAlbumTracks(boolean success, List<TrackModel> trackModels) {

        if (success) {

            ll.removeAllViews();
            String[] albumNames = new String[trackModels.size()];
            for (int i = 0; i < albumNames.length; i++)
                albumNames[i] = albumName;
            AdapterSingleTrackFrgAlbum adapterSingleTrackFrgAlbum = new AdapterSingleTrackFrgAlbum(activity, trackModels, albumNames);
            for (int i = 0; i < adapterSingleTrackFrgAlbum.getCount(); i++) {
                ll.addView(adapterSingleTrackFrgAlbum.getView(i, null, null));
            }
            songs = AppManager.toSongs(trackModels);


        } else {
            Toast.makeText(activity, "هیچ موزیکی یافت نشد", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The list is rebuilt only when the result has entries; an empty success hides the title but
     * leaves any earlier rows in place, and a failure changes nothing.
     */
    @Override
    public void onLoadedOtherAlbums(boolean success, final OtherAlbumsModel otherAlbumsModel) {

        if (success) {
            if (otherAlbumsModel.getOther().size() > 0) {
                titleOtherAlbums.setVisibility(View.VISIBLE);

                llOtherAlbums.removeAllViews();
                AdapterSimilarAndOtherAlbums adapterSimilarAndOtherAlbums = new AdapterSimilarAndOtherAlbums(activity, otherAlbumsModel.getOther());
                for (int i = 0; i < adapterSimilarAndOtherAlbums.getCount(); i++) {
                    llOtherAlbums.addView(adapterSimilarAndOtherAlbums.getView(i, null, null));
                }
            } else {
                titleOtherAlbums.setVisibility(View.GONE);
            }

        }

    }

    /**
     * On success the list is always cleared, so an empty result leaves it empty with the title
     * hidden.
     */
    @Override
    public void onLoadedSimilarAlbums(boolean success, List<AlbumModel> albumModels) {

        if (success) {
            if (albumModels.size() > 0) {
                titleSimilarAlbums.setVisibility(View.VISIBLE);
            } else {
                titleSimilarAlbums.setVisibility(View.GONE);
            }

            llSimilarAlbums.removeAllViews();
            AdapterSimilarAndOtherAlbums adapterSimilarAndOtherAlbums = new AdapterSimilarAndOtherAlbums(activity, albumModels);
            for (int i = 0; i < adapterSimilarAndOtherAlbums.getCount(); i++) {
                llSimilarAlbums.addView(adapterSimilarAndOtherAlbums.getView(i, null, null));
            }
        }

    }

    /**
     * Any TextHolder event reloads the tracks through the fragment's presenter, so the rows and
     * songs are rebuilt.
     */
    @Subscribe
    public void refreshTrackList(TextHolder textHolder) {
        albumTracks.load(albumSuid);
    }

    /**
     * Builds the subject and message from the album name and fixed text, and passes them with the
     * album's share link to AppManager.shareText.
     */
    @OnClick
    public void share() {
        String subject = "آلبوم " + album.getName();
        String title = "آلبوم " + album.getName() + "\n" + "را در ریتمو بشنوید" + "\n " +
                "آلبومها و موسیقی\u200cهای بیشتر در " +
                "ریتمو" + "\n";
        String url = album.getShare_link();
        AppManager.shareText(activity, subject, title, url);
    }

}
