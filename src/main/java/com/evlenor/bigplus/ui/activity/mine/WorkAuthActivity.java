/*
 * Lets the user view and edit work details (industry, vocation, company name, company area and
 * detailed address), starting from a UserDataEntity passed in the intent under "user_info" and
 * writing each choice back into that object. Industry and vocation options come from a local
 * FlexValuesDao lookup and are picked through ChoiceListDialog. The company area is picked through
 * a three-level city, county and region LinkageDialog whose levels are fetched from the server one
 * after another. hasCompanyFields decides whether the company fields are required; it is
 * recomputed whenever industry or vocation changes. Submitting validates the form, asks for
 * confirmation, posts the fields to the update endpoint and, on success, finishes and broadcasts
 * events over RxBus.
 */
package com.evlenor.bigplus.ui.activity.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.dao.cache.FlexValuesDao;
import com.evlenor.bigplus.entity.house.LeaseAreaEntity;
import com.evlenor.bigplus.entity.house.LeaseCityEntity;
import com.evlenor.bigplus.entity.house.LeaseSmallAreaEntity;
import com.evlenor.bigplus.entity.mine.InfoCompleteEntity;
import com.evlenor.bigplus.entity.mine.UserDataEntity;
import com.evlenor.bigplus.entity.others.FlexValuesEntity;
import com.evlenor.bigplus.event.mine.MineRefreshEvent;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigplus.utils.EmojiLengthFilter;
import com.evlenor.bigplus.utils.FlexValueUtils;
import com.evlenor.bigplus.weiget.LinkageDialog;
import com.evlenor.bigplus.weiget.LinkageView;
import com.evlenor.bigpluslib.http.basebean.BaseResponse;
import com.evlenor.bigpluslib.http.basebean.ListResponse;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;
import com.evlenor.bigpluslib.utils.RxBus;
import com.evlenor.bigpluslib.widget.dialog.ChoiceListDialog;
import com.evlenor.bigpluslib.widget.dialog.CommonDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

// 工作资料
public class WorkAuthActivity extends BaseActivity {

    @BindView(R.id.tv_industry)
    TextView tvIndustry; // 行业
    @BindView(R.id.tv_job)
    TextView tvJob; // 职业
    @BindView(R.id.et_company_name)
    EditText etCompanyName; // 公司名称
    @BindView(R.id.tv_company_area)
    TextView tvCompanyArea; // 公司所属区域
    @BindView(R.id.et_company_area_detail)
    EditText etCompanyAreaDetail; // 公司详细地址
    @BindView(R.id.tv_company_name_desc)
    TextView tvCompanyNameDesc;
    @BindView(R.id.tv_company_area_desc)
    TextView tvCompanyAreaDesc;
    @BindView(R.id.tv_company_area_detail_desc)
    TextView tvCompanyAreaDetailDesc;
    @BindView(R.id.btn_sure)
    Button btnSure;

    /**
     * Created at the end of initData, so showAreaPicker and saveSelection depend on initData
     * having run first.
     */
    private LinkageDialog linkageDialog; // 城市 选择器
    private CommonDialog confirmDialog;

    /**
     * Loaded once in initData; the null check there skips a reload. The pickers do nothing while a
     * list is null or empty.
     */
    private List<FlexValuesEntity> industryOptions; // 全部行业
    private List<FlexValuesEntity> vocationOptions; // 全部职业
    /**
     * Shared model: the pickers and saveSelection write codes and ids into it, confirmSubmit
     * copies the text fields into it, and submitWorkAuth reads every parameter from it.
     */
    private UserDataEntity userData;
    /**
     * False only when both the industry and the vocation labels read "其他"; set by
     * updateCompanyDescIcons and read by three of the checks in confirmSubmit.
     */
    boolean hasCompanyFields;

    /**
     * initData finishes the activity at once if the "user_info" extra is missing.
     */
    public static void start(Activity activity, UserDataEntity data) {
        Intent intent = new Intent(activity, WorkAuthActivity.class);
        intent.putExtra("user_info", data);
        activity.startActivity(intent);
    }

    @Override
    protected void initViews() {

    }

