/*
 * Butter Knife binding for GiftFragment: the constructor looks up five views by id in the given
 * root and assigns them to the fragment's fields, failing if one is missing or has the wrong type.
 * unbind nulls those fields, and the fragment's null checks on mXRecyclerView rely on that.
 */
package com.evlenor.bigplus.ui.fragment.gift;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.weiget.HomePlusRefreshLayout;

public class GiftFragment_ViewBinding implements Unbinder {
  private GiftFragment fragment;

  public GiftFragment_ViewBinding(GiftFragment fragment, View source) {
    this.fragment = fragment;

    fragment.mXRecyclerView = Utils.findRequiredViewAsType(source, R.id.mXRecyclerView, "field 'mXRecyclerView'", RecyclerView.class);
    fragment.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefreshLayout'", HomePlusRefreshLayout.class);
    fragment.mIvNoContent = Utils.findRequiredViewAsType(source, R.id.iv_no_content, "field 'mIvNoContent'", ImageView.class);
    fragment.mAreaName = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mAreaName'", TextView.class);
    fragment.mAreaLayout = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'mAreaLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GiftFragment fragment = this.fragment;
    // unbind is single-use: clearing this.fragment makes a second call throw.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.mXRecyclerView = null;
    fragment.mRefreshLayout = null;
    fragment.mIvNoContent = null;
    fragment.mAreaName = null;
    fragment.mAreaLayout = null;
  }
}
