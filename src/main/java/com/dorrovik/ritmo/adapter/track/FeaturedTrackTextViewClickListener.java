/*
 * A click listener that calls AdapterFeaturedTrackHomePage.loadTrackDetails with the position and
 * CustomTextView captured at creation and the clicked view.
 */
package com.dorrovik.ritmo.adapter.track;

import android.view.View;

import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;

final class FeaturedTrackTextViewClickListener implements View.OnClickListener {

    private final AdapterFeaturedTrackHomePage adapter;
    private final int position;
    private final CustomTextView textView;

    private FeaturedTrackTextViewClickListener(AdapterFeaturedTrackHomePage adapter, int position, CustomTextView textView) {
        this.adapter = adapter;
        this.position = position;
        this.textView = textView;
    }

    public static View.OnClickListener create(AdapterFeaturedTrackHomePage adapter, int position, CustomTextView textView) {
        return new FeaturedTrackTextViewClickListener(adapter, position, textView);
    }

    @Override
    public void onClick(View v) {
        // The stored textView is passed alongside v, the view that received the click, and the two
        // need not be the same view.
        adapter.loadTrackDetails(position, textView, v);
    }
}
