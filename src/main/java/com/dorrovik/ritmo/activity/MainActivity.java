/*
 * Hosts the app's single fragment container and its per-tab navigation, the music player panel and
 * the payment checks. Each bottom-bar tab has its own Stack of fragments in tabStacks; showTab,
 * addFragment, popFragment and onBackPressed keep that stack and the container in step. Startup
 * binds to MusicService, and only when the binding returns does initialize bind views, build the
 * tab stacks, apply the saved repeat mode and dispatch the launch intent. EventBus events,
 * received between onStart and onStop, drive the player panel, toolbar visibility, login changes
 * and navigation. A transaction id saved in preferences is verified in onCreate, purchases go
 * through paymentHelper.createOrder, and a browser payment flagged before onStop is checked by
 * invoice in onResume.
 */
package com.dorrovik.ritmo.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.cafeBazar_library.IabHelper;
import com.dorrovik.ritmo.common.main.MainModelLayer;
import com.dorrovik.ritmo.common.message.drawer.MessageDrawerState;
import com.dorrovik.ritmo.common.model.entity.Song;
import com.dorrovik.ritmo.dialog.payment.PaymentDialog;
import com.dorrovik.ritmo.dialog.payment.wallet.DialogInvoice;
import com.dorrovik.ritmo.fragment.album.FragmentAlbum;
import com.dorrovik.ritmo.fragment.archive.FragmentArchive;
import com.dorrovik.ritmo.fragment.artist.FragmentArtist;
import com.dorrovik.ritmo.fragment.genre.FragmentGenreTracks;
import com.dorrovik.ritmo.fragment.login.FragmentLogin;
import com.dorrovik.ritmo.fragment.login.VerifyPhoneFragment;
import com.dorrovik.ritmo.fragment.main.FragmentMain;
import com.dorrovik.ritmo.fragment.main.TitledFragment;
import com.dorrovik.ritmo.fragment.mood.FragmentMoodsTracks;
import com.dorrovik.ritmo.fragment.playlist.FragmentPlayListPager;
import com.dorrovik.ritmo.fragment.playlist.FragmentPlayListTracks;
import com.dorrovik.ritmo.fragment.search.FragmentSearchNew;
import com.dorrovik.ritmo.fragment.setting.FragmentUpdateMobile;
import com.dorrovik.ritmo.fragment.setting.profile.FragmentProfile;
import com.dorrovik.ritmo.music_player.service.MusicService;
import com.dorrovik.ritmo.notification.RegistrationIntentService;
import com.dorrovik.ritmo.payment.PaymentHelperCore;
import com.dorrovik.ritmo.payment.cafe_bazaar.CafeBazaarPayment;
import com.dorrovik.ritmo.player.common.PlayerProvider;
import com.dorrovik.ritmo.player.common.RepeatMode;
import com.dorrovik.ritmo.player.gui.PlayerView;
import com.dorrovik.ritmo.utils.common.AnalyticsTracker;
import com.dorrovik.ritmo.utils.common.AppManager;
import com.dorrovik.ritmo.utils.common.PreferenceStore;
import com.dorrovik.ritmo.utils.common.Utils;
import com.dorrovik.ritmo.utils.downloader.Downloadable;
import com.dorrovik.ritmo.utils.widgets.bottombar.BottomBar;
import com.dorrovik.ritmo.utils.widgets.bottombar.OnTabReselectListener;
import com.dorrovik.ritmo.webservice.model.OrderItems;
import com.dorrovik.ritmo.webservice.model.OrderResponseModel;
import com.dorrovik.ritmo.webservice.model.VerifyChargeModel;
import com.dorrovik.ritmo_core.common.Job;
import com.dorrovik.ritmo_core.flow.payment.InvoiceCheckPresenter;
import com.dorrovik.ritmo_core.flow.payment.InvoiceCheckView;
import com.dorrovik.ritmo_core.flow.track.TrackDetailPresenter;
import com.dorrovik.ritmo_core.model.albums.AlbumModel;
import com.dorrovik.ritmo_core.model.artist.ArtistInformation;
import com.dorrovik.ritmo_core.model.payment.InvoiceStatusModel;
import com.dorrovik.ritmo_core.model.tracks.TrackModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Stack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import unnamed.AppAnalytics;
import unnamed.ConfirmRegisterDialog;
import unnamed.LoginDialog;
import unnamed.UpdatePhoneDialog;
import unnamed.LoadingDialog;
import unnamed.ForgetPasswordDialog;
import unnamed.RegisterDialog;
import unnamed.VerifyCodeDialog;
import unnamed.FlagHolder;
import unnamed.IntBoolHolder;
import unnamed.StatusEvent;
import unnamed.CountHolder;
import unnamed.SongHolder;
import unnamed.SongQueueEntry;
import unnamed.SongSelection;
import unnamed.SongRef;
import unnamed.PlaybackProgressEvent;
import unnamed.ReleasableResources;

