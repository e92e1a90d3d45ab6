/*
 * Scales pages up around their centre as they move away from position 0 and fades them out to
 * match.
 */
package unnamed;

import android.view.View;

public class ZoomTransformer extends BasePageTransformer {
    @Override
    protected void onTransform(View page, float position) {
        // Example: position 0.5 gives scale 1.5 and alpha 0.5; at ±1, alpha reaches 0.
        float scale = Math.abs(position) + 1;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setPivotX(page.getWidth() * 0.5f);
        page.setPivotY(page.getHeight() * 0.5f);
        page.setAlpha(position < -1f || position > 1f ? 0f : 1f - (scale - 1));
        if (position == -1) {
            page.setTranslationX(page.getWidth() * -1);
        }
    }
}
