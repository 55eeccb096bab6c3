/*
 * Butter Knife view binding for the photo gallery. The constructor looks up the pager, page
 * counter and title by id in the source view, failing if any is missing or of the wrong type, and
 * assigns them into the activity's fields. It also attaches a debounced click listener on the
 * close image that calls the activity's onClick. unbind nulls those fields and detaches the
 * listener, and calling it a second time throws IllegalStateException.
 */
package com.evlenor.bigplus.ui.activity.gift;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;
import com.evlenor.bigpluslib.widget.HackyViewPager;

public class HousePhotoScaleActivity_ViewBinding implements Unbinder {
    private HousePhotoScaleActivity target;
    private View clickSource;

    public HousePhotoScaleActivity_ViewBinding(HousePhotoScaleActivity target, View source) {
        this.target = target;
         target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", HackyViewPager.class);
        target.txtPage = Utils.findRequiredViewAsType(source, R.id.txt_page, "field 'txtPage'", TextView.class);
        target.housePhotosTitle = Utils.findRequiredViewAsType(source, R.id.house_photos_title, "field 'housePhotosTitle'", TextView.class);
        // Kept in a field so unbind can remove the listener later.
        clickSource = Utils.findRequiredView(source, R.id.img_close, "method 'onClick'");
        clickSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        HousePhotoScaleActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

         target.viewPager = null;
        target.txtPage = null;
        target.housePhotosTitle = null;

        clickSource.setOnClickListener(null);
        clickSource = null;
    }
}