public class MainActivity extends AppCompatActivity {
    /**
     * Static, so it outlives this instance. It is assigned once in initAppState from the first
     * activity that gets there and is not read anywhere else in this class.
     */
    private static FragmentManager fragmentManager = null;
    @BindView(R.id.bottomBar)
    public BottomBar bottomBar;
    /**
     * Starts as this and is set to this again in initAppState. It is the Context handed to
     * preferences, toasts, presenters and dialogs.
     */
    private MainActivity context = this;
    /**
     * Released in onDestroy only when it has been set.
     */
    private ReleasableResources releasableResources;
    /**
     * Maps each bottom-bar tab id to its fragment stack; the top of a tab's stack is what the
     * container shows for that tab. It is built in initialize, after the service binds, so it is
     * null until then and any code that reads it needs the binding first.
     */
    public HashMap<Integer, Stack<Fragment>> tabStacks;
    /**
     * Id of the visible tab, set by showTab. changeFragment, popFragment and onBackPressed all act
     * on this tab's stack.
     */
    public Integer currentTab;
    private IabHelper iabHelper;
    private CafeBazaarPayment cafeBazaarPayment;
    private PaymentHelperCore paymentHelper;
    private boolean firstLaunch = true;
    private boolean busy = false;
    private PlayerView playerGui;
    /**
     * Set through setPendingJob and run after every permission result. It is never cleared, so a
     * later result runs the same job again.
     */
    private Job pendingJob;
    private Intent musicServiceIntent;
    private MusicService musicService;
    /**
     * Static flag copied from the IntBoolHolder in browserStarted. onStop turns it into
     * resumeCheckPending, and beforeInvoiceCheck clears it.
     */
    private static boolean paymentInProgress;
    /**
     * Its count, turned into a string, is the id sent to the invoice check and to
     * PaymentDialog.onOrderCompleted in onResume.
     */
    private IntBoolHolder browserStartedEvent;
    private View rootView;
    /**
     * Filled in purchaseItem from the decoded track or album name and read when the order text is
     * built. It stays "" when no object is stored under SONG_OBJECT.
     */
    private String purchasedItemName = "";

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.sliding_layout)
    SlidingUpPanelLayout slidingUpPanelLayout;
    @BindView(R.id.rlLittle)
    RelativeLayout rlLittle;

    /**
     * On connect it takes the service from the LocalBinder and calls initialize, so all UI setup
     * waits for the bind. It runs again on every new connection and rebuilds the tab stacks each
     * time. Disconnect does nothing, so musicService keeps its old reference until onDestroy sets
     * it to null.
     */
    private ServiceConnection musicServiceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName className, IBinder binder) {
            MusicService.LocalBinder b = (MusicService.LocalBinder) binder;
            musicService = b.getService();
            initialize();

        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {

        }
    };
    /**
     * Set in onStop while a payment is in progress and read in onResume to run one invoice check;
     * beforeInvoiceCheck clears it again.
     */
    boolean resumeCheckPending = false;

    @Subscribe
    public void setToolbarVisibility(CountHolder holder) {
        try {
            switch (holder.getCount()) {
                case View.VISIBLE:
                    toolbar.setVisibility(View.VISIBLE);
                    break;
                case View.GONE:
                    toolbar.setVisibility(View.GONE);
                    break;
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    @Subscribe
    public void refreshDrawerState(MessageDrawerState event) {
    }

    @Subscribe
    public void refreshAuth(FlagHolder holder) {
        try {
            EventBus.getDefault().post(new StatusEvent("loginorlogout"));

            runOnUiThread(() -> handleLoginResult(holder));
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * The two flags choose one of three cases. Enabled and not visible: clear the stored token,
     * drop login fragments from the home stack and empty the profile stack. Not enabled: empty the
     * profile stack. Enabled and visible: empty the profile stack, and also the home stack when
     * profile held exactly one entry, for example [FragmentLogin]. An emptied stack makes showTab
     * build a new root for that tab the next time it is shown, chosen by AppManager.isLoggedIn.
     */
    private void handleLoginResult(FlagHolder holder) {
        if (holder.isEnabled() && !holder.isVisible()) {

            // Stores an empty string rather than removing the key.
            PreferenceStore.putString(context, "mobile_login_token", "");
            Toast.makeText(context, "خوش آمدید", Toast.LENGTH_LONG).show();
            popLoginFragments();
            // Only the stack is cleared here; the container keeps its current fragment until the
            // next tab change.
            tabStacks.get(R.id.tab_profile).removeAllElements();
        } else if (!holder.isEnabled()) {
            Toast.makeText(context, "شما از حساب کاربری خود خارج شدید", Toast.LENGTH_LONG).show();
            tabStacks.get(R.id.tab_profile).removeAllElements();
        } else if (holder.isEnabled() && holder.isVisible()) {
            Toast.makeText(context, "خوش آمدید", Toast.LENGTH_LONG).show();
            if (tabStacks.get(R.id.tab_profile).size() == 1) {
                tabStacks.get(R.id.tab_home).removeAllElements();

            }
            tabStacks.get(R.id.tab_profile).removeAllElements();
        }
    }

    /**
     * Result callback for TrackDetailPresenter; the isDownloaded flag is ignored. stop and
     * removeAll come first so the earlier queue is dropped, and the single converted song is then
     * added and played.
     */
    private void playTrack(boolean isDownloaded, TrackModel trackModel) {
        PlayerProvider playerProvider = new PlayerProvider();
        playerProvider.getThirdPlayer(this).stop().removeAll().addToLast(AppManager.toSong(trackModel)).playLast();
    }

    /**
     * The presenter loads the track by id and hands (flag, model) to playTrack through the method
     * reference.
     */
    private void loadTrackBySuid(String musicId) {
        (new TrackDetailPresenter(new MainModelLayer(this),
                this::playTrack)).load(musicId);
    }

    /**
     * Callback for the purchase deep link. It starts a download only when the presenter reports
     * true; false does nothing.
     */
    final void downloadTrack(boolean isDownloaded, TrackModel trackModel) {
        if (isDownloaded) {
            new Downloadable(context, AppManager.toSong(trackModel), null).startDownload(trackModel.getSuid());
        }
    }


    /**
     * Collapses the panel unless it is hidden, so a hidden panel stays hidden. An empty stack gets
     * a new root fragment, pushed through addFragment. A non-empty stack only shows its top again
     * without pushing, so switching tabs never grows a stack. A logged-out profile tab is the one
     * case that pushes FragmentLogin itself and commits with a tagged back-stack entry, which
     * onBackPressed later pops.
     */
    private void showTab(final int tabIndex) {


        if (slidingUpPanelLayout.getPanelState() != SlidingUpPanelLayout.PanelState.HIDDEN) {
            slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        }

        currentTab = tabIndex;
        if (tabStacks.get(tabIndex).size() == 0) {
            switch (tabIndex) {
                case R.id.tab_home:

                    addFragment(tabIndex, new FragmentMain(), false, true);

                    break;
                case R.id.tab_search:
                    addFragment(tabIndex, new FragmentSearchNew(), false, true);
                    break;

                case R.id.tab_my_music:
                    FragmentArchive f1 = FragmentArchive.newInstance(false, 0);
                    addFragment(tabIndex, f1, false, true);
                    break;

                case R.id.tab_profile:
                    if (!AppManager.isLoggedIn(context)) {
                        FragmentLogin fragmentLogin = new FragmentLogin();
                        tabStacks.get(currentTab).push(fragmentLogin);
                        getSupportFragmentManager()
                                .beginTransaction()
                                .replace(R.id.container,
                                        fragmentLogin, "FRAGMENT_LOGIN")
                                .addToBackStack(("FRAGMENT_LOGIN"))
                                .commit();
                    } else {
                        addFragment(tabIndex, new FragmentProfile(), false, true);
                    }
                    break;
                case R.id.tab_list:
                    addFragment(tabIndex, FragmentPlayListPager.newInstance(), false, true);
                    break;

            }
        } else {
            // addToStack is false, so the stack is left as it is and only the container changes.
            addFragment(tabIndex, tabStacks.get(tabIndex).lastElement(), false, false);

        }
    }


    /**
     * Maps the action string to a code from 0 to 4 and then dispatches on that code; an unknown
     * action leaves -1 and nothing happens. Album, artist and song extras are Gson JSON that is
     * decoded into models. Any exception, for example from missing data or a missing query
     * parameter, is caught and printed, and the screen is left as it was. The action strings must
     * match the senders exactly as spelled.
     */
    private void handleIntent(Intent intent) {
        try {

            String action = intent.getAction();
            if (action != null) {
                int whichAction = -1;
                switch (action) {
                    case "luanch_archive":
                        whichAction = 0;
                        break;
                    case "luanch_album":
                        whichAction = 1;
                        break;
                    case "luanch_artist":
                        whichAction = 2;
                        break;
                    case "play_song":
                        whichAction = 3;
                        break;
                    case Intent.ACTION_VIEW:
                        whichAction = 4;
                        break;
                }
                switch (whichAction) {
                    case 0:
                        // Unlike showTab, this uses the plain constructor plus setCurrentItem(0),
                        // and it is pushed onto the current tab's stack.
                        FragmentArchive fragmentArchive = new FragmentArchive();
                        fragmentArchive.setCurrentItem(0);
                        changeFragment(fragmentArchive);
                        break;
                    case 1:
                        String album = intent.getStringExtra("album");
                        Gson gson = new Gson();
                        // Gson returns null for a null string, so a missing "album" extra gives
                        // FragmentAlbum a null model.
                        AlbumModel albummodel = gson.fromJson(album, AlbumModel.class);
                        FragmentAlbum fragmentAlbum = new FragmentAlbum();
                        fragmentAlbum.setAlbum(albummodel);
                        changeFragment(fragmentAlbum);
                        break;
                    case 2:
                        String artist = intent.getStringExtra("artist");
                        Gson gson2 = new Gson();
                        ArtistInformation artistInformation = gson2.fromJson(artist, ArtistInformation.class);
                        FragmentArtist fragmentArtist = new FragmentArtist();
                        fragmentArtist.setArtistInformation(artistInformation);
                        changeFragment(fragmentArtist);
                        break;
                    case 3:
                        String song = intent.getStringExtra("song");
                        Gson gson3 = new Gson();
                        TrackModel trackModel = gson3.fromJson(song, TrackModel.class);
                        PlayerProvider playerProvider = new PlayerProvider();
                        // Same queue replacement as playTrack: stop, clear, add this one song,
                        // play it.
                        playerProvider.getThirdPlayer(this).stop().removeAll().addToLast(AppManager.toSong(trackModel)).playLast();
                        break;
                    case 4:
                        // Deep link: either a custom scheme host or a web link whose path names the content
                        Intent i = intent;
                        Uri link = i.getData();
                        // Custom links are chosen by host, and the id comes from the suid query
                        // parameter. For example, host album with suid=42 opens
                        // FragmentAlbum.newInstance("42"). Host track loads and then plays the
                        // track.
                        if (link.getHost().equals("track")) {
                            loadTrackBySuid(link.getQueryParameter("suid"));
                        } else if (link.getHost().equals("album")) {
                            changeFragment(FragmentAlbum.newInstance(link.getQueryParameter("suid")));
                        } else if (link.getHost().equals("playlist")) {
                            changeFragment(FragmentPlayListTracks.newInstance(link.getQueryParameter("suid"), ""));
                        } else if (link.getHost().equals("mood")) {
                            changeFragment(FragmentMoodsTracks.newInstance(link.getQueryParameter("suid"), ""));
                        } else if (link.getHost().equals("genre")) {
                            changeFragment(FragmentGenreTracks.newInstance(link.getQueryParameter("suid"), ""));
                        } else if (link.getHost().equals("purchase")) {
                            // A purchase link of type album opens the album with its purchase
                            // request flag set. Any other type loads the track and passes it to
                            // downloadTrack. A missing type parameter throws, and the catch below
                            // takes it.
                            if (link.getQueryParameter("type").equals("album"))
                                changeFragment(FragmentAlbum.newInstanceWithPurchaseRequest(link.getQueryParameter("suid"), true));
                            else {
                                final String trackId = link.getQueryParameter("suid");
                                (new TrackDetailPresenter(new MainModelLayer(context),
                                        this::downloadTrack)).load(trackId);
                            }
                        } else if (link.getHost().equals("music.example")) {
                            // Web links carry the kind in the first path segment and the id in the
                            // second. Both are read only when there are at least two segments. For
                            // example, /album/42 gives "album" and "42" and opens
                            // FragmentAlbum.newInstance("42"). A path with a single segment gives
                            // two empty strings and ends in the web view branch.
                            String firstExtra = link.getPathSegments().size() > 1 ? link.getPathSegments().get(0) : "";
                            String secondExtra = link.getPathSegments().size() > 1 ? link.getPathSegments().get(1) : "";
                            if (firstExtra.equals("track")) {
                                loadTrackBySuid(secondExtra);
                            } else if (firstExtra.equals("album")) {
                                changeFragment(FragmentAlbum.newInstance(secondExtra));
                            } else if (firstExtra.equals("playlist")) {
                                changeFragment(FragmentPlayListTracks.newInstance(secondExtra, ""));
                            } else if (firstExtra.equals("mood")) {
                                changeFragment(FragmentMoodsTracks.newInstance(secondExtra, ""));
                            } else if (firstExtra.equals("genre")) {
                                changeFragment(FragmentGenreTracks.newInstance(secondExtra, ""));
                            } else {
                                // Any kind not matched above opens the whole link, as a string, in
                                // WebviewActivity under the "url" extra.
                                Intent intentHelp = new Intent(context, WebviewActivity.class);
                                intentHelp.putExtra("url", String.valueOf(link));
                                startActivity(intentHelp);
                            }
                        }
                        break;
                }


            }
        } catch (Exception ex) {

            ex.printStackTrace();
        }


    }

    /**
     * The value the select listener passes to showTab is compared there with R.id tab ids.
     * Reselecting the current tab pops its stack back to the root.
     */
    private void setupBottomBar() {
        bottomBar.setDefaultTabPosition(0);
        bottomBar.setOnTabReselectListener(new OnTabReselectListener() {
            @Override
            public void onTabReSelected(int position) {
                // Each popFragment commits its own transaction, and the loop stops at one entry so
                // the root stays. For example, [Main, Album, Artist] takes two pops and ends as
                // [Main] showing Main.
                while (tabStacks.get(currentTab).size() > 1) {
                    popFragment();
                }
            }
        });
        bottomBar.setOnTabSelectListener(this::showTab);
    }

    /**
     * Runs from onServiceConnected, so musicService is set here. repeat_all is checked before
     * repeat_one, and if neither is set the mode is OFF. The order matters: the stacks and bottom
     * bar must exist before handleIntent, because its navigation pushes onto tabStacks. The panel
     * starts hidden unless music is already playing.
     */
    private void initialize() {
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        if (PreferenceStore.getBoolean(this, "repeat_all", false)) {
            musicService.getPlayer().setRepeatMode(RepeatMode.ALL);
        } else if (PreferenceStore.getBoolean(this, "repeat_one", false)) {
            musicService.getPlayer().setRepeatMode(RepeatMode.ONCE);
        } else {
            musicService.getPlayer().setRepeatMode(RepeatMode.OFF);
        }

        // PlayerView is created once per activity and reused when the service connects again;
        // tabStacks below is rebuilt every time.
        if (playerGui == null)
            playerGui = new PlayerView(this, rootView);
        tabStacks = new HashMap<>();
        tabStacks.put(R.id.tab_home, new Stack<Fragment>());
        tabStacks.put(R.id.tab_profile, new Stack<Fragment>());
        tabStacks.put(R.id.tab_my_music, new Stack<Fragment>());
        tabStacks.put(R.id.tab_search, new Stack<Fragment>());
        tabStacks.put(R.id.tab_list, new Stack<Fragment>());
        setupBottomBar();
        initAppState();
        handleIntent(getIntent());
        if (!musicService.getPlayer().isPlaying()) {
            slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
        } else {
            slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        }
    }

    /**
     * Starts the service only if it is not already running. The "FROM_MAIN" action marks where the
     * start came from.
     */
    private void startRegistrationService() {
        // Start registration service.
        if (!Utils.isServiceRunning(context, RegistrationIntentService.class)) {
            Intent registrationServiceIntent =
                    new Intent(context, RegistrationIntentService.class);
            registrationServiceIntent.setAction("FROM_MAIN");
            startService(registrationServiceIntent);
        }
    }

    /**
     * Binding alone would stop the service when it unbinds; starting it as well keeps it running
     * after onDestroy unbinds.
     */
    private void startMusicService() {
        Intent i = new Intent(this, MusicService.class);
        bindService(i, musicServiceConnection, BIND_AUTO_CREATE);
        startService(i);
        // ListenToPhoneState is a receiver, registered in the manifest for the call states.
    }


    /**
     * Acts only when the home stack has more than one entry, and only its top entry is checked;
     * the first instanceof test that matches decides. A FragmentLogin on top removes just that
     * entry. A FragmentUpdateMobile on top removes the top three: with size 5 it removes indices
     * 4, 3 and 2 and leaves two entries.
     */
    private void popLoginFragments() {
        if (tabStacks.get(R.id.tab_home).size() > 1) {
            int index = tabStacks.get(R.id.tab_home).size();
            Fragment fragment = tabStacks.get(R.id.tab_home).get(index - 1);
            if (fragment instanceof FragmentLogin) {
                tabStacks.get(R.id.tab_home).remove(fragment);
            } else if (fragment instanceof FragmentLogin) {

                tabStacks.get(R.id.tab_home).remove(fragment);
                tabStacks.get(R.id.tab_home).removeElementAt(index - 2);
            } else if (fragment instanceof FragmentUpdateMobile) {
                tabStacks.get(R.id.tab_home).removeElementAt(index - 1);
                tabStacks.get(R.id.tab_home).removeElementAt(index - 2);
                tabStacks.get(R.id.tab_home).removeElementAt(index - 3);
            } else if (fragment instanceof FragmentLogin) {

                tabStacks.get(R.id.tab_home).removeElementAt(index - 1);
                tabStacks.get(R.id.tab_home).removeElementAt(index - 2);
                tabStacks.get(R.id.tab_home).removeElementAt(index - 3);
                tabStacks.get(R.id.tab_home).removeElementAt(index - 4);
            }
        }
    }

    /**
     * Called on every back press that does more than collapse the panel. It calls killInstance on
     * each dialog returned by the getInstance getters and on a new PaymentDialog.
     */
    private void killInstances() {
        LoginDialog.getInstance(this, null).killInstance();
        LoadingDialog.getInstance(this).killInstance();
        VerifyCodeDialog.getInstance(this, null).killInstance();
        ConfirmRegisterDialog.getInstance(this, null).killInstance();
        ForgetPasswordDialog.getInstance(this, null).killInstance();
        RegisterDialog.getInstance(this, null).killInstance();
        UpdatePhoneDialog.getInstance(this, null).killInstance();
        PaymentDialog dialog = new PaymentDialog(this);
        dialog.killInstance();
    }


    /**
     * The first call creates CafeBazaarPayment, and when its setup finishes it stores the
     * IabHelper and then tells the listener. Later calls reuse the existing instance: they call
     * endAsync on it and hand it to the listener straight away, without fetching iabHelper again.
     */
    public void setupCafeBazaar(Context context, CafeBazaarPayment.CafeBazaarSetupFinishListener listener) {
        if (cafeBazaarPayment != null) {
            cafeBazaarPayment.endAsync();
            listener.onCafeBazaarSetupFinishListener(cafeBazaarPayment);

        } else {
            cafeBazaarPayment = new CafeBazaarPayment(context, new CafeBazaarPayment.CafeBazaarSetupFinishListener() {
                @Override
                public void onCafeBazaarSetupFinishListener(CafeBazaarPayment cafeBazaarPayment) {
                    iabHelper = cafeBazaarPayment.getIabHelper();
                    listener.onCafeBazaarSetupFinishListener(cafeBazaarPayment);

                }
            });

        }
    }


    public void setPendingJob(Job pendingJob) {
        this.pendingJob = pendingJob;
    }


    /**
     * Pushes only when addToStack is true, then replaces the container. No back-stack entry is
     * added, so back navigation comes from tabStacks and not from the FragmentManager.
     * commitAllowingStateLoss lets this run after the state has been saved without an
     * IllegalStateException.
     */
    public void addFragment(Integer key, Fragment fragment, boolean stackClear, boolean addToStack) {
        if (addToStack) {
            tabStacks.get(key).push(fragment);
        }
        FragmentTransaction ftt = getSupportFragmentManager().beginTransaction();
        ftt.replace(R.id.container, fragment);
        ftt.commitAllowingStateLoss();
    }

    /**
     * Reads the JSON stored under SONG_OBJECT and decodes it as a Song for "track" or as an
     * AlbumModel for "album", taking its suid and name. Any other itemType, or no stored JSON,
     * sends createOrder an empty list. On a response an invoice dialog is shown whose buttons do
     * nothing; an error is only logged.
     */
    public void purchaseItem(final String itemType) {
        try {
            final String songObjectJson = PreferenceStore.getString(this, "SONG_OBJECT");

            // Holds at most one entry, because only one OrderItems object is ever added.
            final ArrayList<OrderItems> items = new ArrayList<>();
            OrderItems orderItems = new OrderItems();
            if (itemType.equals("track")) {
                if (songObjectJson != null) {
                    Song mTrack = new Gson().fromJson(songObjectJson, new TypeToken<Song>() {
                    }.getType());
                    orderItems.itemType = "track";
                    orderItems.itemUid = mTrack.getSuid();
                    items.add(orderItems);
                    purchasedItemName = mTrack.getName();
                }
            } else if (itemType.equals("album")) {
                if (songObjectJson != null) {
                    AlbumModel mAlbum = new Gson().fromJson(songObjectJson, new TypeToken<AlbumModel>() {
                    }.getType());
                    orderItems.itemType = "album";
                    orderItems.itemUid = mAlbum.getSuid();
                    items.add(orderItems);
                    purchasedItemName = mAlbum.getName();
                }
            }

            paymentHelper.createOrder(this, items, new PaymentHelperCore.OnResponseListener() {
                @Override
                public void setOnStartListener() {
                }

                @Override
                public void setOnResponseListener(Object response) {
                    onOrderResponse((OrderResponseModel) response);
                }

                // Called from setOnResponseListener, whose cast expects createOrder to deliver an
                // OrderResponseModel.
                public void onOrderResponse(OrderResponseModel response) {
                    String belong;
                    if (itemType.equals("album")) {
                        belong = getString(R.string.album);
                    } else
                        belong = getString(R.string.payment_music);

                    // Joins localized strings and values with single spaces in this order: price
                    // label, amount, currency, "for", album or music word, item name, consumed
                    // text. For example, an amount of 5000 for an album places "5000" after the
                    // price label and the album string before purchasedItemName.
                    String orderConsumed = getString(R.string.price) + " " + response.amount + " " + getString(R.string.payment_tooman)
                            + " " + getString(R.string.payment_for) + " " + belong + " " + purchasedItemName + " " +
                            getString(R.string.payment_consumed);
                    new DialogInvoice(MainActivity.this, orderConsumed, itemType, new DialogInvoice.DialogButtonClickListener() {
                        @Override
                        public void onDialogClickListener(int which) {

                        }

                        @Override
                        public void onDialogCancelListener() {

                        }
                    }).show();
                }


                @Override
                public void setOnErrorListener(VolleyError error) {
                    Log.i("LOG", "error");
                }

            });
        } catch (Exception ex) {

            ex.printStackTrace();
        }
    }

    /**
     * The player events below are passed on to PlayerView. They need playerGui, which exists only
     * after initialize has run.
     */
    @Subscribe
    public void onPlay(SongSelection song) {
        playerGui.play(song);
    }

    @Subscribe
    public void onStop(SongRef song) {
        playerGui.stop(song);
    }

    @Subscribe
    public void onPause(SongQueueEntry song) {
        playerGui.pause(song);
    }

    @Subscribe
    public void onUpdate(PlaybackProgressEvent progressEvent) {
        playerGui.update(progressEvent);
        if (musicService.getPlayer().isPlaying()) {
            if (slidingUpPanelLayout.getPanelState() == SlidingUpPanelLayout.PanelState.HIDDEN) {
                slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            }
        }

    }

    @Subscribe
    public void beforePrepared(SongHolder songHolder) {
        playerGui.beforePrepared(songHolder);

    }

    /**
     * Any code that posts a TitledFragment on EventBus navigates with it. handleIntent also calls
     * it directly. The fragment is pushed onto the current tab's stack and shown.
     */
    @Subscribe
    public void changeFragment(TitledFragment newFragment) {
        addFragment(currentTab, newFragment, false, true);
    }


    @Subscribe
    public void browserStarted(IntBoolHolder event) {
        paymentInProgress = event.isFlag();
        browserStartedEvent = event;
    }


    /**
     * Reads the entry below the top before popping, then shows it, so the stack needs at least two
     * entries; every caller checks this first. For example, [Main, Album] becomes [Main] showing
     * Main. Unlike addFragment, this uses plain commit().
     */
    public void popFragment() {


        Fragment fragment = tabStacks.get(currentTab).elementAt(tabStacks.get(currentTab).size() - 2);
        tabStacks.get(currentTab).pop();

        FragmentTransaction ftt = getSupportFragmentManager().beginTransaction();
        ftt.replace(R.id.container, fragment);
        ftt.commit();
    }


    public MusicService getMusicService() {
        return musicService;
    }

    /**
     * Each call, which means each initialize, logs an Install/return analytics event. The static
     * manager is cached only the first time. The toolbar is set as the action bar again before
     * AppManager themes it.
     */
    public void initAppState() {
        AnalyticsTracker.getInstance(context).trackEvent("Install", "return", "no-campaign");
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
        setSupportActionBar(toolbar);
        AppManager.applyOperatorTheme(context, getSupportActionBar());
        context = this;

        if (firstLaunch) {

            firstLaunch = false;
        }


    }


    public PaymentHelperCore getPaymentHelper() {
        return paymentHelper;
    }


    public Job getPendingJob() {
        return pendingJob;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // Result of the profile image picker, forwarded to the edit-profile fragment
            if (requestCode == 956) {
                for (int i = 0; i < tabStacks.get(R.id.tab_profile).size(); i++) {
                    TitledFragment fragment = (TitledFragment) tabStacks.get(R.id.tab_profile).get(i);
                    if (fragment != null) {
                        if (fragment.getTitle().equals("edit_profile")) {
                            fragment.onActivityResult(requestCode, resultCode, data);
                        }
                    }
                }

            } else if (!iabHelper.handleActivityResult(requestCode, resultCode, data)) {
                // not handled, so handle it ourselves
                super.onActivityResult(requestCode, resultCode, data);
            } else {
                Log.d("TAG", "onActivityResult handled by IABUtil.");
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
    }


    @Override
    public void onBackPressed() {
        try {
            if (slidingUpPanelLayout != null && (slidingUpPanelLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED || slidingUpPanelLayout.getPanelState() == SlidingUpPanelLayout.PanelState.ANCHORED)) {
                slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);

            } else {
                killInstances();
                if ((currentTab == R.id.tab_profile && tabStacks.get(R.id.tab_profile).size() == 1) || (currentTab == R.id.tab_home) && tabStacks.get(R.id.tab_home).size() == 1) {
                    System.exit(0);
                } else if (currentTab == R.id.tab_profile && tabStacks.get(R.id.tab_profile).size() == 2) {
                    {
                        tabStacks.get(R.id.tab_profile).removeAllElements();
                        // Pops the tagged back-stack entry that the login or verify-phone
                        // transactions add.
                        getSupportFragmentManager().popBackStack();
                        if (!AppManager.isLoggedIn(context)) {
                            FragmentLogin fragmentLogin = new FragmentLogin();
                            tabStacks.get(currentTab).push(fragmentLogin);
                            getSupportFragmentManager()
                                    .beginTransaction()
                                    .replace(R.id.container,
                                            fragmentLogin, "FRAGMENT_LOGIN")
                                    .addToBackStack(("FRAGMENT_LOGIN"))
                                    .commit();

                        } else if (!AppManager.getProfile(context).isPhoneVerified()) {
                            VerifyPhoneFragment verifyPhoneFragment = new VerifyPhoneFragment();
                            tabStacks.get(currentTab).push(verifyPhoneFragment);
                            getSupportFragmentManager()
                                    .beginTransaction()
                                    .replace(R.id.container,
                                            verifyPhoneFragment, "FRAGMENT_VERIFY_UN_VERIFIED_PHONE_NUMBER")
                                    .addToBackStack(("FRAGMENT_VERIFY_UN_VERIFIED_PHONE_NUMBER"))
                                    .commit();
                        } else {
                            addFragment(currentTab, new FragmentProfile(), false, true);
                        }
                    }

                } else {
                    if (tabStacks.get(currentTab).size() > 1) {
                        popFragment();
                    } else {
                        super.onBackPressed();
                    }
                }
            }

        } catch (Exception ex) {

            ex.printStackTrace();
        }
    }

    /**
     * rootView is kept because PlayerView is built from it in initialize. paymentHelper is created
     * before the pending-transaction check below uses it. The window flags let the activity show
     * over the lock screen. If MusicService is not running, registration and the music service are
     * both started; otherwise it is only bound. Either way initialize waits for the binding.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        try {
            super.onCreate(savedInstanceState);


            AppAnalytics.logAppOpened();
            rootView = getLayoutInflater().inflate(R.layout.main_activity, null);
            setContentView(rootView);
            PreferenceStore.putBoolean(this, "SUBSCRIPTION_SUGGESTION", true);

            paymentHelper = new PaymentHelperCore();

            setupCafeBazaar(this, new CafeBazaarPayment.CafeBazaarSetupFinishListener() {
                @Override
                public void onCafeBazaarSetupFinishListener(CafeBazaarPayment cafeBazaarPayment) {
                    iabHelper = cafeBazaarPayment.getIabHelper();
                }
            });
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
            if (!Utils.isServiceRunning(context, MusicService.class)) {
                startRegistrationService();
                startMusicService();
            } else {
                Intent i = new Intent(this, MusicService.class);
                bindService(i, musicServiceConnection, BIND_AUTO_CREATE);
            }

        } catch (Exception e) {

            e.printStackTrace();
        }

        // A pending transaction from an earlier session is verified on start
        if (PreferenceStore.getString(this, "TRANSACTION_UID") != null) {
            final String transactionId = PreferenceStore.getString(this, "TRANSACTION_UID");
            final String productType = PreferenceStore.getString(this, "PRODUCT_TYPE");
            if (transactionId != null && !transactionId.equals(""))

                paymentHelper.verifyCharge(this, transactionId, new PaymentHelperCore.OnResponseListener() {
                    @Override
                    public void setOnStartListener() {
                        Log.i("LOG", "start");
                    }

                    @Override
                    public void setOnResponseListener(Object response) {
                        onChargeVerified((VerifyChargeModel) response);
                    }

                    public void onChargeVerified(VerifyChargeModel response) {
                        if (response.isVerified) {
                            if (productType.equals("CHARGE")) {
                                PreferenceStore.remove(context, "TRANSACTION_UID");
                                String message = getString(R.string.your_account_charged);
                                new DialogInvoice(MainActivity.this, message, productType, new DialogInvoice.DialogButtonClickListener() {
                                    @Override
                                    public void onDialogClickListener(int which) {

                                    }

                                    @Override
                                    public void onDialogCancelListener() {

                                    }
                                }).show();
                            } else {
                                PreferenceStore.remove(context, "TRANSACTION_UID");
                                purchaseItem(productType);
                                PreferenceStore.remove(context, "SONG_OBJECT");
                            }


                        }
                    }


                    @Override
                    public void setOnErrorListener(VolleyError error) {
                        PreferenceStore.remove(context, "TRANSACTION_UID");
                        PreferenceStore.remove(context, "SONG_OBJECT");
                        Log.i("LOG", "error");
                        if (error.networkResponse != null && error.networkResponse.statusCode == 404) {
                        }
                    }
                });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        try {
            unbindService(musicServiceConnection);

            musicService = null;
            if (releasableResources != null) {
                releasableResources.release();
            }
            if (iabHelper != null) {
                iabHelper.dispose();
            }
            iabHelper = null;
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        try {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);

            if (getPendingJob() != null) {
                getPendingJob().run();
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();


        if (resumeCheckPending) {
            (new InvoiceCheckPresenter(new MainModelLayer(context),
                    new InvoiceCheckView() {
                        @Override
                        public void beforeInvoiceCheck() {
                            paymentInProgress = false;
                            resumeCheckPending = false;
                        }

                        @Override
                        public void afterInvoiceCheck(boolean success, InvoiceStatusModel response) {
                            if (success) {
                                AnalyticsTracker.getInstance(context).trackEvent("Payment", "CheckOut", "Successful");
                                PaymentDialog dialog = new PaymentDialog(context);
                                dialog.onOrderCompleted(browserStartedEvent.getCount() + "");

                            } else {
                                AnalyticsTracker.getInstance(context).trackEvent("Payment", "CheckOut", "Unsuccessful");
                                Toast.makeText(context, "خرید شما نا موفق بود", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }))
                    .check(browserStartedEvent.getCount() + "");
        }
        try {
            if (playerGui != null && musicService != null) {
                if (musicService.getPlayer().getCurrentSong() != null && musicService.getPlayer().isPlaying())
                    playerGui.updateTrackInfo(musicService.getPlayer().getCurrentSong());
            }

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        EventBus.getDefault().register(this);
        try {
            // musicServiceIntent is only assigned and null-checked here, so it works as a
            // once-per-instance marker: the first onStart binds and starts the service, and later
            // restarts skip it.
            if (musicServiceIntent == null) {
                musicServiceIntent = new Intent(this, MusicService.class);
                startMusicService();
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        if (paymentInProgress) {
            resumeCheckPending = true;
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        ((TextView) findViewById(R.id.txtToolbarTitle))
                .setText(title);
    }
}
