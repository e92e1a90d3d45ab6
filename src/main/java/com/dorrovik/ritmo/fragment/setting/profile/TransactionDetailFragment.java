/*
 * Shows the details of one charge transaction: its amount, payment gateway name and creation time,
 * with the date given in the Persian calendar. newInstance stores the transaction id and a title
 * in the arguments, and onCreate reads them back. The title then goes to the toolbar and txtTitle,
 * and onViewCreated requests the detail by id and fills the views when the response arrives.
 */
package com.dorrovik.ritmo.fragment.setting.profile;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo.calendar.CalendarWrapper;
import com.dorrovik.ritmo.calendar.DateConverter;
import com.dorrovik.ritmo.calendar.PersianDate;
import com.dorrovik.ritmo.fragment.main.TitledFragment;
import com.dorrovik.ritmo.utils.common.AppManager;
import com.dorrovik.ritmo.utils.common.Utils;
import com.dorrovik.ritmo.webservice.ApiRequest;
import com.dorrovik.ritmo.webservice.ApiUrls;
import com.dorrovik.ritmo.webservice.AuthErrorHandler;
import com.dorrovik.ritmo.webservice.OnRequestStateChange;
import com.dorrovik.ritmo.webservice.model.TransactionChargeDetailModel;

import java.util.Calendar;

public class TransactionDetailFragment extends TitledFragment {


    /**
     * Kept from onAttach for building the request and reading the stored token.
     */
    private Context context;
    private String transactionUid;
    private String title;
    private TextView txtPrice;
    private MainActivity mainActivity;
    private TextView txtTitle;
    private TextView txtDate;
    private TextView txtGateWay;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * The bundle keys here must match the ones read back in onCreate(Bundle). subTitle becomes both the
     * toolbar title and the text of txtTitle.
     */
    public static TransactionDetailFragment newInstance(String transactionUid, String subTitle) {

        Bundle args = new Bundle();
        args.putString("TRANSACTION_UID", transactionUid);
        args.putString("TITLE", subTitle);
        TransactionDetailFragment fragment = new TransactionDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Without arguments both fields stay null, so the toolbar title is null and loadDetail
        // builds its URL from a null id.
        if (getArguments() != null) {
            transactionUid = getArguments().getString("TRANSACTION_UID");
            title = getArguments().getString("TITLE");
        }

    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The shared activity toolbar is shown before setupToolbar configures it.
        getActivity().findViewById(R.id.toolbar).setVisibility(View.VISIBLE);


        final View rootView = inflater.inflate(R.layout.frg_transactions_detail_charge, container, false);
        mainActivity = (MainActivity) getActivity();

        setupToolbar();

        // Binds annotated views on this fragment to rootView; the text views used below are looked
        // up separately by bindViews.
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    private void setupToolbar() {

        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);

        mainActivity.setSupportActionBar(toolbar);

        mainActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mainActivity.getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackClicked(view);
            }
        });

        // title was read in onCreate, which runs before onCreateView, so it is already set here.
        getActivity().setTitle(title);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bindViews(view);

        // The request is asynchronous: txtTitle is filled at once, and the other views only when
        // the response arrives.
        loadDetail(transactionUid);
        txtTitle.setText(title);


        view.findViewById(R.id.tvBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
    }

    private void bindViews(View view) {
        txtPrice = view.findViewById(R.id.txtPriceNumber);
        txtTitle = view.findViewById(R.id.txtTitle);
        txtGateWay = view.findViewById(R.id.txtGateWay);
        txtDate = view.findViewById(R.id.txtDate);
    }

    /**
     * Issues a GET to the charge detail URL for this id, with the Authorization header only when
     * the stored token is non-empty. A successful response fills price, gateway and date; an error
     * goes to AuthErrorHandler with the activity.
     */
    private void loadDetail(String transactionUid) {

        ApiRequest<TransactionChargeDetailModel> detailRequest = new ApiRequest<>(context, Request.Method.GET,
                ApiUrls.chargeDetailUrl(transactionUid), new TypeToken<TransactionChargeDetailModel>() {
        }.getType(), new OnRequestStateChange() {

            @Override
            public void onStart() {

            }

            @Override
            public void onResponse(Object response) {
                onDetailLoaded((TransactionChargeDetailModel) response);
            }

            public void onDetailLoaded(TransactionChargeDetailModel transactionModel) {
                try {
                    // An amount of 5000 renders as "5000 " followed by the currency string.
                    txtPrice.setText(transactionModel.amountInTomans + " " + getString(R.string.payment_tooman));
                    txtGateWay.setText(transactionModel.gatewayNameFa);
                    // createDate becomes a Gregorian Calendar. The date shown is its Persian
                    // conversion, while hour and minute are read from the Gregorian calendar
                    // itself.
                    Calendar calendar = Utils.toCalendar(transactionModel.createDate);
                    PersianDate persianDate = DateConverter.gregorianToPersian(new CalendarWrapper(calendar));
                    // Parts are joined without zero-padding, so a time of 9 hours and 5 minutes
                    // shows as "9:5".
                    txtDate.setText(persianDate.getYear() + "/" + persianDate.getMonth() + "/" + persianDate.getDay() + " - " + calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                new AuthErrorHandler(error, mainActivity, true);
            }
        });
        if (!AppManager.getToken(context).equals(""))
            detailRequest.addHeader("Authorization", "Bearer " + AppManager.getToken(context));
        detailRequest.send();

    }

    private void onBackClicked(View view) {
        mainActivity.onBackPressed();
    }

}
