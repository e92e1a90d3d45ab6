package unnamed;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Base class for a {@link ViewPager} page transformer to animate page views as they are
 * scrolled. Subclasses implement {@link #onTransform(View, float)} to apply their own
 * transformation on top of the base one.
 */
public abstract class BasePageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View view, float position) {
        // The base reset runs first so onTransform's values override it, and applyExtraTransform
        // gets the final say.
        applyBaseTransform(view, position);
        onTransform(view, position);
        applyExtraTransform(view, position);
    }

    protected abstract void onTransform(View view, float position);

    /**
     * Specifies whether the view should fade in or out as it scrolls to the next item
     *
     * @return {@code true} if the view fades; {@code false} otherwise.
     */
    protected boolean isFadeEnabled() {
        return true;
    }

    /**
     * Specifies whether the view should keep its horizontal position while the page is scrolling,
     * or move horizontally along with the scrolling motion.
     *
     * @return {@code true} to fix the horizontal position; {@code false} otherwise.
     */
    protected boolean isTranslationFixed() {
        return false;
    }

    /**
     * Every property is reset on each call because a page view keeps whatever an earlier frame
     * set.
     */
    protected void applyBaseTransform(View view, float position) {
        float height = view.getWidth();

        view.setRotationX(0);
        view.setRotationY(0);
        view.setRotation(0);
        view.setScaleX(1);
        view.setScaleY(1);
        view.setPivotX(0);
        view.setPivotY(0);
        view.setTranslationY(0);
        // When isTranslationFixed returns false, this offsets the pager's own scroll so the page
        // stays over the viewport: position 0.5 on a 400 px page gives -200.
        view.setTranslationX(isTranslationFixed() ? 0 : -height * position);

        if (isFadeEnabled()) {
            view.setAlpha(position <= -1.0f || position >= 1.0f ? 0.0f : 1.0f);
            view.setEnabled(false);
        } else {
            view.setEnabled(true);
            view.setAlpha(1.0f);
        }
    }

    protected void applyExtraTransform(View view, float position) {
    }
}
