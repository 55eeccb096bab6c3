/*
 * Callers set the images, loader, delay and listener through the chained setters, then call
 * start(). start() builds one view per image, wraps the views in a pager adapter and schedules the
 * auto-play task on a main-looper Handler. The task moves the ViewPager forward one page, wrapping
 * from the last page to the first, and reposts itself while there are at least two pages. A press
 * pauses the timer, and a release or cancel restarts it with a full delay, so pages don't turn
 * under the finger. setImages and setImageLoader change the pages only at the next start().
 */
package com.evlenor.bigpluslib.widget.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evlenor.bigpluslib.widget.banner.listener.OnIndexChangedListener;
import com.evlenor.bigpluslib.widget.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Image carousel: one page per image, shown through the ImageLoader, turning every delayTime ms;
 * a tap on a page reports its index.
 */
public class Banner extends FrameLayout {

    private final ViewPager viewPager;
    /**
     * Runs the auto-play task on the main thread; stopAutoPlay and releaseBanner clear this
     * Handler's queue.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Object> images = new ArrayList<>();
    private final List<View> imageViews = new ArrayList<>();
    private ImageLoaderInterface imageLoader;
    private OnIndexChangedListener listener;
    private int delayTime = 2000;

    private final Runnable task = new Runnable() {
        @Override
        public void run() {
            if (imageViews.size() > 1) {
                // The modulo wraps back to the first page: with 3 pages, index 2 moves to (2 + 1)
                // % 3 = 0, animated.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % imageViews.size(), true);
                // Reposts with the delay in force at run time, so setDelayTime affects the next
                // turn; with 0 or 1 pages the chain stops until startAutoPlay runs again.
                handler.postDelayed(this, delayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Copies the items, so later changes to the caller's list don't reach the banner; null leaves
     * it empty.
     */
    public Banner setImages(List<?> imageList) {
        images.clear();
        if (imageList != null) images.addAll(imageList);
        return this;
    }

    public Banner setImageLoader(ImageLoaderInterface imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public Banner setOnBannerListener(OnIndexChangedListener listener) {
        this.listener = listener;
        return this;
    }

    public Banner setOnIndexChangedListener(OnIndexChangedListener listener) {
        return setOnBannerListener(listener);
    }

    /**
     * imageLoader must be set before this runs: each page view comes from createImageView and is
     * filled by displayImage with the image at the same index.
     */
    @SuppressWarnings("unchecked")
    public Banner start() {
        imageViews.clear();
        for (int i = 0; i < images.size(); i++) {
            View view = imageLoader.createImageView(getContext());
            imageLoader.displayImage(getContext(), images.get(i), view);
            final int index = i;
            // Each view captures its own index, and listener is read at click time, so a listener
            // set after start() still gets taps.
            view.setOnClickListener(v -> {
                if (listener != null) listener.onIndexChanged(index);
            });
            imageViews.add(view);
        }
        // The adapter gets its own copy of the list, so clearing imageViews in a later start()
        // doesn't alter pages the current adapter still holds.
        viewPager.setAdapter(new BannerPagerAdapter(new ArrayList<>(imageViews)));
        startAutoPlay();
        return this;
    }

    public void startAutoPlay() {
        // Removing first keeps at most one pending task, so repeated calls reset the delay instead
        // of doubling the turn rate.
        handler.removeCallbacks(task);
        handler.postDelayed(task, delayTime);
    }

    public void stopAutoPlay() {
        handler.removeCallbacks(task);
    }

    /**
     * Drops every callback and message queued on this Handler, not only the auto-play task.
     */
    public void releaseBanner() {
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // The timer changes before the event is passed on, so the ViewPager still receives every
        // touch.
        if (action == MotionEvent.ACTION_DOWN) {
            stopAutoPlay();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startAutoPlay();
        }
        return super.dispatchTouchEvent(ev);
    }

    private static class BannerPagerAdapter extends PagerAdapter {
        private final List<View> views;

        BannerPagerAdapter(List<View> views) {
            this.views = views;
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // A page is identified by the view itself, because instantiateItem returns the view it
            // adds.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = views.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
