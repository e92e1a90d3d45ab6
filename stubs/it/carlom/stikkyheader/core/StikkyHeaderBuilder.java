// Stand-in for StikkyHeader (it.carlom.stikkyheader), which is not served: sticks a header view
// over a ScrollView. Once the header is laid out it is measured, the ScrollView's top is padded
// by its height, and every scroll is passed to the animator.
package it.carlom.stikkyheader.core;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;

import it.carlom.stikkyheader.core.animator.HeaderStikkyAnimator;

import java.util.Map;
import java.util.WeakHashMap;

public class StikkyHeaderBuilder {

    /** Before API 23: the scroll listener last attached to each ScrollView, replaced when it is built again. */
    private static final Map<ScrollView, ViewTreeObserver.OnScrollChangedListener> LISTENERS = new WeakHashMap<>();

    private final ScrollView scrollView;
    private View header;
    private int minHeightHeader;
    private HeaderStikkyAnimator animator;

    private StikkyHeaderBuilder(ScrollView scrollView) {
        this.scrollView = scrollView;
    }

    public static StikkyHeaderBuilder stickTo(ScrollView scrollView) {
        return new StikkyHeaderBuilder(scrollView);
    }

    public StikkyHeaderBuilder setHeader(int id, ViewGroup root) {
        header = root.findViewById(id);
        return this;
    }

    public StikkyHeaderBuilder minHeightHeaderDim(int dimenRes) {
        minHeightHeader = scrollView.getResources().getDimensionPixelSize(dimenRes);
        return this;
    }

    public StikkyHeaderBuilder animator(HeaderStikkyAnimator animator) {
        this.animator = animator;
        return this;
    }

    public void build() {
        if (header.getHeight() > 0) {
            attach();
            return;
        }
        header.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (header.getHeight() > 0) {
                    header.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    attach();
                }
            }
        });
    }

    private void attach() {
        int heightHeader = header.getHeight();
        scrollView.setPadding(scrollView.getPaddingLeft(), heightHeader, scrollView.getPaddingRight(),
                scrollView.getPaddingBottom());
        // The content scrolls up into the room the header leaves.
        scrollView.setClipToPadding(false);
        animator.setupAnimator(header, minHeightHeader, heightHeader);

        if (Build.VERSION.SDK_INT >= 23) {
            // Called straight from the ScrollView's own scroll, and replaces any earlier listener.
            scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    animator.onScroll(scrollY);
                }
            });
        } else {
            ViewTreeObserver observer = scrollView.getViewTreeObserver();
            ViewTreeObserver.OnScrollChangedListener previous = LISTENERS.remove(scrollView);
            if (previous != null) {
                observer.removeOnScrollChangedListener(previous);
            }
            ViewTreeObserver.OnScrollChangedListener listener = new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    animator.onScroll(scrollView.getScrollY());
                }
            };
            observer.addOnScrollChangedListener(listener);
            LISTENERS.put(scrollView, listener);
        }
        animator.onScroll(scrollView.getScrollY());
    }
}