    /**
     * Works from the displayed labels, not the stored codes, so callers update tvIndustry and
     * tvJob before calling it. For example, industry "其他" with vocation "其他" clears the markers
     * and disables the company checks, while industry "其他" with any other vocation shows the
     * asterisk on all three labels and requires the fields.
     */
    private void updateCompanyDescIcons() {
        String industryName = tvIndustry.getText().toString();
        String vocationName = tvJob.getText().toString();
        if ("其他".equals(industryName) && "其他".equals(vocationName)) {
            hasCompanyFields = false;
            tvCompanyNameDesc.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tvCompanyAreaDesc.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tvCompanyAreaDetailDesc.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            hasCompanyFields = true;
            // One Drawable instance is shared by the three labels, each placed 20 px from its
            // text.
            Drawable drawable = context.getResources().getDrawable(R.drawable.icon_required_asterisk);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvCompanyNameDesc.setCompoundDrawablePadding(20);
            tvCompanyNameDesc.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            tvCompanyAreaDesc.setCompoundDrawablePadding(20);
            tvCompanyAreaDesc.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            tvCompanyAreaDetailDesc.setCompoundDrawablePadding(20);
            tvCompanyAreaDetailDesc.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_work_auth;
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void initData() {
        // Checked before anything else reads userData; without it every later step would
        // dereference null.
        userData = (UserDataEntity) getIntent().getSerializableExtra("user_info");
        if (userData == null) {
            super.finish();
            return;
        }

        // The options come from the local database by parent code, not from the server.
        if (industryOptions == null) {
            industryOptions = new FlexValuesDao(getDatabaseHelper()).queryBySuperCode("1008657");
        }

        if (vocationOptions == null) {
            vocationOptions = new FlexValuesDao(getDatabaseHelper()).queryBySuperCode("1008671");
        }
        // 为EditText设置限制字数为20字
        etCompanyName.setFilters(new InputFilter[]{new EmojiLengthFilter(20)});
        // 为EditText设置限制字数为40字
        etCompanyAreaDetail.setFilters(new InputFilter[]{new EmojiLengthFilter(40)});

        // The button reads "更新" when an industry is already stored and "确定" otherwise; only the
        // industry decides this.
        if (!TextUtils.isEmpty(userData.industry)) {
            tvIndustry.setText(FlexValueUtils.codeToName(userData.industry, industryOptions));
            btnSure.setText("更新");
        } else {
            btnSure.setText("确定");
        }

        if (!TextUtils.isEmpty(userData.vocation)) {
            tvJob.setText(FlexValueUtils.codeToName(userData.vocation, vocationOptions));
        }

        // The area label is filled only from a non-empty workAddress. The area ids are not
        // restored here, so confirmSubmit still needs a new area pick when they are empty.
        if (!TextUtils.isEmpty(userData.workAddress)) {
            tvCompanyArea.setText(userData.workAddress);
        }
        etCompanyName.setText(userData.company);
        etCompanyAreaDetail.setText(userData.workDetailAddress);

        // Runs after the labels are filled so the required markers and hasCompanyFields match the
        // loaded data.
        updateCompanyDescIcons();
        linkageDialog = new LinkageDialog(context);
    }

    /**
     * Drives the three area pages: index 0 lists cities, 1 counties of the chosen city, 2 regions
     * of the chosen county. titles, layouts and button ids all line up by that index.
     */
    private LinkageView.LinkageAdapter areaLinkageAdapter = new LinkageView.LinkageAdapter() {

        private String[] titles = {"城市", "区域", "片区"};
        // Resolved lazily on the first createViewHolder call. itemHeight 0 means the dimensions
        // have not been read yet.
        private int itemHeight, paddingLeft = 0;

        @Override
        public int[] getPageLayouts() {
            return new int[]{R.layout.view_linkage_list, R.layout.dialog_linkage_tag, R.layout.dialog_linkage_empty};
        }

        @Override
        public String[] getTitles() {
            return titles;
        }

        @Override
        public LinkageView.LinkageItemAdapter.ItemViewHolder createViewHolder(Context context, ViewGroup parent, int viewType) {
            TextView textView = new TextView(context);
            if (itemHeight == 0) {
                itemHeight = context.getResources().getDimensionPixelOffset(R.dimen.linkage_item_height);
                paddingLeft = context.getResources().getDimensionPixelOffset(R.dimen.linkage_item_padding_left);
            }
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setPadding(paddingLeft, 0, 0, 0);
            textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
            return new LinkageView.LinkageItemAdapter.ItemViewHolder(textView) {
                @Override
                public TextView getTextView() {
                    return (TextView) itemView;
                }
            };
        }

        @Override
        public int[] getButtonIds() {
            // The first page has 0 instead of a view id; the other two pages name views in their
            // layouts.
            return new int[]{0, R.id.tv_current, R.id.tv_reset};
        }

        @Override
        public void loadData(LinkageItem[] choices, int itemIndex, final LoadCallback callback) {
            if (itemIndex == 0) {
                Map params = new HashMap<>();
                HttpClient.request(ApiUrls.getHost() + ApiUrls.queryAllCityList, this, params, new HttpCallback<ListResponse<LeaseCityEntity>>() {
                    @Override
                    public void onError(String resultCode, String resultMsg) {
                        // Errors report state 1 for result code "0009" and 2 for any other code,
                        // with no items. Success reports -1 with the returned list.
                        callback.onLoaded("0009".equals(resultCode) ? 1 : 2, null);
                    }
                    @Override
                    public void onSuccess(ListResponse<LeaseCityEntity> map, Call call, Response response) {
                        callback.onLoaded(-1, map.data);
                    }
                });
            } else if (itemIndex == 1 && choices[0] instanceof LeaseCityEntity) {
                Map params = new HashMap<>();
                // Counties are requested for the cityid of the city chosen on page 0.
                params.put("cityid", ((LeaseCityEntity) choices[0]).cityid);
                HttpClient.request(ApiUrls.getHost() + ApiUrls.queryAllCountyByCityId, this, params, new HttpCallback<ListResponse<LeaseAreaEntity>>() {
                    @Override
                    public void onError(String resultCode, String resultMsg) {
                        callback.onLoaded("0009".equals(resultCode) ? 1 : 2, null);
                    }
                    @Override
                    public void onSuccess(ListResponse<LeaseAreaEntity> map, Call call, Response response) {
                        callback.onLoaded(-1, map.data);
                    }
                });
            } else if (itemIndex == 2 && choices[1] instanceof LeaseAreaEntity) {
                Map params = new HashMap<>();
                // Regions are requested for the countyid of the county chosen on page 1.
                params.put("countyid", ((LeaseAreaEntity) choices[1]).countyid);
                HttpClient.request(ApiUrls.getHost() + ApiUrls.queryAllRegionByCountyId, this, params, new HttpCallback<ListResponse<LeaseSmallAreaEntity>>() {
                    @Override
                    public void onError(String resultCode, String resultMsg) {
                        callback.onLoaded("0009".equals(resultCode) ? 1 : 2, null);
                    }
                    @Override
                    public void onSuccess(ListResponse<LeaseSmallAreaEntity> map, Call call, Response response) {
                        callback.onLoaded(-1, map.data);
                    }
                });
            }
        }

        @Override
        public void saveSelection(LinkageItem[] choices) {
            try {
                LeaseCityEntity cityData = (LeaseCityEntity) choices[0];
                LeaseAreaEntity countyData = (LeaseAreaEntity) choices[1];
                LeaseSmallAreaEntity regionData = (LeaseSmallAreaEntity) choices[2];
                userData.workCityId = String.valueOf(cityData.cityid);
                userData.workCountyId = String.valueOf(countyData.countyid);
                userData.workRegionId = String.valueOf(regionData.regionid);
                // Joins the three names with spaces, e.g. city "A", county "B", region "C" gives
                // "A B C". workAddress then copies that label text, so the submitted value matches
                // what is shown.
                tvCompanyArea.setText(String.format("%s%s%s",
                        userData.workCityId != null ? cityData.getText() : "",
                        userData.workCountyId != null ? " " + countyData.getText() : "",
                        userData.workRegionId != null ? " " + regionData.getText() : ""
                ));
                userData.workAddress = tvCompanyArea.getText().toString();
                linkageDialog.dismiss();
            } catch (Exception e) {

            }
        }

    };

    /**
     * Routes the four clickable views to their actions; any other id is ignored.
     */
    @OnClick({R.id.ll_industry, R.id.ll_job, R.id.ll_companyArea, R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_industry:
                showIndustryPicker();
                break;
            case R.id.ll_job:
                showVocationPicker();
                break;
            case R.id.ll_companyArea:
                showAreaPicker();
                break;
            case R.id.btn_sure:
                confirmSubmit();
                break;
            default:
                break;
        }
    }

    /**
     * 显示 公司所属地区 选择器
     */
    private void showAreaPicker() {
        // The adapter is handed over on every open, before show.
        linkageDialog.showWithAdapter(areaLinkageAdapter);
        linkageDialog.show();
    }

    /**
     * 显示 行业 选择器
     */
    private void showIndustryPicker() {
        // With no options, a tap does nothing.
        if (industryOptions == null || industryOptions.isEmpty()) {
            return;
        }

        final ChoiceListDialog picker = new ChoiceListDialog(this);
        // Labels keep the order of industryOptions. The chosen index is mapped back by name, so
        // with duplicate names the first matching entry's code wins.
        final List<String> labels = new ArrayList<>();
        for (FlexValuesEntity item : industryOptions) {
            labels.add(item.name);
        }

        picker.setOnItemSelectListener(new ChoiceListDialog.OnItemSelectListener() {
            @Override
            public void onItemSelected(int index) {
                // The picker is reset before the choice is stored.
                picker.resetPicker();
                for (FlexValuesEntity item : industryOptions) {
                    if (item.name.equals(labels.get(index))) {
                        userData.industry = item.code;
                        tvIndustry.setText(item.name);
                        // The required markers are refreshed after each industry change, since the
                        // "其他" rule depends on it.
                        updateCompanyDescIcons();
                        break;
                    }
                }
            }
        });

        // Preselects the label currently shown, if it is in the list.
        picker.showItemsWithSelected(labels, tvIndustry.getText().toString());
    }

    /**
     * 显示 职业 选择器
     */
    private void showVocationPicker() {
        if (vocationOptions == null || vocationOptions.isEmpty()) {
            return;
        }

        final ChoiceListDialog picker = new ChoiceListDialog(this);
        // Same name-based mapping as the industry picker: with duplicate names the first match's
        // code is stored.
        final List<String> labels = new ArrayList<>();
        for (FlexValuesEntity item : vocationOptions) {
            labels.add(item.name);
        }

        picker.setOnItemSelectListener(new ChoiceListDialog.OnItemSelectListener() {
            @Override
            public void onItemSelected(int index) {
                picker.resetPicker();
                for (FlexValuesEntity item : vocationOptions) {
                    if (item.name.equals(labels.get(index))) {
                        userData.vocation = item.code;
                        tvJob.setText(item.name);
                        // Vocation also feeds the "其他" rule, so the markers are refreshed here
                        // too.
                        updateCompanyDescIcons();
                        break;
                    }
                }
            }
        });

        picker.showItemsWithSelected(labels, tvJob.getText().toString());
    }

    /**
     * 确认提交
     */
    private void confirmSubmit() {
        // Checks run in order and stop at the first failure, so only one toast is shown. The
        // company checks apply only when hasCompanyFields is true.
        if (TextUtils.isEmpty(userData.industry)) {
            showToast("请选择行业");
            return;
        }
        if (TextUtils.isEmpty(userData.vocation)) {
            showToast("请选择职业");
            return;
        }
        if (hasCompanyFields && TextUtils.isEmpty(etCompanyName.getText().toString())) {
            showToast("请输入您的公司名称");
            return;
        }
        if (hasCompanyFields && TextUtils.isEmpty(tvCompanyArea.getText().toString())) {
            showToast("请选择公司所属地区");
            return;
        }
        // Besides the typed address, all three area ids are required. An area label restored from
        // workAddress without ids still fails here, showing the detailed-address message.
        if (hasCompanyFields && (TextUtils.isEmpty(etCompanyAreaDetail.getText().toString()) ||
                TextUtils.isEmpty(userData.workCityId) || TextUtils.isEmpty(userData.workCountyId) || TextUtils.isEmpty(userData.workRegionId))) {
            showToast("请输入您的公司详细地址");
            return;
        }
        // The typed fields are copied into userData only after validation passes. They stay copied
        // even if the user then cancels the dialog.
        userData.company = etCompanyName.getText().toString();
        userData.workDetailAddress = etCompanyAreaDetail.getText().toString();
        confirmDialog = new CommonDialog(context);
        confirmDialog.showWithoutSubTitle("确定提交工作信息？", "", "取消", "确定", true, new CommonDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                // Confirming sends the request; cancelling only closes the dialog.
                submitWorkAuth();
            }
            @Override
            public void cancel() {
                confirmDialog.dismiss();
            }
        });
    }

