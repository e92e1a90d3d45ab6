package com.dorrovik.ritmo.adapter.spinner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.utils.font.FontTypefaces;

import java.util.ArrayList;

/**
 * Playlist names for the MaterialBetterSpinner of the playlist picker, in the app font. Rows use
 * item_spinner; the int names the TextView inside the row, and 0 means the row itself is it.
 */
public class AdapterPlayLists extends ArrayAdapter<String> {

    public AdapterPlayLists(Context context, int textViewResourceId, ArrayList<String> names) {
        super(context, R.layout.item_spinner, textViewResourceId, names);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setTypeface(FontTypefaces.getInstance(getContext()).getIranSansFont());
        return view;
    }
}
