/*
 * A vertical, centered icon-and-label button that likes or unlikes the artist passed to setArtist.
 * Its liked flag selects red or white for both children and resets to false each time an artist is
 * set. A click runs an AuthorizationJob at LOGIN level with a runnable built from this view.
 * toggleLike asks LikePresenter for the opposite state, and only a successful result inverts
 * liked, recolors the children and clears the cache.
 */
package com.dorrovik.ritmo.utils.widgets.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;

import com.dorrovik.ritmo.authorization.common.AuthorizationJob;
import com.dorrovik.ritmo.authorization.common.AuthorizationLevel;
import com.dorrovik.ritmo.common.main.MainModelLayer;
import com.dorrovik.ritmo.utils.common.AnalyticsTracker;
import com.dorrovik.ritmo.utils.font.FontTypefaces;
import com.dorrovik.ritmo_core.flow.like.LikePresenter;
import com.dorrovik.ritmo_core.flow.like.LikeView;
import com.dorrovik.ritmo_core.model.artist.ArtistInformation;
import com.dorrovik.ritmo_core.model.user.EntityLikeType;
import com.dorrovik.ritmo_core.model.user.LikeType;
import com.dorrovik.ritmo_core.retrofit.common.CacheProvider;

public class LikeFullArtist extends LinearLayout implements OnClickListener {
    private Context context;
    /**
     * Defaults to false and is set back to false by setArtist, so each new artist is shown as
     * unliked.
     */
    private boolean liked;
    private CustomTextView iconView;
    private CustomTextView labelView;
    private ArtistInformation artist;

    public LikeFullArtist(Context context) {
        super(context);
        init(context);
    }

    public LikeFullArtist(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LikeFullArtist(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Opposite states use opaque red (liked) and opaque white (not liked) on both children. The
     * children exist only outside edit mode.
     */
    private void updateColors() {
        if (this.liked) {
            this.iconView.setTextColor(-65536);
            this.labelView.setTextColor(-65536);

        } else {

            this.iconView.setTextColor(-1);
            this.labelView.setTextColor(-1);
        }
    }

    private void init(Context context) {
        // In the layout editor nothing is built, so the children and the context stay null and no
        // click listener is set.
        if (!isInEditMode()) {
            this.context = context;
            // 1 is VERTICAL and 17 is Gravity.CENTER; the -2 values below are WRAP_CONTENT.
            setOrientation(1);
            setGravity(17);

            this.iconView = new CustomTextView(context, FontTypefaces.getInstance(context).getIcomoonFont());
            LayoutParams lpIconView = new LayoutParams(-2, -2);
            this.iconView.setLayoutParams(lpIconView);
            this.iconView.setPadding(2, 2, 2, 2);
            this.iconView.setTextSize(26.0f);
            this.iconView.setGravity(17);
            this.iconView.setTextColor(-1);
            this.iconView.setText("\ue607");


            // The label uses the default CustomTextView typeface, while the icon above uses the
            // icon font.
            this.labelView = new CustomTextView(context);
            LayoutParams lpLabelView = new LayoutParams(-2, -2);
            this.labelView.setLayoutParams(lpLabelView);
            this.labelView.setTextColor(-1);
            this.labelView.setTextSize(11.0f);
            this.labelView.setGravity(17);
            this.labelView.setText("\u0644\u0627\u06cc\u06a9");

            addView(this.iconView);
            addView(this.labelView);

            setOnClickListener(this);
        }
    }

    /**
     * With liked false it sends LIKE for ARTIST with the artist id as a string, so id 7 becomes
     * "7". setArtist must run first, because both the request and the analytics event read the
     * artist.
     */
    final void toggleLike() {
        new LikePresenter(new MainModelLayer(this.context), new LikeView() {
            public void prepareBeforeLike() {
                // The only preparation here is an analytics event with the category ArtistProfile
                // and the artist name.
                AnalyticsTracker.getInstance(LikeFullArtist.this.context).sendEvent("ArtistProfile", "Like", LikeFullArtist.this.artist
                        .getName());
            }

            public void liked(boolean success) {
                if (success) {
                    // Inverting matches the request, which asked for the opposite of liked at the
                    // time of the call.
                    LikeFullArtist.this.liked = !LikeFullArtist.this.liked;
                    LikeFullArtist.this.updateColors();
                    CacheProvider.getInstance(new MainModelLayer(LikeFullArtist.this.context)).clearCache();
                }
            }
        }).like(this.liked ? LikeType.DISLIKE : LikeType.LIKE, EntityLikeType.ARTIST, String.valueOf(this.artist.getId
                ()));
    }

    public void onClick(View v) {
        new AuthorizationJob(this.context, AuthorizationLevel.LOGIN, LikeFullArtistRunnable.create(this)).run();
    }

    /**
     * Stores the artist, resets liked to false, and recolors both children to white.
     */
    public void setArtist(ArtistInformation artist) {
        try {
            this.artist = artist;
            this.liked = false;
            updateColors();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
