/*
 * Shows the details of one repair order, using the order id taken from the launching intent.
 * Loading first fetches a dictionary of value names, and only when that succeeds does it request
 * the order itself. The order's fields then fill the text views, a horizontal thumbnail strip and
 * a list of repair logs. Both presenters report back through the TaskView and RepairDetailView
 * callbacks, and each callback returns early while loadingLayout is null. Tapping a thumbnail
 * opens a viewer over all loaded pictures, starting at the tapped one.
 */
package com.evlenor.bigplus.ui.activity.service;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.service.RepairOrderDetailsAdapter;
import com.evlenor.bigplus.adapter.service.PicturePickerAdapter;
import com.evlenor.bigplus.contract.view.TaskView;
import com.evlenor.bigplus.entity.service.RepairOrderDetailsEntity;
import com.evlenor.bigplus.entity.service.RepairOrderDetailsPictureEntity;
import com.evlenor.bigplus.entity.service.UpdatePictureEntity;
import com.evlenor.bigplus.presenter.RepairDetailPresenter;
import com.evlenor.bigplus.presenter.others.FlexValuesPresenter;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigplus.utils.NavigationUtils;
import com.evlenor.bigplus.view.RepairDetailView;
import com.evlenor.bigpluslib.utils.DateUtils;
import com.evlenor.bigpluslib.widget.dialog.PictureDialog;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RepairOrderDetailsActivity extends BaseActivity implements RepairDetailView, TaskView {
    /**
     * Set from "extra_order_id" in initData and sent with the detail request in onTaskDone. It is
     * -1 if the extra is present but holds no long value.
     */
    private long orderId;

    /**
     * Feeds the thumbnail strip, and its picture list also supplies the paths for the full-screen
     * viewer.
     */
    private PicturePickerAdapter pictureAdapter;
    /**
     * Holds the order's repair log entries for the vertical list.
     */
    private RepairOrderDetailsAdapter repairLogAdapter;

    @BindView(R.id.tv_order_number)
    protected TextView mTVOrderNumber;
    @BindView(R.id.tv_contracts)
    protected TextView mTVContracts;
    @BindView(R.id.tv_contract_number)
    protected TextView mTVContract_number;
    @BindView(R.id.tv_property_name)
    protected TextView mTVPropertyName;
    @BindView(R.id.tv_repair_type)
    protected TextView mTVRepairType;
    @BindView(R.id.tv_repair_time)
    protected TextView mTVRepairTime;
    @BindView(R.id.tv_service_time)
    protected TextView mTVServiceTime;
    @BindView(R.id.tv_remark)
    protected TextView mTVRemark;
    @BindView(R.id.rv_picture)
    protected RecyclerView mRecyclerviewPictures;
    @BindView(R.id.recyclerview)
    protected RecyclerView mRecyclerview;
    /**
     * Loads the dictionary that later turns the order's type code into a name when the order has
     * no repair items text.
     */
    private FlexValuesPresenter dictPresenter;
    private RepairDetailPresenter orderPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_repair_order_details;
    }


    @Override
    protected void initViews() {
        // Both presenters are created here because loadData and every callback below use them.
        dictPresenter = new FlexValuesPresenter(this);
        orderPresenter = new RepairDetailPresenter(this);

    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Without the extra no order can be identified, so the screen shows an error toast and
        // closes.
        if (intent.hasExtra("extra_order_id")) {
            orderId = intent.getLongExtra("extra_order_id", -1);

        } else {
            ToastUtils.showLong(R.string.application_error);
            finish();
        }

        // The thumbnails scroll sideways, and the add button is hidden because this screen only
        // displays pictures.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mRecyclerviewPictures.setLayoutManager(linearLayoutManager);
        pictureAdapter = new PicturePickerAdapter(context);
        pictureAdapter.setShowAddButton(false);
        mRecyclerviewPictures.setAdapter(pictureAdapter);


        mRecyclerview.setLayoutManager(new LinearLayoutManager(context));
        repairLogAdapter = new RepairOrderDetailsAdapter(context, 0);
        mRecyclerview.setAdapter(repairLogAdapter);
    }

    @Override
    protected void setListeners() {
        super.setListeners();

        pictureAdapter.setListener(new PicturePickerAdapter.OnPictureActionListener() {
            @Override
            public void onPictureClick(UpdatePictureEntity entity, int position) {
                // The viewer takes plain path strings, so the adapter's entities are flattened in
                // adapter order and the tapped position indexes the same picture. For example,
                // tapping the third thumbnail opens the viewer at index 2.
                List<String> picturePaths = new ArrayList<>();
                for (UpdatePictureEntity picture : pictureAdapter.getPictures()) {
                    picturePaths.add(picture.getPath());
                }
                PictureDialog.create(context).showImages(picturePaths, position);
            }

            // Delete and add are no-ops, since the strip is display-only and its add button is
            // turned off in initData.
            @Override
            public void onDeleteClick(UpdatePictureEntity entity, int position) {

            }

            @Override
            public void onAddClick() {

            }
        });
    }

    @Override
    protected void loadData() {
        // Loading starts with the dictionary, not the order, so the type code can be translated by
        // the time the order arrives.
        loadingLayout.showLoadingLayout();
        dictPresenter.loadFlexValues(TAG, "1008904");
    }

    @Override
    public void onTaskFail(String taskName, String errorMessage) {
        if (loadingLayout == null) {
            return;
        }
        handleApiError(taskName, errorMessage);
    }

    @Override
    public void onTaskDone() {
        if (loadingLayout == null) {
            return;
        }
        // Dictionary success is the only trigger for the order request shown here, so the order is
        // never requested before its type names are loaded.
        orderPresenter.loadRepairDetail(TAG, orderId);
    }

    @Override
    public void onFail(String taskName, String errorMessage) {
        if (loadingLayout == null) {
            return;
        }
        // Failures reported through this callback go to the same handler as dictionary failures.
        handleApiError(taskName, errorMessage);
    }

    @Override
    public void showRepairDetail(RepairOrderDetailsEntity repairOrderDetailsEntity) {
        if (loadingLayout == null) {
            return;
        }
        loadingLayout.showNetLayout();
        // String.valueOf on an object value renders null as the text "null" instead of throwing.
        mTVOrderNumber.setText(String.valueOf(repairOrderDetailsEntity.getOrderNumber()));
        mTVContracts.setText(String.valueOf(repairOrderDetailsEntity.getPersonName()));
        mTVContract_number.setText(String.valueOf(repairOrderDetailsEntity.getMobileNum()));
        mTVPropertyName.setText(String.valueOf(repairOrderDetailsEntity.getHouseFullName()));

        // Free-text repair items win. Only when they are null or empty is the type code looked up
        // in the dictionary loaded earlier under the same code.
        if (TextUtils.isEmpty(repairOrderDetailsEntity.getRepairItems())) {
            mTVRepairType.setText(dictPresenter.getNameByCode("1008904", repairOrderDetailsEntity.getType()));
        } else {
            mTVRepairType.setText(repairOrderDetailsEntity.getRepairItems());
        }

        // Both timestamps are treated as epoch milliseconds and shown as year/month/day
        // hour:minute, separated by slashes.
        mTVRepairTime.setText(DateUtils.formatDate(new Date(repairOrderDetailsEntity.getRepairTime()), "yyyy/MM/dd HH:mm"));
        mTVServiceTime.setText(DateUtils.formatDate(new Date(repairOrderDetailsEntity.getStartDate()), "yyyy/MM/dd HH:mm"));
        mTVRemark.setText(String.valueOf(repairOrderDetailsEntity.getRemark()));

        List<RepairOrderDetailsPictureEntity> repairAttachments = repairOrderDetailsEntity.getRepairAttachments();
        // A null or empty attachment list hides the strip. Otherwise each stored address is turned
        // into a loadable URL by NavigationUtils.toImageUrl, and the adapter's list is replaced.
        if (repairAttachments != null && repairAttachments.size() > 0) {
            mRecyclerviewPictures.setVisibility(View.VISIBLE);
            List<UpdatePictureEntity> pictureEntities = new ArrayList<>();
            for (RepairOrderDetailsPictureEntity repairAttachment : repairAttachments) {
                UpdatePictureEntity pictureEntity = new UpdatePictureEntity();
                pictureEntity.setPath(NavigationUtils.toImageUrl(repairAttachment.getAliyunAddress()));
                pictureEntities.add(pictureEntity);
            }
            pictureAdapter.setPictures(pictureEntities);
        } else {
            mRecyclerviewPictures.setVisibility(View.GONE);
        }
        // A missing log list is replaced on the entity with an empty one, so the adapter always
        // receives a list.
        if (repairOrderDetailsEntity.getRepairLogs() == null) {
            repairOrderDetailsEntity.setRepairLogs(new ArrayList<>());
        }
        repairLogAdapter.setData(repairOrderDetailsEntity.getRepairLogs());
    }
}
