/*
 * Connects IWantComplaintActivity to its inflated layout. The constructor looks up six views by
 * id, stores them in the activity's fields, and routes clicks on three rows to the activity's
 * onClick. unbind undoes all of this and may run only once; a second call throws
 * IllegalStateException.
 */
package com.evlenor.bigplus.ui.activity.service;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;

public class IWantComplaintActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second unbind is detected.
   */
  private IWantComplaintActivity target;

  /**
   * The clickable views are kept only so that unbind can remove their listeners.
   */
  private View viewHouseName;

  private View viewType;

  private View viewSubmit;

  public IWantComplaintActivity_ViewBinding(final IWantComplaintActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing from source or the view is not of the
    // given class. The quoted text names the field in that error.
    target.mTVContracts = Utils.findRequiredViewAsType(source, R.id.m_ET_Contracts, "field 'mTVContracts'", EditText.class);
    target.mTVContractNumber = Utils.findRequiredViewAsType(source, R.id.m_ET_Contact_number, "field 'mTVContractNumber'", EditText.class);
    target.mTVPropertyName = Utils.findRequiredViewAsType(source, R.id.m_TV_houseName, "field 'mTVPropertyName'", TextView.class);
    target.mTVComplaintType = Utils.findRequiredViewAsType(source, R.id.m_TV_houseType, "field 'mTVComplaintType'", TextView.class);
    target.mETContent = Utils.findRequiredViewAsType(source, R.id.m_ET_content, "field 'mETContent'", TextView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_house_name, "method 'onClick'");
    viewHouseName = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before the previous one has been
    // processed, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_type, "method 'onClick'");
    viewType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mSubmitbtn, "method 'onClick'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IWantComplaintActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind hits the check above.
    this.target = null;

    target.mTVContracts = null;
    target.mTVContractNumber = null;
    target.mTVPropertyName = null;
    target.mTVComplaintType = null;
    target.mETContent = null;
    target.mRecyclerview = null;

    // Listeners are removed so that the views no longer hold a reference to the activity.
    viewHouseName.setOnClickListener(null);
    viewHouseName = null;
    viewType.setOnClickListener(null);
    viewType = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
