/*
 * Shows the basket's items in a list with artwork, title, subtitle, price and a remove button, and
 * handles removals. The list comes from the caller, and getView() recycles rows through ViewHolder
 * and wires each remove button to onRemoveClick with its position. A removal logs an analytics
 * event, drops the item from the Basket singleton and from the list, and redraws the payment
 * dialog's views. The dialog closes once the basket is empty.
 */
package com.dorrovik.ritmo.adapter.basket;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo.basket.Basket;
import com.dorrovik.ritmo.basket.BasketItem;
import com.dorrovik.ritmo.basket.ObjectType;
import com.dorrovik.ritmo.dialog.payment.PaymentDialog;
import com.dorrovik.ritmo.utils.common.AnalyticsTracker;
import com.dorrovik.ritmo.utils.common.ImageHelper;
import com.dorrovik.ritmo.utils.common.Utils;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;
import com.dorrovik.ritmo.utils.widgets.common.ExpandableTextView;

import java.util.ArrayList;

public class AdapterBasketItems extends BaseAdapter {

    private LayoutInflater inflater;
    private MainActivity activity;
    /**
     * The caller's list is kept as given and onRemoveClick removes from it directly, so anyone
     * holding the same list sees the removals.
     */
    private ArrayList<BasketItem> items;

    public AdapterBasketItems(MainActivity activity, ArrayList<BasketItem> items) {
        this.activity = activity;
        this.items = items;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public BasketItem getBasketItem(int position) {
        return items.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getBasketItem(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    final void onRemoveClick(final int position, final View view) {
        // Logged before the removal, while position still points at the item being removed.
        AnalyticsTracker.getInstance(activity).sendEvent("Payment", "Remove", getBasketItem(position).getTitle());

        // Albums and songs leave the Basket through different methods. The id is read before
        // items.remove(position) shifts later items down: removing position 1 of three items moves
        // the old item 2 to position 1.
        if (getBasketItem(position).getType().equals(ObjectType.ALBUM)) {
            Basket.getInstance().removeAlbum(getBasketItem(position).getId());
            items.remove(position);
            new PaymentDialog(activity).setupViews();
        } else {
            Basket.getInstance().removeSong(getBasketItem(position).getId());
            items.remove(position);
            new PaymentDialog(activity).setupViews();
        }

        // Checked against the Basket rather than the local list, so the dialog closes only when
        // the basket itself has no items left.
        if (Basket.getInstance().getAllItems().size() == 0)
            new PaymentDialog(activity).dismissDialog();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder holder;
        if (view != null) {
            holder = (ViewHolder) view.getTag();
        } else {
            view = inflater.inflate(R.layout.list_item_basket, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }

        ImageHelper.getInstance(activity).loadImageWithPlaceholder(
                getBasketItem(position).getArtist(),
                holder.img,
                getBasketItem(position).getType().equals(ObjectType.ALBUM) ? ImageHelper.ImageType.ALBUM : ImageHelper.ImageType.TRACK
        );

        holder.tvName.setText(getBasketItem(position).getTitle());
        holder.tvDesc.setText(getBasketItem(position).getSubtitle());
        // Here the price is only the formatted number, with no suffix.
        holder.tvPrice.setText(Utils.formatNumber(getBasketItem(position).getSize() + ""));
        // The captured position is used by onRemoveClick as an index into items.
        holder.btnRemove.setOnClickListener(v -> onRemoveClick(position, v));

        return view;
    }

    static class ViewHolder {
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.tvName)
        ExpandableTextView tvName;
        @BindView(R.id.tvDesc)
        ExpandableTextView tvDesc;
        @BindView(R.id.tvPrice)
        CustomTextView tvPrice;
        @BindView(R.id.btnRemove)
        CustomTextView btnRemove;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
