/*
 * Shows the account balance and a paged list of transactions, and starts a payment flow when the
 * balance row is tapped. Once the view exists, the recycler view and its adapter are set up, then
 * the balance and the first transaction page are requested. Each later page is fetched when the
 * adapter reports the bottom was reached, using the next URL kept from the last response. The
 * adapter and the response callbacks share mList, and loadingPage keeps a second page request from
 * starting while one is in flight. Tapping a row opens a detail fragment chosen by the row's type,
 * pushed onto the current tab's stack in MainActivity.
 */
package com.dorrovik.ritmo.fragment.setting.profile;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo.adapter.transaction.AdapterTransaction;
import com.dorrovik.ritmo.common.main.OnBottomReachedListener;
import com.dorrovik.ritmo.fragment.main.TitledFragment;
import com.dorrovik.ritmo.payment.PaymentFlow;
import com.dorrovik.ritmo.payment.PaymentHelperListener;
import com.dorrovik.ritmo.utils.common.AppManager;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;
import com.dorrovik.ritmo.webservice.ApiRequest;
import com.dorrovik.ritmo.webservice.ApiUrls;
import com.dorrovik.ritmo.webservice.AuthErrorHandler;
import com.dorrovik.ritmo.webservice.OnRequestStateChange;
import com.dorrovik.ritmo.webservice.model.BalanceModel;
import com.dorrovik.ritmo.webservice.model.OrderTransaction;
import com.dorrovik.ritmo.webservice.model.TransactionModel;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class BalanceFragment extends TitledFragment {


    /**
     * Kept from onAttach and passed to the adapter and to every ApiRequest this fragment builds.
     */
    private Context context;
    private RecyclerView recyclerTransaction;
    private TextView txtBalance;
    private CustomTextView txtIncreaseBalance;
    private LinearLayout linearBalance;
    /**
     * Last parsed transactions page; its next field drives paging. It stays null until the first
     * page response arrives.
     */
    private TransactionModel transactionModel;
    private AdapterTransaction<OrderTransaction> mAdapter;
    /**
     * This list is shared with the adapter. Every loaded page is appended and it is cleared only
     * when the view is created again, so rows accumulate in the order pages arrive.
     */
    private ArrayList<OrderTransaction> mList = new ArrayList<>();
    /**
     * True from just before a page request is sent until its response or error arrives, so
     * repeated bottom-reached events don't fetch the same next URL twice.
     */
    private boolean loadingPage = false;
    /**
     * Set when a payment flow starts and cleared by either payment callback, so taps on the
     * balance row while a flow is open start no second one.
     */
    private boolean inPayment = false;

    private MainActivity mainActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The toolbar belongs to the activity, so it is made visible here before setupToolbar
        // installs it as the action bar.
        getActivity().findViewById(R.id.toolbar).setVisibility(View.VISIBLE);

        final View rootView = inflater.inflate(R.layout.frg_transactions, container, false);
        // Must be assigned before setupToolbar, which reads it.
        mainActivity = (MainActivity) getActivity();

        setupToolbar();
        return rootView;
    }

    private void setupToolbar() {

        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        // The activity toolbar becomes the support action bar with the up arrow shown; the arrow's
        // click goes to onBackClicked.
        mainActivity.setSupportActionBar(toolbar);
        mainActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mainActivity.getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackClicked(v);
            }
        });

        getActivity().setTitle(R.string.balance);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must run before setupRecyclerView, which uses recyclerTransaction, and before
        // linearBalance gets its listener.
        bindViews(view);

        setupRecyclerView();
        requestBalance();
        // The adapter holds this same list, so clearing after it is built is fine. Clearing drops
        // rows left from an earlier view of this fragment instance, so the first page doesn't get
        // appended to them.
        mList.clear();
        loadTransactions(ApiUrls.transactionsUrl);

        linearBalance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only one payment flow at a time; both completion and failure reset the flag.
                if (!inPayment) {
                    inPayment = true;
                    PaymentFlow paymentFlow = new PaymentFlow();
                    paymentFlow.payForSubscription(mainActivity, new PaymentHelperListener() {
                        @Override
                        public void setOnPaymentCompleteListener() {
                            inPayment = false;
                        }

                        @Override
                        public void setOnPaymentFailedListener() {
                            inPayment = false;
                        }
                    });
                }
            }
        });

        // The layout's own back control does the same as the toolbar arrow.
        view.findViewById(R.id.tvBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();

            }
        });

    }

    @Override
    public void onDestroy() {
        // Sets the activity title to the account string as this fragment is destroyed.
        getActivity().setTitle(R.string.account);
        super.onDestroy();
    }

    private void setupRecyclerView() {

        // Any exception during setup is only printed, and the recycler view may then be left
        // without an adapter.
        try {

            mAdapter = new AdapterTransaction<>(context, mList, new AdapterTransaction.OnItemClickListener() {
                @Override
                public void setOnItemClickListener(int pos) {

                    // Checks run in order: titleType "album", then transactionType "charge", then
                    // titleType "track"; a row matching none does nothing. Album and track rows
                    // open FragmentTransactionsDetail with that type string, and charge rows open
                    // TransactionDetailFragment with the charge title.
                    if (mList.get(pos).titleType != null && mList.get(pos).titleType.equals("album")) {
                        FragmentTransactionsDetail fragmentTransaction = FragmentTransactionsDetail.newInstance(mList.get(pos).transactionUid, "album");
                        // The detail fragment is pushed on the current tab's stack, then added
                        // (not replaced) to R.id.container with a back-stack entry, so this list
                        // stays underneath it.
                        mainActivity.tabStacks.get(mainActivity.currentTab).push(fragmentTransaction);
                        mainActivity.getSupportFragmentManager().beginTransaction()
                                .add(R.id.container, fragmentTransaction, "FRAGMENT_TRANSACTION_DETAIL")
                                .addToBackStack("FRAGMENT_TRANSACTION_DETAIL").commit();
                    } else if (mList.get(pos).transactionType != null && mList.get(pos).transactionType.equals("charge")) {

                        TransactionDetailFragment fragmentTransaction = TransactionDetailFragment.newInstance(mList.get(pos).transactionUid, getString(R.string.transaction_detail_charge_title));
                        mainActivity.tabStacks.get(mainActivity.currentTab).push(fragmentTransaction);
                        mainActivity.getSupportFragmentManager().beginTransaction()
                                .add(R.id.container, fragmentTransaction, "FRAGMENT_TRANSACTION_DETAIL")
                                .addToBackStack("FRAGMENT_TRANSACTION_DETAIL").commit();

                    } else if (mList.get(pos).titleType != null && mList.get(pos).titleType.equals("track")) {
                        FragmentTransactionsDetail fragmentTransaction = FragmentTransactionsDetail.newInstance(mList.get(pos).transactionUid, "track");
                        mainActivity.tabStacks.get(mainActivity.currentTab).push(fragmentTransaction);
                        mainActivity.getSupportFragmentManager().beginTransaction()
                                .add(R.id.container, fragmentTransaction, "FRAGMENT_TRANSACTION_DETAIL")
                                .addToBackStack("FRAGMENT_TRANSACTION_DETAIL").commit();
                    }
                }
            });

            mAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
                @Override
                public void onBottomReached(int position) {
                    // Load the next page, if the server reported one
                    if (!loadingPage && transactionModel.next != null && !transactionModel.next.equals("")) {
                        loadTransactions(transactionModel.next);
                    }
                }
            });

            recyclerTransaction.setHasFixedSize(true);
            recyclerTransaction.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            recyclerTransaction.setItemAnimator(new DefaultItemAnimator());

            // The adapter is attached last, after the layout manager and animator are set.
            recyclerTransaction.setAdapter(mAdapter);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void bindViews(View view) {
        recyclerTransaction = view.findViewById(R.id.recyclerTransaction);
        txtBalance = view.findViewById(R.id.txtBalance);
        linearBalance = view.findViewById(R.id.linearBalance);
        txtIncreaseBalance = view.findViewById(R.id.txtIncreaseBalance);
    }

    /**
     * Issues a GET for one page, either the first-page URL or a next URL from the server. On
     * success it stores the model, clears loadingPage, appends the rows and hands the shared list
     * to the adapter. On error it clears the flag and passes the error to AuthErrorHandler.
     */
    private void loadTransactions(String url) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("is_successful", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiRequest<TransactionModel> transactionsRequest = new ApiRequest<>(context, Request.Method.GET,
                url, new TypeToken<TransactionModel>() {
        }.getType(), new OnRequestStateChange() {

            @Override
            public void onStart() {

            }

            @Override
            public void onResponse(Object response) {
                onTransactionsLoaded((TransactionModel) response);
            }

            public void onTransactionsLoaded(TransactionModel transactionsModel) {
                // Replacing the stored model updates the next URL that the next bottom-reached
                // event will follow.
                transactionModel = transactionsModel;
                loadingPage = false;
                // Pages are appended in arrival order; a first page of 20 rows followed by a
                // second of 20 leaves 40 rows.
                mList.addAll(transactionsModel.result);
                mAdapter.setItems(mList);
            }

            @Override
            public void onError(VolleyError error) {
                loadingPage = false;
                new AuthErrorHandler(error, mainActivity, true);
            }
        });
        // The Authorization header is added only when the stored token is not an empty string.
        if (!AppManager.getToken(context).equals(""))
            transactionsRequest.addHeader("Authorization", "Bearer " + AppManager.getToken(context));
        // Set before send so that a bottom-reached event fired while the request is pending is
        // ignored.
        loadingPage = true;
        transactionsRequest.send();

    }

    /**
     * Requests the balance with a GET carrying the JSON body {"is_successful": true} and shows it
     * in txtBalance. It runs separately from the page requests and touches neither mList nor
     * loadingPage.
     */
    private void requestBalance() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("is_successful", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiRequest<BalanceModel> transactionsRequest = new ApiRequest<>(context, Request.Method.GET,
                ApiUrls.balanceUrl, new TypeToken<BalanceModel>() {
        }.getType(), new OnRequestStateChange() {

            @Override
            public void onStart() {

            }

            @Override
            public void onResponse(Object response) {
                onBalanceLoaded((BalanceModel) response);
            }

            public void onBalanceLoaded(BalanceModel balanceModel) {
                try {
                    // A balance of 5000 renders as "5000 " followed by the currency string. Any
                    // exception, such as getString failing once the fragment is detached, is
                    // printed and logged.
                    txtBalance.setText(balanceModel.balance + " " + getString(R.string.payment_tooman));
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("LOG", "API-V1.2 Error: GET_BALANCE");
                }
            }

            @Override
            public void onError(VolleyError error) {
                new AuthErrorHandler(error, mainActivity, true);
            }
        });
        if (!AppManager.getToken(context).equals(""))
            transactionsRequest.addHeader("Authorization", "Bearer " + AppManager.getToken(context));
        transactionsRequest.setBody(jsonObject.toString());
        transactionsRequest.send();

    }

    /**
     * Toolbar arrow handler; delegates to the activity's back handling.
     */
    private void onBackClicked(View view) {
        mainActivity.onBackPressed();
    }

}
