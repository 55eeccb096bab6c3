/*
 * Shows a swipeable, zoomable gallery of photo URLs passed in the launching intent, opening at a
 * given index. initData reads the list and the start index, installs a pager adapter that builds
 * one PhotoView per page and asks ImageLoader2 to fill it, and registers a page listener. The page
 * counter and the title show the same 1-based "current/total" text, set once at start and again on
 * every page change. Tapping the close image finishes the activity.
 */
package com.evlenor.bigplus.ui.activity.gift;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigpluslib.image.ImageLoader2;
import com.evlenor.bigpluslib.widget.HackyViewPager;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class HousePhotoScaleActivity extends BaseActivity {

    /**
     * Replaced by the intent's list in initData, so it can become null when the extra is absent;
     * the adapter reads this field directly for its count and URLs.
     */
    private List<String> photoList = new ArrayList<>();
    @BindView(R.id.house_photos_title)
    TextView housePhotosTitle;
    private int currentIndex;

    @BindView(R.id.view_pager)
    HackyViewPager viewPager;
    @BindView(R.id.txt_page)
    TextView txtPage;

    @Override
    public void initViews() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_house_photo_scale;
    }

    @Override
    protected void initData() {
        currentIndex = getIntent().getIntExtra("currIndex", 0);
        photoList = getIntent().getStringArrayListExtra("albumList");
        Log.e("currIndex", "currIndex==>" + currentIndex);
        Log.e("photoList.size()", "photoList.size()==>" + (photoList == null ? 0 : photoList.size()));
        // With a missing or empty list, return before the adapter is set, so the pager stays empty
        // and both counters keep their layout text.
        if (photoList == null || photoList.size() <= 0)
            return;
        viewPager.setAdapter(new PhotoPagerAdapter());
        viewPager.addOnPageChangeListener(pageListener);
        viewPager.setCurrentItem(currentIndex, true);
        // Counters are 1-based: currIndex 2 with 5 photos shows "3/5".
        txtPage.setText((currentIndex+1)+"/" + photoList.size());
        housePhotosTitle.setText((currentIndex+1)+"/" + photoList.size());

    }



    /**
     * Each page gets a new PhotoView that fills the pager. The view itself is returned as the page
     * key, which is why isViewFromObject compares by identity and destroyItem can cast the key
     * back to a View and remove it.
     */
    class PhotoPagerAdapter extends PagerAdapter {

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            PhotoView view = new PhotoView(container.getContext());
            container.addView(view, ViewPager.LayoutParams.MATCH_PARENT,
                    ViewPager.LayoutParams.MATCH_PARENT);
            ImageLoader2.loadImage(HousePhotoScaleActivity.this,photoList.get(position),view);
            return view;
        }

        @Override
        public int getCount() {
            return photoList.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }


    }

    /**
     * Only page selection matters here; the scroll callbacks are left empty.
     */
    private ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {
        }

        @Override
        public void onPageSelected(int position) {
            txtPage.setText((position + 1) + "/" + photoList.size());
            housePhotosTitle.setText((position + 1) + "/" + photoList.size());
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    @Override
    protected void loadData() {

    }

    @OnClick(R.id.img_close)
    public void onClick() {
        finish();
    }
}
