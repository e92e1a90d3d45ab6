/*
 * Shows a list of orders in a ListView, inflating a new row per order with its id, the name of the
 * first item's album or track, a reformatted date plus time, and a colored status line. The list
 * is held by reference and swapped through setOrderStatuses, which triggers a redraw; every getter
 * indexes into it by position. Date text passes through formatDate and monthName, and both that
 * step and the row fill catch exceptions, so bad data gives blank or partly filled text instead of
 * a crash.
 */
package com.dorrovik.ritmo.adapter.basket;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;
import com.dorrovik.ritmo_core.model.payment.Album;
import com.dorrovik.ritmo_core.model.payment.OrderStatusModel;

import java.util.ArrayList;

public class BuyReportAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private ArrayList<OrderStatusModel> orderStatuses;

    public BuyReportAdapter(Context context, ArrayList<OrderStatusModel> orderStatuses) {
        this.orderStatuses = orderStatuses;
        // Fetched once here and reused by every getView call.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }


    // Reverses the dash-separated date parts and replaces the month number with its name
    private String formatDate(String date) {
        // Stays empty if any step below throws, so a null date, fewer than three dash-separated
        // parts or a non-numeric month all return an empty string.
        String parsDate = "";
        try {
            String[] dateSplit = date.split("-");
            String day = dateSplit[0];
            String month = dateSplit[1];
            String year = dateSplit[2];
            month = monthName(month);
            // Example: "dd-07-yyyy" becomes "yyyy <label for 7> dd"; a month outside 1 to 12 gives
            // an empty label, leaving two spaces between year and day.
            parsDate = year + " " + month + " " + day;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return parsDate;
    }

    private String monthName(String month) {
        // Leading zeros are accepted ("07" parses to 7); a non-numeric value throws
        // NumberFormatException, which formatDate catches.
        int monthNumber = Integer.parseInt(month);
        String Month = "";
        switch (monthNumber) {
            case 1:
                Month = "فروردین";
                break;
            case 2:
                Month = "اردیبهشت";
                break;
            case 3:
                Month = "خرداد";
                break;
            case 4:
                Month = "تیر";
                break;
            case 5:
                Month = "مرداد";
                break;
            case 6:
                Month = "شهریور";
                break;
            case 7:
                Month = "مهر";
                break;
            case 8:
                Month = "آبان";
                break;
            case 9:
                Month = "آذر";
                break;
            case 10:
                Month = "دی";
                break;
            case 11:
                Month = "بهمن";
                break;
            case 12:
                Month = "اسفند";
                break;
        }
        // Empty when the number is outside 1 to 12.
        return Month;
    }

    public OrderStatusModel getOrderStatus(int position) {
        return orderStatuses.get(position);
    }


    public void setOrderStatuses(ArrayList<OrderStatusModel> orderStatuses) {
        this.orderStatuses = orderStatuses;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return orderStatuses.size();

    }


    @Override
    public Object getItem(int i) {
        return getOrderStatus(i);
    }


    @Override
    public long getItemId(int i) {
        return 0;
    }


    @Override
    public View getView(int position, View view, ViewGroup parent) {
        try {

            // The recycled view is ignored and a new row is inflated each time, so the id appended
            // below always follows the layout's own text.
            view = inflater.inflate(R.layout.list_item_buy_report, null);
            CustomTextView uniqueId = (CustomTextView) view.findViewById(R.id.uniqueID);
            CustomTextView date = (CustomTextView) view.findViewById(R.id.date);
            CustomTextView name = (CustomTextView) view.findViewById(R.id.data);
            CustomTextView state = (CustomTextView) view.findViewById(R.id.state);
            uniqueId.append(getOrderStatus(position).getId() + "");

            // Only the first order item is shown; an empty item array throws here and the row
            // keeps just the id.
            Album album = getOrderStatus(position).getOrder_items()[0].getAlbum();
            OrderStatusModel.Track track = getOrderStatus(position).getOrder_items()[0].getTrack();



            if (album != null)
                name.setText(album.getName_fa());
            else
                name.setText(track.getName_fa());


            date.setText(formatDate(getOrderStatus(position).getDate()) + " . " + getOrderStatus(position).getTime());
            String statusString;
            // Only the exact status "fail" gets red text; any other value, including unknown ones,
            // gets the black success text.
            if (getOrderStatus(position).getOrder_status().getStatus().equals("fail")) {
                state.setTextColor(Color.RED);
                statusString = "پرداخت ناموفق";

            } else  {
                state.setTextColor(Color.BLACK);
                statusString = "پرداخت موفق";

            }
            state.setText(" وضعیت پرداخت : " + statusString);


        } catch (Exception e) {
            // On any failure the row is returned with whatever was filled before the exception.
            e.printStackTrace();
        }
        return view;
    }


}
