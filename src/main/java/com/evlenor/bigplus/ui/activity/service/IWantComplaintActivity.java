/*
 * Runs the complaint screen. It loads the user's houses, fills in form defaults, lets the user
 * attach pictures and choose a house and a complaint type, then submits. Setup runs loadData →
 * showOccupancyContracts → onTaskDone, and sending runs submit → onPicturesUploaded → showNoData,
 * with each step started by the callback of the one before. pictureManager owns the picture list,
 * and the adapter is reloaded from it after every add, remove or replace. Every view-interface
 * callback returns at once when loadingLayout is null, so a result that arrives after that layout
 * is gone changes no views.
 */
package com.evlenor.bigplus.ui.activity.service;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.service.PicturePickerAdapter;
import com.evlenor.bigplus.view.OccupancyContractView;
import com.evlenor.bigplus.view.ServiceStatusView;
import com.evlenor.bigplus.contract.view.PictureUploadView;
import com.evlenor.bigplus.contract.view.TaskView;
import com.evlenor.bigplus.entity.service.OccupancyContractEntity;
import com.evlenor.bigplus.entity.service.UpdatePictureEntity;
import com.evlenor.bigplus.event.service.ComplaintRefreshEvent;
import com.evlenor.bigplus.presenter.ComplaintModel;
import com.evlenor.bigplus.presenter.OccupancyContractModel;
import com.evlenor.bigplus.presenter.PictureUploadPresenter;
import com.evlenor.bigplus.presenter.others.FlexValuesPresenter;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigpluslib.utils.RxBus;
import com.evlenor.bigpluslib.widget.dialog.ChoiceListDialog;
import com.evlenor.bigpluslib.widget.dialog.PictureChoiceDialog;
import com.evlenor.bigpluslib.widget.dialog.PictureDialog;
import com.blankj.utilcode.util.ToastUtils;

import java.util.List;

/**
 * Complaint form. loadData fetches the house list, and showOccupancyContracts then requests the
 * complaint type values. Submit starts the picture upload, and onPicturesUploaded sends the complaint with
 * pictureManager's pictures.
 */
public class IWantComplaintActivity extends BaseActivity implements OccupancyContractView, TaskView, PictureUploadView, ServiceStatusView {

    /**
     * These six views are set by IWantComplaintActivity_ViewBinding and set back to null by its
     * unbind, so they can only be used between those two calls.
     */
    @BindView(R.id.m_ET_Contracts)
    protected EditText mTVContracts;
    @BindView(R.id.m_ET_Contact_number)
    protected EditText mTVContractNumber;
    @BindView(R.id.m_TV_houseName)
    protected TextView mTVPropertyName;
    @BindView(R.id.m_TV_houseType)
    protected TextView mTVComplaintType;
    @BindView(R.id.m_ET_content)
    protected TextView mETContent;
    @BindView(R.id.recyclerview)
    protected RecyclerView mRecyclerview;

    /**
     * Holds the loaded contracts and the selected index. Every house-related value on the form,
     * and the contract sent at submit, comes from its selected contract.
     */
    private OccupancyContractModel propertyManager; // 描述：房屋管理器
    /**
     * Loads the named values for the code string "1008932". The names feed the type dialog and the
     * default type, and getCodeByName maps the chosen name back to a code at submit.
     */
    private FlexValuesPresenter flexValuesPresenter; // 描述：联动数据解析器
    /**
     * Single source of the attached pictures: it uploads them, and its list is what goes into the
     * complaint.
     */
    private PictureUploadPresenter pictureManager; // 描述：图片上传管理器
    private PicturePickerAdapter pictureAdapter; // 描述：图片选择器
    private ComplaintModel complaintPresenter; // 描述：投诉模型

    @Override
    protected int getLayoutId() {
        return R.layout.activity_iwant_complaint;
    }


    @Override
    protected void initViews() {
        propertyManager = new OccupancyContractModel(this, true);
        flexValuesPresenter = new FlexValuesPresenter(this);
        pictureManager = new PictureUploadPresenter(this);
        complaintPresenter = new ComplaintModel(this);
    }

    @Override
    protected void loadData() {
        // When checkCheckIn fails, nothing is requested and the form stays empty.
        if(!checkCheckIn())
            return;

        loadingLayout.showLoadingLayout();
        // Integer.MAX_VALUE is set as the page size before the single refresh, because the house
        // picker later offers getHouseNames as the complete list.
        propertyManager.setPageSize(Integer.MAX_VALUE);
        propertyManager.refresh(TAG);
    }

