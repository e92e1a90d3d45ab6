/*
 * Loads an image into a view cache-first. A Picasso request limited to offline data runs first,
 * and only if it fails is the same URL requested again with the default policy, which may use the
 * network. The optional listener hears at most one success or one error per call.
 */
package com.dorrovik.ritmo.utils.common;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

public class PicassoImageDownloader {

    /**
     * An exception while setting up the first request is printed, and the listener is then not
     * called.
     */
    public static void download(final Context context, final ImageView imageView, final String url,
                                final PicassoImageDownloadListener listener) {

        try {

            Picasso.with(context).load(url)
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .into(imageView, new com.squareup.picasso.Callback() {

                        //if image is in cache
                        @Override
                        public void onSuccess() {
                            if (listener != null) listener.onDownloadCompleteListener();
                        }

                        //if image is not in cache - so download image
                        @Override
                        public void onError() {
                            // The second attempt drops the offline restriction, and its outcome is
                            // what the listener receives.
                            Picasso.with(context).load(url)
                                    .into(imageView, new com.squareup.picasso.Callback() {
                                        //if image was fetched from the network
                                        @Override
                                        public void onSuccess() {
                                            if (listener != null) listener.onDownloadCompleteListener();
                                        }

                                        //if image could not be fetched
                                        @Override
                                        public void onError() {
                                            if (listener != null) listener.onError();
                                            Log.v("Picasso", "Could not fetch image");
                                        }

                                    });
                        }

                    });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Receives the final outcome of download; onError fires only after both the cache attempt and
     * the network attempt have failed.
     */
    public interface PicassoImageDownloadListener {
        void onDownloadCompleteListener();

        void onError();
    }
}
