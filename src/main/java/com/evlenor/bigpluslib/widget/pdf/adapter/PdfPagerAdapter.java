/*
 * The constructor opens the file read-only, resolving a relative path against the cache dir, and
 * keeps the descriptor and PdfRenderer until close(). If opening fails, the error is printed and
 * the renderer stays null, so getCount reports 0 pages. Each page is rendered into a new white
 * bitmap when the pager instantiates it and shown in an ImageView. close() releases the renderer
 * and then the descriptor, and after that the count is 0.
 */
package com.evlenor.bigpluslib.widget.pdf.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.io.File;
import java.io.IOException;

/**
 * One page per PDF page, rendered with PdfRenderer at the screen width. The path is a file name in
 * the cache dir or an absolute path.
 */
public class PdfPagerAdapter extends PagerAdapter {

    private final Context context;
    private ParcelFileDescriptor descriptor;
    private PdfRenderer renderer;

    public PdfPagerAdapter(Context context, String path) {
        this.context = context;
        File file = new File(path);
        if (!file.isAbsolute()) file = new File(context.getCacheDir(), path);
        try {
            descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            renderer = new PdfRenderer(descriptor);
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getCount() {
        return renderer == null ? 0 : renderer.getPageCount();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setAdjustViewBounds(true);
        // PdfRenderer allows only one open page at a time, so the page is closed right after
        // rendering, before the pager opens another.
        PdfRenderer.Page page = renderer.openPage(position);
        int width = context.getResources().getDisplayMetrics().widthPixels;
        // Keeps the page's aspect ratio at screen width: a 612 x 792 page on a 1080 px screen
        // gives 1080 * 792 / 612 = 1397 px; the Math.max calls guard against zero sizes.
        int height = Math.max(1, width * page.getHeight() / Math.max(1, page.getWidth()));
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // PdfRenderer draws onto the bitmap as it is, so it is filled white first to give pages an
        // opaque background.
        bitmap.eraseColor(Color.WHITE);
        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
        page.close();
        imageView.setImageBitmap(bitmap);
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    public void close() {
        try {
            if (renderer != null) renderer.close();
            if (descriptor != null) descriptor.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        renderer = null;
        descriptor = null;
    }
}