    @Override
    protected void initData() {
        // 初始化照片选择器
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        mRecyclerview.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        pictureAdapter = new PicturePickerAdapter(context);
        mRecyclerview.setAdapter(pictureAdapter);
    }

    @Override
    protected void setListeners() {
        super.setListeners();
        pictureAdapter.setListener(new PicturePickerAdapter.OnPictureActionListener() {
            @Override
            public void onPictureClick(UpdatePictureEntity model, int position) {
                // Opens the viewer over every picture path, starting at the tapped position. The
                // adapter is always reloaded from pictureManager, so its positions line up with
                // that path list.
                PictureDialog.create(context).showImages(pictureManager.getPicturePaths(), position);
            }

            @Override
            public void onDeleteClick(UpdatePictureEntity model, int position) {
                // The picture is removed from pictureManager first and the adapter is then
                // reloaded from it, so the shown list matches what will be uploaded.
                pictureManager.removePicture(model);
                pictureAdapter.setPictures(pictureManager.getPictures());
            }

            @Override
            public void onAddClick() {
                showPhotoPicker();
            }
        });
    }

    /**
     * • 描述：选择照片
     */
    private void showPhotoPicker() {
        PictureChoiceDialog.create(context).setOnPictureSourceListener(new PictureChoiceDialog.OnPictureSourceListener() {
            @Override
            public void onCameraClick() {
                // 打开相机
                takePhoto(System.currentTimeMillis() + ".png", new ImageCallback() {
                    @Override
                    public void onResult(String path) {
                        pictureManager.addPicture(path);
                        pictureAdapter.setPictures(pictureManager.getPictures());
                    }
                });
            }

            @Override
            public void onAlbumClick() {
                // 打开图库
                pickImages(pictureManager.getPicturePaths(), 5, new GalleryCallback() {
                    @Override
                    public void onSelected(List<String> selectedList) {
                        // The gallery result replaces the whole set. clearPictures drops
                        // everything, including earlier camera shots, before the selected paths
                        // are added.
                        pictureManager.clearPictures();
                        pictureManager.addPictures(selectedList);
                        pictureAdapter.setPictures(pictureManager.getPictures());
                    }
                });
            }
        }).showDialog();
    }

    @OnClick({R.id.ll_house_name, R.id.ll_type, R.id.mSubmitbtn})
    protected void onClick(View view) {
        switch (view.getId()){
            case R.id.ll_house_name: // 选择房屋
                choosePropertyName();
                break;
            case R.id.ll_type: // 选择投诉类型
                showComplaintTypeDialog();
                break;
            case R.id.mSubmitbtn: // 提交投诉单
                submitComplaint();
                break;
        }
    }

    /**
     * Sends the full name list and the current index. Request code 654 is the one onActivityResult
     * matches.
     */
    private void choosePropertyName() {
        Intent intent = new Intent(this, ChoicePropertyNameActivity.class);
        intent.putStringArrayListExtra("extra_property_name_list", propertyManager.getHouseNames());
        intent.putExtra("extra_current_property_index", propertyManager.getSelectedIndex());
        startActivityForResult(intent, 654);
    }

    /**
     * • 描述：显示投诉类型选择框
     */
    private void showComplaintTypeDialog() {
        final List<String> items = flexValuesPresenter.getNames("1008932");
        // Returns without showing a dialog while the values for this code are null or empty, for
        // example before onTaskDone has run.
        if (items == null || items.size() == 0)
            return;

        final ChoiceListDialog dialog = new ChoiceListDialog(context);
        dialog.setOnItemSelectListener(new ChoiceListDialog.OnItemSelectListener() {
            @Override
            public void onItemSelected(int position) {
                mTVComplaintType.setText(items.get(position));
                dialog.resetPicker();
            }
        });

        dialog.showItems(items);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a result for code 654 with RESULT_OK and a return index is handled. A cancelled
        // pick leaves the current house unchanged.
        if (requestCode == 654){
            if (resultCode == RESULT_OK){
                if (data.hasExtra("extra_choice_property_return_index")){
                    int index = data.getIntExtra("extra_choice_property_return_index", 0);
                    propertyManager.setSelectedIndex(index);
                    // String.valueOf writes the text "null" when the selected house name is null.
                    mTVPropertyName.setText(String.valueOf(propertyManager.getSelectedHouseName()));
                }
            }
        }
    }

