/*
 * Full-screen image viewer. showImages stores the URL list and the start page, shows the dialog,
 * then builds a ViewPager whose adapter loads each URL with Glide into a zoomable ImageView. Pages
 * the pager removes are kept in recycledViews and taken back out for new pages. Each ImageView
 * keeps one PhotoViewAttacher in attachers for the dialog's lifetime. Tapping an image or the
 * close icon dismisses the dialog, and the indicator text follows the position while pages scroll.
 */
package com.evlenor.bigpluslib.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.evlenor.bigpluslib.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @描述: 查看图片dialog
 */
public class PictureDialog extends Dialog implements uk.co.senab.photoview.PhotoViewAttacher.OnViewTapListener, View.OnClickListener {

    private ProgressBar progressBar;
    /**
     * This pool is shared between destroyItem, which adds removed views, and instantiateItem, which takes them out oldest
     * first.
     */
    private List<ImageView> recycledViews = new ArrayList<ImageView>();
    private List<String> imageUrls = new ArrayList<String>();
    /**
     * Gains one entry per ImageView ever created, so a recycled view finds its existing attacher
     * here instead of getting a second one.
     */
    private Map<ImageView, uk.co.senab.photoview.PhotoViewAttacher> attachers = new HashMap<ImageView, uk.co.senab.photoview.PhotoViewAttacher>();
    private ViewPager viewPager;
    private TextView indicator;

    private ImagePagerAdapter adapter;
    /**
     * Validated in initViews, where values outside the list fall back to page 0.
     */
    private int initialPage;
    private Context context;

    private PictureDialog(Context context) {
        this(context, R.style.lib_CommonDialog);
    }

    public static PictureDialog create(Context context) {
        return new PictureDialog(context);
    }

    private PictureDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    /**
     * Called by showImages after show(); it sizes the window to fill the screen, inflates the
     * pager layout and attaches the adapter before selecting the start page.
     */
    private void initViews() {


        Window window = this.getWindow();
        if (window != null) {
            View decorView = window.getDecorView();
            // Clearing the decor padding lets the MATCH_PARENT size reach the screen edges.
            decorView.setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
            window.setWindowAnimations(R.style.lib_dialog_anim);
        }
        setContentView(R.layout.lib_dialog_showpictures);
        viewPager = findViewById(R.id.viewpager);
        indicator = findViewById(R.id.tv_indicator);
        //获取进度条
        progressBar = findViewById(R.id.lib_progressbar);
        progressBar.setVisibility(View.GONE);
        adapter = new ImagePagerAdapter();
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(0);
        viewPager.addOnPageChangeListener(new PageChangeListener());
        // For example, with three URLs an initialPage of 5 or -1 selects page 0, while 2 selects
        // the third image.
        viewPager.setCurrentItem((initialPage >= 0 && initialPage < imageUrls.size()) ? initialPage : 0);
        //关闭按钮
        findViewById(R.id.iv_close).setOnClickListener(this);
    }

    /**
     * Taps are reported by the attacher on each page, so tapping any image closes the viewer.
     */
    @Override
    public void onViewTap(View view, float x, float y) {
        dismiss();
    }

    /**
     * Creates the attacher lazily on first use and returns the same instance each time that view
     * is reused.
     */
    private uk.co.senab.photoview.PhotoViewAttacher attacherFor(ImageView imageView) {
        uk.co.senab.photoview.PhotoViewAttacher attacher = attachers.get(imageView);
        if (attacher == null) {
            attacher = new uk.co.senab.photoview.PhotoViewAttacher(imageView);
            attachers.put(imageView, attacher);
        }
        return attacher;
    }

    private class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int value) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Shows a 1-based position over the total, for example "2/5" while the second of five
            // pages is on screen.
            indicator.setText(String.valueOf(position + 1) + "/" + imageUrls.size());
        }

        @Override
        public void onPageSelected(int value) {

        }

    }

    private class ImagePagerAdapter extends androidx.viewpager.widget.PagerAdapter {

        @Override
        public int getCount() {
            return imageUrls.size();
        }

        @Override
        public boolean isViewFromObject(View container, Object object) {
            // Pages are keyed by the ImageView itself, which is the object instantiateItem returns.
            return container == object;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            // The object is the ImageView that instantiateItem returned for this position.
            ImageView imageView = (ImageView) object;
            // The removed view is kept for reuse by a later instantiateItem call, not discarded.
            recycledViews.add(imageView);
            ((ViewPager) container).removeView(imageView);
        }

        @Override
        public Object instantiateItem(View pager, int position) {
            ImageView imageView;
            // New views are made only while the pool is empty; otherwise the oldest recycled view
            // is reused.
            if (recycledViews.size() == 0) {
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                imageView = new ImageView(context);
                imageView.setLayoutParams(params);
            } else {
                imageView = recycledViews.remove(0);
            }


            // The wrapper is kept per ImageView and reused along with it.
            uk.co.senab.photoview.PhotoViewAttacher attacher=attacherFor(imageView);
            attacher.setOnViewTapListener(PictureDialog.this);
            // Allows zooming up to 5x, and update() makes the attacher recompute its matrix for
            // whatever drawable the view holds now.
            attacher.setMaximumScale(5.0f);
            attacher.update();
            String url=imageUrls.get(position);
            if(url!= null&& url.length()>0)
            {
                // Glide first loads a thumbnail at 2% size, bypasses the memory cache and decodes
                // at most 600x1500 px, showing the placeholder while loading and the error image
                // on failure.
                com.bumptech.glide.Glide.with(context).load(url).dontAnimate().thumbnail(0.02f).skipMemoryCache(true).override(600, 1500).placeholder(R.drawable.lib_pic_app_details_default).error(R.drawable.lib_image_error_200_150).into(new com.bumptech.glide.request.target.GlideDrawableImageViewTarget(imageView)
                {
                    @Override
                    public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable res,
                                  com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> glideAnimation)
                    {
                        super.onResourceReady(res, glideAnimation);
                        // When the full image arrives, the attacher must refresh again so that
                        // fitting and zoom use the new drawable's size.
                        attacher.update();
                    }
                });
            }
            else
            {
                // For a null or empty URL, this cancels any Glide request still pending on a
                // reused view and shows the error image as the background instead.
                com.bumptech.glide.Glide.clear(imageView);
                imageView.setImageDrawable(null);
                imageView.setBackgroundResource(R.drawable.lib_image_error_200_150);
                attacher.update();
            }

            ((ViewPager) pager).addView(imageView);
            return imageView;
        }
    }

    public void showImages(List<String> imageUrls, int initialPage) {
        // A null list becomes an empty one, so the pager shows zero pages instead of failing in
        // getCount.
        this.imageUrls = imageUrls == null ? new ArrayList<String>() : imageUrls;
        this.initialPage = initialPage;
        setCancelable(true);
        // The dialog is shown before initViews so that setContentView and findViewById run on a
        // created dialog.
        show();
        initViews();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Other views wired to this listener are tracked but do not close the dialog.
        if (v.getId() == R.id.iv_close) {
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
