/*
 * Loads images into ImageViews with Glide. Every public method ends in the private into helper,
 * which adds placeholder and error drawables only for non-zero ids and then starts the load. Most
 * public methods are alternate names for the URL load without placeholder or error image.
 * Overloads taking an int treat it as a resource id, and loadFile reads a local File.
 */
package com.evlenor.bigpluslib.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;

import java.io.File;

/** Image loading into ImageViews with Glide; 0 means no placeholder or error image. */
public class ImageLoader2 {

    /**
     * The builder is reassigned because placeholder and error return the builder to continue with;
     * skipping zero ids keeps id 0 away from Glide.
     */
    private static <T> void into(DrawableRequestBuilder<T> request, ImageView view, int placeholder, int error) {
        if (placeholder != 0) {
            request = request.placeholder(placeholder);
        }
        if (error != 0) {
            request = request.error(error);
        }
        request.into(view);
    }

    public static void loadImage(Context context, String url, ImageView view, int placeholder, int error) {
        into(Glide.with(context).load(url), view, placeholder, error);
    }

    /**
     * The single id serves as both placeholder and error image, e.g. passing R.drawable.x shows x
     * while loading and again if the load fails.
     */
    public static void loadImage(Context context, String url, ImageView view, int placeholder) {
        loadImage(context, url, view, placeholder, placeholder);
    }

    public static void loadImage(Context context, String url, ImageView view) {
        loadImage(context, url, view, 0, 0);
    }

    /**
     * The int overload goes to loadResource, so an int here is a resource id, never part of a URL.
     */
    public static void loadImage(Context context, int resId, ImageView view) {
        loadResource(context, resId, view);
    }

    /**
     * Same as loadImage with a placeholder, but the placeholder comes before the view in the
     * argument list.
     */
    public static void loadImageWithDefault(Context context, String url, int placeholder, ImageView view) {
        loadImage(context, url, view, placeholder);
    }

    public static void load(Context context, String url, ImageView view) {
        loadImage(context, url, view);
    }

    public static void load(Context context, int resId, ImageView view) {
        loadResource(context, resId, view);
    }

    public static void display(Context context, String url, ImageView view) {
        loadImage(context, url, view);
    }

    public static void displayImage(Context context, String url, ImageView view) {
        loadImage(context, url, view);
    }

    /**
     * Like loadAvatar and loadCircleImage, this applies no cropping or rounding; the image loads
     * exactly as in loadImage(context, url, view).
     */
    public static void displayAvatar(Context context, String url, ImageView view) {
        loadImage(context, url, view);
    }

    public static void loadAvatar(Context context, String url, ImageView view) {
        loadImage(context, url, view);
    }

    public static void loadCircleImage(Context context, String url, ImageView view) {
        loadImage(context, url, view);
    }

    public static void reloadImage(Context context, String url, ImageView view) {
        // Clearing first cancels any pending load on the view and releases its current image
        // before the new load starts.
        Glide.clear(view);
        loadImage(context, url, view);
    }

    public static void loadLogo(Context context, String url, ImageView view) {
        loadImage(context, url, view);
    }

    public static void loadIcon(Context context, String url, ImageView view) {
        loadImage(context, url, view);
    }

    public static void loadPublicityImage(Context context, String url, ImageView view) {
        loadImage(context, url, view);
    }

    /**
     * Same as loadImage with separate placeholder and error ids.
     */
    public static void loadUrl(Context context, String url, ImageView view, int placeholder, int error) {
        loadImage(context, url, view, placeholder, error);
    }

    public static void loadUrl(Context context, String url, ImageView view) {
        loadImage(context, url, view);
    }

    public static void loadUrlWithPlaceholder(Context context, String url, int placeholder, ImageView view) {
        loadImage(context, url, view, placeholder);
    }

    /** Loads the url, or with no url clears the view. */
    public static void loadOrReset(Context context, String url, ImageView view) {
        // A null or empty URL never reaches Glide; the view is cleared and left without a
        // drawable, so it does not keep an earlier image.
        if (url == null || url.isEmpty()) {
            Glide.clear(view);
            view.setImageDrawable(null);
        } else {
            loadImage(context, url, view);
        }
    }

    /**
     * Same zero-id rule as the URL loads, reading from a local File.
     */
    public static void loadFile(Context context, File file, ImageView view, int placeholder, int error) {
        into(Glide.with(context).load(file), view, placeholder, error);
    }

    public static void loadResource(Context context, int resId, ImageView view) {
        into(Glide.with(context).load(resId), view, 0, 0);
    }

    public static void loadResourceWithPlaceholder(Context context, int resId, int placeholder, ImageView view) {
        // Only a placeholder; error is passed as 0, so a failed load shows no error image.
        into(Glide.with(context).load(resId), view, placeholder, 0);
    }
}
