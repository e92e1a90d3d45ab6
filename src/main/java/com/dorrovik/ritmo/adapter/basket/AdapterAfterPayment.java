/*
 * Lists the basket's items after a payment, one row each with artwork, title, price, label and a
 * download button, and handles that button. getView() recycles rows through ViewHolder and sets
 * each button to call onDownloadClick with the row position. A track click loads the track's
 * details through TrackDetailPresenter, whose callback hands the result to downloadTrack(). That
 * method builds a Downloadable whose onStart closes the AfterPaymentDialog and posts an archive
 * fragment on the EventBus. An album click only closes the dialog.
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
import com.dorrovik.ritmo.common.main.MainModelLayer;
import com.dorrovik.ritmo.dialog.payment.AfterPaymentDialog;
import com.dorrovik.ritmo.fragment.archive.FragmentArchive;
import com.dorrovik.ritmo.utils.common.AppManager;
import com.dorrovik.ritmo.utils.common.ImageHelper;
import com.dorrovik.ritmo.utils.common.Utils;
import com.dorrovik.ritmo.utils.downloader.DownloadChangeListener;
import com.dorrovik.ritmo.utils.downloader.Downloadable;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;
import com.dorrovik.ritmo.utils.widgets.common.ExpandableTextView;
import com.dorrovik.ritmo_core.flow.track.TrackDetailPresenter;
import com.dorrovik.ritmo_core.model.tracks.TrackModel;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class AdapterAfterPayment extends BaseAdapter {

    private ArrayList<BasketItem> basketItems;
    private LayoutInflater inflater;
    private MainActivity activity;

    public AdapterAfterPayment(MainActivity activity) {
        this.activity = activity;
        // Taken from the Basket singleton once, at construction; the adapter has no method to
        // reload it.
        basketItems = Basket.getInstance().getAllItems();
        inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * The holder is stored as the row's tag, so a recycled row skips the view lookups.
     */
    static class ViewHolder {
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.name)
        ExpandableTextView name;
        @BindView(R.id.price)
        CustomTextView price;
        @BindView(R.id.tvArtistName)
        CustomTextView tvArtistName;
        @BindView(R.id.download)
        CustomTextView download;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private void onDownloadClick(int position, final View view) {
        // Track and album are the only types handled, so a click on any other type does nothing.
        // The id goes to the presenter as a string.
        if (getBasketItem(position).getType().equals(ObjectType.TRACK)) {
            TrackDetailPresenter trackDetailPresenter = new TrackDetailPresenter(new MainModelLayer(activity), (s, trackModel) -> {
                downloadTrack(s, trackModel);
            });
            trackDetailPresenter.load(getBasketItem(position).getId() + "");
        } else if (getBasketItem(position).getType().equals(ObjectType.ALBUM)) {
            AfterPaymentDialog.getInstance(activity).dismiss();
        }
    }

    private void downloadTrack(boolean s, TrackModel trackModel) {
        // A failed detail load stops here, so nothing is downloaded and the dialog stays open.
        if (!s)
            return;
        final Downloadable downloadable = new Downloadable(activity, AppManager.toSong(trackModel), new DownloadChangeListener() {
            @Override
            public void onStart() {
                // Closes the dialog, then posts a FragmentArchive set to item 1 on the default
                // EventBus for whichever subscriber shows it.
                AfterPaymentDialog.getInstance(activity).dismiss();
                FragmentArchive fragmentArchive = new FragmentArchive();
                fragmentArchive.setCurrentItem(1);
                EventBus.getDefault().post(fragmentArchive);

            }

            @Override
            public void onChange(int previousState, int newState) {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onPaymentRequired() {

            }
        });

        // onReset() is the only call made on the Downloadable here; the listener above carries the
        // rest of the flow.
        downloadable.onReset();
    }

    @Override
    public int getCount() {
        return basketItems.size();
    }

    public BasketItem getBasketItem(int position) {
        return basketItems.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getBasketItem(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so row ids can't tell items apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view = convertView;
        if (view != null) {
            holder = (ViewHolder) view.getTag();
        } else {
            view = inflater.inflate(R.layout.list_item_after_payment, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }

        // The artist value is loaded as the image, and albums and tracks get different placeholder
        // types.
        ImageHelper.getInstance(activity).loadImageWithPlaceholder(
                getBasketItem(position).getArtist(),
                holder.img,
                getBasketItem(position).getType().equals(ObjectType.ALBUM) ? ImageHelper.ImageType.ALBUM : ImageHelper.ImageType.TRACK
        );

        holder.name.setText(getBasketItem(position).getTitle());
        // The price is getSize() turned into a string, formatted by Utils.formatNumber and
        // followed by a fixed text suffix.
        holder.price.setText(Utils.formatNumber(getBasketItem(position).getSize() + "") + " تومان");
        holder.tvArtistName.setText(getBasketItem(position).getLabel());
        // The listener captures the position of this getView call, and a recycled row gets a new
        // listener each time it is drawn.
        holder.download.setOnClickListener(v -> onDownloadClick(position, v));

        return view;
    }
}
