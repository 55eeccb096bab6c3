/*
 * Connects IntegralMallActivity's xrecyclerview field to its view in the layout when constructed.
 * unbind clears that field and the stored target, and a second unbind call throws
 * IllegalStateException.
 */
package com.evlenor.bigplus.ui.activity.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class IntegralMallActivity_ViewBinding implements Unbinder {
    private IntegralMallActivity target;

    public IntegralMallActivity_ViewBinding(IntegralMallActivity target, View source) {
        this.target = target;
        // Fails if the layout has no R.id.xrecyclerview or if it is not an XRecyclerView.
        target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
    }

    @Override
    public void unbind() {
        IntegralMallActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind call hit the exception above.
        this.target = null;
        target.xrecyclerview = null;
    }
}
