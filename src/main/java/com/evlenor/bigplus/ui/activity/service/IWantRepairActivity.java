/*
 * Runs the repair request screen: the user picks a house, a three-level repair type, a service
 * time and pictures, then submits. loadData leads to showOccupancyContracts, which selects the
 * first house and requests flex values, answered by onTaskDone. The repair-type tree is loaded
 * only when the type row is first tapped, and showTandems turns it into the name lists the picker
 * needs. Submitting uploads the pictures first; onPicturesUploaded then sends the repair, and
 * onSubmitSuccess closes the screen. The three selected*Type fields and selectedDate hold the
 * picker results that are read at submit.
 */
package com.evlenor.bigplus.ui.activity.service;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.service.PicturePickerAdapter;
import com.evlenor.bigplus.view.OccupancyContractView;
import com.evlenor.bigplus.view.TandemView;
import com.evlenor.bigplus.contract.view.PictureUploadView;
import com.evlenor.bigplus.contract.view.TaskView;
import com.evlenor.bigplus.entity.service.OccupancyContractEntity;
import com.evlenor.bigplus.entity.service.TandemEntity;
import com.evlenor.bigplus.entity.service.UpdatePictureEntity;
import com.evlenor.bigplus.event.service.RepairRefreshEvent;
import com.evlenor.bigplus.presenter.OccupancyContractModel;
import com.evlenor.bigplus.presenter.PictureUploadPresenter;
import com.evlenor.bigplus.presenter.RepairModel;
import com.evlenor.bigplus.presenter.others.FlexValuesPresenter;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigpluslib.utils.DateUtils;
import com.evlenor.bigpluslib.utils.RxBus;
import com.evlenor.bigpluslib.widget.dialog.ChoiceTimeDialog;
import com.evlenor.bigpluslib.widget.dialog.PictureChoiceDialog;
import com.evlenor.bigpluslib.widget.dialog.PictureDialog;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class IWantRepairActivity extends BaseActivity implements TandemView, OccupancyContractView, TaskView, PictureUploadView {

    @BindView(R.id.mCET_Contracts)
    protected TextView mCETContracts;
    @BindView(R.id.mCE_Contact_number)
    protected TextView mCETContractNumber;
    @BindView(R.id.m_TV_houseName)
    protected TextView mTVPropertyName;
    @BindView(R.id.m_TV_Repair_type)
    protected TextView mTVRepairType;
    @BindView(R.id.m_TV_Service_time)
    protected TextView mTVServiceTime;
    @BindView(R.id.m_ET_Other_reason)
    protected TextView mETOtherReason;
    @BindView(R.id.recyclerview)
    protected RecyclerView mRecyclerview;


    private RepairModel repairPresenter; // 描述：报修模型
    private OccupancyContractModel propertyManager; // 描述：房屋管理器
    private FlexValuesPresenter flexValuesPresenter; // 描述：联动管理器
    private PictureUploadPresenter pictureManager; // 描述：图片上传管理器
    private PicturePickerAdapter pictureAdapter; // 描述：图片管理适配器

    /**
     * All three stay null until a type is picked. Each pick resets the lower two, so a level
     * without a name stays null when it reaches submitRepair.
     */
    private TandemEntity selectedType; // 描述：选中的报修事项类型
    private TandemEntity selectedChildType; // 描述：选中的报修事项二级类型
    private TandemEntity selectedGrandChildType; // 描述：选中的报修事项三级类型
    /**
     * Starts at the moment the activity is created, so submitting without opening the time picker
     * sends that time.
     */
    private Date selectedDate = new Date(); // 描述：选中的时间
    /**
     * Stays empty until showTandems runs. That emptiness is what makes a tap on the type row load
     * the tree first.
     */
    private List<TandemEntity> tandemList = new ArrayList<>();
    /**
     * Entry i holds the level-2 names under tandemList entry i.
     */
    private List<ArrayList<String>> typeNames = new ArrayList<>();// 2级维修类型名集
    /**
     * Entry [i][j] holds the level-3 names under level-2 entry j of tandemList entry i. Both lists
     * line up with tandemList and use "" placeholders, so every index the picker can return
     * exists.
     */
    private List<ArrayList<ArrayList<String>>> childTypeNames = new ArrayList<>();// 3级维修类型名集

    @Override
    protected int getLayoutId() {
        return R.layout.activity_iwant_repair;
    }

    @Override
    protected void initViews() {
        repairPresenter = new RepairModel(this);
        propertyManager = new OccupancyContractModel(this, true);
        flexValuesPresenter = new FlexValuesPresenter(this);
        pictureManager = new PictureUploadPresenter(this);
    }

    @Override
    protected void loadData() {
        if(!checkCheckIn())
            return;

        loadingLayout.showLoadingLayout();
        // Integer.MAX_VALUE is set as the page size so that the house picker can offer
        // getHouseNames as the full list.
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
                PictureDialog.create(context).showImages(pictureManager.getPicturePaths(), position);
            }

            @Override
            public void onDeleteClick(UpdatePictureEntity model, int position) {
                // The picture is removed from pictureManager first and the adapter is reloaded
                // from it, so the shown pictures match what will be uploaded.
                pictureManager.removePicture(model);
                pictureAdapter.setPictures(pictureManager.getPictures());
            }

            @Override
            public void onAddClick() {
                showPhotoPicker();
            }
        });
    }

    @OnClick({R.id.ll_house_name, R.id.ll_type, R.id.ll_service_time, R.id.mSubmitbtn})
    protected void onClick(View view) {
        switch (view.getId()){
            case R.id.ll_house_name:
                choosePropertyName();
                break;
            case R.id.ll_type:
                // On the first tap there is no tree yet, so the request is sent and the method
                // returns; showTandems opens the picker once the items arrive. Later taps pass the
                // cached list straight to showTandems.
                if (tandemList == null || tandemList.size() == 0) {
                    hideLoading();
                    repairPresenter.loadRepairItems(TAG);
                    return;
                }
                showTandems(tandemList);
                break;
            case R.id.ll_service_time:
                showServiceTimePicker();
                break;
            case R.id.mSubmitbtn:
                submitRepair();
                break;
        }
    }


    private void choosePropertyName() {
        Intent intent = new Intent(this, ChoicePropertyNameActivity.class);
        intent.putStringArrayListExtra("extra_property_name_list", propertyManager.getHouseNames());
        intent.putExtra("extra_current_property_index", propertyManager.getSelectedIndex());
        // Request code 654 is the one onActivityResult matches.
        startActivityForResult(intent, 654);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a result for code 654 with RESULT_OK and a return index changes the house.
        // String.valueOf shows "null" for a null name.
        if (requestCode == 654){
            if (resultCode == RESULT_OK){
                if (data.hasExtra("extra_choice_property_return_index")){
                    int index = data.getIntExtra("extra_choice_property_return_index", 0);
                    propertyManager.setSelectedIndex(index);
                    mTVPropertyName.setText(String.valueOf(propertyManager.getSelectedHouseName()));
                }
            }
        }
    }

    /**
     * • 描述：显示报修事项选择框
     */
    private void showRepairTypePicker() {
      /*
        1级维修类型供1级选择
        2级维修类型供1级下2级选择
        三级维修类型供1级下2级再下三级选择
      */
        //条件选择器初始化
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String typeNames1 = tandemList.get(options1).typeName;
                String typeNames2 = IWantRepairActivity.this.typeNames.get(options1).get(options2);
                String typeNames3 = childTypeNames.get(options1).get(options2).get(options3);

                // 返回的三级联动
                StringBuilder builder = new StringBuilder(typeNames1);
                selectedType = tandemList.get(options1);
                // Lower levels are cleared so that a deeper choice from an earlier pick does not
                // carry over.
                selectedChildType = null;
                selectedGrandChildType = null;

                // Example: entry A whose child B has no children gives typeNames row [B] and
                // childTypeNames row [[""]]. Picking it shows "A-B", sets selectedChildType to B
                // and leaves the grandchild null. A null level-2 name is skipped too, because
                // isEmpty is true for null.
                if (!TextUtils.isEmpty(typeNames2)) {
                    builder.append("-" + typeNames2);
                    selectedChildType = tandemList.get(options1).childrenList.get(options2);
                }
                // Because the level-3 name is the "" placeholder whenever there are no
                // grandchildren, the childrenList.get(options3) lookup is only made when a real
                // grandchild exists.
                if (!TextUtils.isEmpty(typeNames3)) {
                    builder.append("-" + typeNames3);
                    selectedGrandChildType = tandemList.get(options1).childrenList.get(options2).childrenList.get(options3);
                }

                mTVRepairType.setText(builder.toString());
            }
        })
                .setTitleText("报修事项")
                .setSubmitColor(Color.BLACK)
                .setTitleColor(Color.BLACK)
                .setContentTextSize(20)
                .build();
        // 分别为第一级、第二级和第三级菜单的数据源
        pvOptions.setPicker(tandemList, typeNames, childTypeNames);
        pvOptions.show();
    }

    /**
     * • 描述：显示服务时间选择框
     */
    private void showServiceTimePicker() {
        ChoiceTimeDialog timeDialog = new ChoiceTimeDialog(context);
        // Dates before now cannot be chosen, and the dialog opens at the current time. The choice
        // is stored and shown as "yyyy/MM/dd HH:mm".
        timeDialog.setMinDate(new Date()).setOnDateSelectListener(new ChoiceTimeDialog.OnDateSelectListener() {
            @Override
            public void onDateSelected(Date value) {
                selectedDate = value;
                mTVServiceTime.setText(DateUtils.formatDate(selectedDate, "yyyy/MM/dd HH:mm"));
            }
        }).showWithDate(new Date());
    }

    /**
     * • 描述：提交报修单
     */
    private void submitRepair() {
        hideLoading();
        // No field is checked here. The repair is sent only after the upload reports back in
        // onPicturesUploaded.
        pictureManager.uploadAll(TAG);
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
                        // The gallery result replaces the whole set, including earlier camera
                        // shots.
                        pictureManager.clearPictures();
                        pictureManager.addPictures(selectedList);
                        pictureAdapter.setPictures(pictureManager.getPictures());
                    }
                });
            }
        }).showDialog();
    }

    @Override
    public void onPicturesUploaded() // 照片上传成功，上传报修单数据
    {
        if (loadingLayout == null)
            return;

        // Uses the contract selected at index 0 or by the picker, so at least one house must have
        // loaded.
        long id = propertyManager.getSelectedContract().getId();
        String remark = mETOtherReason.getText().toString();
        hideLoading();
        // Sends the displayed type label and house name as text, the trimmed contact name and
        // number (each passed twice), the untrimmed remark, the three selected type entities, the
        // chosen date and pictureManager's pictures.
        repairPresenter.submitRepair(TAG,
                mCETContracts.getText().toString().trim(),
                mCETContractNumber.getText().toString().trim(), id,
                mTVRepairType.getText().toString().trim(), selectedType,
                selectedChildType, selectedGrandChildType, selectedDate, remark,mTVPropertyName.getText().toString(),
                mCETContractNumber.getText().toString().trim(),mCETContracts.getText().toString().trim(),
                pictureManager.getPictures());
    }

    @Override
    public void onSubmitSuccess() // 报修单上传成功
    {
        if (loadingLayout == null)
            return;

        showEmpty();
        ToastUtils.showLong(R.string.repair_submit_success);
        RxBus.getInstance().post(new RepairRefreshEvent());
        // Success ends here: a toast, a RepairRefreshEvent to RxBus subscribers, then the screen
        // closes.
        finish();
    }


    @Override
    public void onFail(String whichrequest, String msg) {
        if (loadingLayout == null)
            return;

        // Submit and upload failures call showEmpty and then handleApiCode with false. Load and
        // task failures call handleApiError first and then showEmpty.
        showEmpty();
        handleApiCode(whichrequest, msg, false);
    }

    @Override
    public void onLoadFail(String whichrequest, String msg) {
        if (loadingLayout == null)
            return;

        handleApiError(whichrequest, msg);
        showEmpty();
    }

    @Override
    public void onQueryFail(String whichrequest, String msg) {
        if (loadingLayout == null)
            return;

        showEmpty();
        handleApiCode(whichrequest, msg, false);
    }

    @Override
    public void onTaskFail(String whichrequest, String msg) {
        if (loadingLayout == null)
            return;

        handleApiError(whichrequest, msg);
        showEmpty();
    }

    @Override
    public void onTaskDone() // 加载联动数据
    {
        if (loadingLayout == null)
            return;

        // Only restores the layout. Unlike the complaint screen, no default is set from the loaded
        // values.
        loadingLayout.showNetLayout();
        showEmpty();
    }

    @Override
    public void showOccupancyContracts(List<OccupancyContractEntity> contracts, boolean hasNext, boolean isLoadMore) { // 加载房屋列表
        if (loadingLayout == null)
            return;

        // 设置默认房屋及联系人
        List<String> names = propertyManager.getHouseNames();
        // Index 0 is selected and its mobile number and tenant name prefill the contact fields.
        if (names != null && names.size() > 0) {
            propertyManager.setSelectedIndex(0);
            mTVPropertyName.setText(String.valueOf(names.get(0)));
            mCETContractNumber.setText(String.valueOf(propertyManager.getSelectedContract().getMobileNum()));
            mCETContracts.setText(String.valueOf(propertyManager.getSelectedContract().getTenantName()));
        }

        // Requested before the empty check, so the request goes out even when the screen then
        // closes.
        flexValuesPresenter.loadFlexValues(TAG, "1008904");

        // With no contracts no repair can be filed, so the user gets a toast and the screen
        // closes.
        if (contracts.size() == 0) {
            ToastUtils.showLong(R.string.not_can_repair);
            finish();
        }
    }

    @Override
    public void showTandems(List<TandemEntity> tandems) // 加载报修联动数据成功
    {
        // The tree is stored so that later taps on the type row skip the load.
        tandemList = tandems;
        //创建1级维修、2、3级维修数据集合
        for (int i = 0; i < tandems.size(); i++) {
            //创建存储2级维修数据容器
            ArrayList typeList = new ArrayList<>();
            //创建存储3级维修数据容器
            ArrayList<ArrayList<String>> childrenList = new ArrayList<>();

            // Each level-2 name goes into typeList, and its level-3 names go into a list at the
            // same index in childrenList.
            for (int j = 0; j < tandems.get(i).childrenList.size(); j++) {
                String childTypeName = tandems.get(i).childrenList.get(j).typeName;
                typeList.add(childTypeName);
                ArrayList childrenTandem1 = new ArrayList<>();
                // A level-2 entry with a null name or no children gets a single "" level-3 entry.
                // Example: children [X with none, Y with p, q] give typeNames row [X, Y] and
                // childTypeNames row [[""], [p, q]].
                if (tandems.get(i).childrenList.get(j).typeName == null || tandems.get(i).childrenList.get(j).childrenList.size() == 0) {
                    childrenTandem1.add("");
                } else {
                    List<String> childrenName = new ArrayList<>();
                    for (int k = 0; k < tandems.get(i).childrenList.get(j).childrenList.size(); k++) {
                        childrenName.add(tandems.get(i).childrenList.get(j).childrenList.get(k).typeName);
                    }
                    childrenTandem1.addAll(childrenName);
                }
                childrenList.add(childrenTandem1);
            }
            // A first-level entry with no children gets one "" level-2 name and one [""] level-3
            // list, so index 0 exists in both rows and the picker's lookups succeed.
            if (typeList.size() == 0) {
                typeList.add("");
                ArrayList childrenTandem = new ArrayList<>();
                childrenTandem.add("");
                childrenList.add(childrenTandem);
            }
            typeNames.add(typeList);
            childTypeNames.add(childrenList);
        }

        showEmpty();
        // The picker is opened here, so both the first load and later taps end in the same dialog.
        showRepairTypePicker();
    }

    @Override
    public void onPictureUploadFail(String whichrequest, String msg) {
        if (loadingLayout == null)
            return;

        // An upload failure clears the view and reports through handleApiCode. The repair is not
        // sent.
        showEmpty();
        handleApiCode(whichrequest, msg, false);
    }
}
