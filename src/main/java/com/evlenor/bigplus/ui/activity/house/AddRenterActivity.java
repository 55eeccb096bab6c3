/*
 * Form screen for creating or editing one tenant of a lease, opened through startForResult with a
 * lease contract, a house detail and a TenantEntity passed as intent extras. initData pre-fills
 * the form from the existing tenant or from the logged-in user and locks fields that must not
 * change. Choice dialogs and a two-level reason picker write their selections straight into the
 * shared tenant object. Two ID pictures are collected through PictureUploadPresenter. Saving runs
 * validateAndSubmit, which uploads the pictures; the presenter then calls onPicturesUploaded,
 * which posts the tenant and returns it to the caller with RESULT_OK, while deletion returns it
 * with result code 1.
 */
package com.evlenor.bigplus.ui.activity.house;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlenor.bigplus.AppApplication;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.service.PicturePickerAdapter;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.contract.view.PictureUploadView;
import com.evlenor.bigplus.dao.cache.FlexValuesDao;
import com.evlenor.bigplus.entity.house.HouseDetailEntity;
import com.evlenor.bigplus.entity.house.LeaseContractEntity;
import com.evlenor.bigplus.entity.house.LeaseCustomerEntity;
import com.evlenor.bigplus.entity.house.TenantEntity;
import com.evlenor.bigplus.entity.mine.UserDataEntity;
import com.evlenor.bigplus.entity.others.FlexTreeEntity;
import com.evlenor.bigplus.entity.others.FlexValuesEntity;
import com.evlenor.bigplus.entity.service.UpdatePictureEntity;
import com.evlenor.bigplus.presenter.PictureUploadPresenter;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;
import com.evlenor.bigpluslib.http.basebean.BaseResponse;
import com.evlenor.bigpluslib.http.basebean.ListResponse;
import com.evlenor.bigpluslib.utils.PhoneUtils;
import com.evlenor.bigpluslib.utils.StringUtils2;
import com.evlenor.bigpluslib.widget.dialog.ChoiceListDialog;
import com.evlenor.bigpluslib.widget.dialog.CommonDialog;
import com.evlenor.bigpluslib.widget.dialog.PictureChoiceDialog;
import com.evlenor.bigpluslib.widget.dialog.PictureDialog;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Implements PictureUploadView so that PictureUploadPresenter can report back through
 * onPicturesUploaded and onPictureUploadFail once uploadAll finishes.
 */
