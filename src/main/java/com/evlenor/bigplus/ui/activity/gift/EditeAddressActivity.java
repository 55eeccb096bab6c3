package com.evlenor.bigplus.ui.activity.gift;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlenor.bigplus.AppApplication;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.gift.AddressAdapter;
import com.evlenor.bigplus.entity.gift.AreaProjectEntity;
import com.evlenor.bigplus.entity.mine.MyAddressEntity;
import com.evlenor.bigplus.network.api.AddressRequest;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigplus.view.gift.AddressView;
import com.evlenor.bigpluslib.utils.SpUtils;
import com.evlenor.bigpluslib.utils.StringUtils2;
import com.evlenor.bigpluslib.widget.ClearEditText;
import com.evlenor.bigpluslib.widget.TitleView;
import com.blankj.utilcode.util.ToastUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class EditeAddressActivity extends BaseActivity implements AddressView {
    /**
     * Names of the Intent extras read in initData. Callers must use these same keys. The fields
     * are not final, so a reassignment changes them for every instance.
     */
    public static String KEY_IS_EDIT = "is_edit";
    public static String KEY_STORE_ID = "store_id";
    public static String KEY_PROJECT_ID = "project_id";
    public static String KEY_ADDRESS_ENTITY = "address_entity";
    public static String KEY_SURE_ORDER = "sure_order";

    @BindView(R.id.login_btn)
    Button loginBtn;
    @BindView(R.id.title_bar)
    TitleView titleBar;

    @BindView(R.id.editeaddress_name)
    ClearEditText editeaddressName;
    @BindView(R.id.address_detail_edite)
    EditText addressDetailEdite;
    @BindView(R.id.telephoneedit)
    ClearEditText telephoneedit;
    @BindView(R.id.editeaddress_house)
    TextView editeaddressHouse;
    @BindView(R.id.editeaddress_area)
    TextView editeaddressArea;
    @BindView(R.id.areaicon)
    ImageView areaicon;

    Activity activity = this;
    String phone;
    AddressRequest presenter;
    /**
     * Starts as an empty entity, so submitAddress can tell from an empty id that nothing was
     * picked. A tap in the area dialog replaces it with that list entry itself, not a copy.
     */
    MyAddressEntity selectedAddress = new MyAddressEntity();
    /**
     * Filled field by field in create mode. In the edit and order modes it is replaced by another
     * object, which then gets the mobile, name and detail written onto it.
     */
    MyAddressEntity newAddress = new MyAddressEntity();
    /**
     * Null until showAddressList delivers entries. showAreaDialog passes it straight to the
     * adapter.
     */
    List<MyAddressEntity> addressList;
    /**
     * Set by showDefaultAddress and, in edit mode, overwritten with editAddress. fillAddressInfo
     * reads it in every mode.
     */
    MyAddressEntity currentAddress;
    /**
     * Held per instance. Each showAreaDialog call replaces it, and the item and cancel
     * handlers dismiss whichever dialog is current.
     */
    private AlertDialog dialog;
    //  地址是否处于编辑状态
    private boolean isEdit;
    //  小区id
    private String projectId;
    //  专卖店id
    private String storeId;
    //  地址实例
    private MyAddressEntity editAddress;
    //  买入一份选地址
    private boolean isSureOrder;
    /**
     * Forwarded unchanged to SureOrderActivity in create mode.
     */
    StandardHalfActivity.Key selectResult;

    /**
     * Location cached under "project_gpsinfo" through SpUtils. It supplies the region fields for a
     * new address.
     */
    AreaProjectEntity projectGpsInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_editeaddress;
    }

    @Override
    protected void initData() {
        Intent addressIntent = getIntent();
        // Both mode flags default to false, so with neither extra present the activity runs in
        // create mode.
        isEdit = addressIntent.getBooleanExtra(KEY_IS_EDIT, false);
        storeId = addressIntent.getStringExtra(KEY_STORE_ID);
        projectId = addressIntent.getStringExtra(KEY_PROJECT_ID);

        Log.e("storeId", "storeId==>" + storeId);
        storeId = addressIntent.getStringExtra(KEY_STORE_ID);
        editAddress = (MyAddressEntity) addressIntent.getSerializableExtra(KEY_ADDRESS_ENTITY);
        isSureOrder = addressIntent.getBooleanExtra(KEY_SURE_ORDER, false);
        selectResult = (StandardHalfActivity.Key) addressIntent.getSerializableExtra("selectResult");
        // Only edit mode shows the area icon, matching onClick, where only edit mode opens the
        // picker.
        if (isEdit) {
            titleBar.setmCenterDesc("编辑地址");
            areaicon.setVisibility(View.VISIBLE);
            editeaddressHouse.setTextColor(getResources().getColor(R.color.bgy_base_title_color));
        } else {
            areaicon.setVisibility(View.GONE);
        }
        if (isSureOrder) {
            titleBar.setmCenterDesc("编辑地址");
        }
    }

    @Override
    protected void initViews() {
        presenter = new AddressRequest(this);
    }

    @Override
    protected void loadData() {
        // projectId comes straight from the extra and may be null when the caller left it out.
        presenter.fetchProjectAddress(activity, projectId);
    }

    @OnClick({R.id.login_btn, R.id.editeaddress_select_area})
    protected void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_btn:
                submitAddress();
                break;
            case R.id.editeaddress_select_area:
                // Outside edit mode a tap on the area row does nothing. In edit mode the dialog
                // shows whatever addressList holds at that moment.
                if (isEdit) {
                    showAreaDialog(addressList, "小区选择");
                }
                break;
        }
    }

    //小区选择弹窗
    public void showAreaDialog(final List<MyAddressEntity> areas, String title) {
        dialog = new AlertDialog.Builder(activity).create();
        Window window = dialog.getWindow();
        // The content view is set on the window at the end, after show. This replaces the layout
        // the dialog builds for itself when it is shown.
        dialog.show();
        // An earlier pick is kept, so cancelling leaves the shown selection in place.
        View myView = LayoutInflater.from(activity).inflate(R.layout.area_selectdialog, null);

        ListView alertListView = myView.findViewById(R.id.area_alert_list);
        TextView cancel = myView.findViewById(R.id.area_cancel);
        TextView area_title = myView.findViewById(R.id.area_title);
        TextView sureBt = myView.findViewById(R.id.area_sure_bt);

        AddressAdapter mgPrivacyAdapter = new AddressAdapter(activity, areas);
        alertListView.setAdapter(mgPrivacyAdapter);

        // Anchors the dialog to the bottom edge and stretches it to the full screen width.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);

        alertListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedAddress = areas.get(position);
                if (!StringUtils2.isEmpty(selectedAddress.getProjectAlias())) {
                    editeaddressHouse.setText(selectedAddress.getProjectAlias());
                }
                // Province and city get a trailing space, and county and region do not. So "A",
                // "B", "C", "D" become "A B CD". Empty parts are skipped.
                String addressStr = "";
                if (!StringUtils2.isEmpty(selectedAddress.getProvinceName())) {
                    addressStr = addressStr + selectedAddress.getProvinceName() + " ";
                }
                if (!StringUtils2.isEmpty(selectedAddress.getCityName())) {
                    addressStr = addressStr + selectedAddress.getCityName() + " ";
                }
                if (!StringUtils2.isEmpty(selectedAddress.getCountyName())) {
                    addressStr = addressStr + selectedAddress.getCountyName();
                }
                if (!StringUtils2.isEmpty(selectedAddress.getRegionName())) {
                    addressStr = addressStr + selectedAddress.getRegionName();
                }
                editeaddressArea.setText(addressStr);
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        window.setAttributes(dialog.getWindow().getAttributes());
        // Touching outside does not close the dialog; tapping a list item or the cancel view does.
        dialog.setCanceledOnTouchOutside(false);
        window.setContentView(myView);
    }

    //提交
    public void submitAddress() {
        // The phone is checked first. An empty number stops here, before the mode branch touches
        // any address object.
        phone = "";
        phone = telephoneedit.getText().toString();
        if (StringUtils2.isEmpty(phone)) {
            ToastUtils.showShort("请输入手机号");
            return;
        }
        // Edit is tested before the order mode, so when both flags are set, edit wins.
        if (isEdit) {
            newAddress = new MyAddressEntity();
            // Edit mode saves the edited address unless an entry was picked. A picked entry's id
            // is copied into its own projectId, so the list entry itself is modified before saving.
            if (StringUtils2.isEmpty(selectedAddress.getId())) {
                // Uses the entity passed in the extra itself. The setters below change that
                // object.
                newAddress = editAddress;
            } else {
                String addressId = selectedAddress.getId();
                selectedAddress.setProjectId(addressId);
                newAddress = selectedAddress;
            }
        } else if (isSureOrder) {

            // Uses the address delivered by showDefaultAddress.
            newAddress = new MyAddressEntity();
            newAddress = currentAddress;
        } else {
            // Create mode copies location fields from projectGpsInfo, which is loaded from the
            // "project_gpsinfo" cache.
            if (projectGpsInfo == null) {
                // The cache is read only when fillAddressInfo has not already loaded it.
                projectGpsInfo = (AreaProjectEntity) SpUtils.getObject("project_gpsinfo");
            }
            if (projectGpsInfo == null) {
                ToastUtils.showShort("小区信息获取失败");
                return;
            }
            newAddress.setCountyName(projectGpsInfo.getCountyName());
            newAddress.setCountyId(projectGpsInfo.getCountyId());
            newAddress.setProvinceId(projectGpsInfo.getProvinceId());
            newAddress.setProvinceName(projectGpsInfo.getProvinceName());
            newAddress.setCityName(projectGpsInfo.getCityName());
            newAddress.setCityId(projectGpsInfo.getCityId());
            newAddress.setRegionId(projectGpsInfo.getRegionId());
            newAddress.setRegionName(projectGpsInfo.getRegionName());
            newAddress.setProjectAlias(projectGpsInfo.getProjectAlias());
            newAddress.setProjectId(projectGpsInfo.getProjectId());
            newAddress.setProjectName(projectGpsInfo.getProjectName());
            newAddress.setProjectAlias(projectGpsInfo.getProjectAlias());
        }

        // The mobile and name are written onto newAddress before the name and detail checks. A
        // rejected submit still leaves them set on that object.
        Log.e("telphoneStr", "telphoneStr==>" + phone);
        newAddress.setMobile(phone);

        String nameStr = editeaddressName.getText().toString();
        newAddress.setName(nameStr);
        String addressDetailStr = addressDetailEdite.getText().toString();

        if (StringUtils2.isEmpty(nameStr)) {
            ToastUtils.showShort("请输入收货人姓名");
            return;
        }
        if (StringUtils2.isEmpty(addressDetailStr)) {
            ToastUtils.showShort("请输入详细地址");
            return;
        }
        newAddress.setAddressDetail(addressDetailStr);
        // The outcome comes back through the AddressView callbacks: showAddressDetail on success,
        // or showFailure.
        presenter.saveAddress(activity, newAddress);
    }

    @Override
    public void showAddressList(List<MyAddressEntity> myAddressEntities) {
        // Only stored here. The entries appear when the area dialog is opened.
        addressList = myAddressEntities;
    }

    @Override
    public void showDefaultAddress(MyAddressEntity myAddressEntity) {
        Log.e("地址实例", "myAddressEntity===》" + myAddressEntity);
        // Must run before fillAddressInfo, which reads currentAddress in every branch.
        currentAddress = myAddressEntity;
        fillAddressInfo();
    }

    public void fillAddressInfo() {
        // Prefills the phone from the logged-in user. In the edit and order modes the address's
        // own mobile replaces it below when it is not empty.
        phone = AppApplication.userData.getMobile();
        telephoneedit.setText(phone);

        // Create mode shows the cached project location. It is checked with
        // StringUtils2.isNotEmpty before its fields are read.
        if(!isEdit&&!isSureOrder){
            projectGpsInfo =(AreaProjectEntity)SpUtils.getObject("project_gpsinfo");
            if(StringUtils2.isNotEmpty(projectGpsInfo)){
                String addressStr = "";
                if(StringUtils2.isNotEmpty(projectGpsInfo.getProvinceName())) {
                    addressStr = addressStr + projectGpsInfo.getProvinceName() + " ";
                }
                if(StringUtils2.isNotEmpty(projectGpsInfo.getCityName())) {
                    addressStr = addressStr + projectGpsInfo.getCityName() + " ";
                }
                if(!StringUtils2.isEmpty(projectGpsInfo.getCountyName())) {
                    addressStr = addressStr + projectGpsInfo.getCountyName();
                }
                if(StringUtils2.isNotEmpty(projectGpsInfo.getRegionName())) {
                    addressStr = addressStr + projectGpsInfo.getRegionName();
                }
                editeaddressArea.setText(addressStr);
                if(StringUtils2.isNotEmpty(projectGpsInfo.getProjectAlias())) {
                    editeaddressHouse.setText(projectGpsInfo.getProjectAlias());
                }
            }
        } else {
            // In edit mode the address shown is the one passed in, not the default. Its project
            // name and storeId are sent to request the store's addresses for the picker.
            if (isEdit) {
                currentAddress = editAddress;
                presenter.fetchStoreAddresses(activity, currentAddress.getProjectName(), storeId);
            }
            titleBar.setmCenterDesc("编辑地址");

            if (StringUtils2.isNotEmpty(currentAddress.getProjectAlias())) {
                editeaddressHouse.setText(currentAddress.getProjectAlias());
            }
            String addressStr = "";
            if (StringUtils2.isNotEmpty(currentAddress.getProvinceName())) {
                addressStr = addressStr + currentAddress.getProvinceName() + " ";
            }
            if (StringUtils2.isNotEmpty(currentAddress.getCityName())) {
                addressStr = addressStr + currentAddress.getCityName() + " ";
            }
            if (!StringUtils2.isEmpty(currentAddress.getCountyName())) {
                addressStr = addressStr + currentAddress.getCountyName();
            }
            if (StringUtils2.isNotEmpty(currentAddress.getRegionName())) {
                addressStr = addressStr + currentAddress.getRegionName();
            }
            editeaddressArea.setText(addressStr);

            if (StringUtils2.isNotEmpty(currentAddress.getMobile())) {
                telephoneedit.setText(currentAddress.getMobile());
            }
            if (StringUtils2.isNotEmpty(currentAddress.getMobile())) {
                telephoneedit.setText(currentAddress.getMobile());
            }
        }
        // The user's profile name goes in first, and a non-empty name on currentAddress overrides
        // it.
        if (StringUtils2.isNotEmpty(AppApplication.userData) && StringUtils2.isNotEmpty(AppApplication.userData.getName())) {
            editeaddressName.setText(AppApplication.userData.getName());
        }
        if (!StringUtils2.isEmpty(currentAddress.getName())) {
            editeaddressName.setText(currentAddress.getName());
        }
        if (!StringUtils2.isEmpty(currentAddress.getAddressDetail())) {
            addressDetailEdite.setText(currentAddress.getAddressDetail());
        }
    }

    @Override
    public void showSaveResult(String status, String message) {

    }

    @Override
    public void showAddressDetail(MyAddressEntity myAddressEntity) {
        // Edit returns RESULT_OK with no data. The order mode returns code 2001 with newAddress
        // under "myAddressEntity". Create mode opens SureOrderActivity with the address, the
        // selection and the project id.
        if (isEdit) {
            setResult(RESULT_OK);
            finish();
        } else if (isSureOrder) {
            Intent myAddressIntent = new Intent();
            myAddressIntent.putExtra("myAddressEntity", newAddress);
            setResult(2001, myAddressIntent);
            finish();
        } else {

            Intent editIntent = new Intent(activity, SureOrderActivity.class);
            editIntent.putExtra("myAddressEntity", newAddress);
            editIntent.putExtra("selectResult", selectResult);
            editIntent.putExtra("projectId", newAddress.projectId);
            startActivityForResult(editIntent, 1);
            finish();
        }
    }

    @Override
    public void showDeleteResult(String status, String message) {
        // Delete and general failures go to BaseActivity's handleApiError with the status and
        // message unchanged.
        handleApiError(status, message);
    }

    @Override
    public void showFailure(String status, String message) {
        handleApiError(status, message);
    }

}
