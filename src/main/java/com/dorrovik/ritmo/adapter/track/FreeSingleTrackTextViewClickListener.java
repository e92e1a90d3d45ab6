/*
 * A click listener that calls AdapterFreeSingleTrackHomePage.loadTrackDetails with the position
 * and CustomTextView captured at creation and the clicked view.
 */
package com.dorrovik.ritmo.adapter.track;

import android.view.View;

import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;

final class FreeSingleTrackTextViewClickListener implements View.OnClickListener {

    private final AdapterFreeSingleTrackHomePage adapter;
    private final int position;
    private final CustomTextView textView;

    private FreeSingleTrackTextViewClickListener(AdapterFreeSingleTrackHomePage adapter, int position, CustomTextView textView) {
        this.adapter = adapter;
        this.position = position;
        this.textView = textView;
    }

    public static View.OnClickListener create(AdapterFreeSingleTrackHomePage adapter, int position, CustomTextView textView) {
        return new FreeSingleTrackTextViewClickListener(adapter, position, textView);
    }

    @Override
    public void onClick(View v) {
        // Both the stored textView and v, the view actually clicked, are passed, and they may be
        // different views.
        adapter.loadTrackDetails(position, textView, v);
    }
}
