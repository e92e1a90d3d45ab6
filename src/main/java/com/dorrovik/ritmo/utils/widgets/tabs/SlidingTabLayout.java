package com.dorrovik.ritmo.utils.widgets.tabs;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.utils.font.FontNames;
import com.dorrovik.ritmo.utils.font.FontSpanHelper;

/**
 * To be used with ViewPager to provide a tab indicator component which give constant feedback as
 * to the user's scroll progress.
 * <p>
 * To use the component, simply add it to your view hierarchy. Then in your
 * {@link android.app.Activity} or {@link android.support.v4.app.Fragment} call
 * {@link #setViewPager(android.support.v4.view.ViewPager)} providing it the ViewPager this layout
 * is being used for.
 * <p>
 * The colors can be customized in two ways. The first and simplest is to provide an array of colors
 * via {@link #setSelectedIndicatorColors(int...)}. The alternative is via the {@link TabColorizer}
 * interface which provides you complete control over which color is used for any individual position.
 * <p>
 * The views used as tabs can be customized by calling {@link #setCustomTabView(int, int)},
 * providing the layout ID of your custom layout and the ID of its title text view.
 */
public class SlidingTabLayout extends HorizontalScrollView {


    /**
     * Allows complete control over the colors drawn in the tab layout. Set with
     * {@link #setCustomTabColorizer(TabColorizer)}.
     */
    public interface TabColorizer {

        /**
         * @return return the color of the indicator used when {@code position} is selected.
         */
        int getIndicatorColor(int position);
    }

    /**
     * Notified with the new position on every selection, before the indicator and the tab views
     * are updated.
     */
    public interface OnChangeListener {
        void onChange(int position);
    }


