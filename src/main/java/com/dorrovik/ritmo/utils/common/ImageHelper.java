/*
 * Loads remote images into ImageViews through Picasso using one shared instance, and picks a
 * placeholder drawable by ImageType. loadImageWithTarget sends the result through ImageTarget,
 * which shows it as a circle.
 */
package com.dorrovik.ritmo.utils.common;

import android.content.Context;
import android.widget.ImageView;

import com.dorrovik.ritmo.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public class ImageHelper {
    Context context;
    private static ImageHelper instance;

    public enum ImageType {
        TRACK, ALBUM, PROFILE
    }

    private ImageHelper(Context context) {
        this.context = context;
    }

    /**
     * Keeps the context from the first call; later calls return the same instance and their
     * context is ignored.
     */
    public static ImageHelper getInstance(Context context) {
        if (instance == null) {
            instance = new ImageHelper(context);
        }
        return instance;
    }

    /**
     * A null or empty URL leaves the view unchanged.
     */
    public void loadImage(String url, ImageView imageView) {
        if (url != null && !url.equals("")) {
            Picasso.with(context).load(url).into(imageView);
        }
    }

    /**
     * A non-empty URL is loaded with a placeholder chosen by type. With a null or empty URL no
     * request is made: PROFILE gets the default avatar, and both TRACK and ALBUM get the note
     * drawable.
     */
    public void loadImageWithPlaceholder(String url, ImageView imageView,
                                         ImageType type) {
        if ((url != null && !url.equals(""))
                || type != ImageType.PROFILE) {
            if ((url != null && !url.equals(""))
                    || (type != ImageType.TRACK && type != ImageType.ALBUM)) {

                try {
                    switch (type) {
                        case PROFILE:
                            Picasso.with(context).load(url)
                                    .placeholder(R.drawable.avatar).into(imageView);
                            break;
                        case TRACK:
                            Picasso.with(context).load(url)
                                    .placeholder(R.drawable.note).into(imageView);
                            break;
                        case ALBUM:
                            Picasso.with(context).load(url)
                                    .placeholder(R.drawable.disk).into(imageView);
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                imageView.setImageResource(R.drawable.note);
            }
        } else {
            imageView.setImageResource(R.drawable.ic_avatar_default);
        }

    }

    /**
     * ALBUM keeps the disk placeholder. The target is stored as the view's tag because Picasso
     * holds targets only weakly, and without that strong reference it could be collected before
     * the load finishes. A null or empty URL does nothing.
     */
    public void loadImageWithTarget(String url, ImageView imageView,
                                    ImageType type) {

        int placeHolderId = R.drawable.disk;
        if (url != null && !url.equals("")) {
            try {

                switch (type) {
                    case PROFILE:
                        placeHolderId = R.drawable.avatar;
                        break;
                    case TRACK:
                        placeHolderId = R.drawable.note;
                        break;
                }
                imageView.setTag(new ImageTarget(this, imageView, placeHolderId));
                Picasso.with(context).load(url)
                        .placeholder(placeHolderId).into((Target) imageView.getTag());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
