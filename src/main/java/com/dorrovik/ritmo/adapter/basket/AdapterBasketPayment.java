/*
 * Lists payment gateways as rows with an icon, name, description and pay button, and starts a
 * payment for the gateway chosen. A pay click builds an AuthorizationJob at NUMBER_VERIFY level
 * whose callback is startPayment(), keeps it in the job field, and asks GateWayUrlPresenter for a
 * gateway url using the basket's song and album ids. onPayClick and startPayment send the same
 * request with that job and route the answer to onPaymentResult(). That method hides the loading
 * dialog and then opens the gateway, completes the order, or shows an error toast.
 */
package com.dorrovik.ritmo.adapter.basket;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo.authorization.common.AuthorizationJob;
import com.dorrovik.ritmo.authorization.common.AuthorizationLevel;
import com.dorrovik.ritmo.basket.Basket;
import com.dorrovik.ritmo.common.main.MainModelLayer;
import com.dorrovik.ritmo.dialog.payment.PaymentDialog;
import com.dorrovik.ritmo.utils.common.AnalyticsTracker;
import com.dorrovik.ritmo.utils.common.AppManager;
import com.dorrovik.ritmo.utils.common.ImageHelper;
import com.dorrovik.ritmo.utils.widgets.common.CustomButton;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;
import com.dorrovik.ritmo_core.common.Job;
import com.dorrovik.ritmo_core.flow.payment.GateWayUrlPresenter;
import com.dorrovik.ritmo_core.flow.payment.GateWayUrlView;
import com.dorrovik.ritmo_core.model.payment.GateWayListModel;
import com.dorrovik.ritmo_core.model.payment.GateWayUrlModel;

import org.greenrobot.eventbus.EventBus;

import unnamed.IntBoolHolder;
import unnamed.LoadingDialog;

public class AdapterBasketPayment extends BaseAdapter {

    private LayoutInflater inflater;
    private MainActivity activity;
    private GateWayListModel gateWays[];
    /**
     * Set on each pay click, and startPayment, called back by that job, passes the same instance
     * to its own request.
     */
    private Job job;

    public AdapterBasketPayment(MainActivity activity, GateWayListModel[] gateWays) {
        this.activity = activity;
        this.gateWays = gateWays;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    final void onPayClick(final int position, final View view) {
        // The lambda captures position, so the gateway chosen here is the one paid for when the
        // job calls startPayment back.
        job = new AuthorizationJob(activity, AuthorizationLevel.NUMBER_VERIFY, () -> startPayment(position));

        GateWayUrlPresenter gateWayPresenter = new GateWayUrlPresenter(new MainModelLayer(activity), new GateWayUrlView() {
            @Override
            public void onLoadedData(boolean success, GateWayUrlModel gateWayUrl) {
                onPaymentResult(position, success, gateWayUrl, "");
            }

            @Override
            public void prepareBeforePay() {
                // The loading dialog shown here is cancelled first thing in onPaymentResult.
                LoadingDialog.getInstance(activity).show();
            }
        });

        // The first argument is an empty string in both requests. The gateway id follows as a
        // string, then its name and the basket's song and album ids as read at this moment.
        gateWayPresenter.load(
                "",
                getGateWay(position).getId() + "",
                getGateWay(position).getName(),
                Basket.getInstance().getSongIds(),
                Basket.getInstance().getAlbumIds(),
                job
        );
    }

    private void onPaymentResult(int position, boolean success, GateWayUrlModel gateWayUrl, String error) {
        // Cancelled before any branch, so the loading dialog closes on success and failure alike.
        LoadingDialog.getInstance(activity).cancel();

        if (success) {
            if (gateWayUrl.isHas_url()) {
                if ("playStore".equals("playStore") || "playStore".equals("bazaar")) {
                    // This branch opens the gateway with false and posts an IntBoolHolder carrying
                    // the order id and true on the default EventBus.
                    AppManager.openPaymentGateway(activity, gateWayUrl, false);
                    EventBus.getDefault().post(new IntBoolHolder(gateWayUrl.getOrder_id(), true));
                } else {
                    AppManager.openPaymentGateway(activity, gateWayUrl, true);
                }
                AnalyticsTracker.getInstance(activity).sendEvent("Payment", getGateWay(position).getName(), "Successful");
            } else {
                // With no url to open, the order counts as finished at once, and PaymentDialog
                // gets the order id as a string.
                AnalyticsTracker.getInstance(activity).sendEvent("Payment", getGateWay(position).getName(), "Successful");
                new PaymentDialog(activity).onOrderCompleted(gateWayUrl.getOrder_id() + "");
            }
        } else {
            // Both callers pass an empty error, so the failure event carries an empty label.
            AnalyticsTracker.getInstance(activity).sendEvent("Payment", getGateWay(position).getName(), error);
            Toast.makeText(activity, "خطا در خرید", Toast.LENGTH_SHORT).show();
        }
    }

    final void startPayment(int position) {
        GateWayUrlPresenter gateWayPresenter = new GateWayUrlPresenter(new MainModelLayer(activity), new GateWayUrlView() {
            @Override
            public void onLoadedData(boolean success, GateWayUrlModel gateWayUrl) {
                onPaymentResult(position, success, gateWayUrl, "");
            }

            @Override
            public void prepareBeforePay() {
                LoadingDialog.getInstance(activity).show();
            }
        });

        gateWayPresenter.load(
                "",
                getGateWay(position).getId() + "",
                getGateWay(position).getName(),
                Basket.getInstance().getSongIds(),
                Basket.getInstance().getAlbumIds(),
                job
        );
    }

    @Override
    public int getCount() {
        return gateWays.length;
    }

    public GateWayListModel getGateWay(int position) {
        return gateWays[position];
    }

    @Override
    public Object getItem(int position) {
        return getGateWay(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        ViewHolder holder;
        // Any exception while building the row is printed and swallowed. If inflating itself
        // fails, view stays null and null is returned.
        try {
            if (convertView != null) {
                view = convertView;
                holder = (ViewHolder) convertView.getTag();
            } else {
                view = inflater.inflate(R.layout.list_item_payment, parent, false);
                holder = new ViewHolder(view);
                view.setTag(holder);
            }
            // Needs getThumbnail_list() and its x_100 entry. A null in that chain is printed and
            // skipped, and the row still gets its text and listener.
            try {
                ImageHelper.getInstance(activity).loadImageWithPlaceholder(
                        getGateWay(position).getThumbnail_list().getX_100().getImage_path_absolute(),
                        holder.img,
                        ImageHelper.ImageType.TRACK
                );
            } catch (Exception e) {
                e.printStackTrace();
            }

            // An empty getName_fa() falls back to getName_en(), and an empty description falls
            // back to that title. For example, name_fa "", name_en "Card" and description "" show
            // "Card" on both lines.
            String title = getGateWay(position).getName_fa().equals("") ? getGateWay(position).getName_en() : getGateWay(position).getName_fa();
            String description = getGateWay(position).getDescription().equals("") ? title : getGateWay(position).getDescription();

            holder.tvName.setText(title);
            holder.tvDesc.setText(description);
            // The listener keeps this row's position, which onPayClick uses to pick the gateway
            // from the array.
            holder.btnPay.setOnClickListener(v -> onPayClick(position, v));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;
    }

    static class ViewHolder {
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.tvName)
        CustomTextView tvName;
        @BindView(R.id.tvDesc)
        CustomTextView tvDesc;
        @BindView(R.id.btnPay)
        CustomButton btnPay;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
