/*
 * Grid layout manager whose constructors pass straight through to GridLayoutManager. Its only
 * change is the direction override below, so spans fill from the right edge whatever the view's
 * own layout direction.
 */
package com.dorrovik.ritmo.adapter.artists;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.util.AttributeSet;

public class RtlGridLayoutManager extends GridLayoutManager {

    public RtlGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public RtlGridLayoutManager(Context context, int spanCount, int orientation,
                             boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    /**
     * Used when the manager is named in a layout XML attribute; the span count then comes from
     * those attributes.
     */
    public RtlGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr,
                             int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    // Always lays items out right-to-left.
    @Override
    protected boolean isLayoutRTL() {
        return true;
    }
}
