// Stand-in for StikkyHeader (it.carlom.stikkyheader), which is not served: moves the header up
// with the scrolled content until only its minimum height shows, and applies the parallax views.
package it.carlom.stikkyheader.core.animator;

import android.view.View;

public abstract class HeaderStikkyAnimator {

    private View header;
    private int minHeightHeader;
    private int heightHeader;
    private AnimatorBuilder animatorBuilder;

    public abstract AnimatorBuilder getAnimatorBuilder();

    /** Called by StikkyHeaderBuilder once the header has been measured. */
    public void setupAnimator(View header, int minHeightHeader, int heightHeader) {
        this.header = header;
        this.minHeightHeader = minHeightHeader;
        this.heightHeader = heightHeader;
        onAnimatorReady();
        animatorBuilder = getAnimatorBuilder();
    }

    /** Called once the header and its heights are known, before the first onScroll. */
    protected void onAnimatorReady() {
    }

    /** scrolledY is how far the content is scrolled (the ScrollView's scrollY). */
    public void onScroll(int scrolledY) {
        int maxTranslation = Math.max(0, heightHeader - minHeightHeader);
        float translation = -Math.min(Math.max(scrolledY, 0), maxTranslation);
        header.setTranslationY(translation);
        if (animatorBuilder != null) {
            animatorBuilder.animate(translation);
        }
    }

    public View getHeader() {
        return header;
    }

    public int getHeightHeader() {
        return heightHeader;
    }
}
