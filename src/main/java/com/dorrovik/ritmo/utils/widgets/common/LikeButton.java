/*
 * A text button that toggles the like state of one track, album or artist, identified by contentId
 * and entityLikeType. The current state lives in likeType, which starts as DISLIKE and is shown
 * through the text color. A click runs an AuthorizationJob at LOGIN level with a runnable built
 * from this view. toggleLike asks a LikePresenter for the opposite state, and only a successful
 * result flips likeType, recolors the text and clears the CacheProvider cache. The view stays
 * disabled from the presenter's prepare callback until its result arrives.
 */
package com.dorrovik.ritmo.utils.widgets.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.View.OnClickListener;

import com.dorrovik.ritmo.authorization.common.AuthorizationJob;
import com.dorrovik.ritmo.authorization.common.AuthorizationLevel;
import com.dorrovik.ritmo.common.main.MainModelLayer;
import com.dorrovik.ritmo.utils.common.AnalyticsTracker;
import com.dorrovik.ritmo_core.flow.like.LikePresenter;
import com.dorrovik.ritmo_core.flow.like.LikeView;
import com.dorrovik.ritmo_core.model.user.EntityLikeType;
import com.dorrovik.ritmo_core.model.user.LikeType;
import com.dorrovik.ritmo_core.retrofit.common.CacheProvider;

import unnamed.Styles;

public class LikeButton extends CustomTextView implements OnClickListener {
    private Context context;
    private LikeType likeType;

    public int getContentId() {
        return this.contentId;
    }

    /**
     * Sent to the presenter as a decimal string, so 42 becomes "42". It is 0 until setContentId is
     * called.
     */
    private int contentId;
    /**
     * Used only as the label field of the analytics event.
     */
    private String contentName;

    public EntityLikeType getEntityLikeType() {
        return this.entityLikeType;
    }

    public void setEntityLikeType(EntityLikeType entityLikeType) {
        this.entityLikeType = entityLikeType;
    }

    /**
     * Stays null unless the two-argument constructor finds a matching attribute or
     * setEntityLikeType is called. sendAnalytics switches on it, so it needs a value before the
     * first click.
     */
    private EntityLikeType entityLikeType;

    public void setContentId(int contentId) {
        this.contentId = contentId;
    }

    public String getContentName() {
        return this.contentName;
    }

    public void setContentName(String contentName) {
        this.contentName = contentName;
    }

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        // Reads the attribute at index 0 with a default of 0, so a layout that omits it gets
        // TRACK. A value outside 0 to 2 leaves entityLikeType unchanged.
        TypedArray a = context.obtainStyledAttributes(attrs, Styles.Styleable.ExpandableTextView);
        // attribute 0 selects the entity type: 0 track, 1 album, 2 artist
        switch (a.getInt(0, 0)) {
            case 0:
                setEntityLikeType(EntityLikeType.TRACK);
                break;
            case 1:
                setEntityLikeType(EntityLikeType.ALBUM);
                break;
            case 2:
                setEntityLikeType(EntityLikeType.ARTIST);
                break;
        }
        // Hands the TypedArray back to the framework, so it must not be read after this call.
        a.recycle();
    }

    /**
     * Unlike the two-argument constructor, this one and the one-argument constructor read no
     * entity type attribute, so the caller must call setEntityLikeType.
     */
    public LikeButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public LikeButton(Context context) {
        super(context);
        init(context);
    }

    /**
     * Sets the state and recolors the view to match it.
     */
    public void setLikeType(LikeType likeType) {
        this.likeType = likeType;
        updateTextColor();
    }

    /**
     * LIKE gives opaque red (0xFFFF0000). Any other state gives opaque white (0xFFFFFFFF).
     */
    private void updateTextColor() {
        if (this.likeType.equals(LikeType.LIKE)) {
            setTextColor(-65536);
        } else {
            setTextColor(-1);
        }
    }

    private void init(Context context) {
        this.context = context;
        // Every instance starts unliked, so the first click requests LIKE.
        this.likeType = LikeType.DISLIKE;
        setOnClickListener(this);
    }

    /**
     * Maps the entity type to an analytics category and sends it with the action Like and the
     * content name. It runs from the prepare step, before the outcome is known, and uses Like even
     * when the request is a dislike.
     */
    private void sendAnalytics() {
        String name = "";
        switch (getEntityLikeType()) {
            case TRACK:
                name = "Track";
                break;
            case ALBUM:
                name = "Album";
                break;
            case ARTIST:
                name = "ArtistProfile";
                break;
        }
        AnalyticsTracker.getInstance(this.context).sendEvent(name, "Like", getContentName());
    }

    /**
     * Requests the opposite of the current state. For example, when likeType is LIKE it sends
     * DISLIKE; on success setLikeType stores DISLIKE and the text turns white. On failure the
     * state and color stay as they were. The method is package-private, so other code in this
     * package can call it.
     */
    final void toggleLike() {
        new LikePresenter(new MainModelLayer(this.context), new LikeView() {
            public void prepareBeforeLike() {
                LikeButton.this.setEnabled(false);
                LikeButton.this.sendAnalytics();
            }

            public void liked(boolean success) {
                if (success) {
                    LikeButton.this.setLikeType(LikeButton.this.getNotLikeType());
                    LikeButton.this.updateTextColor();
                    // Builds a fresh MainModelLayer just to reach the CacheProvider. The cache is
                    // cleared only after a successful change.
                    CacheProvider.getInstance(new MainModelLayer(LikeButton.this.context)).clearCache();
                }
                // Runs whether or not the request succeeded, which undoes the disable done in
                // prepareBeforeLike.
                LikeButton.this.setEnabled(true);
            }
        }).like(getNotLikeType(), getEntityLikeType(), String.valueOf(getContentId()));
    }

    /**
     * LIKE maps to DISLIKE, and any other state maps to LIKE.
     */
    private LikeType getNotLikeType() {
        return this.likeType.equals(LikeType.LIKE) ? LikeType.DISLIKE : LikeType.LIKE;
    }

    public void onClick(View v) {
        try {
            // The click only starts an AuthorizationJob at LOGIN level. Any exception it throws is
            // printed and swallowed, so the click then has no other effect.
            new AuthorizationJob(this.context, AuthorizationLevel.LOGIN, LikeButtonRunnable.create(this)).run();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
