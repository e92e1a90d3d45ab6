package com.dorrovik.ritmo.adapter.spinner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dorrovik.ritmo.utils.font.FontTypefaces;
import com.dorrovik.ritmo_core.model.support.SupportItemsModel;

import java.util.ArrayList;

/**
 * Spinner adapter for the support subjects. The row layout's root must be a TextView; each row
 * shows the subject's title in the app font, in the closed spinner and in its dropdown alike.
 */
public class MySpinnerAdapter extends ArrayAdapter<SupportItemsModel> {

    public MySpinnerAdapter(Context context, int resource, ArrayList<SupportItemsModel> items) {
        super(context, resource, items);
    }

    public SupportItemsModel getSupportItem(int position) {
        return getItem(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bindSubject(position, (TextView) super.getView(position, convertView, parent));
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bindSubject(position, (TextView) super.getDropDownView(position, convertView, parent));
    }

    private View bindSubject(int position, TextView view) {
        view.setText(getSupportItem(position).getTitle());
        view.setTypeface(FontTypefaces.getInstance(getContext()).getIranSansFont());
        return view;
    }
}