    /**
     * 提交修改信息
     */
    public void submitWorkAuth() {
        // All eight values come from userData. The company and area values may be empty or null
        // when hasCompanyFields is false.
        Map<String, String> params = new HashMap<String, String>();
        params.put("industry", userData.industry);
        params.put("vocation", userData.vocation);
        params.put("company", userData.company);
        params.put("workCityId", userData.workCityId);
        params.put("workCountyId", userData.workCountyId);
        params.put("workRegionId", userData.workRegionId);
        params.put("workAddress", userData.workAddress);
        params.put("workDetailAddress", userData.workDetailAddress);

        hideLoading();
        // The request is tagged with TAG, unlike the area requests, which use the adapter as their
        // tag.
        HttpClient.request(ApiUrls.getHost() + ApiUrls.updateUserInfo, TAG, params, new HttpCallback<BaseResponse<InfoCompleteEntity>>() {
            @Override
            public void onError(String resultCode, String resultMsg) {
                showEmpty();
                handleApiError(resultCode, resultMsg);
            }
            @Override
            public void onSuccess(BaseResponse<InfoCompleteEntity> response, Call call, Response okResponse) {
                showEmpty();
                WorkAuthActivity.this.finish();
                // After success, industryFinish is set to 1, then a MineRefreshEvent and the
                // updated userData object are posted on RxBus for subscribers.
                userData.industryFinish = 1;
                RxBus.getInstance().post(new MineRefreshEvent());
                RxBus.getInstance().post(userData);
            }
        });
    }

}
