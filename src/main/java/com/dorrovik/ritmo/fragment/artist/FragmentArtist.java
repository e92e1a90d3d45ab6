/*
 * Shows an artist profile screen from an ArtistInformation that is set before the view is created:
 * name, images, biography, popular tracks, albums, appearances and a line of clickable
 * similar-artist names. onCreateView inflates and binds the layout once and keeps the root view
 * for reuse, while populateViews refills every section on each call. onDestroyView detaches the
 * kept view so it can be reattached later. Tapping a similar artist fetches that artist's data and
 * posts a new FragmentArtist on the default EventBus, so profile screens chain without this class
 * showing them itself. Play replaces the player queue with the popular tracks, and viewing,
 * playing and sharing are each reported to the analytics tracker.
 */
package com.dorrovik.ritmo.fragment.artist;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.greenrobot.eventbus.EventBus;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo.adapter.artists.AdapterAlbumsGrid;
import com.dorrovik.ritmo.adapter.artists.RtlGridLayoutManager;
import com.dorrovik.ritmo.adapter.track.AdapterAppearanceInTrack;
import com.dorrovik.ritmo.adapter.track.AdapterSingleTrackArtist;
import com.dorrovik.ritmo.common.main.MainModelLayer;
import com.dorrovik.ritmo.common.model.entity.Song;
import com.dorrovik.ritmo.fragment.main.TitledFragment;
import com.dorrovik.ritmo.player.common.PlayerProvider;
import com.dorrovik.ritmo.utils.common.AnalyticsTracker;
import com.dorrovik.ritmo.utils.common.AppManager;
import com.dorrovik.ritmo.utils.common.ImageHelper;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;
import com.dorrovik.ritmo.utils.widgets.common.LikeFullArtist;
import com.dorrovik.ritmo_core.model.artist.ArtistInformation;
import com.dorrovik.ritmo_core.model.artist.SimilarArtist;
import com.dorrovik.ritmo_core.model.tracks.TrackModel;
import com.dorrovik.ritmo_core.retrofit.worker.ArtistWorker;

import unnamed.CountHolder;

public class FragmentArtist extends TitledFragment {

    /**
     * Kept across onCreateView calls so that the layout is inflated and bound only once for this
     * instance; onDestroyView detaches it instead of dropping it.
     */
    private View rootView;
    /**
     * Set in onCreateView, and the helpers pass it as context, so they must not run before the
     * view is created.
     */
    private MainActivity activity;

    @BindView(R.id.tvArtistName)
    CustomTextView tvArtistName;

    @BindView(R.id.tvBio)
    CustomTextView tvBioText;


    @BindView(R.id.tvFeat)
    CustomTextView tvFeat;

    @BindView(R.id.img)
    ImageView imgAvatar;

    @BindView(R.id.play)
    CustomTextView btnPlay;

    @BindView(R.id.tvBack)
    CustomTextView tvBack;

    @BindView(R.id.llShare)
    LinearLayout llShare;

    @BindView(R.id.imgCover)
    ImageView imgCover;

    @BindView(R.id.llTracks)
    LinearLayout llTracks;

    @BindView(R.id.tvSameArtistsText)
    CustomTextView tvSameArtistsText;


    @BindView(R.id.llFeat)
    LinearLayout llFeat;

    @BindView(R.id.llPlay)
    LinearLayout llPlay;

    @BindView(R.id.like)
    LikeFullArtist like;

    @BindView(R.id.rvAlbums)
    RecyclerView rvAlbums;

    /**
     * Must be set through setArtistInformation before the view is created; populateViews reads it
     * without a null check, and any failure there is caught.
     */
    private ArtistInformation artistInformation;


    public FragmentArtist() {
        // Required empty public constructor
        setTitle("Artist");
    }


