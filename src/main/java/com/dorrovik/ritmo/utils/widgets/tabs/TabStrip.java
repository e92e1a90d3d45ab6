/*
 * Holds the tab views in a horizontal LinearLayout and paints a colored underline beneath the
 * selected tab, sliding the underline and blending its color toward the next tab as
 * setIndicatorPosition receives fractional offsets. The owning SlidingTabLayout adds the tabs as
 * children and pushes position updates. Each setter stores state and calls invalidate, and onDraw
 * reads that state on the next frame. Indicator colors come from a caller-supplied TabColorizer
 * when one is set, otherwise from the built-in cycling colorizer.
 */
package com.dorrovik.ritmo.utils.widgets.tabs;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Package private strip that holds the tab views and draws the selection indicator.
 */
class TabStrip extends LinearLayout {
    /**
     * Height in pixels of the full-width border line; it is derived from 0 dp, so it is 0 on every
     * density and the border rectangle in onDraw has no height.
     */
    private final int bottomBorderThickness;
    /**
     * Indicator height in pixels, 3 dp times density, for example 6 px at density 2.0.
     */
    private final int selectedIndicatorThickness;
    private final Paint bottomBorderPaint;
    private final Paint selectedIndicatorPaint;
    private final int bottomBorderColor;

    /**
     * Takes precedence over defaultColorizer whenever it is non-null; setSelectedIndicatorColors
     * resets it to null.
     */
    private SlidingTabLayout.TabColorizer customTabColorizer;
    private final DefaultTabColorizer defaultColorizer;
    /**
     * Index of the tab the indicator starts from; onDraw passes it to getChildAt, so it must index
     * an existing child whenever the strip has children.
     */
    private int selectedPosition;
    /**
     * Fraction of the way from selectedPosition toward the next tab, where 0 means exactly under
     * selectedPosition.
     */
    private float selectionOffset;

    TabStrip(Context context) {
        this(context, null);
    }

    TabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);

        // LinearLayout skips onDraw by default; without this call the indicator and border would
        // never be painted.
        setWillNotDraw(false);

        final float density = getResources().getDisplayMetrics().density;

        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.colorForeground, outValue, true);

        // The border uses the theme's foreground color with alpha 0x26, which is 38 of 255,
        // roughly 15% opacity.
        bottomBorderColor = withAlpha(outValue.data, (byte) 0x26);

        defaultColorizer = new DefaultTabColorizer();
        // A single default color, so every tab gets the same indicator until colors or a colorizer
        // are supplied.
        defaultColorizer.setIndicatorColors(0xFF33B5E5);

        bottomBorderThickness = (int) (0 * density);
        bottomBorderPaint = new Paint();
        bottomBorderPaint.setColor(bottomBorderColor);

        selectedIndicatorThickness = (int) (3 * density);
        selectedIndicatorPaint = new Paint();
    }

    /**
     * Blend {@code color1} and {@code color2} using the given ratio.
     *
     * @param ratio of which to blend. 1.0 will return {@code color1}, 0.5 will give an even blend,
     *              0.0 will return {@code color2}.
     */
    private static int blendColors(int color1, int color2, float ratio) {
        // With ratio 0.25, red channels of 200 and 100 give 200*0.25 + 100*0.75 = 125; the alpha
        // of both inputs is dropped because Color.rgb yields an opaque color.
        final float inverseRatio = 1f - ratio;
        float r = (Color.red(color1) * ratio) + (Color.red(color2) * inverseRatio);
        float g = (Color.green(color1) * ratio) + (Color.green(color2) * inverseRatio);
        float b = (Color.blue(color1) * ratio) + (Color.blue(color2) * inverseRatio);
        return Color.rgb((int) r, (int) g, (int) b);
    }

    private static int withAlpha(int color, byte alpha) {
        // Keeps the RGB channels of color and replaces its top byte; the left shift by 24 pushes
        // any sign-extended bits of the byte out of the int, so the top byte is exactly alpha.
        return alpha << 24 | (Color.red(color)) << 16 | (Color.green(color)) << 8 | (Color.blue(color));
    }

    /**
     * Called on every scroll frame and on selection; it stores the pair and schedules a redraw
     * rather than drawing immediately.
     */
    void setIndicatorPosition(int position, float positionOffset) {
        selectedPosition = position;
        selectionOffset = positionOffset;
        invalidate();
    }

    void setCustomTabColorizer(SlidingTabLayout.TabColorizer customTabColorizer) {
        this.customTabColorizer = customTabColorizer;
        invalidate();
    }

    /**
     * Clearing customTabColorizer is needed because onDraw prefers it whenever it is non-null; the
     * varargs array is stored as is.
     */
    void setSelectedIndicatorColors(int... colors) {
        // Make sure that the custom colorizer is removed
        customTabColorizer = null;
        defaultColorizer.setIndicatorColors(colors);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        final int height = getHeight();
        final int childCount = getChildCount();
        // Chosen once per frame so the current and next tab colors come from the same source.
        final SlidingTabLayout.TabColorizer tabColorizer = customTabColorizer != null ? customTabColorizer : defaultColorizer;

        // Thick colored underline below the current selection
        if (childCount > 0) {
            // Relies on selectedPosition being in [0, childCount); an index outside that range
            // makes getChildAt return null and the getLeft call below fails.
            View selectedTitle = getChildAt(selectedPosition);
            int left = selectedTitle.getLeft();
            int right = selectedTitle.getRight();
            int color = tabColorizer.getIndicatorColor(selectedPosition);

            // Interpolation happens only while moving toward an existing next tab; on the last tab
            // or at offset 0 the indicator sits exactly under selectedPosition.
            if (selectionOffset > 0f && selectedPosition < (getChildCount() - 1)) {
                int nextColor = tabColorizer.getIndicatorColor(selectedPosition + 1);
                if (color != nextColor) {
                    // The arguments are ordered so that offset 0 yields the current tab's color
                    // and offset 1 the next tab's.
                    color = blendColors(nextColor, color, selectionOffset);
                }

                // Draw the selection partway between the tabs
                View nextTitle = getChildAt(selectedPosition + 1);
                // Both edges move linearly: at offset 0.5, a current left of 0 and a next left of
                // 200 give left 100.
                left = (int) (selectionOffset * nextTitle.getLeft() + (1.0f - selectionOffset) * left);
                right = (int) (selectionOffset * nextTitle.getRight() + (1.0f - selectionOffset) * right);
            }

            selectedIndicatorPaint.setColor(color);

            // Drawn as a band selectedIndicatorThickness tall, flush with the strip's bottom edge.
            canvas.drawRect(left, height - selectedIndicatorThickness, right, height, selectedIndicatorPaint);
        }

        // Thin underline along the entire bottom edge
        canvas.drawRect(0, height - bottomBorderThickness, getWidth(), height, bottomBorderPaint);
    }


    /**
     * Default implementation of {@link SlidingTabLayout.TabColorizer} which cycles through the set colors.
     */
    private static class DefaultTabColorizer implements SlidingTabLayout.TabColorizer {

        /**
         * Used as a circular array; it must be non-empty before getIndicatorColor runs, since % by
         * a zero length throws ArithmeticException.
         */
        private int[] indicatorColors;

        void setIndicatorColors(int... colors) {
            indicatorColors = colors;
        }

        @Override
        public final int getIndicatorColor(int position) {
            // Wraps by modulo: with three colors, position 4 gets index 1.
            return indicatorColors[position % indicatorColors.length];
        }
    }
}
