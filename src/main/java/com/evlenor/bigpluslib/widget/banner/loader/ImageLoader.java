/*
 * Partial ImageLoaderInterface whose createImageView returns a plain ImageView, leaving only
 * displayImage for subclasses to supply.
 */
package com.evlenor.bigpluslib.widget.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader implements ImageLoaderInterface<ImageView> {

    @Override
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }

}
