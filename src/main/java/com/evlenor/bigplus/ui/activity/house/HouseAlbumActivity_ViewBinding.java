/*
 * Binds HouseAlbumActivity's four views by id from a root view, and nulls them in unbind. No click
 * handler is bound here, because the back button's listener is set in the activity's setListeners.
 */
package com.evlenor.bigplus.ui.activity.house;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HouseAlbumActivity_ViewBinding implements Unbinder {
  private HouseAlbumActivity target;

  public HouseAlbumActivity_ViewBinding(HouseAlbumActivity target, View source) {
    this.target = target;

    target.albumBackIv = Utils.findRequiredViewAsType(source, R.id.album_back_iv, "field 'albumBackIv'", ImageView.class);
    target.albumTitleTv = Utils.findRequiredViewAsType(source, R.id.album_title_tv, "field 'albumTitleTv'", TextView.class);
    target.albumViewpager = Utils.findRequiredViewAsType(source, R.id.album_viewpager, "field 'albumViewpager'", ViewPager.class);
    target.albumIndicator = Utils.findRequiredViewAsType(source, R.id.album_indicator, "field 'albumIndicator'", MagicIndicator.class);
  }

  @Override
  public void unbind() {
    HouseAlbumActivity target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.albumBackIv = null;
    target.albumTitleTv = null;
    target.albumViewpager = null;
    target.albumIndicator = null;
  }
}