    private void populateViews(){
        // The steps run in order inside one try, so an exception in any step, such as a missing
        // artist, is printed and the remaining sections stay unbound.
        try {
            /** Tracker **/
            AnalyticsTracker.getInstance(activity).trackEvent("ArtistProfile","View",getArtistInformation().getName());

            // Listeners are set again on every populate, which replaces the previous ones on the
            // reused views.
            tvBack.setOnClickListener((v) -> {
                onBackClicked(v);
            });

            llShare.setOnClickListener((v) -> {
                onShareClicked(v);
            });

            // bind the like button
            like.setArtist(artistInformation);

            // bind the play button
            bindPlayListener();

            // bind images
            loadImages();

            // bind the albums
            populateAlbums();

            // bind the artist name
            tvArtistName.setText(resolveArtistName());

            // bind the tracks
            populateTracks();

            // bind the similar artists
            bindSimilarArtists();

            // bind the biography
            bindBiography();

            // bind the appearances
            populateAppearances();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void bindPlayListener(){
        llPlay.setOnClickListener((v) -> {
            onPlayClicked(v);
        });
    }

    /**
     * The layout is cleared first because rootView is reused, so a second onCreateView would
     * otherwise append a duplicate set of rows.
     */
    private void populateAppearances(){
        if(llFeat.getChildCount() > 0)
            llFeat.removeAllViews();


        // albumNames is parallel to getAppearance_in(): entry i holds the album name of appearance
        // i, and the adapter receives both arrays.
        String[] albumNames = new String[artistInformation.getAppearance_in().length];
        // When there are no appearances, the heading is hidden and llFeat stays empty.
        if(artistInformation.getAppearance_in().length == 0){
            tvFeat.setVisibility(View.GONE);
        }else {

            for (int i = 0; i < artistInformation.getAppearance_in().length; i++) {
                albumNames[i] = artistInformation.getAppearance_in()[i].getAlbum_name();
            }

            AdapterAppearanceInTrack appearanceInTrack = new AdapterAppearanceInTrack(activity, artistInformation.getAppearance_in(), albumNames);

            // Each row is built through the adapter's getView with no recycled view and no parent,
            // then added directly, so every row lives in the LinearLayout rather than in a
            // scrolling list.
            for (int i = 0; i < appearanceInTrack.getCount(); i++) {
                llFeat.addView(appearanceInTrack.getView(i, null, null));
            }
        }
    }

    /**
     * Fetches the full record using the similar artist's numeric id converted to a string; the
     * result arrives in the callback, which casts it to ArtistInformation.
     */
    private void loadSimilarArtist(SimilarArtist similarArtist){
        ArtistWorker artistWorker = new ArtistWorker(new MainModelLayer(activity));
        artistWorker.getArtistInformation(String.valueOf(similarArtist.getId()),(success, results, errorMessage) -> {
            onArtistLoaded(success, (ArtistInformation) results, errorMessage);
        });
    }

    private void onArtistLoaded(boolean success,ArtistInformation artistInformation,String errorMsg){
        // On success, a fresh FragmentArtist carrying the loaded data is posted on the default
        // EventBus; this class does not add it to the screen itself.
        if(success){
            FragmentArtist fragmentArtist = new FragmentArtist();
            fragmentArtist.setArtistInformation(artistInformation);
            EventBus.getDefault().post(fragmentArtist);
        }else {
            // On failure, only a fixed short toast is shown.
            Toast.makeText(activity,"\u062e\u0637\u0627 \u062f\u0631 \u0628\u0627\u0631\u06af\u0630\u0627\u0631\u06cc \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0647\u0646\u0631\u0645\u0646\u062f \u0645\u0648\u0631\u062f \u0646\u0638\u0631",Toast.LENGTH_SHORT).show();
        }
    }


    private void bindBiography(){
        tvBioText.setText(artistInformation.getBiography());
    }

    /**
     * Builds one line of clickable similar-artist names; clearing the text first keeps the
     * repeated call from onResume from appending the list twice.
     */
    private void bindSimilarArtists(){
       // clear the text view
       tvSameArtistsText.setText("");

        // lets bind similar artists
        if(artistInformation != null){
            for(SimilarArtist similarArtist : artistInformation.getSimilar_artists()){

                String name;

                // getName_en() is used only when getName_fa() is empty.
                if(similarArtist.getName_fa().equals(""))
                    name = similarArtist.getName_en();
                else
                    name = similarArtist.getName_fa();


                // Only the last array element, matched by reference, is added without a separator;
                // every other name gets " - " appended.
                if(artistInformation.getSimilar_artists()[artistInformation.getSimilar_artists().length - 1] == similarArtist){
                    SpannableString ss = new SpannableString(name);
                    // Each span captures its own similarArtist, so a click loads the artist it was
                    // built for.
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            // lets load similar artist
                            loadSimilarArtist(similarArtist);
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setUnderlineText(false);
                        }
                    };
                    // indexOf(name) is 0 here because the text starts with name, so the span
                    // covers the whole text; for example, "Sara" is clickable from 0 to 4.
                    ss.setSpan(clickableSpan, ss.toString().indexOf(name), ss.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    tvSameArtistsText.append(ss);
                }else {
                    SpannableString ss = new SpannableString(name + " - ");
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            // lets load similar artist
                            loadSimilarArtist(similarArtist);
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setUnderlineText(false);
                        }
                    };
                    // The span ends at the separator's dash: for "Sara - " it runs from 0 to
                    // lastIndexOf("-") = 5, covering "Sara " but not "- ".
                    ss.setSpan(clickableSpan, ss.toString().indexOf(name), ss.toString().lastIndexOf("-"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    tvSameArtistsText.append(ss);
                }
                // Without LinkMovementMethod, the TextView would not route taps to the
                // ClickableSpans.
                tvSameArtistsText.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
    }

    /**
     * Both images load from the same absolute image path with the PROFILE type: the avatar through
     * loadImageWithTarget and the cover through loadImageWithPlaceholder.
     */
    private void loadImages(){
        // profile image
        ImageHelper.getInstance(activity).loadImageWithTarget(artistInformation.getImage_path_absolute(), imgAvatar, ImageHelper.ImageType.PROFILE);

        // cover image
        ImageHelper.getInstance(activity).loadImageWithPlaceholder(artistInformation.getImage_path_absolute(),imgCover, ImageHelper.ImageType.PROFILE);
    }

    private void populateTracks(){
        // Cleared for the same reason as llFeat: the reused root would otherwise collect duplicate
        // track rows.
        if(llTracks.getChildCount() > 0)
            llTracks.removeAllViews();


        // albumsNames holds, for each popular track, its main artist's display name (getName_fa()
        // unless that is empty, else getName_en()), and it is parallel to getPopular_tracks().
        String[] albumsNames = new String[artistInformation.getPopular_tracks().length];
        for(int i = 0;i < artistInformation.getPopular_tracks().length;i++){
            albumsNames[i] = artistInformation.getPopular_tracks()[i].getMain_artist().getName_fa().equals("") ? artistInformation.getPopular_tracks()[i].getMain_artist().getName_en() : artistInformation.getPopular_tracks()[i].getMain_artist().getName_fa();
        }


        AdapterSingleTrackArtist adapterSingleTrackArtist = new AdapterSingleTrackArtist(activity,artistInformation.getPopular_tracks(),albumsNames);

        for (int i = 0; i < adapterSingleTrackArtist.getCount(); i++) {
            llTracks.addView(adapterSingleTrackArtist.getView(i, null, null));
        }

    }


    private void populateAlbums(){
        AdapterAlbumsGrid adapterAlbumsGrid = new AdapterAlbumsGrid(activity,artistInformation.getAlbums());
        // Three columns per row; a new adapter and layout manager replace the previous ones on
        // each populate.
        rvAlbums.setLayoutManager(new RtlGridLayoutManager(activity, 3));
        rvAlbums.setAdapter(adapterAlbumsGrid);
    }


    private String resolveArtistName(){
        String name;

        // For name_fa "" and name_en "X" the result is "X"; any non-empty getName_fa() wins.
        name = artistInformation.getName_fa().equals("") ? artistInformation.getName_en() : artistInformation.getName_fa();

        return name;
    }


    private void onPlayClicked(View v){
        // The player is stopped and emptied, refilled with the popular tracks in array order, then
        // started at index 0; any exception along the way is printed and swallowed, leaving the
        // player in whatever state it had reached.
        try {
            // tracker
            AnalyticsTracker.getInstance(activity).trackEvent("ArtistProfile","Play",getArtistInformation().getName());

            // lets play!
            new PlayerProvider().getPlayer(activity).stop().removeAll();
            for(TrackModel trackModel : artistInformation.getPopular_tracks()){
                // add to the queue
                Song song = AppManager.toSong(trackModel);
                // Appending keeps array order, so index 0, played below, is the first popular
                // track.
                new PlayerProvider().getPlayer(activity).addToLast(song);
            }
            new PlayerProvider().getPlayer(activity).play(0);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    private void onShareClicked(View v){
        AnalyticsTracker.getInstance(activity).trackEvent("ArtistProfile","Share",getArtistInformation().getName());

        String name ;
        // Uses the same display-name rule as resolveArtistName; the share title and body embed the
        // name, and getShare_link() is passed as the link argument.
        name = artistInformation.getName_fa().equals("") ? artistInformation.getName_en() : artistInformation.getName_fa();

        // do it!
        AppManager.shareText(activity,"\u0622\u0644\u0628\u0648\u0645 " + name,"\u06a9\u0627\u0631\u0647\u0627\u06cc \u0647\u0646\u0631\u06cc "+name+"\n"+"\u0631\u0627 \u062f\u0631 \u0631\u06cc\u062a\u0645\u0648 \u0628\u0634\u0646\u0648\u06cc\u062f\n"+" \u0622\u0644\u0628\u0648\u0645\u0647\u0627 \u0648 \u0645\u0648\u0633\u06cc\u0642\u06cc\u200c\u0647\u0627\u06cc \u0628\u06cc\u0634\u062a\u0631 \u062f\u0631 \u0631\u06cc\u062a\u0645\u0648\n",artistInformation.getShare_link());
    }


    private void onBackClicked(View v){
        getActivity().onBackPressed();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Posts a CountHolder carrying View.GONE on the default EventBus each time the view is
        // created.
        EventBus.getDefault().post(new CountHolder(View.GONE));

        activity = (MainActivity) getActivity();

        // Inflation, ButterKnife binding and the options-menu flag happen only for the first view;
        // later calls return the kept rootView.
        if(rootView == null) {
            // Inflated with a null parent, so it is not attached here; the fragment host attaches
            // the returned view.
            rootView = inflater.inflate(R.layout.frg_artist, null);
            ButterKnife.bind(this, rootView);
            setHasOptionsMenu(true);
        }


        // Runs on every view creation, so each section must clear or replace whatever the previous
        // run added.
        populateViews();

        return rootView;
    }

    public ArtistInformation getArtistInformation() {
        return artistInformation;
    }

    /**
     * Must be called before the fragment's view is created, since populateViews reads this value
     * when building the screen.
     */
    public void setArtistInformation(ArtistInformation artistInformation) {
        this.artistInformation = artistInformation;
    }

    @Override
    public void onDestroyView() {
        // A View can have only one parent, so the kept root is detached here; otherwise, adding it
        // to a new container on the next onCreateView would throw.
        if(rootView.getParent() != null)
            ((ViewGroup)rootView.getParent()).removeView(rootView);

        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();

        // bind similar artists again
        bindSimilarArtists();
    }
}
