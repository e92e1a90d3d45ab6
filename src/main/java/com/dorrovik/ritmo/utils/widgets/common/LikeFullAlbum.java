/*
 * A vertical, centered icon-and-label button that likes or unlikes the album passed to setAlbum.
 * The liked flag is seeded from the album's user activity and selects red or white for both child
 * views. A click runs an AuthorizationJob at LOGIN level with a runnable built from this view.
 * toggleLike asks LikePresenter for the opposite state, and only a successful result inverts
 * liked, recolors the children and clears the cache. The view stays disabled between the prepare
 * callback and the result callback.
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
import com.dorrovik.ritmo_core.model.albums.AlbumModel;
import com.dorrovik.ritmo_core.model.user.EntityLikeType;
import com.dorrovik.ritmo_core.model.user.LikeType;
import com.dorrovik.ritmo_core.retrofit.common.CacheProvider;

public class LikeFullAlbum extends LinearLayout implements OnClickListener {
    private CustomTextView iconView;
    private CustomTextView labelView;
    private Context context;
    private AlbumModel album;
    /**
     * Starts false. setAlbum overwrites it, and the success callback in toggleLike inverts it.
     */
    private boolean liked = false;

    public LikeFullAlbum(Context context) {
        super(context);
        init(context);
    }

    public LikeFullAlbum(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LikeFullAlbum(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Both children share one color: opaque red when liked and opaque white otherwise. This needs
     * the children that init builds, which are null in edit mode.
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
            // 1 is VERTICAL and 17 is Gravity.CENTER, so the icon sits above the label in the
            // middle of the view.
            setOrientation(1);
            setGravity(17);

            // The icon is a single glyph that needs the icon font, so it is created with that
            // typeface, unlike the label.
            this.iconView = new CustomTextView(context, FontTypefaces.getInstance(context).getIcomoonFont());
            // -2 is WRAP_CONTENT for both width and height.
            LayoutParams lpIconView = new LayoutParams(-2, -2);
            this.iconView.setLayoutParams(lpIconView);
            this.iconView.setPadding(2, 2, 2, 2);
            this.iconView.setTextSize(26.0f);
            this.iconView.setGravity(17);
            this.iconView.setTextColor(-1);
            this.iconView.setText("\ue607");


            this.labelView = new CustomTextView(context);
            LayoutParams lpLabelView = new LayoutParams(-2, -2);
            this.labelView.setLayoutParams(lpLabelView);
            this.labelView.setTextColor(-1);
            this.labelView.setTextSize(11.0f);
            this.labelView.setGravity(17);
            this.labelView.setText("\u0644\u0627\u06cc\u06a9");

            // The order of the addView calls sets the stacking: icon first, label below it.
            addView(this.iconView);
            addView(this.labelView);

            setOnClickListener(this);
        }
    }

    /**
     * Sends LIKE when liked is false and DISLIKE when it is true, with the album id as a string.
     * setAlbum must run first, because both the request and the analytics event read the album.
     */
    final void toggleLike() {
        new LikePresenter(new MainModelLayer(this.context), new LikeView() {
            public void prepareBeforeLike() {
                LikeFullAlbum.this.setEnabled(false);
                AnalyticsTracker.getInstance(LikeFullAlbum.this.context).sendEvent("Album", "Like", LikeFullAlbum.this.album.getName());
            }

            public void liked(boolean success) {
                if (success) {
                    // Inverting works because the request was always the opposite of liked at the
                    // time of the call.
                    LikeFullAlbum.this.liked = !LikeFullAlbum.this.liked;
                    LikeFullAlbum.this.updateColors();
                    CacheProvider.getInstance(new MainModelLayer(LikeFullAlbum.this.context)).clearCache();
                }
                // Runs after both success and failure.
                LikeFullAlbum.this.setEnabled(true);
            }
        }).like(this.liked ? LikeType.DISLIKE : LikeType.LIKE, EntityLikeType.ALBUM, String.valueOf(this.album.getId()));
    }

    public void onClick(View v) {
        new AuthorizationJob(this.context, AuthorizationLevel.LOGIN, LikeFullAlbumRunnable.create(this)).run();
    }

    /**
     * If album is null, the getUser_activity call throws. The exception is printed, the field
     * holds null, liked keeps its old value, and the colors are still refreshed.
     */
    public void setAlbum(AlbumModel album) {
        try {
            this.album = album;
            this.liked = album.getUser_activity();
        } catch (Exception e) {
            e.printStackTrace();
        }
        updateColors();
    }
}
