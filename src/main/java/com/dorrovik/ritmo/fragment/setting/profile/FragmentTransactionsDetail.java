/*
 * Shows one purchase. onCreate reads the transaction id and type from the arguments. onViewCreated
 * binds the views and requests the order detail, whose response fills name, price,
 * Persian-calendar date and thumbnail and records the purchased item's uid. A tap on the
 * view-album row, wired through the generated ButterKnife binding, either posts an album fragment
 * on the EventBus or fetches the track and replaces the player queue with it. itemUid is set only
 * once the detail response has been applied, so a tap before then passes null.
 */
package com.dorrovik.ritmo.fragment.setting.profile;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo.calendar.CalendarWrapper;
import com.dorrovik.ritmo.calendar.DateConverter;
import com.dorrovik.ritmo.calendar.PersianDate;
import com.dorrovik.ritmo.common.model.entity.Song;
import com.dorrovik.ritmo.fragment.album.FragmentAlbum;
import com.dorrovik.ritmo.fragment.main.TitledFragment;
import com.dorrovik.ritmo.utils.common.AppManager;
import com.dorrovik.ritmo.utils.common.PicassoImageDownloader;
import com.dorrovik.ritmo.utils.common.Utils;
import com.dorrovik.ritmo.webservice.ApiRequest;
import com.dorrovik.ritmo.webservice.ApiUrls;
import com.dorrovik.ritmo.webservice.AuthErrorHandler;
import com.dorrovik.ritmo.webservice.OnRequestStateChange;
import com.dorrovik.ritmo.webservice.model.TransactionDetailModel;
import com.dorrovik.ritmo_core.model.tracks.TrackModel;

import java.util.Calendar;

public class FragmentTransactionsDetail extends TitledFragment {

    /**
     * Set in onCreateView rather than onAttach; used by the toolbar setup, error handling and
     * playback.
     */
    private MainActivity activity;


    /**
     * Stored in onAttach; used for requests, token lookup and image loading.
     */
    private Context context;
    private ImageView albumImage;
    private TextView albumNameText, priceText, dateText, buyFromText, viewAlbumText;
    private RelativeLayout viewAlbumLayout;
    /**
     * album or track decides the row's label and what a tap does; any other value keeps the
     * default labels and makes taps do nothing.
     */
    String transactionType;
    /**
     * Uid of the purchased album or track, filled from the detail response.
     */
    private String itemUid;
    private String transactionUid;


    /**
     * Both values are read back in onCreate under the same keys.
     */
    public static FragmentTransactionsDetail newInstance(String uid, String type) {
        FragmentTransactionsDetail fragment = new FragmentTransactionsDetail();
        Bundle bundle = new Bundle();
        bundle.putString("TRANSACTION_UID", uid);
        bundle.putString("TYPE", type);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Re-shows the activity toolbar, which the subscription WebView screen hides.
        getActivity().findViewById(R.id.toolbar).setVisibility(View.VISIBLE);
        View view = inflater.inflate(R.layout.frg_transactions_detail, container, false);
        // Must be assigned before setupToolbar, which calls the activity's action bar methods.
        activity = (MainActivity) getActivity();
        setupToolbar();
        // Connects the rlViewAlbum click to showAlbum through the generated binding; bindViews
        // looks up the views again for text and image updates.
        ButterKnife.bind(this, view);
        return view;
    }



    private void setupToolbar() {
        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        activity.setSupportActionBar(toolbar);
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        activity.getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The toolbar arrow and tvBack both end in onBackPressed.
        toolbar.setNavigationOnClickListener(this::goBack);
        getActivity().setTitle(R.string.transaction_detail_album);
    }

    private void bindViews(View view) {

        albumNameText = view.findViewById(R.id.txtAlbumName);
        priceText = view.findViewById(R.id.txtPriceNumber);
        dateText = view.findViewById(R.id.txtDate);
        buyFromText = view.findViewById(R.id.txtBuyFrom);
        viewAlbumText = view.findViewById(R.id.txtViewAlbum);
        viewAlbumLayout = view.findViewById(R.id.rlViewAlbum);
        albumImage = view.findViewById(R.id.imgAlbum);
    }


