/*
 * Shows one complaint order: its number, date, type, content, optional elaboration and result
 * sections, pictures and follow-up entries. The order id comes from the "extra_order_id" extra.
 * loadData shows the loading state and loads flex values for code "1008932". When that task is
 * done, onTaskDone requests the detail for the order id, and showComplaintDetail fills the views,
 * looking up the complaint type name under the same code. Both adapters are built in initData and
 * only refilled later; the picture list is read-only on this screen.
 */
package com.evlenor.bigplus.ui.activity.service;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.service.ComplaintFollowupAdapter;
import com.evlenor.bigplus.adapter.service.PicturePickerAdapter;
import com.evlenor.bigplus.contract.view.TaskView;
import com.evlenor.bigplus.view.ComplaintDetailView;
import com.evlenor.bigplus.entity.service.ComplaintOrderDetailsPictureEntity;
import com.evlenor.bigplus.entity.service.ComplaintOrderDetialsEntity;
import com.evlenor.bigplus.entity.service.UpdatePictureEntity;
import com.evlenor.bigplus.presenter.ComplaintDetailPresenter;
import com.evlenor.bigplus.presenter.others.FlexValuesPresenter;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigplus.utils.NavigationUtils;
import com.evlenor.bigpluslib.utils.DateUtils;
import com.evlenor.bigpluslib.widget.dialog.PictureDialog;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 投诉单详情
 */
public class ComplaintOrderDetailsActivity extends BaseActivity implements ComplaintDetailView, TaskView {

    @BindView(R.id.mTVOrderNumber)
    protected TextView mTVOrderNumber;

    @BindView(R.id.mTVComplaintTime)
    protected TextView mTVComplaintTime;

    @BindView(R.id.mTVComplaintType)
    protected TextView mTVComplaintType;

    @BindView(R.id.mTVRemark)
    protected TextView mTVRemark;

    @BindView(R.id.mTVOrderElaborate)
    protected TextView mTVOrderElaborate;

    @BindView(R.id.mLLorderelaborate)
    protected LinearLayout mLLorderelaborate;

    @BindView(R.id.mTVOrderResult)
    protected TextView mTVOrderResult;

    @BindView(R.id.mLLOrderResult)
    protected LinearLayout mLLOrderResult;

    @BindView(R.id.mViewBottomLine)
    protected View mViewBottomLine;


    @BindView(R.id.mRecyclerView)
    protected RecyclerView mRecyclerview;

    @BindView(R.id.mRecyclerviewPictures)
    protected RecyclerView mRecyclerviewPictures;

    private PicturePickerAdapter pictureAdapter;

