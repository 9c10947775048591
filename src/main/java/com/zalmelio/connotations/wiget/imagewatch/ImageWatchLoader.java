/*
 * Feeds the ImageWatcher picture viewer: each load asks Glide for the uri decoded as a Bitmap and
 * reports the result to the viewer's callback.
 */
package com.zalmelio.connotations.wiget.imagewatch;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.github.ielse.imagewatcher.ImageWatcher;

/**
 * Loads the picture viewer's pages through Glide as bitmaps.
 */
public class ImageWatchLoader implements ImageWatcher.Loader {

    @Override
    public void load(Context context, Uri uri, ImageWatcher.Loader.Callback callback) {
        Glide.with(context).load(uri).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                callback.onLoaded(resource);
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                // The exception and the error drawable are dropped; the viewer only learns that
                // the load failed.
                callback.onFailed();
            }
        });
    }
}