    /**
     * GETs the order for the given uid and fills the views; the Authorization header is added only
     * when the stored token is non-empty.
     */
    private void loadTransactionDetail(String transactionUid) {
        ApiRequest<TransactionDetailModel> apiRequest = new ApiRequest<>(context, Request.Method.GET,
                ApiUrls.orderUrl(transactionUid), new TypeToken<TransactionDetailModel>() {
        }.getType(), new OnRequestStateChange<TransactionDetailModel>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onResponse(TransactionDetailModel response) {

                // Any failure, such as a missing thumbnail, is printed and the remaining steps are
                // skipped, so itemUid stays unset if the date conversion throws.
                try {
                    albumNameText.setText(response.itemNameFa);
                    // An amount of 5000 shows as 5000 followed by a space and the currency string.
                    priceText.setText(response.amountInTomans + " " + getString(R.string.payment_tooman));
                    Calendar calendar = Utils.toCalendar(response.createDate);
                    PersianDate persianDate = DateConverter.gregorianToPersian(new CalendarWrapper(calendar));
                    // Persian year, month and day are unpadded and the hour is unpadded; only
                    // minutes get a leading zero, so hour 9 minute 5 shows 9:05 and hour 14 minute
                    // 30 shows 14:30.
                    dateText.setText(persianDate.getYear() + "/" + persianDate.getMonth() + "/" + persianDate.getDay() + " - " + calendar.get(Calendar.HOUR_OF_DAY) + ":" + (calendar.get(Calendar.MINUTE) < 10 ? "0" : "") + calendar.get(Calendar.MINUTE));
                    itemUid = response.itemUid;
                    PicassoImageDownloader.download(context, albumImage, response.itemThumbnail.x_200.imagePathAbsolute, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                // Failures go to AuthErrorHandler with the activity, and the views keep their
                // layout defaults.
                new AuthErrorHandler(error, activity, true);
            }
        });

        if (!AppManager.getToken(context).equals("")) {
            apiRequest.addHeader("Authorization", "Bearer " + AppManager.getToken(context));
        }
        apiRequest.send();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @OnClick(R.id.rlViewAlbum)
    public void showAlbum() {
        // album opens the album screen through the EventBus, track fetches and plays the track,
        // and any other type does nothing.
        if (transactionType.equals("album")) {
            org.greenrobot.eventbus.EventBus.getDefault().post(FragmentAlbum.newInstanceWithPurchaseRequest(itemUid, false));
        } else if (transactionType.equals("track")) {
            loadAndPlayTrack(itemUid);
        }
    }

    private void goBack(View v) {
        activity.onBackPressed();
    }

    /**
     * Fetches the track details, converts them to a Song and replaces what the player holds.
     */
    private void loadAndPlayTrack(String itemUid) {
        ApiRequest<TrackModel> apiRequest = new ApiRequest<>(context, Request.Method.GET,
                ApiUrls.trackDetailsUrl(itemUid), new TypeToken<TrackModel>() {
        }.getType(), new OnRequestStateChange<TrackModel>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onResponse(TrackModel response) {
                try {
                    Song song = AppManager.toSong(response);
                    // Stops playback, clears the queue, puts the song first and plays index 0, so
                    // the purchased track is the only item queued.
                    activity.getMusicService().getPlayer().stop().removeAll().addToFirst(song).play(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                // Timeouts and connection failures carry no network response
                if (error.networkResponse != null) {
                    String json = new String(error.networkResponse.data);
                }
                error.printStackTrace();
                // As with the detail request, the error is handed to AuthErrorHandler.
                new AuthErrorHandler(error, activity, true);
            }
        });

        if (!AppManager.getToken(context).equals("")) {
            apiRequest.addHeader("Authorization", "Bearer " + AppManager.getToken(context));
        }
        apiRequest.send();

    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without arguments both fields stay null.
        if (getArguments() != null) {
            transactionUid = getArguments().getString("TRANSACTION_UID");
            transactionType = getArguments().getString("TYPE");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Views must be bound before the request, because its response writes to them.
        bindViews(view);
        loadTransactionDetail(transactionUid);

        // Track purchases swap the row's labels; albums keep the layout's defaults.
        if (transactionType.equals("track")) {
            buyFromText.setText(getString(R.string.buy_track));
            viewAlbumText.setText(getString(R.string.listen));
        }
        // tvBack goes back through the activity, the same way the toolbar arrow does.
        view.findViewById(R.id.tvBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
    }
}