    private final TabStrip tabStrip;
    private int tabScrollOffset;
    private int customTabLayoutId;
    private int customTabTextId;
    private ViewPager.OnPageChangeListener externalPageListener;
    private ViewPager viewPager;
    private SparseArray<String> tabContentDescriptions = new SparseArray<>();
    private boolean distributeEvenly;
    private OnChangeListener changeListener;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);

        // Disable the Scroll Bar
        setHorizontalScrollBarEnabled(false);
        // Make sure that the Tab Strips fills this View
        setFillViewport(true);
        // 24dp in pixels. At density 2.0 this is 48 px, the margin kept to the left of a selected
        // tab when scrolling.
        tabScrollOffset = (int) (24 * getResources().getDisplayMetrics().density);
        tabStrip = new TabStrip(context);
        // The strip is the only child, as a HorizontalScrollView allows only one; tabs are added
        // to the strip, never to this view.
        addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    /**
     * Set the custom {@link TabColorizer} to be used.
     * <p>
     * If you only require simple colors for the indicator, consider using
     * {@link #setSelectedIndicatorColors(int...)}.
     */
    public void setCustomTabColorizer(TabColorizer tabColorizer) {
        tabStrip.setCustomTabColorizer(tabColorizer);
    }

    public void setDistributeEvenly(boolean distributeEvenly) {
        this.distributeEvenly = distributeEvenly;
    }

    public void setListener(OnChangeListener listener) {
        this.changeListener = listener;
    }

    /**
     * Set the {@link android.support.v4.view.ViewPager.OnPageChangeListener} that will receive
     * callbacks when the user scrolls or selects pages.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        // Stored rather than set on the pager, because setViewPager installs its own listener and
        // forwards every callback here afterwards.
        externalPageListener = listener;
    }

    /**
     * Sets the colors to be used for indicating the selected tab. These colors are treated as a
     * circular array. Providing one color will mean that all tabs are indicated with the same color.
     */
    public void setSelectedIndicatorColors(int... colors) {
        tabStrip.setSelectedIndicatorColors(colors);
    }

    /**
     * Set the {@link android.support.v4.view.ViewPager} to use as a data source. Also sets up the
     * listeners to be notified of pager changes: to update the checked state when we do a
     * scroll, and to update the scroll position if a page is clicked.
     */
    public void setViewPager(ViewPager viewPager) {
        // Old tabs are cleared first so repeated calls do not append a second set; passing null
        // leaves the strip empty.
        tabStrip.removeAllViews();

        this.viewPager = viewPager;
        if (viewPager != null) {
            // This replaces any listener already on the pager; use setOnPageChangeListener to keep
            // receiving the callbacks.
            viewPager.setOnPageChangeListener(new PageChangeListener());
            populateTabs();
        }
    }

    /**
     * Create a default view to be used for tabs. This is called if a custom tab view is not set via
     * {@link #setCustomTabView(int, int)}.
     */
    protected TextView createDefaultTabView(Context context) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        // Use the theme's selectableItemBackground so the view has a pressed state
        TypedValue outValue = new TypedValue();
        getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
        textView.setBackgroundResource(outValue.resourceId);
        textView.setAllCaps(true);

        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);

        return textView;
    }


    public void setCustomTabView(int layoutResId, int textViewId) {
        customTabLayoutId = layoutResId;
        customTabTextId = textViewId;
    }

    /**
     * Builds one tab per index counted by adapter.getCount(), so tab i maps to page i, which the click
     * and scroll listeners rely on. viewPager and its adapter must be non-null.
     */
    private void populateTabs() {

        final PagerAdapter adapter = viewPager.getAdapter();
        final View.OnClickListener tabClickListener = new TabClickListener();

        for (int i = 0; i < adapter.getCount(); i++) {
            View tabView = null;
            TextView tabTitleView = null;

            if (customTabLayoutId != 0) {
                // If there is a custom tab view layout id set, try and inflate it
                tabView = LayoutInflater.from(getContext()).inflate(customTabLayoutId, tabStrip, false);
                // A custom layout must either contain customTabTextId or be a TextView itself;
                // otherwise tabTitleView stays null and setText below throws.
                tabTitleView = (TextView) tabView.findViewById(customTabTextId);
            }

            if (tabView == null) {
                tabView = createDefaultTabView(getContext());
            }

            if (tabTitleView == null && TextView.class.isInstance(tabView)) {
                tabTitleView = (TextView) tabView;
            }

            if (distributeEvenly) {
                // The cast holds because inflating with tabStrip as parent yields LinearLayout
                // params, and the default view sets them explicitly. Width 0 with weight 1 splits
                // the strip equally.
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                lp.width = 0;
                lp.weight = 1;
            }

            tabTitleView.setText(FontSpanHelper.buildFontSpan(getContext(),
                            adapter.getPageTitle(i).toString(),
                            FontNames.IRANSANS)
            );

            tabView.setOnClickListener(tabClickListener);
            // Content descriptions are looked up by tab index; tabs without an entry get none.
            String desc = tabContentDescriptions.get(i, null);
            if (desc != null) {
                tabView.setContentDescription(desc);
            }

            tabStrip.addView(tabView);
            // The pager's current page is marked selected when the tab is built; later changes are
            // handled in the page listener.
            if (i == viewPager.getCurrentItem()) {
                tabView.setSelected(true);
            }

            // Default tabs get white 14sp text, overriding the 12sp set in createDefaultTabView;
            // custom layouts keep their own styling.
            if (customTabLayoutId == 0) {
                tabTitleView.setTextColor(getResources().getColorStateList(R.color.white));
                tabTitleView.setTextSize(14);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // The view pager may not be set yet; in that case skip the current position update
        if (viewPager != null) {
            scrollToTab(viewPager.getCurrentItem(), 0);
        }
    }

    private void scrollToTab(int tabIndex, int positionOffset) {
        final int tabStripChildCount = tabStrip.getChildCount();
        // Out-of-range indices are ignored, so calls made before tabs exist, or with a stale
        // index, do nothing.
        if (tabStripChildCount == 0 || tabIndex < 0 || tabIndex >= tabStripChildCount) {
            return;
        }

        View selectedChild = tabStrip.getChildAt(tabIndex);
        if (selectedChild != null) {
            int targetScrollX = selectedChild.getLeft() + positionOffset;

            // At rest on the first tab the scroll stays at the left edge; otherwise backing off by
            // tabScrollOffset keeps part of the previous tab visible.
            if (tabIndex > 0 || positionOffset > 0) {
                // If we're not at the first child, then we need to add the scroll offset too
                targetScrollX -= tabScrollOffset;
            }

            scrollTo(targetScrollX, 0);
        }
    }

    /**
     * Finds the clicked view's index by identity among the strip's children and selects that page;
     * views not in the strip are ignored.
     */
    private class TabClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            for (int i = 0; i < tabStrip.getChildCount(); i++) {
                if (v == tabStrip.getChildAt(i)) {
                    viewPager.setCurrentItem(i);
                    return;
                }
            }
        }
    }

    private class PageChangeListener implements ViewPager.OnPageChangeListener {

        private int scrollState;

        @Override
        public void onPageScrollStateChanged(int state) {
            // Kept so the selection handler below can tell whether the pager is still moving.
            scrollState = state;

            if (externalPageListener != null) {
                externalPageListener.onPageScrollStateChanged(state);
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            int tabStripChildCount = tabStrip.getChildCount();
            if ((tabStripChildCount == 0) || (position < 0) || (position >= tabStripChildCount)) {
                return;
            }

            tabStrip.setIndicatorPosition(position, positionOffset);

            View selectedTitle = tabStrip.getChildAt(position);
            // The scroll follows the drag. At positionOffset 0.5 with a 200 px tab, the strip
            // scrolls 100 px past that tab's left edge.
            int extraOffset = (selectedTitle != null) ? (int) (positionOffset * selectedTitle.getWidth()) : 0;
            scrollToTab(position, extraOffset);

            if (externalPageListener != null) {
                // The indicator and scroll are updated before the external listener sees the
                // event.
                externalPageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {

            if (changeListener != null) {
                changeListener.onChange(position);
            }
            // 0 is the idle scroll state
            if (scrollState == 0) {
                // The indicator snaps only at scroll state 0; otherwise the scroll callback above
                // positions it.
                tabStrip.setIndicatorPosition(position, 0f);
                scrollToTab(position, 0);
            }

            // Exactly one tab ends up selected; a position outside the tab range leaves every tab
            // deselected.
            for (int i = 0; i < tabStrip.getChildCount(); i++) {

                tabStrip.getChildAt(i).setSelected(position == i);
            }

            if (externalPageListener != null) {
                externalPageListener.onPageSelected(position);
            }
        }

    }

}