    /**
     * • 描述：提交投诉单
     */
    private void submitComplaint() {
        // No field is checked here. The form is read only when the upload reports back.
        hideLoading();
        // The complaint itself is not sent here but from onPicturesUploaded.
        pictureManager.uploadAll(TAG);
    }

    @Override
    public void onPicturesUploaded() // 照片上传成功，提交投诉单
    {
        if (loadingLayout == null)
            return;

        // Relies on a selected contract, which is set to index 0 in showOccupancyContracts or by
        // the picker result. At least one house must therefore have loaded.
        OccupancyContractEntity contract = propertyManager.getSelectedContract();

        String houseFullName = contract.getHouseFullName();
        long id = contract.getId();
        long houseNum = contract.getHouseNum();
        long roomId = contract.getRoomId();
        long entrustId = contract.getEntrustId();
        long projectId = contract.getProjectId();
        // Maps the shown type text back to a code under the same code string used to load the
        // names, so the trimmed label must equal one of the loaded names.
        String complaintTypeId = flexValuesPresenter.getCodeByName("1008932", mTVComplaintType.getText().toString().trim());
        String content = mETContent.getText().toString(); // 描述：投诉描述

        hideLoading();
        // Contact name and number are read from the editable fields, so user edits override the
        // defaults copied from the contract.
        complaintPresenter.submitComplaint(TAG, id, houseNum, houseFullName, roomId, entrustId, projectId, complaintTypeId,
                mTVContracts.getText().toString(), mTVContractNumber.getText().toString(), content,
                pictureManager.getPictures());
    }

    @Override
    public void onFail(String whichrequest, String msg) {
        if (loadingLayout == null)
            return;

        // Request and upload failures call showEmpty and then handleApiCode with false. Load and
        // task failures go through handleApiError only.
        showEmpty();
        handleApiCode(whichrequest, msg, false);
    }

    @Override
    public void onLoadFail(String whichrequest, String msg) {
        if (loadingLayout == null)
            return;

        handleApiError(whichrequest, msg);
    }

    @Override
    public void onTaskFail(String whichrequest, String msg) {
        if (loadingLayout == null)
            return;

        handleApiError(whichrequest, msg);
    }

    @Override
    public void onTaskDone() // 加载联动数据成功，设置默认投诉类型
    {
        if (loadingLayout == null)
            return;

        // Final setup step: the form is shown and the first complaint type becomes the default.
        loadingLayout.showNetLayout();

        List<String> complaintTypeList = flexValuesPresenter.getNames("1008932");
        if (complaintTypeList != null && complaintTypeList.size() > 0){
            mTVComplaintType.setText(complaintTypeList.get(0));
        }
    }

    @Override
    public void showOccupancyContracts(List<OccupancyContractEntity> contracts, boolean hasNext, boolean isLoadMore) { // 加载房屋列表成功，加载联动数据
        if (loadingLayout == null)
            return;

        // The type values are requested before the empty check below, so the request is sent even
        // when the screen then closes.
        flexValuesPresenter.loadFlexValues(TAG, "1008932");

        // 设置默认房屋及联系人
        List<String> names = propertyManager.getHouseNames();
        // Defaults come from propertyManager's names, not from the contracts argument. Index 0 is
        // selected and its mobile number and tenant name prefill the contact fields.
        if (names != null && names.size() > 0) {
            propertyManager.setSelectedIndex(0);
            mTVPropertyName.setText(String.valueOf(names.get(0)));
            mTVContractNumber.setText(String.valueOf(propertyManager.getSelectedContract().getMobileNum()));
            mTVContracts.setText(String.valueOf(propertyManager.getSelectedContract().getTenantName()));
        }

        // With no contracts nothing can be filed, so the user gets a toast and the screen closes.
        if (contracts.size() == 0) {
            ToastUtils.showLong(R.string.not_can_complaint);
            finish();
        }
    }

    @Override
    public void onPictureUploadFail(String whichrequest, String msg) {
        if (loadingLayout == null)
            return;

        showEmpty();
        handleApiCode(whichrequest, msg, false);
    }

    @Override
    public void showNoData() {
        if (loadingLayout == null)
            return;

        showEmpty();

        // Success ends here: a toast, a ComplaintRefreshEvent to RxBus subscribers, then the
        // screen closes.
        ToastUtils.showLong(R.string.complaint_submit_success);
        RxBus.getInstance().post(new ComplaintRefreshEvent());
        finish();
    }
}
