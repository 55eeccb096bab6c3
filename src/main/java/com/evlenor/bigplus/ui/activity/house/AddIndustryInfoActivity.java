/*
 * Drives the industry step of a lease application and keeps a single LeaseContractEntity up to
 * date as the user edits. It takes that contract and a HouseDetailEntity from the launching
 * intent. Industry, vocation, company name and work address are filled from the contract or, when
 * a contract field is null, from AppApplication.userData. Industry and vocation are picked from
 * local flex-value lists in a ChoiceListDialog, and the work area from a three-level LinkageDialog
 * whose levels load over HTTP. updateRequiredMarks decides whether the company fields are
 * required, validateAndNext checks them in order before opening the next step, and finish hands
 * the edited contract back as the activity result.
 */
package com.evlenor.bigplus.ui.activity.house;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlenor.bigplus.AppApplication;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.dao.cache.FlexValuesDao;
import com.evlenor.bigplus.entity.house.HouseDetailEntity;
import com.evlenor.bigplus.entity.house.LeaseAreaEntity;
import com.evlenor.bigplus.entity.house.LeaseCityEntity;
import com.evlenor.bigplus.entity.house.LeaseContractEntity;
import com.evlenor.bigplus.entity.house.LeaseSmallAreaEntity;
import com.evlenor.bigplus.entity.mine.UserDataEntity;
import com.evlenor.bigplus.entity.others.FlexValuesEntity;
import com.evlenor.bigplus.event.token.AddLeaseCloseEvent;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigplus.utils.EmojiLengthFilter;
import com.evlenor.bigplus.utils.FlexValueUtils;
import com.evlenor.bigplus.weiget.LinkageDialog;
import com.evlenor.bigplus.weiget.LinkageView;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;
import com.evlenor.bigpluslib.http.basebean.ListResponse;
import com.evlenor.bigpluslib.utils.RxBus;
import com.evlenor.bigpluslib.widget.dialog.ChoiceListDialog;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 完善个人资料：行业信息
 */
