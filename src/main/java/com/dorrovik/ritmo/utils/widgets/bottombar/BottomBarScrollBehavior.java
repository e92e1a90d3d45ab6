package com.dorrovik.ritmo.utils.widgets.bottombar;

import android.os.Parcelable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.WindowInsetsCompat;
import android.view.View;

/** Keeps track of two separate direction states (scroll and fling) and passes them
 *  to directional callbacks, so subclasses can customize behavior with one method
 *  instead of two. A direction is 1 for positive dy/velocity and -1 for negative.
 */
abstract class BottomBarScrollBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {

    /**
     * Running total of unconsumed dy since the last direction reversal.
     */
    private int accumulatedDy = 0;

    /**
     * Running total of pre-scroll dy since the last direction reversal.
     */
    private int accumulatedFlingDy = 0;

    /**
     * Remains 0 until the first reversal is seen, then holds 1 or -1.
     */
    private int scrollDirection = 0;

    /**
     * Changed by pre-scroll reversals and overwritten on every fling.
     */
    private int flingDirection = 0;

    @Override
    public WindowInsetsCompat onApplyWindowInsets(CoordinatorLayout parent, final V child, WindowInsetsCompat insets) {
        return super.onApplyWindowInsets(parent, child, insets);
    }

    /** A gathered dy from user input. Scrolling direction is already calculated. */
    abstract void onScrollOffset(CoordinatorLayout coordinatorLayout, V child,
                                 int scrollDirection, int dy, int totalScrollOffset);

    @Override
    public void onStopNestedScroll(CoordinatorLayout parent, final V child,
                                  View directTargetChild) {
        super.onStopNestedScroll(parent, child, directTargetChild);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout parent, final V child,
                                           View target, int dxConsumed, int dyConsumed,
                                           int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(parent, child, target, dxConsumed, dyConsumed,
                dxUnconsumed, dyUnconsumed);
        // Reset the accumulated offset when the scroll direction changes
        if (dyUnconsumed > 0 && accumulatedDy < 0) {
            accumulatedDy = 0;
            scrollDirection = 1;
        } else if (dyUnconsumed < 0 && accumulatedDy > 0) {
            accumulatedDy = 0;
            scrollDirection = -1;
        }
        // The reset happens before the add, so after a reversal the total holds only the new
        // direction. For example, -30 then +10 gives 10, not -20.
        accumulatedDy += dyUnconsumed;
        // Passes this step's consumed dy alongside the running unconsumed total.
        onScrollOffset(parent, child, scrollDirection, dyConsumed,
                accumulatedDy);
    }

    /** A gathered dy from pre-scroll input, together with the current fling direction. */
    abstract void onNestedPreScrollDirected(CoordinatorLayout coordinatorLayout, V child,
                                            View target, int dx, int dy, int[] consumed, int flingDirection);

    @Override
    public void onNestedPreScroll(CoordinatorLayout parent, final V child, View target,
                                     int dx, int dy, int[] consumed) {
        super.onNestedPreScroll(parent, child, target, dx, dy, consumed);
        // Reset the accumulated fling offset when the direction changes
        if (dy > 0 && accumulatedFlingDy < 0) {
            accumulatedFlingDy = 0;
            flingDirection = 1;
        } else if (dy < 0 && accumulatedFlingDy > 0) {
            accumulatedFlingDy = 0;
            flingDirection = -1;
        }
        // Same pattern as nested scroll: a reversal clears the total before the new dy is added.
        accumulatedFlingDy += dy;
        onNestedPreScrollDirected(parent, child, target, dx, dy,
                consumed, flingDirection);
    }

    @Override
    public boolean onNestedPreFling(CoordinatorLayout parent, final V child,
                                           View directTargetChild, float velocityX, float velocityY) {
        return super.onNestedPreFling(parent, child, directTargetChild, velocityX, velocityY);
    }

    /** Flag whether or not the child consumes the fling based on the fling direction
     * and the appropriate y velocity. */
    abstract boolean onFlingDirected(CoordinatorLayout coCoordinatorLayout, V child, View target,
                                     float velocityX, float velocityY, int flingDirection);

    @Override
    public boolean onNestedFling(CoordinatorLayout parent, final V child,
                                    View target, float velocityX, float velocityY,
                                    boolean consumed) {
        super.onNestedFling(parent, child, target, velocityX,
                velocityY, consumed);
        // A zero vertical velocity counts as direction -1.
        flingDirection = (velocityY > 0f) ? 1
                : -1;
        return onFlingDirected(parent, child, target, velocityX, velocityY,
                flingDirection);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, V child,
                                               View directTargetChild, View target, int nestedScrollAxes) {
        // Only vertical nested scrolls are accepted, so horizontal ones never reach these
        // callbacks.
        return (nestedScrollAxes & View.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScrollAccepted(CoordinatorLayout coordinatorLayout, V child, View directTargetChild,
                                    View target, int nestedScrollAxes) {
        super.onNestedScrollAccepted(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes);
    }

    @Override
    public Parcelable onSaveInstanceState(CoordinatorLayout parent,
                                          V child) {
        return super.onSaveInstanceState(parent, child);
    }

}