public class AddRenterActivity extends BaseActivity implements PictureUploadView {
    @BindView(R.id.ll_renter_id_type)
    View llRenterIdType;
    @BindView(R.id.rv_pictures)
    RecyclerView rvPictures;
    @BindView(R.id.rv_negative_pictures)
    RecyclerView rvNegativePictures;
    @BindView(R.id.et_renter_name)
    EditText etRenterName;
    @BindView(R.id.ll_renter_gender)
    View llRenterGender;
    @BindView(R.id.tv_renter_id_type)
    TextView tvRenterIdType;
    @BindView(R.id.et_renter_phone)
    EditText etRenterPhone;
    @BindView(R.id.tv_renter_gender)
    TextView tvRenterGender;
    @BindView(R.id.tv_renter_type)
    TextView tvRenterType;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    private final String emailPattern = "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$";
    @BindView(R.id.ll_relationship)
    LinearLayout llRelationship;
    @BindView(R.id.tv_relationship)
    TextView tvRelationship;
    @BindView(R.id.et_renter_id_card)
    EditText etRenterIdCard;
    @BindView(R.id.et_renter_email)
    EditText etRenterEmail;
    @BindView(R.id.et_renter_emergency_name)
    EditText etRenterEmergencyName;
    @BindView(R.id.et_renter_emergency_phone)
    EditText etRenterEmergencyPhone;
    /**
     * Filled in initData from FlexValuesDao and still null before that, which is why both pickers
     * guard against null or empty lists.
     */
    private List<FlexValuesEntity> relationships;
    /**
     * reasonTree holds the top-level reasons once the first request succeeds, so later opens skip
     * the network; reasonItems holds each reason's child names at the same index as its parent.
     */
    private List<FlexTreeEntity> reasonTree = new ArrayList<>();
    private List<ArrayList<String>> reasonItems = new ArrayList<>();
    /**
     * Only read in submitTenant, where a signer's work and education fields are copied from it.
     */
    private LeaseContractEntity leaseContract;
    @BindView(R.id.tv_choose_reason)
    TextView tvChooseReason;
    @BindView(R.id.ll_choose_reason)
    LinearLayout llChooseReason;
    private HouseDetailEntity houseDetail;
    /**
     * One mutable object that the pickers, validateAndSubmit and submitTenant all write to; it is
     * also what both result intents send back to the caller.
     */
    private TenantEntity tenant;
    private List<FlexValuesEntity> idTypes;
    /**
     * Kept as a field because the custom submit button built inside customLayout has to reach the
     * picker after build() returns.
     */
    OptionsPickerView reasonPicker;
    /**
     * Holds the pictures of both subclasses in one list; each adapter only ever receives a
     * filtered copy from getPicturesBySubclass.
     */
    PictureUploadPresenter pictureManager;
    PicturePickerAdapter pictureAdapter;
    PicturePickerAdapter negativePictureAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_renter;
    }

    @Override
    protected void initViews() {
        // 初始化图片管理器
        pictureManager = new PictureUploadPresenter(this);
    }

    /**
     * 显示证件类型选择器
     */
    private void showIdTypePicker() {
        // Does nothing when the cached group is missing or empty, so no empty dialog opens.
        if (idTypes == null || idTypes.isEmpty())
            return;
        
        ChoiceListDialog dialog = new ChoiceListDialog(this);
        List<String> items = new ArrayList<>();
        for (FlexValuesEntity idType : idTypes) {
            items.add(idType.name);
        }

        // Maps the chosen position back to an entity by display name; if two entries share a name,
        // the first one is assigned.
        dialog.setOnItemSelectListener(position -> {
            dialog.dismiss();
            for (FlexValuesEntity idType : idTypes) {
                if (idType.name.equals(items.get(position))) {
                    tenant.idType = idType;
                    break;
                }
            }
            tvRenterIdType.setText(tenant.idType.name);
        });
        // The label currently shown is passed in so the dialog can mark the current choice.
        String selectedIdType = tvRenterIdType.getText().toString();
        dialog.showItemsWithSelected(items, selectedIdType);
    }
    
    /**
     * 显示性别选择器
     */
    private void showGenderPicker() {
        // The first array entry is treated as the value 1 and every other entry as 0. With two
        // entries, picking entries[0] stores 1 and picking entries[1] stores 0.
        String[] mTitles = getResources().getStringArray(R.array.gender_entries);
        String manStr = mTitles[0];
        List<String> items = new ArrayList<>(Arrays.asList(mTitles));
        ChoiceListDialog dialog = new ChoiceListDialog(this);
        dialog.setOnItemSelectListener(position -> {
            dialog.dismiss();
            tvRenterGender.setText(items.get(position));
            tenant.gender = manStr.equals(items.get(position)) ? 1 : 0;
        });
        String selectedGender = tvRenterGender.getText().toString();
        dialog.showItemsWithSelected(items, selectedGender);
    }
    
    /**
     * 显示关系选择器（仅用于从租客）
     */
    private void showRelationshipPicker() {
        // The relationship row is only shown for co-tenants (see the sign branch in initData), so
        // this picker only fills tenant.relationship for them.
        if (relationships == null || relationships.isEmpty())
            return;
        
        ChoiceListDialog dialog = new ChoiceListDialog(this);
        List<String> items = new ArrayList<>();
        for (FlexValuesEntity relationship : relationships) {
            items.add(relationship.name);
        }

        dialog.setOnItemSelectListener(position -> {
            dialog.dismiss();
            for (FlexValuesEntity relationship : relationships) {
                if (relationship.name.equals(items.get(position))) {
                    tenant.relationship = relationship;
                    break;
                }
            }
            tvRelationship.setText(tenant.relationship.name);
        });
        String selectedRelationship = tvRelationship.getText().toString();
        dialog.showItemsWithSelected(items, selectedRelationship);
    }

    @Override
    protected void initData() {
        // The extra keys must stay identical to those written in startForResult.
        leaseContract = (LeaseContractEntity) getIntent().getSerializableExtra("LeaseContractEntity");
        houseDetail = (HouseDetailEntity) getIntent().getSerializableExtra("house_detail");
        tenant = (TenantEntity) getIntent().getSerializableExtra("tenant");

        // Every later step dereferences all three objects, so the screen closes at once if any
        // extra is missing.
        if (houseDetail == null || tenant == null || leaseContract == null) {
            finish();
            return;
        }

        FlexValuesDao flexValuesDao = new FlexValuesDao(getDatabaseHelper());
        // Both option groups come from the local cache, each looked up by its parent code.
        this.idTypes = flexValuesDao.queryBySuperCode("1000013");
        this.relationships = flexValuesDao.queryBySuperCode("1007801");
        // 编辑已有租客时控制身份证件信息
        if (tenant.position != -1) {
            // Name, ID number, ID type and gender are locked when the card data was marked fixed
            // earlier or the type name contains the ID-card term; otherwise name and number stay
            // editable and the cursor is placed at the end of the name.
            if (tenant.cardInfoFixed || tenant.idType.name.contains("身份证")) {
                fillAndLock(etRenterName, tenant.customerName);
                fillAndLock(etRenterIdCard, tenant.idCard);

                llRenterIdType.setEnabled(false);
                tvRenterIdType.setTextColor(getResources().getColor(R.color.color_grey_text));
                tvRenterIdType.setCompoundDrawables(null, null, null, null);
                llRenterGender.setEnabled(false);
                tvRenterGender.setTextColor(getResources().getColor(R.color.color_grey_text));
                tvRenterGender.setCompoundDrawables(null, null, null, null);
            } else {
                etRenterName.setText(tenant.customerName);
                etRenterName.setSelection(etRenterName.getText().length());
                etRenterIdCard.setText(tenant.idCard);
            }
            // The phone number is locked whenever it is non-empty, whatever the ID type.
            fillAndLock(etRenterPhone, tenant.mobileNum);
            String[] mTitles = getResources().getStringArray(R.array.gender_entries);
            // Inverts the mapping used by showGenderPicker. With two entries, gender 1 gives
            // (1+1)%2 = 0, the first entry, and gender 0 gives index 1.
            tvRenterGender.setText(mTitles[(tenant.gender + 1) % mTitles.length]);
            tvRenterIdType.setText(tenant.idType.name);
            etRenterEmail.setText(tenant.email);
            etRenterEmergencyName.setText(tenant.emergencyContact);
            etRenterEmergencyPhone.setText(tenant.ecMobileNum);
            // Existing attachments go into the presenter, so they appear in the adapters and count
            // toward the two-picture check in validateAndSubmit.
            pictureManager.getPictures().addAll(tenant.attachments);
            // Set visible for every existing tenant; the sign branch below hides it again for the
            // signer.
            tvDelete.setVisibility(View.VISIBLE);
        } 
        // 新增租客时
        else {
            UserDataEntity userData = AppApplication.userData;
            // A new signer is pre-filled from the logged-in user's profile; a new co-tenant starts
            // empty apart from the default ID type.
            if (tenant.sign && userData != null) {
                fillAndLock(etRenterPhone, userData.getMobile());
                if (userData.getGender() != null) {
                    // Gender is set to 1 only when the profile text equals the male string
                    // resource; any other non-null text gives 0.
                    tenant.gender = TextUtils.equals(userData.getGender(), getString(R.string.male)) ? 1 : 0;
                    tvRenterGender.setText(userData.getGender());
                }
                // The ID type is matched by code, not by name, and only when the profile has both
                // an ID number and a type.
                if (!TextUtils.isEmpty(userData.getIdCard()) && !TextUtils.isEmpty(userData.getIdType())) {
                    for (int i = 0; i < idTypes.size(); i++) {
                        if (idTypes.get(i).code.equals(userData.getIdType())) {
                            tenant.idType = idTypes.get(i);
                            tvRenterIdType.setText(tenant.idType.name);
                            // Setting cardInfoFixed here means that when this tenant is edited
                            // later, the lock branch in the editing path applies again.
                            if (AppApplication.hasCheckedIn || tenant.idType.name.contains("身份证")) {
                                tenant.cardInfoFixed = true;
                                fillAndLock(etRenterName, userData.getCustomerName());
                                fillAndLock(etRenterIdCard, userData.getIdCard());

                                llRenterIdType.setEnabled(false);
                                tvRenterIdType.setTextColor(getResources().getColor(R.color.color_grey_text));
                                tvRenterIdType.setCompoundDrawables(null, null, null, null);
                                // Gender is locked only when a value was actually taken from the
                                // profile; otherwise the user must still pick it.
                                if (tenant.gender != null) {
                                    llRenterGender.setEnabled(false);
                                    tvRenterGender.setTextColor(getResources().getColor(R.color.color_grey_text));
                                    tvRenterGender.setCompoundDrawables(null, null, null, null);
                                }
                            } else {
                                etRenterName.setText(userData.getCustomerName());
                                etRenterName.setSelection(etRenterName.getText().length());
                                etRenterIdCard.setText(userData.getIdCard());
                            }
                        }
                    }
                }
            }
            // Default when no type was set: each type whose name contains the ID-card term is
            // assigned, and because the loop does not break, the last match wins.
            if (tenant.idType == null) {
                for (int i = 0; i < idTypes.size(); i++) {
                    if (idTypes.get(i).name.contains("身份证")) {
                        tenant.idType = idTypes.get(i);
                        tvRenterIdType.setText(tenant.idType.name);
                    }
                }
            }
        }

        // The signer row shows the reason selector and has no relationship or delete; a co-tenant
        // shows the relationship row instead.
        if (tenant.sign) {
            tvRenterType.setText(R.string.signer);
            tvDelete.setVisibility(View.GONE);
            llRelationship.setVisibility(View.GONE);
            llChooseReason.setVisibility(View.VISIBLE);
            // The reason label is only rebuilt when both the reason and its detail are present.
            if (tenant.reason != null && tenant.reasonDetail != null)
                tvChooseReason.setText("【" + tenant.reason.typeName + "】 " + tenant.reasonDetail.typeName);
        } else {
            tvRenterType.setText(R.string.cotenant);
            llRelationship.setVisibility(View.VISIBLE);
            llChooseReason.setVisibility(View.GONE);
            if (tenant.relationship != null)
                tvRelationship.setText(tenant.relationship.name);
        }

        // Both picture rows scroll horizontally; the two layout managers are set up in different
        // ways but give the same orientation.
        LinearLayoutManager managerPositive = new LinearLayoutManager(context);
        managerPositive.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvPictures.setLayoutManager(managerPositive);
        rvNegativePictures.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));

        pictureAdapter = new PicturePickerAdapter(context);
        negativePictureAdapter = new PicturePickerAdapter(context);
        // One picture per side, and the delete button is hidden, so images are removed through
        // onDeleteClick only if the adapter still fires it.
        pictureAdapter.setMaxCount(1);
        negativePictureAdapter.setMaxCount(1);
        pictureAdapter.setShowDeleteButton(false);
        negativePictureAdapter.setShowDeleteButton(false);
        // Subclass "1" feeds rvPictures and "2" feeds rvNegativePictures; the same codes are used
        // when adding, previewing and filtering.
        pictureAdapter.setPictures(getPicturesBySubclass("1"));
        negativePictureAdapter.setPictures(getPicturesBySubclass("2"));
        rvPictures.setAdapter(pictureAdapter);
        rvNegativePictures.setAdapter(negativePictureAdapter);

        pictureAdapter.setListener(new PicturePickerAdapter.OnPictureActionListener() {
            @Override
            public void onPictureClick(UpdatePictureEntity picture, int position) {
                // The preview receives only the paths of this subclass, so the adapter position
                // indexes into that filtered list.
                PictureDialog.create(context).showImages(pictureManager.getPicturePathsBySubclass("1"), position);
            }

            @Override
            public void onDeleteClick(UpdatePictureEntity picture, int position) {
                // After removal the adapter gets a freshly filtered list instead of being changed
                // in place.
                pictureManager.removePicture(picture);
                pictureAdapter.setPictures(getPicturesBySubclass("1"));
            }

            @Override
            public void onAddClick() {
                uploadPicture("1");
            }
        });

        negativePictureAdapter.setListener(new PicturePickerAdapter.OnPictureActionListener() {
            @Override
            public void onPictureClick(UpdatePictureEntity picture, int position) {
                PictureDialog.create(context).showImages(pictureManager.getPicturePathsBySubclass("2"), position);
            }

            @Override
            public void onDeleteClick(UpdatePictureEntity picture, int position) {
                pictureManager.removePicture(picture);
                negativePictureAdapter.setPictures(getPicturesBySubclass("2"));
            }

            @Override
            public void onAddClick() {
                uploadPicture("2");
            }
        });

        // Runs after all pre-filling, so a tenant already holding this type keeps it and its
        // label, while the picker no longer offers it.
        for (int i = 0; i < idTypes.size(); i++) {
            if (idTypes.get(i).name.contains("其他证件"))
                idTypes.remove(i);
        }
    }

    // 有值时填入并设为不可编辑
    private void fillAndLock(EditText editText, String text) {
        // Empty or null text leaves the field unchanged and editable, so missing data can still be
        // typed in.
        if (!StringUtils2.isEmpty(text)) {
            editText.setText(text);
            editText.setEnabled(false);
            editText.setTextColor(getResources().getColor(R.color.color_grey_text));
        }
    }
    
    /**
     * 上传图片
     */
    private void uploadPicture(String subclass) {
        // Each dialog gets its own callback bound to a subclass, so the result lands in the
        // correct picture row.
        PictureChoiceDialog.create(context)
                .setOnPictureSourceListener(new ImagePickCallback(subclass))
                .showDialog();
    }
    
    /**
     * 图片来源回调
     */
    class ImagePickCallback implements PictureChoiceDialog.OnPictureSourceListener {
        /**
         * Captured when the dialog opens, and used by both inner callbacks to tag and route the
         * new picture.
         */
        private final String subclass;

        ImagePickCallback(String subclass) {
            this.subclass = subclass;
        }
        
        @Override
        public void onCameraClick() {
            // The capture is named from the current time in milliseconds, e.g. 1700000000000.png.
            String filename = System.currentTimeMillis() + ".png";
            takePhoto(filename, new UploadResultCallback());
        }
        
        @Override
        public void onAlbumClick() {
            // Opens the gallery with nothing preselected and a limit of one image.
            pickImages(new ArrayList<>(), 1, new PickResultCallback());
        }
        
        class UploadResultCallback implements ImageCallback {
            @Override
            public void onResult(String path) {
                // Any subclass other than "1" refreshes the second row; this is why uploadPicture
                // must only be called with "1" or "2".
                pictureManager.addPictureWithSubclass(path, subclass);
                if (subclass.equals("1")) {
                    pictureAdapter.setPictures(getPicturesBySubclass(subclass));
                } else {
                    negativePictureAdapter.setPictures(getPicturesBySubclass(subclass));
                }
            }
        }
        
        class PickResultCallback implements GalleryCallback {
            @Override
            public void onSelected(List<String> paths) {
                // Adds the whole returned list under one subclass, then refreshes the matching row
                // as the camera path does.
                pictureManager.addPicturesWithSubclass(paths, subclass);
                if (subclass.equals("1")) {
                    pictureAdapter.setPictures(getPicturesBySubclass(subclass));
                } else {
                    negativePictureAdapter.setPictures(getPicturesBySubclass(subclass));
                }
            }
        }
    }

    @Override
    public void onPictureUploadFail(String errorCode, String msg) {
        // Hides the loading state and shows the error; submitTenant is not reached, so nothing is
        // saved.
        showEmpty();
        handleApiError(errorCode, msg);
    }

    /**
     * 加载原因列表
     */
    private void loadReasons() {
        // The tree loaded earlier is reused; a network request is only made while it is null or
        // empty.
        if (reasonTree != null && reasonTree.size() != 0) {
            showReasonPicker();
        } else {
            showLoading();
            HashMap<String, Object> map = new HashMap<>();
            // The reason group is requested by its class code; the response is a tree of reasons
            // with child details.
            map.put("classCode", "1100029");
            HttpClient.request(ApiUrls.getHost() + ApiUrls.getFlexByGroup, this, map, new HttpCallback<ListResponse<FlexTreeEntity>>() {
                @Override
                public void onError(String errorCode, String msg) {
                    if (context != null) {
                        showEmpty();
                        handleApiError(errorCode, msg);
                    }
                }

                @Override
                public void onSuccess(ListResponse<FlexTreeEntity> response, Call call, Response response_net) {
                    // Drops the response if the activity context is already gone.
                    if (context == null)
                        return;
                    showEmpty();
                    reasonTree = response.data;
                    showReasonPicker();
                }
            });
        }
    }
    
    /**
     * 获取指定 subclass 的图片
     */
    final List<UpdatePictureEntity> getPicturesBySubclass(String subclass) {
        // Returns a new list each time, so adapters never hold the presenter's own list.
        List<UpdatePictureEntity> result = new ArrayList<>();
        for (UpdatePictureEntity picture : pictureManager.getPictures()) {
            if (picture.getSubclass().equals(subclass)) {
                result.add(picture);
            }
        }
        return result;
    }

    /**
     * Puts the three entities under the keys that initData reads; the caller receives RESULT_OK
     * for a save or 1 for a delete in onActivityResult.
     */
    public static void startForResult(Activity activity, int requestCode,
                               LeaseContractEntity leaseContractEntity,
                               HouseDetailEntity houseDetailEntity,
                               TenantEntity tenantEntity) {
        Intent intent = new Intent(activity, AddRenterActivity.class);
        intent.putExtra("LeaseContractEntity", leaseContractEntity);
        intent.putExtra("house_detail", houseDetailEntity);
        intent.putExtra("tenant", tenantEntity);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void loadData() {

    }

    /**
     * The routes map to the ids bound above; the reason row loads its data lazily on the first
     * click.
     */
    @OnClick({R.id.ll_renter_gender, R.id.ll_renter_id_type, R.id.tv_delete, R.id.ll_relationship, R.id.ll_choose_reason})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_renter_gender:
                showGenderPicker();
                break;
            case R.id.ll_renter_id_type:
                showIdTypePicker();
                break;
            case R.id.tv_delete:
                confirmDelete();
                break;
            case R.id.ll_relationship:
                showRelationshipPicker();
                break;
            case R.id.ll_choose_reason:
                loadReasons();
                break;
        }
    }

    private void confirmDelete() {
        // Deletion happens only after confirmation; cancelling does nothing.
        new CommonDialog(context).showWithoutSubTitle("您好，请确认是否删除租客？", "", "取消", "确定", true, new CommonDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                // Result code 1 is different from RESULT_OK (-1), so the caller can tell a delete
                // from a save using the same tenant extra.
                setResult(1, new Intent().putExtra("tenant", tenant));
                finish();
            }

            @Override
            public void cancel() {

            }
        });
    }

    @Override
    protected void onRightClick() {
        validateAndSubmit();
    }
    
    /**
     * 验证并提交
     */
    private void validateAndSubmit() {
        // Checks run in this order and stop at the first failure with a toast. Fields are written
        // into tenant as they are read, so a failed attempt still leaves the earlier values in it.
        tenant.customerName = etRenterName.getText().toString().trim();
        if (TextUtils.isEmpty(tenant.customerName)) {
            showToast("租客姓名不能为空");
            return;
        }
        
        // A relationship is required only for co-tenants, and a choose reason (below) only for the
        // signer.
        if (tenant.relationship == null && !tenant.sign) {
            showToast("与签约人的关系不能为空");
            return;
        }
        
        if (tenant.gender == null) {
            showToast("请选择性别");
            return;
        }
        
        if (tenant.idType == null) {
            showToast("请选择证件类型");
            return;
        }
        
        tenant.idCard = etRenterIdCard.getText().toString().trim();
        if (TextUtils.isEmpty(tenant.idCard)) {
            showToast("证件号码不能为空");
            return;
        }
        
        // Each ID type code has its own format rule, e.g. code "2" needs an M or m followed by 8
        // or 10 digits, like "M12345678".
        if (tenant.idType.code.equals("0") && !PhoneUtils.isIdCard(tenant.idCard)) {
            showToast("身份证格式不正确");
            return;
        }
        
        if (tenant.idType.code.equals("4") && !tenant.idCard.matches("^[a-zA-Z\\d]{1,25}$")) {
            showToast("护照[外籍]格式不正确");
            return;
        }
        
        if (tenant.idType.code.equals("3") && !tenant.idCard.matches("^[0-9]{10}|[0-9]{8}$")) {
            showToast("台胞证[台湾]格式不正确");
            return;
        }
        
        if (tenant.idType.code.equals("2") && !tenant.idCard.matches("^[Mm]{1}([0-9]{10}|[0-9]{8})$")) {
            showToast("回乡证[澳门]格式不正确");
            return;
        }
        
        if (tenant.idType.code.equals("1") && !tenant.idCard.matches("^[Hh]{1}([0-9]{10}|[0-9]{8})$")) {
            showToast("回乡证[香港]格式不正确");
            return;
        }
        
        tenant.email = etRenterEmail.getText().toString().trim();
        if (TextUtils.isEmpty(tenant.email)) {
            showToast("邮箱地址不能为空");
            return;
        }
        
        if (!tenant.email.matches(emailPattern)) {
            showToast("邮箱地址格式不正确");
            return;
        }
        
        // Unlike the name fields, the phone numbers are not trimmed before they are checked and
        // sent.
        tenant.mobileNum = etRenterPhone.getText().toString();
        // The signer is exempt from both phone checks, because the signer's number can come locked
        // from the profile or be left empty.
        if (TextUtils.isEmpty(tenant.mobileNum) && !tenant.sign) {
            showToast("手机号码不能为空");
            return;
        }
        
        if (!PhoneUtils.isMobile(tenant.mobileNum) && !tenant.sign) {
            showToast("手机号码不正确");
            return;
        }
        
        tenant.emergencyContact = etRenterEmergencyName.getText().toString().trim();
        if (TextUtils.isEmpty(tenant.emergencyContact)) {
            showToast("紧急联系人姓名不能为空");
            return;
        }
        
        tenant.ecMobileNum = etRenterEmergencyPhone.getText().toString();
        if (TextUtils.isEmpty(tenant.ecMobileNum)) {
            showToast("紧急联系人号码不能为空");
            return;
        }
        
        if (!PhoneUtils.isMobile(tenant.ecMobileNum)) {
            showToast("紧急联系人号码不正确");
            return;
        }
        
        if (tenant.reason == null && tenant.sign) {
            showToast("选择悦居原因不能为空");
            return;
        }
        
        // Counts every picture in the presenter, whatever its subclass, so exactly two are
        // required in total.
        if (pictureManager.getPictures().size() != 2) {
            showToast("请上传证件正反图片");
            return;
        }

        showLoading();
        // Nothing is submitted here. submitTenant is reached only through onPicturesUploaded, so the
        // request goes out after the presenter reports back, and it reads the uploaded addresses
        // from pictureManager.
        pictureManager.uploadAll(TAG);
    }

    /**
     * 提交租客信息到服务器
     */
    private void submitTenant() {
        // The activity may be gone by the time the upload callback arrives.
        if (context == null) {
            return;
        }
        
        HashMap<String, Object> params = new HashMap<>();
        // These four values are fixed for every request; only sign changes, taking "1" or "0" from
        // tenant.sign.
        params.put("customerType", "0");
        params.put("sourceType", "30");
        params.put("authType", "3");
        params.put("sign", tenant.sign ? "1" : "0");
        
        // For the signer, lease-contract fields are only sent when they are set, so unset keys are
        // left out of the request.
        if (tenant.sign) {
            if (leaseContract.industry != null)
                params.put("industry", leaseContract.industry.code);
            if (leaseContract.vocation != null)
                params.put("vocation", leaseContract.vocation.code);
            if (!TextUtils.isEmpty(leaseContract.workAddress))
                params.put("workAddress", leaseContract.workAddress);
            if (!TextUtils.isEmpty(leaseContract.workDetailAddress))
                params.put("workDetailAddress", leaseContract.workDetailAddress);
            if (!TextUtils.isEmpty(leaseContract.company))
                params.put("company", leaseContract.company);
            if (leaseContract.workCityId != null)
                params.put("workCityId", leaseContract.workCityId.cityid);
            if (leaseContract.workCountyId != null)
                params.put("workCountyId", leaseContract.workCountyId.countyid);
            if (leaseContract.workRegionId != null)
                params.put("workRegionId", leaseContract.workRegionId.regionid);
            if (leaseContract.education != null)
                params.put("education", leaseContract.education.code);
            if (leaseContract.schoolName != null)
                params.put("schoolName", leaseContract.schoolName);
            if (leaseContract.majorName != null)
                params.put("specialty", leaseContract.majorName);
            if (leaseContract.eduStartTime != null)
                params.put("enrolDate", leaseContract.eduStartTime);
            if (leaseContract.eduEndTime != null)
                params.put("graduationDate", leaseContract.eduEndTime);
            if (tenant.reason != null)
                params.put("chooseReason", tenant.reason.typeCode);
            if (tenant.reasonDetail != null)
                params.put("chooseReasonDetail", tenant.reasonDetail.typeCode);
        } else {
            if (tenant.relationship != null)
                params.put("signRelationship", tenant.relationship.code);
        }
        
        params.put("customerName", tenant.customerName);
        params.put("idType", tenant.idType.code);
        params.put("idCard", tenant.idCard);
        params.put("mobileNum", tenant.mobileNum);
        params.put("gender", String.valueOf(tenant.gender));
        params.put("email", tenant.email);
        params.put("emergencyContact", tenant.emergencyContact);
        params.put("ecMobileNum", tenant.ecMobileNum);
        params.put("entrustId", houseDetail.house.houseEntrustId);
        params.put("roomId", houseDetail.house.roomId);
        params.put("houseId", houseDetail.house.houseId);
        params.put("prjId", houseDetail.house.projectId);
        params.put("prjName", houseDetail.house.projectName);
        
        // Reads the pictures after uploadAll has finished, so their attachment and address values
        // are the uploaded ones.
        ArrayList<UpdatePictureEntity> tenantImages = pictureManager.getPictures();
        List<Map<String, Object>> imgs = new ArrayList<>();
        // tenant.attachments is rebuilt from the presenter before the request is sent, so it
        // reflects the current pictures even if the save fails.
        tenant.attachments.clear();
        for (UpdatePictureEntity img : tenantImages) {
            Map<String, Object> image = new HashMap<>();
            image.put("attachment", img.getAttachment());
            image.put("remarks", img.getAttachment());
            image.put("aliyunaddress", img.getAliyunAddress());
            image.put("subclass", img.getSubclass());
            imgs.add(image);
            tenant.attachments.add(img);
        }
        params.put("attachments", imgs);

        // On success the screen closes; on error it stays open with the form intact, so the user
        // can retry.
        HttpClient.request(ApiUrls.getHost() + ApiUrls.saveCustomerDomain, this, params, new HttpCallback<BaseResponse<LeaseCustomerEntity>>() {
            @Override
            public void onError(String errorCode, String msg) {
                if (context != null) {
                    showEmpty();
                    handleApiError(errorCode, msg);
                }
            }

            @Override
            public void onSuccess(BaseResponse<LeaseCustomerEntity> response, Call call, Response response_net) {
                if (context != null) {
                    showEmpty();
                    // The server id is stored on the tenant so the caller receives it in the
                    // result intent.
                    tenant.customerId = response.data.id;
                    finishWithResult();
                }
            }
        });
    }
    
    /**
     * 返回结果并关闭界面
     */
    private void finishWithResult() {
        // The same tenant object, now carrying customerId and the rebuilt attachments, goes back
        // to the caller.
        setResult(Activity.RESULT_OK, new Intent().putExtra("tenant", tenant));
        finish();
    }

    @Override
    public void onPicturesUploaded() {
        submitTenant();
    }

    /**
     * 显示选择原因二级联动选择器
     */
    private void showReasonPicker() {
        // Builds the second column: for each top-level reason, the list of its children's names at
        // the same index.
        for (int i = 0; i < reasonTree.size(); i++) {
            ArrayList<String> reasonList = new ArrayList<>();
            for (int j = 0; j < reasonTree.get(i).childrenList.size(); j++) {
                reasonList.add(reasonTree.get(i).childrenList.get(j).typeName);
            }
            // A reason with no children gets one empty entry, so the second column always has an
            // item to select.
            if (reasonList.size() == 0) reasonList.add("");

            reasonItems.add(reasonList);
        }

        // An empty second item means the placeholder was chosen: reasonDetail stays null and only
        // the reason is recorded.
        reasonPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String item1 = reasonTree.get(options1).typeName;
                String item2 = reasonItems.get(options1).get(option2);
                StringBuilder sb = new StringBuilder("【" + item1);
                tenant.reason = reasonTree.get(options1);
                tenant.reasonDetail = null;
                if (!TextUtils.isEmpty(item2)) {
                    sb.append("】 " + item2);
                    tenant.reasonDetail = reasonTree.get(options1).childrenList.get(option2);
                }
                tvChooseReason.setText(sb.toString());
            }
        }).setLayoutRes(R.layout.pickerview_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                // The custom layout's submit button calls returnData, which fires onOptionsSelect
                // with the current positions, and then closes the picker.
                Button btnSubmit = v.findViewById(R.id.btnSubmit);
                btnSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        reasonPicker.returnData();
                        reasonPicker.dismiss();
                    }
                });
            }
        }).setContentTextSize(18)
                .setDecorView((ViewGroup) (getWindow().getDecorView().findViewById(android.R.id.content)))
                .build();
        // reasonTree gives the first column and reasonItems the second, and their indexes must
        // line up.
        reasonPicker.setPicker(reasonTree, reasonItems);
        reasonPicker.show();
    }
}