public class AddIndustryInfoActivity extends BaseActivity {
    @BindView(R.id.tv_industry)
    TextView tvIndustry;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.et_company_name)
    EditText etCompanyName;
    @BindView(R.id.tv_company_area)
    TextView tvCompanyArea;
    @BindView(R.id.et_company_area_detail)
    EditText etCompanyAreaDetail;
    @BindView(R.id.tv_company_name_desc)
    TextView tvCompanyNameDesc;
    @BindView(R.id.tv_company_area_desc)
    TextView tvCompanyAreaDesc;
    @BindView(R.id.tv_company_area_detail_desc)
    TextView tvCompanyAreaDetailDesc;

    /**
     * Shared by every picker, the validation and finish. Each choice is written straight into this
     * object, and the same object is returned in the result.
     */
    private LeaseContractEntity leaseContract;
    /**
     * Never read or changed here; it is only passed on to AddEducationInfoActivity.
     */
    private HouseDetailEntity houseDetail;
    private UserDataEntity userData;

    private Disposable disposable;
    private List<FlexValuesEntity> industryList;
    private List<FlexValuesEntity> vocationList;
    private LinkageDialog linkageDialog;
    /**
     * Written by updateRequiredMarks and read by validateAndNext. When false, the company name,
     * area and detail checks are skipped.
     */
    boolean needCompanyInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_industry_info;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initData() {
        // The extra keys must match the ones start() writes, and finish() reuses
        // "LeaseContractEntity" for the result.
        leaseContract = (LeaseContractEntity) getIntent().getSerializableExtra("LeaseContractEntity");
        houseDetail = (HouseDetailEntity) getIntent().getSerializableExtra("house_detail");
        userData = AppApplication.userData;
        // Calls super.finish() rather than finish(), because the override reads leaseContract and
        // the EditTexts and would fail on the null that caused this exit.
        if (leaseContract == null || houseDetail == null || userData == null) {
            super.finish();
            return;
        }

        // Both lists feed the pickers' item names and the code-to-name lookups used when
        // prefilling from the profile.
        FlexValuesDao dao = new FlexValuesDao(getDatabaseHelper());
        industryList = dao.queryBySuperCode("1008657");
        vocationList = dao.queryBySuperCode("1008671");

        // 设置长度
        etCompanyName.setFilters(new InputFilter[]{new EmojiLengthFilter(20)});
        etCompanyAreaDetail.setFilters(new InputFilter[]{new EmojiLengthFilter(40)});


        // Each field uses the same rule: a non-null contract value wins. Otherwise a non-empty
        // profile value is shown and also copied into the contract, so validation and the result
        // see it without any user action.
        if (leaseContract.industry != null) {
            tvIndustry.setText(leaseContract.industry.name);
        } else if (!TextUtils.isEmpty(userData.industry)) {
            // The profile stores only a code, so the display name is looked up in the locally
            // loaded list.
            String industryName = FlexValueUtils.codeToName(userData.industry, industryList);
            tvIndustry.setText(industryName);
            leaseContract.industry = new FlexValuesEntity(userData.industry, industryName);
        }
        if (leaseContract.vocation != null) {
            tvJob.setText(leaseContract.vocation.name);
        } else if (!TextUtils.isEmpty(userData.vocation)) {
            String vocationName = FlexValueUtils.codeToName(userData.vocation, vocationList);
            tvJob.setText(vocationName);
            leaseContract.vocation = new FlexValuesEntity(userData.vocation, vocationName);
        }
        if (leaseContract.company != null) {
            etCompanyName.setText(leaseContract.company);
        } else if (!TextUtils.isEmpty(userData.company)) {
            etCompanyName.setText(userData.company);
            leaseContract.company = userData.company;
        }
        if (leaseContract.workAddress != null) {
            tvCompanyArea.setText(leaseContract.workAddress);
        } else if (!TextUtils.isEmpty(userData.workAddress)) {
            tvCompanyArea.setText(userData.workAddress);
            leaseContract.workAddress = userData.workAddress;
            // The three ids are copied only when all three are present. With any of them missing,
            // the area text still shows, but validateAndNext asks for the area again until it is
            // picked in the dialog.
            if (userData.workCityId != null && userData.workCountyId != null && userData.workRegionId != null) {
                leaseContract.workCityId = new LeaseCityEntity(Long.parseLong(userData.workCityId));
                leaseContract.workCountyId = new LeaseAreaEntity(Long.parseLong(userData.workCountyId));
                leaseContract.workRegionId = new LeaseSmallAreaEntity(Long.parseLong(userData.workRegionId));
            }
        }
        if (leaseContract.workDetailAddress != null) {
            etCompanyAreaDetail.setText(leaseContract.workDetailAddress);
        } else if (!TextUtils.isEmpty(userData.workDetailAddress)) {
            etCompanyAreaDetail.setText(userData.workDetailAddress);
            leaseContract.workDetailAddress = userData.workDetailAddress;
        }
        // Must run after the prefill above, since whether the company fields are required depends
        // on the industry and vocation just set.
        updateRequiredMarks();
        // One dialog is created here and reused by every showAreaPicker call.
        linkageDialog = new LinkageDialog(context);
    }

    @Override
    protected void initEvents() {
        super.initEvents();
        // A close event ends the screen through super.finish, so the override is skipped and no
        // result is set for the caller.
        disposable = RxBus.getInstance().toObservable(AddLeaseCloseEvent.class)
                .subscribe(new Consumer<AddLeaseCloseEvent>() {
                    @Override
                    public void accept(AddLeaseCloseEvent event) throws Exception {
                        AddIndustryInfoActivity.super.finish();
                    }
                });
    }

    @Override
    public void finish() {
        // The EditTexts are not written on each keystroke, so their current text is copied here.
        // This way an exit by back or finish still returns the edits.
        leaseContract.company = etCompanyName.getText().toString();
        leaseContract.workDetailAddress = etCompanyAreaDetail.getText().toString();
        setResult(RESULT_OK, new Intent().putExtra("LeaseContractEntity", leaseContract));
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the RxBus subscription so the event can no longer finish an activity that has been
        // destroyed.
        disposable.dispose();
    }

    @OnClick({R.id.ll_industry, R.id.ll_job, R.id.ll_company_area, R.id.btn_add_lease_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_industry:
                showIndustryDialog();
                break;
            case R.id.ll_job:
                showVocationDialog();
                break;
            case R.id.ll_company_area:
                showAreaPicker();
                break;
            case R.id.btn_add_lease_info:
                validateAndNext();
                break;
            default:
                break;
        }
    }

    /**
     * Company fields are optional only when both industry and vocation are named "其他". For
     * example, industry "其他" with any other vocation still sets needCompanyInfo to true and shows
     * the asterisks.
     */
    private void updateRequiredMarks() {
        if (leaseContract.industry != null && leaseContract.vocation != null
                && "其他".equals(leaseContract.industry.name)
                && "其他".equals(leaseContract.vocation.name)) {
            needCompanyInfo = false;
            tvCompanyNameDesc.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tvCompanyAreaDesc.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tvCompanyAreaDetailDesc.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            needCompanyInfo = true;
            // A single drawable instance is bounded to its own minimum size and shared as the left
            // icon of all three labels, with 20px padding.
            Drawable drawLeft = context.getResources().getDrawable(R.drawable.icon_asterisk);
            drawLeft.setBounds(0, 0, drawLeft.getMinimumWidth(), drawLeft.getMinimumHeight());

            tvCompanyNameDesc.setCompoundDrawablePadding(20);
            tvCompanyNameDesc.setCompoundDrawablesWithIntrinsicBounds(drawLeft, null, null, null);
            tvCompanyAreaDesc.setCompoundDrawablePadding(20);
            tvCompanyAreaDesc.setCompoundDrawablesWithIntrinsicBounds(drawLeft, null, null, null);
            tvCompanyAreaDetailDesc.setCompoundDrawablePadding(20);
            tvCompanyAreaDetailDesc.setCompoundDrawablesWithIntrinsicBounds(drawLeft, null, null, null);
        }
    }

    /**
     * Checks run in order and stop at the first failure, which shows one toast. Company checks
     * apply only when needCompanyInfo is true.
     */
    private void validateAndNext() {
        if (leaseContract.industry == null) {
            showToast("请选择行业");
        } else if (leaseContract.vocation == null) {
            showToast("请选择职业");
        } else if (needCompanyInfo && TextUtils.isEmpty(etCompanyName.getText().toString())) {
            showToast("请输入您的公司名称");
        } else if (needCompanyInfo && TextUtils.isEmpty(tvCompanyArea.getText().toString())) {
            showToast("请选择公司所属地区");
        } else if (needCompanyInfo && (leaseContract.workCityId == null
                || leaseContract.workCountyId == null || leaseContract.workRegionId == null)) {
            showToast("请选择公司所属地区");
        } else if (needCompanyInfo && TextUtils.isEmpty(etCompanyAreaDetail.getText().toString())) {
            showToast("请输入您的公司详细地址");
        } else {
            // Text is copied before launching so the contract passed forward holds the current
            // input. The next step is opened with request code 1000.
            leaseContract.company = etCompanyName.getText().toString();
            leaseContract.workDetailAddress = etCompanyAreaDetail.getText().toString();
            AddEducationInfoActivity.start(this, 1000, leaseContract, houseDetail);
        }
    }

    public static void start(Activity context, int requestCode,
                             LeaseContractEntity leaseContract, HouseDetailEntity houseDetail) {
        Intent intent = new Intent(context, AddIndustryInfoActivity.class);
        intent.putExtra("LeaseContractEntity", leaseContract);
        intent.putExtra("house_detail", houseDetail);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Reattaches linkageListener each time before showing the shared dialog.
     */
    private void showAreaPicker() {
        linkageDialog.showWithAdapter(linkageListener);
        linkageDialog.show();
    }

    private void showIndustryDialog() {
        // With no flex values loaded, the tap does nothing.
        if (industryList == null || industryList.isEmpty()) {
            return;
        }
        ChoiceListDialog dialog = new ChoiceListDialog(this);
        List<String> names = new ArrayList<>();
        for (FlexValuesEntity entity : industryList) {
            names.add(entity.name);
        }
        dialog.setOnItemSelectListener(new ChoiceListDialog.OnItemSelectListener() {
            @Override
            public void onItemSelected(int position) {
                dialog.resetPicker();
                // The chosen row is matched back to an entity by name, so if two entities share a
                // name the first one in the list is stored.
                for (FlexValuesEntity entity : industryList) {
                    if (entity.name.equals(names.get(position))) {
                        leaseContract.industry = entity;
                        break;
                    }
                }
                tvIndustry.setText(leaseContract.industry.name);
                // A new industry can change whether the company fields are required, so the
                // asterisks and needCompanyInfo are recomputed.
                updateRequiredMarks();
            }
        });
        dialog.showItemsWithSelected(names, tvIndustry.getText().toString());
    }

    private void showVocationDialog() {
        if (vocationList == null || vocationList.isEmpty()) {
            return;
        }
        ChoiceListDialog dialog = new ChoiceListDialog(this);
        List<String> names = new ArrayList<>();
        for (FlexValuesEntity entity : vocationList) {
            names.add(entity.name);
        }
        dialog.setOnItemSelectListener(new ChoiceListDialog.OnItemSelectListener() {
            @Override
            public void onItemSelected(int position) {
                dialog.resetPicker();
                for (FlexValuesEntity entity : vocationList) {
                    if (entity.name.equals(names.get(position))) {
                        leaseContract.vocation = entity;
                        break;
                    }
                }
                tvJob.setText(leaseContract.vocation.name);
                // Same recomputation as for industry, since the rule depends on both choices.
                updateRequiredMarks();
            }
        });
        dialog.showItemsWithSelected(names, tvJob.getText().toString());
    }

    /**
     * Describes the area picker's three levels to LinkageView: what to load at each level, how
     * rows look, and where to store the final choice.
     */
    private LinkageView.LinkageAdapter linkageListener = new LinkageView.LinkageAdapter() {
        private int itemHeight;
        private int paddingLeft = 0;
        // One title per level: level 0 holds cities, 1 counties and 2 regions.
        private String[] titles = new String[]{"城市", "区域", "片区"};

        @Override
        public String[] getTitles() {
            return titles;
        }

        @Override
        public void loadData(LinkageView.LinkageAdapter.LinkageItem[] selected,
                             int position, LinkageView.LinkageAdapter.LoadCallback callback) {
            // Level 0 needs no parent and posts empty params. Levels 1 and 2 post the id of the
            // item chosen one level up.
            if (position == 0) {
                Map<String, Object> params = new HashMap<>();
                HttpClient.post(ApiUrls.getHost() + ApiUrls.queryAllCityList, this, params,
                        new HttpCallback<ListResponse<LeaseCityEntity>>() {
                            @Override
                            public void onFailure(String errCode, String errInfo) {
                                // Each request reports -1 with the list on success. On failure it
                                // reports null data, with 1 when errCode is "0009" and 2 for any
                                // other code.
                                callback.onLoaded("0009".equals(errCode) ? 1 : 2, null);
                            }

                            @Override
                            public void onSuccess(ListResponse<LeaseCityEntity> response, Call call, Response resp) {
                                callback.onLoaded(-1, response.data);
                            }
                        });

            } else if (position == 1 && selected[0] instanceof LeaseCityEntity) {
                Map<String, Object> params = new HashMap<>();
                params.put("cityid", ((LeaseCityEntity) selected[0]).cityid);
                HttpClient.post(ApiUrls.getHost() + ApiUrls.queryAllCountyByCityId, this, params,
                        new HttpCallback<ListResponse<LeaseAreaEntity>>() {
                            @Override
                            public void onFailure(String errCode, String errInfo) {
                                callback.onLoaded("0009".equals(errCode) ? 1 : 2, null);
                            }

                            @Override
                            public void onSuccess(ListResponse<LeaseAreaEntity> response, Call call, Response resp) {
                                callback.onLoaded(-1, response.data);
                            }
                        });
            } else if (position == 2 && selected[1] instanceof LeaseAreaEntity) {
                Map<String, Object> params = new HashMap<>();
                params.put("countyid", ((LeaseAreaEntity) selected[1]).countyid);
                HttpClient.post(ApiUrls.getHost() + ApiUrls.queryAllRegionByCountyId, this, params,
                        new HttpCallback<ListResponse<LeaseSmallAreaEntity>>() {
                            @Override
                            public void onFailure(String errCode, String errInfo) {
                                callback.onLoaded("0009".equals(errCode) ? 1 : 2, null);
                            }

                            @Override
                            public void onSuccess(ListResponse<LeaseSmallAreaEntity> response, Call call, Response resp) {
                                callback.onLoaded(-1, response.data);
                            }
                        });
            }
        }

        @Override
        public int[] getPageLayouts() {
            return new int[]{R.layout.item_linkview_list, R.layout.item_linkview_tag, R.layout.item_linkview_empty};
        }

        @Override
        public LinkageView.LinkageItemAdapter.ItemViewHolder createViewHolder(Context context, ViewGroup viewGroup, int position) {
            TextView textView = new TextView(context);
            // The row height and left padding are read from resources only on the first call, with
            // itemHeight == 0 marking that they are not yet cached.
            if (itemHeight == 0) {
                itemHeight = context.getResources().getDimensionPixelOffset(R.dimen.height_list_item);
                paddingLeft = context.getResources().getDimensionPixelOffset(R.dimen.padding_default);
            }
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setPadding(paddingLeft, 0, 0, 0);
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight);
            textView.setLayoutParams(params);
            // Each row is a single TextView, so getTextView just casts the root view.
            return new LinkageView.LinkageItemAdapter.ItemViewHolder(textView) {
                @Override
                public TextView getTextView() {
                    return (TextView) itemView;
                }
            };
        }

        @Override
        public void saveSelection(LinkageView.LinkageAdapter.LinkageItem[] items) {
            try {
                // Any of the three items may be null, and the label skips each null part. For
                // example, city "A", county "B" and region "C" give "A B C", and with no county
                // the label is "A C".
                leaseContract.workCityId = (LeaseCityEntity) items[0];
                leaseContract.workCountyId = (LeaseAreaEntity) items[1];
                leaseContract.workRegionId = (LeaseSmallAreaEntity) items[2];
                tvCompanyArea.setText(String.format("%s%s%s",
                        leaseContract.workCityId != null ? leaseContract.workCityId.getText() : "",
                        leaseContract.workCountyId != null ? " " + leaseContract.workCountyId.getText() : "",
                        leaseContract.workRegionId != null ? " " + leaseContract.workRegionId.getText() : ""));
                // workAddress mirrors the label text so the result and the next screen carry the
                // same string.
                leaseContract.workAddress = tvCompanyArea.getText().toString();
                linkageDialog.dismiss();
            } catch (Exception e) {
            }
        }

        @Override
        public int[] getButtonIds() {
            return new int[]{0, R.id.tv_reset, R.id.btn_confirm};
        }
    };
}
