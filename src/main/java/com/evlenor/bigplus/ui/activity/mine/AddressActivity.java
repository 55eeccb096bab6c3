/*
 * Shows a name, a building label and an address on one screen, with a no-data layout as the
 * fallback. start() puts the three strings into the launch intent. initData() shows them, or
 * reveals the no-data layout when all three are empty. loadData() asks the server for the address
 * and, on success, overwrites the three text views with the server values and hides that layout.
 * showNoData() only ever makes the layout visible, so the success callback is the one place that
 * hides it.
 */
package com.evlenor.bigplus.ui.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigpluslib.http.basebean.BaseResponse;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;
import com.orhanobut.logger.Logger;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class AddressActivity extends BaseActivity {

    @BindView(R.id.name_tv)
    TextView mNameTv;
    @BindView(R.id.build_tv)
    TextView mBuildTv;
    @BindView(R.id.address_tv)
    TextView mAddressTv;

    @BindView(R.id.no_data_layout)
    LinearLayout mNoDataLayout;

    /**
     * Puts the values under the extra keys "name", "build" and "address", which initData() reads
     * back by the same keys; renaming a key on one side only leaves that field empty.
     */
    public static void start(Context context, String name, String build, String address) {
        Intent intent = new Intent(context, AddressActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("build", build);
        intent.putExtra("address",address);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.bgy_add_address;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        // The no-data layout is shown only when all three extras are null or empty; if any one is
        // present, all three are set as they are, so a missing value shows as blank text.
        Intent intent = getIntent();
        String name = intent.getStringExtra("name");
        String build = intent.getStringExtra("build");
        String address = intent.getStringExtra("address");
        if (TextUtils.isEmpty(name) && TextUtils.isEmpty(build) && TextUtils.isEmpty(address)) {
            showNoData();
        } else {
            mNameTv.setText(name);
            mBuildTv.setText(build);
            mAddressTv.setText(address);
        }
    }

    @Override
    protected void loadData() {
        // The request sends an empty parameter map, so the server response alone decides which
        // address comes back.
        Map<String, String> params = new HashMap<>();
        HttpClient.request(ApiUrls.getHost() + ApiUrls.personalSelAddress, this, params, new HttpCallback<BaseResponse<Address>>() {

            // On an error response the base handling runs first and the no-data layout is then
            // shown; the text views keep whatever initData() put in them.
            @Override
            public void onResponseError(String responseCode, String errorMsg) {
                super.onResponseError(responseCode, errorMsg);
                Logger.i("responseError");
                showNoData();
            }

            @Override
            public void onSuccess(BaseResponse<Address> addressBaseResponse, Call call, Response response) {
                Logger.i("onSuccess");
                Address address = addressBaseResponse.data;
                if (address == null) {
                    showNoData();
                    return;
                }
                // Joins the parts with no separator in the fixed order province, city, county,
                // region, detail, and skips null or empty parts; for example "A", null, "B", "",
                // "C" gives "ABC".
                String fullAddress = "";
                {
                    StringBuilder builder = new StringBuilder();
                    String provinceName = address.provinceName;
                    if (!isTextEmpty(provinceName)) {
                        builder.append(provinceName);
                    }
                    String cityName = address.cityName;
                    if (!isTextEmpty(cityName)) {
                        builder.append(cityName);
                    }
                    String countryName = address.countyName;
                    if (!isTextEmpty(countryName)) {
                        builder.append(countryName);
                    }
                    String regionName = address.regionName;
                    if (!isTextEmpty(regionName)) {
                        builder.append(regionName);
                    }
                    String addressDetail = address.addressDetail;
                    if (!isTextEmpty(addressDetail)) {
                        builder.append(addressDetail);
                    }
                    fullAddress = builder.toString();
                }
                // The building text comes from projectAlias; if the name, the alias and the joined
                // address are all empty, the no-data layout is shown and the views stay unchanged.
                String buildName = address.projectAlias;
                if (TextUtils.isEmpty(address.name) && TextUtils.isEmpty(buildName) && TextUtils.isEmpty(fullAddress)) {
                    showNoData();
                    return;
                }
                mNameTv.setText(address.name);
                mBuildTv.setText(buildName);
                mAddressTv.setText(fullAddress);
                // Hides the no-data layout that initData() or an earlier error may have made
                // visible.
                mNoDataLayout.setVisibility(View.GONE);
            }

        });
    }

    private boolean isTextEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    private void showNoData() {
        mNoDataLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Payload read from BaseResponse.data in loadData(); only the name, projectAlias and the five
     * address parts are read, and any of them may be null.
     */
    private static class Address implements Serializable {

        public String name;
        public String provinceName;
        public String cityName;
        public String countyName;
        public String regionName;
        public String projectAlias;
        public String addressDetail;

    }

}
