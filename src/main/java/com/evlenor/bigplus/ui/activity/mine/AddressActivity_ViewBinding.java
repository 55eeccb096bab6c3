/*
 * Connects AddressActivity's four view fields to the views with the matching ids under a given
 * root view, and clears them again. The constructor looks up each id and casts the view to the
 * field's type. unbind() nulls the fields and works once only.
 */
package com.evlenor.bigplus.ui.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;

public class AddressActivity_ViewBinding implements Unbinder {
    private AddressActivity target;

    public AddressActivity_ViewBinding(AddressActivity target, View source) {
        this.target = target;

        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
        target.mBuildTv = Utils.findRequiredViewAsType(source, R.id.build_tv, "field 'mBuildTv'", TextView.class);
        target.mAddressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'mAddressTv'", TextView.class);
        target.mNoDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'mNoDataLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AddressActivity target = this.target;
        // A second unbind() throws here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNameTv = null;
        target.mBuildTv = null;
        target.mAddressTv = null;
        target.mNoDataLayout = null;
    }
}
