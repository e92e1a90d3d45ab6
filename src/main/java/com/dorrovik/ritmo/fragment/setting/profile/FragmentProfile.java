/*
 * Shows the account screen: the user name, the balance and a super-user toggle, all loaded from
 * the web service, plus rows that navigate by posting new fragment instances on the default
 * EventBus. onCreateView binds the views and starts the user-info and balance requests. These
 * requests run again when the refresh icon is tapped or a RefreshEvent arrives while the fragment
 * is started. The stored user info decides whether the toggle activates or deactivates. Both paths
 * fetch a temporary token from the subscription URL and push a web view fragment onto the current
 * tab's stack.
 */
package com.dorrovik.ritmo.fragment.setting.profile;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo.dialog.LoadingDialog;
import com.dorrovik.ritmo.fragment.login.FragmentLogin;
import com.dorrovik.ritmo.fragment.main.TitledFragment;
import com.dorrovik.ritmo.fragment.setting.about.FragmentAbout;
import com.dorrovik.ritmo.fragment.setting.support.FragmentSupport;
import com.dorrovik.ritmo.payment.PaymentFlow;
import com.dorrovik.ritmo.payment.PaymentHelperListener;
import com.dorrovik.ritmo.utils.common.AppManager;
import com.dorrovik.ritmo.utils.common.PreferenceStore;
import com.dorrovik.ritmo.webservice.ApiRequest;
import com.dorrovik.ritmo.webservice.ApiUrls;
import com.dorrovik.ritmo.webservice.AuthErrorHandler;
import com.dorrovik.ritmo.webservice.OnRequestStateChange;
import com.dorrovik.ritmo.webservice.model.BalanceModel;
import com.dorrovik.ritmo.webservice.model.GetSubscriptionTokenModel;
import com.dorrovik.ritmo.webservice.model.UserInfoModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FragmentProfile extends TitledFragment {

    /**
     * Set in onAttach, before any request is built; the cast throws ClassCastException if the host
     * is not MainActivity.
     */
    private MainActivity activity;

    @BindView(R.id.txtUsername)
    TextView txtUsername;
    @BindView(R.id.txtBalance)
    TextView txtBalance;
    @BindView(R.id.rlTransactions)
    RelativeLayout rlTransactions;
    @BindView(R.id.rlProfileWallet)
    RelativeLayout rlProfileWallet;
    @BindView(R.id.txtActivateSuperUser)
    TextView txtActivateSuperUser;

    /**
     * True from a wallet tap until the payment flow reports completion or failure, so repeated
     * taps do not start a second payment.
     */
    private boolean paymentInProgress = false;
    /**
     * Null until the first user-info response arrives, and while it is null the toggle ignores
     * clicks.
     */
    private UserInfoModel userInfo;
    /**
     * Whole seconds of the last accepted toggle click; it starts at 0, so the first click always
     * passes.
     */
    private long lastClickTime;

    public FragmentProfile() {
        setTitle("profile");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        getActivity().findViewById(R.id.toolbar).setVisibility(View.GONE);

        View rootView = inflater.inflate(R.layout.frg_profile, container, false);
        ButterKnife.bind(this, rootView);

        getActivity().setTitle(R.string.account);

        // Every call in this class passes false, so the balance cache is invalidated each time and
        // the value comes from the network.
        loadUserInfo(false);
        loadBalance(false);

        if ("playStore".equals("bazaar")) {
            rootView.findViewById(R.id.linearSuperUser).setVisibility(View.GONE);
        }

        rootView.findViewById(R.id.icRefresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                loadUserInfo(false);
                loadBalance(false);

            }
        });

        rlProfileWallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!paymentInProgress) {
                    paymentInProgress = true;

                    new PaymentFlow().payForSubscription(activity, new PaymentHelperListener() {
                        @Override
                        public void setOnPaymentCompleteListener() {
                            paymentInProgress = false;
                        }

                        @Override
                        public void setOnPaymentFailedListener() {
                            paymentInProgress = false;
                        }
                    });
                }
            }
        });


        rootView.findViewById(R.id.rlTransactions).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Navigation works by posting a new instance on the bus; this class never adds the
                // fragment to the fragment manager itself.
                EventBus.getDefault().post(new BalanceFragment());
            }
        });

        txtActivateSuperUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (userInfo != null) {
                    // Ignore repeated clicks within three seconds
                    long currentTimeStamp = System.currentTimeMillis() / 1000;
                    // Example: with the last click accepted at 100 s, a click at 103 s gives 103 >
                    // 103, which is false, so it is dropped; a click at 104 s is accepted.
                    if (currentTimeStamp > lastClickTime + 3) {
                        lastClickTime = currentTimeStamp;
                        // Uses the state from the last user-info response, which is the same state
                        // that set the button's label.
                        if (userInfo.isDailySubscriber) {
                            deactivateSuperUser();
                        } else
                            activateSuperUser();
                    }
                }
            }
        });


        return rootView;
    }

    private void activateSuperUser() {
        PreferenceStore.save(activity, "subscription_method", "");
        requestSubscriptionToken();
    }

    /**
     * A loading dialog is shown from onStart until success or error. On success the temporary
     * token opens SubscriptionWebViewFragment. requestDeactivateToken calls the same URL and
     * differs only in the fragment it opens.
     */
    private void requestSubscriptionToken() {

        final LoadingDialog dialog = new LoadingDialog(activity);

        ApiRequest<GetSubscriptionTokenModel> apiRequest = new ApiRequest<>(
                activity,
                Request.Method.GET,
                ApiUrls.subscriptionAuthUrl,
                new TypeToken<GetSubscriptionTokenModel>() {
                }.getType(),
                new OnRequestStateChange() {
                    @Override
                    public void onStart() {
                        dialog.show();
                    }

                    public void onSuccess(GetSubscriptionTokenModel responseObject) {
                        dialog.dismiss();
                        openSubscriptionWebView(responseObject.temp_auth_token);

                    }

                    @Override
                    public void onError(VolleyError error) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onResponse(Object response) {
                        // The callback receives an untyped response. This casts it to the model
                        // type given by the TypeToken and forwards it to onSuccess, and the same
                        // bridge appears in each request below.
                        onSuccess((GetSubscriptionTokenModel) response);
                    }
                });

        // The Bearer header is added only when AppManager holds a non-empty token; otherwise the
        // request is sent without Authorization, as it is in each request below.
        if (!AppManager.getToken(activity).equals(""))
            apiRequest.addHeader("Authorization", "Bearer " + AppManager.getToken(activity));

        apiRequest.send();
    }

    private void deactivateSuperUser() {
        requestDeactivateToken();
    }

    /**
     * Shows a placeholder string when there is no info or the first name is empty. Otherwise it
     * shows the first name, widened to "first last" when the last name is non-empty: "A" and "B"
     * give "A B", while "A" and "" give "A". The catch also absorbs a null name field or an
     * unbound view.
     */
    private void updateUsername() {
        try {
            if ((userInfo == null) || userInfo.firstName.isEmpty()) {
                txtUsername.setText(getString(R.string.specification));
            } else {
                txtUsername.setText(userInfo.firstName);
                if (!userInfo.lastName.isEmpty()) {
                    txtUsername.setText(userInfo.firstName + " " + userInfo.lastName);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadBalance(boolean useCache) {
        ApiRequest<BalanceModel> apiRequest = new ApiRequest<>(
                activity,
                Request.Method.GET,
                ApiUrls.balanceUrl,
                new TypeToken<BalanceModel>() {
                }.getType(),
                new OnRequestStateChange() {
                    @Override
                    public void onStart() {

                    }

                    public void onSuccess(BalanceModel responseObject) {
                        try {
                            // Example: a balance of 5000 is shown as "5000" followed by a space
                            // and the currency string.
                            txtBalance.setText(String.format("%s %s", responseObject.balance, getString(R.string.payment_tooman)));
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("LOG", "API-V1.2 Error: GET_BALANCE");
                        }
                    }

                    @Override
                    public void onError(VolleyError error) {
                        // Error handling is delegated by constructing AuthErrorHandler with the
                        // activity and true; the object is not kept.
                        new AuthErrorHandler(error, activity, true);
                    }

                    @Override
                    public void onResponse(Object response) {
                        onSuccess((BalanceModel) response);
                    }
                });

        if (!AppManager.getToken(activity).equals(""))
            apiRequest.addHeader("Authorization", "Bearer " + AppManager.getToken(activity));

        apiRequest.setCacheOptions(
                2,
                "PROFILE_GET_BALANCE",
                88473600L
        );

        // With useCache false, the entry cached under the key above is invalidated before sending.
        if (!useCache)
            apiRequest.invalidateCache(true);

        apiRequest.send();
    }


    private void requestDeactivateToken() {

        final LoadingDialog dialog = new LoadingDialog(activity);

        ApiRequest<GetSubscriptionTokenModel> apiRequest = new ApiRequest<>(
                activity,
                Request.Method.GET,
                ApiUrls.subscriptionAuthUrl,
                new TypeToken<GetSubscriptionTokenModel>() {
                }.getType(),
                new OnRequestStateChange() {
                    @Override
                    public void onStart() {
                        dialog.show();
                    }

                    public void onSuccess(GetSubscriptionTokenModel responseObject) {
                        dialog.dismiss();
                        FragmentSubscriptionWebview fragment = FragmentSubscriptionWebview.newInstance(responseObject.temp_auth_token);
                        // The fragment is pushed onto the activity's per-tab stack before the
                        // transaction, so it is recorded both there and in the fragment manager's
                        // back stack.
                        activity.tabStacks.get(activity.currentTab).push(fragment);

                        activity.getSupportFragmentManager()
                                .beginTransaction()
                                .add(R.id.container, fragment, "FRAGMENT_DEACTIVATE_SUBSCRIPTION_WEB_VIEW")
                                .addToBackStack("FRAGMENT_DEACTIVATE_SUBSCRIPTION_WEB_VIEW")
                                .commit();

                    }

                    @Override
                    public void onError(VolleyError error) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onResponse(Object response) {
                        onSuccess((GetSubscriptionTokenModel) response);
                    }
                });

        if (!AppManager.getToken(activity).equals(""))
            apiRequest.addHeader("Authorization", "Bearer " + AppManager.getToken(activity));

        apiRequest.send();
    }

    /**
     * Uses add rather than replace, so the profile fragment stays in the container beneath the web
     * view; the tag doubles as the back-stack entry name.
     */
    private void openSubscriptionWebView(String token) {
        SubscriptionWebViewFragment fragment = SubscriptionWebViewFragment.newInstance(token);
        activity.tabStacks.get(activity.currentTab).push(fragment);

        activity.getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.container, fragment, "FRAGMENT_SUBSCRIPTION_WEB_VIEW")
                .addToBackStack("FRAGMENT_SUBSCRIPTION_WEB_VIEW")
                .commit();
    }

    /**
     * On success it stores the response and refreshes the name. It then styles the toggle: a red
     * deactivate button for a daily subscriber, otherwise a green activate button. The dialog is
     * dismissed on both success and error.
     */
    private void loadUserInfo(final boolean forceRefresh) {
        final LoadingDialog dialog = new LoadingDialog(activity);
        ApiRequest<UserInfoModel> apiRequest = new ApiRequest<>(
                activity,
                Request.Method.GET,
                ApiUrls.userInfoUrl,
                new TypeToken<UserInfoModel>() {
                }.getType(),
                new OnRequestStateChange() {
                    @Override
                    public void onStart() {
                        dialog.show();
                    }

                    public void onSuccess(UserInfoModel responseObject) {
                        dialog.dismiss();
                        try {
                            // Assigned before updateUsername because that method reads the field,
                            // not its argument.
                            userInfo = responseObject;
                            updateUsername();

                            if (responseObject.isDailySubscriber) {
                                txtActivateSuperUser.setText(activity.getString(R.string.deactive_super_user));
                                txtActivateSuperUser.setBackgroundResource(R.drawable.rounded_red_button);
                            } else {
                                txtActivateSuperUser.setText(activity.getString(R.string.activate));
                                txtActivateSuperUser.setBackgroundResource(R.drawable.rounded_green_button);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(VolleyError error) {
                        dialog.dismiss();

                        // No response body exists when the request never reached the server
                        if (error.networkResponse != null && error.networkResponse.data != null) {
                            Log.i("LOG", "GET_USER_INFO_URL " + new String(error.networkResponse.data));
                        }

                        new AuthErrorHandler(error, activity, true);
                    }

                    @Override
                    public void onResponse(Object response) {
                        onSuccess((UserInfoModel) response);
                    }
                });

        if (!AppManager.getToken(activity).equals("")) {
            apiRequest.addHeader("Authorization", "Bearer " + AppManager.getToken(activity));
        }

        apiRequest.send();
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Runs before onCreateView, whose requests and dialogs need activity.
        this.activity = (MainActivity) activity;
    }

    @Override
    public void onStart() {
        // The bus is registered only between onStart and onStop, so RefreshEvent is delivered only
        // while started. The calls must stay paired, because EventBus throws when an already
        // registered subscriber registers again.
        EventBus.getDefault().register(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * No ids are listed here; the binding class wires this method to the about row.
     */
    @OnClick
    public void loadAboutApp() {
        EventBus.getDefault().post(new FragmentAbout());
    }

    @OnClick
    public void loadEditProfile() {
        EventBus.getDefault().post(new ProfileEditFragment());
    }

    @OnClick
    public void loadSupport() {
        EventBus.getDefault().post(new FragmentSupport());
    }

    @OnClick
    public void logout() {
        // Login state is cleared before the login fragment is posted; the fragment carries
        // from=fromMainActivity in its arguments.
        AppManager.logout(getActivity());
        Fragment fragment = new FragmentLogin();
        Bundle bundle = new Bundle();
        bundle.putString("from", "fromMainActivity");
        fragment.setArguments(bundle);
        EventBus.getDefault().post(fragment);
    }

    @Subscribe
    public void refreshProfile(RefreshEvent event) {
        // An event with refresh false is ignored, and since the field defaults to false, a poster
        // must set it to trigger a reload.
        if (event.refresh) {
            loadUserInfo(false);
            loadBalance(false);
        }
    }


    public static class RefreshEvent {
        public boolean refresh;
    }
}
