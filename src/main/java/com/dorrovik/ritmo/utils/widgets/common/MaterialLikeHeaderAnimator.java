/*
 * Drives a sticky header whose background image scrolls with vertical parallax while a buttons
 * view inside the header animates its height between two values. The switch depends on where the
 * header's bottom edge sits as the list scrolls. Each onScroll that crosses the boundary resets
 * the single shared height animator with new start and end values and restarts it. The animator's
 * updates come back through HeaderAnimatorUpdateListener into updateHeight, which writes each
 * value into the buttons view's layout params.
 */
package com.dorrovik.ritmo.utils.widgets.common;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.dorrovik.ritmo.R;

import it.carlom.stikkyheader.core.animator.AnimatorBuilder;

public class MaterialLikeHeaderAnimator extends it.carlom.stikkyheader.core.animator.HeaderStikkyAnimator {

    private final Context context;
    private int expandedHeight;
    private int collapsedHeight;
    private View buttonsView;

    private ValueAnimator heightAnimator;

    private boolean expanded = false;

    public MaterialLikeHeaderAnimator(Context ctx) {
        super();
        this.context = ctx;
    }

    /**
     * Runs on each animation frame; the animator is built with ofInt, so the animated value is an
     * Integer.
     */
    void updateHeight(ValueAnimator animator) {
        ViewGroup.LayoutParams lp = buttonsView.getLayoutParams();
        lp.height = (int) animator.getAnimatedValue();
        buttonsView.setLayoutParams(lp);
    }

    @Override
    public AnimatorBuilder getAnimatorBuilder() {
        View imageParallax = getHeader().findViewById(R.id.imgBg);
        return new AnimatorBuilder().applyVerticalParallax(imageParallax, 0.5f); //parallax the image with a ratio of 0.5
    }

    @Override
    public void onScroll(int percentage) {
        super.onScroll(percentage);
        // transY is the header's bottom edge: the header height plus its current vertical
        // translation.
        float transY = getHeader().getTranslationY() + getHeightHeader();
        // The expanded flag makes each branch start only once per crossing instead of on every
        // scroll event past the boundary. For example, with an action bar of 56 px and a dimen of
        // 48 px, collapsedHeight is 104, so a transY of 100 animates the buttons view to 104.
        if (transY <= collapsedHeight && !expanded) {
            // Starting from the view's current height keeps the resize continuous even when an
            // earlier animation was cut short.
            heightAnimator.setIntValues(buttonsView.getHeight(), collapsedHeight);
            // A running animation is ended before start() so the new start and end values play as
            // a fresh animation.
            if (heightAnimator.isRunning())
                heightAnimator.end();
            heightAnimator.start();
            expanded = true;

        } else if (transY > collapsedHeight && expanded) {
            heightAnimator.setIntValues(buttonsView.getHeight(), expandedHeight);
            if(heightAnimator.isRunning())
                heightAnimator.end();
            heightAnimator.start();
            expanded = false;
        }
    }

    /**
     * onScroll(int) relies on buttonsView, the heights and heightAnimator, which are all assigned here.
     */
    @Override
    protected void onAnimatorReady() {
        super.onAnimatorReady();
        buttonsView = getHeader().findViewById(R.id.llButtons);

        int actionbarsize = 0;
        TypedValue tv = new TypedValue();
        // If the theme does not resolve actionBarSize, actionbarsize stays 0 and collapsedHeight
        // equals expandedHeight.
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            actionbarsize = TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
        }
        expandedHeight = context.getResources().getDimensionPixelSize(R.dimen.min_height_textheader_materiallike);
        collapsedHeight = actionbarsize + expandedHeight;

        // The value 0 is only a placeholder, because onScroll(int) sets the start and end values before
        // each start.
        heightAnimator = ValueAnimator.ofInt(0).setDuration(context.getResources().getInteger(android.R.integer.config_shortAnimTime));
        heightAnimator.addUpdateListener(HeaderAnimatorUpdateListener.create(this));
    }
}
