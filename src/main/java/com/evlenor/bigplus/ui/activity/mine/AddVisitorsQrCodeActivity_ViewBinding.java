/*
 * Binds AddVisitorsQrCodeActivity's six view fields and its click handler for share and save. The
 * constructor looks up each required view. For tv_share and tv_save_image it also keeps the view
 * and installs a debouncing listener that forwards to target.onClick. unbind, allowed only once,
 * nulls the fields and removes those two listeners.
 */
package com.evlenor.bigplus.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;

public class AddVisitorsQrCodeActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; null means the bindings are gone, and another unbind throws.
     */
    private AddVisitorsQrCodeActivity target;
    /**
     * Kept only so unbind can detach the click listeners.
     */
    private View viewTvShare;
    private View viewTvSaveImage;

    public AddVisitorsQrCodeActivity_ViewBinding(final AddVisitorsQrCodeActivity target, View source) {
        this.target = target;

        // A missing id makes the lookup throw with this field description, so the layout must
        // contain every bound view.
        target.iv_QR = Utils.findRequiredViewAsType(source, R.id.iv_QR, "field 'iv_QR'", ImageView.class);
        View view = Utils.findRequiredView(source, R.id.tv_share, "field 'tv_share' and method 'onClick'");
        target.tv_share = Utils.castView(view, R.id.tv_share, "field 'tv_share'", TextView.class);
        viewTvShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save_image, "field 'tv_save_image' and method 'onClick'");
        target.tv_save_image = Utils.castView(view, R.id.tv_save_image, "field 'tv_save_image'", TextView.class);
        viewTvSaveImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_houseName = Utils.findRequiredViewAsType(source, R.id.tv_houseName, "field 'tv_houseName'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.ll_QR = Utils.findRequiredViewAsType(source, R.id.ll_QR, "field 'll_QR'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AddVisitorsQrCodeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.iv_QR = null;
        target.tv_share = null;
        target.tv_save_image = null;
        target.tv_houseName = null;
        target.tv_time = null;
        target.ll_QR = null;
        // Removing the listeners stops taps made after unbind from reaching an activity whose
        // fields are now null.
        viewTvShare.setOnClickListener(null);
        viewTvShare = null;
        viewTvSaveImage.setOnClickListener(null);
        viewTvSaveImage = null;
    }
}
