// Stand-in for StikkyHeader (it.carlom.stikkyheader), which is not served: the views that move
// with the header, each by its own vertical parallax ratio.
package it.carlom.stikkyheader.core.animator;

import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

public class AnimatorBuilder {

    private final Map<View, Float> parallaxViews = new LinkedHashMap<>();

    /**
     * While the header moves up by t pixels, the view moves down by t * parallax inside it, so it
     * scrolls more slowly than the header (0 = with the header, 1 = stays put on screen).
     */
    public AnimatorBuilder applyVerticalParallax(View view, float parallax) {
        parallaxViews.put(view, parallax);
        return this;
    }

    /** translation is the header's translationY (0 or negative). */
    void animate(float translation) {
        for (Map.Entry<View, Float> entry : parallaxViews.entrySet()) {
            entry.getKey().setTranslationY(-translation * entry.getValue());
        }
    }
}
