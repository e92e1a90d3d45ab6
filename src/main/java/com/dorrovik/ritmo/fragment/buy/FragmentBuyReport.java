/*
 * Shows the user's purchase orders in a paged list with its own toolbar. The first onCreateView
 * inflates and caches the layout, locks the drawer and posts CountHolder with GONE through
 * EventBus, then asks an InvoiceListPresenter for offset 0. Later pages come from the scroll
 * listener, which builds a new presenter for each page and passes the item count it receives.
 * Every successful page is appended to the shared orders list, and updateEmptyState then settles
 * the progress and empty views. onDestroyView detaches the cached view and posts the opposite
 * events, so the next onCreateView can attach the same view again.
 */
package com.dorrovik.ritmo.fragment.buy;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo.adapter.basket.BuyReportAdapter;
import com.dorrovik.ritmo.common.main.MainModelLayer;
import com.dorrovik.ritmo.common.message.drawer.MessageDrawerState;
import com.dorrovik.ritmo.fragment.main.TitledFragment;
import com.dorrovik.ritmo.utils.font.FontNames;
import com.dorrovik.ritmo.utils.font.FontSpanHelper;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;
import com.dorrovik.ritmo.utils.widgets.common.EndlessScrollListener;
import com.dorrovik.ritmo_core.flow.payment.InvoiceListPresenter;
import com.dorrovik.ritmo_core.flow.payment.InvoiceListView;
import com.dorrovik.ritmo_core.model.payment.OrderStatusModel;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import unnamed.CountHolder;

public class FragmentBuyReport extends TitledFragment {

    private MainActivity activity;
    private BuyReportAdapter adapter;
    /**
     * Every successful page is appended here, and the whole list is passed to the adapter each
     * time, so the rows shown are all pages loaded so far.
     */
    private ArrayList<OrderStatusModel> orders = new ArrayList<>();

    @BindView(R.id.rlPrg)
    RelativeLayout progress;
    @BindView(R.id.noData)
    CustomTextView noData;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.lst)
    ListView lst;
    @BindView(R.id.prg)
    ProgressBar prg;

    /**
     * Cached root view, kept across onCreateView calls so that inflation, binding and the first
     * load happen once per fragment instance.
     */
    private View view;

    /**
     * Hides both progress views and shows the empty text only when the adapter has no rows. The
     * adapter counts as having no rows when it is not set yet, and callers catch what this throws.
     */
    private void updateEmptyState() throws Exception {
        prg.setVisibility(View.INVISIBLE);
        progress.setVisibility(View.INVISIBLE);
        if (adapter == null || adapter.getCount() <= 0)
            noData.setVisibility(View.VISIBLE);
        else
            noData.setVisibility(View.INVISIBLE);
    }

    private void onNavigationClick(View v) {
        activity.onBackPressed();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Hides the activity's own toolbar, because this screen sets its own toolbar as the
        // support action bar below.
        getActivity().findViewById(R.id.toolbar).setVisibility(View.GONE);
        try {
            // The host must be a MainActivity; any other host makes the cast throw, the catch
            // below prints it, and null is returned because view was never inflated.
            activity = (MainActivity) getActivity();
            // The drawer stays locked while this screen is shown, and onDestroyView posts UNLOCK.
            EventBus.getDefault().post(new MessageDrawerState(MessageDrawerState.DrawerState.LOCK));
            EventBus.getDefault().post(new CountHolder(View.GONE));

            setHasOptionsMenu(true);

            // check if view is loaded one times
            if (view==null) {

                // load view
                view = inflater.inflate(R.layout.frg_buy_report, null);
                ButterKnife.bind(this, view);

                // set title
                toolbar.setTitle(FontSpanHelper.buildFontSpan(activity, "گزارشات خرید", FontNames.IRANSANS));
                // getSupportActionBar() returns this toolbar only after this call, so the two
                // lines below depend on this order.
                activity.setSupportActionBar(toolbar);
                activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                activity.getSupportActionBar().setDisplayShowHomeEnabled(true);
                toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onNavigationClick(v);
                    }
                });

                // Starts in the loading state, which lasts until the first page's callback calls
                // updateEmptyState.
                noData.setVisibility(View.INVISIBLE);
                prg.setVisibility(View.VISIBLE);
                progress.setVisibility(View.VISIBLE);

                // Each onLoadMore builds a fresh presenter and passes the totalItemsCount it
                // receives as the offset; if the listener reports 10 items, this calls load(10).
                lst.setOnScrollListener(new EndlessScrollListener() {
                    @Override
                    public boolean onLoadMore(int page, int totalItemsCount) {
                        InvoiceListPresenter presenter = new InvoiceListPresenter(new MainModelLayer(activity), new InvoiceListView() {
                            @Override
                            public void beforeInvoiceListLoaded() {
                                prg.setVisibility(View.VISIBLE);
                                progress.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onLoadedInvoiceList(boolean result, List<OrderStatusModel> list) {
                                if (result) {
                                    noData.setVisibility(View.INVISIBLE);
                                    // Later pages extend orders and reuse the adapter that the
                                    // first-page callback created.
                                    orders.addAll(list);
                                    adapter.setOrderStatuses(orders);
                                    try {
                                        updateEmptyState();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    try {
                                        updateEmptyState();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });
                        presenter.load(totalItemsCount);
                        return true;
                    }
                });

                // The first-page presenter has an empty before-callback because the progress views
                // were already made visible above.
                InvoiceListPresenter presenter = new InvoiceListPresenter(new MainModelLayer(activity), new InvoiceListView() {
                    @Override
                    public void beforeInvoiceListLoaded() {}

                    @Override
                    public void onLoadedInvoiceList(boolean result, List<OrderStatusModel> list) {
                        if (result) {
                            noData.setVisibility(View.INVISIBLE);
                            orders.addAll(list);
                            // The adapter is created only here, on a successful first page; on
                            // failure it stays null and updateEmptyState shows the empty text.
                            adapter = new BuyReportAdapter(activity, orders);
                            lst.setAdapter(adapter);
                            try {
                                updateEmptyState();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            try {
                                updateEmptyState();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
                // Offset 0 requests the first page.
                presenter.load(0);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // On later calls this returns the cached view with its bindings, adapter and rows as they
        // are, without loading again.
        return view;
    }

    @Override
    public void onDestroyView() {
        // Removing the cached view from its old parent lets a new container take it on the next
        // onCreateView; the badge and drawer events are posted only when the view was attached.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
            EventBus.getDefault().post(new CountHolder(View.VISIBLE));
            EventBus.getDefault().post(new MessageDrawerState(MessageDrawerState.DrawerState.UNLOCK));
        }
        super.onDestroyView();
    }
}
