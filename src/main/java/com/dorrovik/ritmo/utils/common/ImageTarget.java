/*
 * Picasso target that shows the loaded bitmap as a circular drawable, and shows the given
 * placeholder while loading or after a failure. Each view update is posted to the view's own
 * thread rather than applied from the callback.
 */
package com.dorrovik.ritmo.utils.common;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;

class ImageTarget implements Target {
    /**
     * Supplies the context whose resources the rounded drawable is created with.
     */
    final ImageHelper helper;
    final ImageView view;
    final int placeholder;

    ImageTarget(ImageHelper helper,ImageView view, int placeholder) {
        this.helper = helper;
        this.view = view;
        this.placeholder = placeholder;
    }

    @Override public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
        // Only the drawable is built in the callback; the view itself is changed inside the posted
        // runnable.
        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(helper.context.getResources(),bitmap);
        drawable.setCircular(true);
        view.post(() -> setDrawableOnView(view, drawable));
        view.postInvalidate();
    }

    @Override public void onBitmapFailed(Drawable drawable) {
        view.post(() -> setResourceOnView(view, placeholder));
    }

    @Override public void onPrepareLoad(Drawable drawable) {
        view.post(() -> setPlaceholderOnView(view, placeholder));
    }

    static void setDrawableOnView(ImageView drawableView, RoundedBitmapDrawable drawable) {
        drawableView.setImageDrawable(drawable);
    }

    static void setResourceOnView(ImageView view, int resourceId) {
        view.setImageResource(resourceId);
    }

    static void setPlaceholderOnView(ImageView view, int placeholder) {
        view.setImageResource(placeholder);
    }
}
