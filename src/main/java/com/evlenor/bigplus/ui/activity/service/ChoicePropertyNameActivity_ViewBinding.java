/*
 * Binds ChoicePropertyNameActivity's RecyclerView field from the layout and clears it on unbind.
 * There are no click handlers here.
 */
package com.evlenor.bigplus.ui.activity.service;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;

public class ChoicePropertyNameActivity_ViewBinding implements Unbinder {
    private ChoicePropertyNameActivity target;

    public ChoicePropertyNameActivity_ViewBinding(ChoicePropertyNameActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ChoicePropertyNameActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