    /**
     * Defaults to 0. It becomes -1 if the extra exists but getLongExtra falls back to its default.
     */
    private long orderId;
    private ComplaintFollowupAdapter followupAdapter;
    private FlexValuesPresenter commonPresenter;
    private ComplaintDetailPresenter complaintPresenter;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_complaint_order_details;
    }

    @Override
    protected void initViews() {
        commonPresenter = new FlexValuesPresenter(this);
        complaintPresenter = new ComplaintDetailPresenter(this);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent.hasExtra("extra_order_id")) {
            orderId = intent.getLongExtra("extra_order_id", -1L);
        } else {
            // finish() does not return early, so the views and adapters below are still set up
            // with orderId left at 0.
            ToastUtils.showLong(R.string.string_order_id_notget);
            finish();
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        // Pictures scroll sideways in a single row.
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mRecyclerviewPictures.setLayoutManager(layoutManager);
        pictureAdapter = new PicturePickerAdapter(context);
        // Hiding the add button, together with the empty delete and add callbacks, keeps the
        // picture strip view-only.
        pictureAdapter.setShowAddButton(false);
        mRecyclerviewPictures.setAdapter(pictureAdapter);

        mRecyclerview.setLayoutManager(new LinearLayoutManager(context));
        followupAdapter = new ComplaintFollowupAdapter(context, 0);
        mRecyclerview.setAdapter(followupAdapter);
    }

    @Override
    protected void setListeners() {
        super.setListeners();
        pictureAdapter.setListener(new PicturePickerAdapter.OnPictureActionListener() {
            @Override
            public void onPictureClick(UpdatePictureEntity picture, int position) {
                // Collects every picture's path, not just the tapped one, so the dialog can page
                // through all of them starting at the tapped position.
                List<String> pictures = new ArrayList<>();
                for (UpdatePictureEntity entity : pictureAdapter.getPictures()) {
                    pictures.add(entity.getPath());
                }
                PictureDialog.create(context).showImages(pictures, position);
            }

            @Override
            public void onDeleteClick(UpdatePictureEntity picture, int position) {

            }

            @Override
            public void onAddClick() {

            }
        });
    }

    @Override
    protected void loadData() {
        loadingLayout.showLoading();
        // The type lookup in showComplaintDetail uses this same code. That is why the detail is
        // requested only from onTaskDone, after these values load.
        commonPresenter.loadFlexValues(TAG, "1008932");
    }

    @Override
    public void onFail(String code, String errorMessage) {
        // Skips errors once the bound list view is null.
        if (mRecyclerview == null) {
            return;
        }
        handleApiError(code, errorMessage);
    }

    @Override
    public void onTaskFail(String code, String errorMessage) {
        if (mRecyclerview == null) {
            return;
        }
        handleApiError(code, errorMessage);
    }

    @Override
    public void onTaskDone() {
        if (mRecyclerview == null) {
            return;
        }
        // Second step of the load; its result goes to showComplaintDetail or onFail.
        complaintPresenter.loadComplaintDetail(TAG, orderId);
    }

    @Override
    public void showComplaintDetail(ComplaintOrderDetialsEntity complaintOrderDetials) {
        if (mRecyclerviewPictures == null) {
            return;
        }
        // Hides the loading state started in loadData.
        loadingLayout.hideLoading();

        mTVOrderNumber.setText(String.valueOf(complaintOrderDetials.getCode()));
        // getCreationDate is treated as epoch milliseconds and shown as slash-separated year,
        // zero-padded month and zero-padded day.
        mTVComplaintTime.setText(DateUtils.format(new Date(complaintOrderDetials.getCreationDate()), "yyyy/MM/dd"));
        mTVComplaintType.setText(commonPresenter.getNameByCode("1008932",
                complaintOrderDetials.getType()));
        followupAdapter.setData(complaintOrderDetials.getFollowups());
        mTVRemark.setText(String.valueOf(complaintOrderDetials.getContent()));

        // A null or empty elaboration hides its whole row; otherwise the row is shown and filled.
        if (complaintOrderDetials.getElaborate() == null || complaintOrderDetials.getElaborate().length() == 0) {
            mLLorderelaborate.setVisibility(View.GONE);
        } else {
            mLLorderelaborate.setVisibility(View.VISIBLE);
            mTVOrderElaborate.setText(String.valueOf(complaintOrderDetials.getElaborate()));
        }
        if (complaintOrderDetials.getResult() == null || complaintOrderDetials.getResult().length() == 0) {
            mLLOrderResult.setVisibility(View.GONE);
        } else {
            mLLOrderResult.setVisibility(View.VISIBLE);
            mTVOrderResult.setText(String.valueOf(complaintOrderDetials.getResult()));
        }
        // The divider shows when at least one of the two sections is visible. For example, an
        // empty elaboration with a non-empty result hides the first row, shows the second and
        // keeps the line.
        if ((complaintOrderDetials.getElaborate() != null && complaintOrderDetials.getElaborate().length() != 0) ||
                (complaintOrderDetials.getResult() != null && complaintOrderDetials.getResult().length() != 0)) {
            mViewBottomLine.setVisibility(View.VISIBLE);
        } else {
            mViewBottomLine.setVisibility(View.GONE);
        }


        List<ComplaintOrderDetailsPictureEntity> complaintPictures = complaintOrderDetials.getPictures();
        // Each stored picture path is turned into a full image URL by NavigationUtils.toImageUrl
        // and wrapped in an UpdatePictureEntity, the type the picker adapter displays. A null or
        // empty picture list hides the strip.
        if (complaintPictures != null && complaintPictures.size() > 0) {
            mRecyclerviewPictures.setVisibility(View.VISIBLE);
            List<UpdatePictureEntity> pictures = new ArrayList<>();
            for (ComplaintOrderDetailsPictureEntity entity : complaintPictures) {
                UpdatePictureEntity picture = new UpdatePictureEntity();
                picture.setPath(NavigationUtils.toImageUrl(entity.getPicturePath()));
                pictures.add(picture);
            }
            pictureAdapter.setPictures(pictures);
        } else {
            mRecyclerviewPictures.setVisibility(View.GONE);
        }


        // A null follow-up list is replaced by an empty one and set again. The adapter therefore
        // ends up holding a non-null list, even though the earlier setData may have received null.
        if (complaintOrderDetials.getFollowups() == null) {
            complaintOrderDetials.setFollowups(new ArrayList<>());
        }
        followupAdapter.setData(complaintOrderDetials.getFollowups());
    }
}
