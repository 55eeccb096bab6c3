/*
 * Shows a list of cities handed in by the caller and returns the tapped one as the activity
 * result. initData reads the list and the current city from the launching Intent, shows the
 * current city's name with 市 removed, and fills the adapter. The item-click listener set in
 * setListeners puts the chosen entity back under EXTRA_CITY and closes the screen. Opening and
 * closing use a slide-up and slide-down animation pair, set in initData and finish.
 */
package com.evlenor.bigplus.ui.activity.others;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter2.ActCityAdapter;
import com.evlenor.bigplus.entity.others.ActCityEntity;
import com.evlenor.bigplus.ui.activity.house.SpecialHouseListActivity;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigpluslib.widget.AutoSizeListView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class ActCityChooseActivity extends BaseActivity  {
    /**
     * Intent key for the Serializable List of ActCityEntity; both this key and EXTRA_CITY must be
     * present, otherwise the screen shows a toast and finishes.
     */
    public static String EXTRA_CITY_LIST = "citylist";
    /**
     * Key used both for the incoming current city and for the chosen city sent back in the result
     * Intent.
     */
    public static String EXTRA_CITY = "city";
    private List<ActCityEntity> cityList;
    private ActCityEntity selectedCity;

    @BindView(R.id.city_top_view)
    View cityTopView;
    @BindView(R.id.current_city_tv)
    TextView currentCityTv;
    @BindView(R.id.choose_city_listview)
    AutoSizeListView chooseCityListview;

    private ActCityAdapter cityAdapter;

    @Override
    protected void initViews() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_city_choose_act;
    }

    @Override
    protected void initData() {
        overridePendingTransition(R.anim.slide_up_in, R.anim.slide_still);
        cityTopView.setFocusable(true);
        cityTopView.setFocusableInTouchMode(true);
        cityTopView.requestFocus();

        // Both extras are required, and the unchecked casts rely on the caller having put a
        // List<ActCityEntity> and an ActCityEntity under these keys.
        if (getIntent().hasExtra(EXTRA_CITY_LIST) && getIntent().hasExtra(EXTRA_CITY)) {
            cityList = (List<ActCityEntity>) getIntent().getSerializableExtra(EXTRA_CITY_LIST);
            selectedCity = (ActCityEntity) getIntent().getSerializableExtra(EXTRA_CITY);
        } else {
            showToast("没有城市");
            finish();
        }
        // 展示当前城市
        if (null != selectedCity) {
            // Removes every 市 character, so for example 上海市 is shown as 上海.
            currentCityTv.setText(selectedCity.cityName.replace("市",""));
        }

        cityAdapter = new ActCityAdapter(context);
        chooseCityListview.setAdapter(cityAdapter);
        cityAdapter.addAll(cityList);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void setListeners() {
        super.setListeners();
        chooseCityListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ActCityEntity act_city = cityAdapter.getItem(position);
                // 选择后传递回去
                Intent intent = new Intent();
                intent.putExtra(EXTRA_CITY, act_city);
                // The result code itself is SpecialHouseListActivity.CITY_REQUEST_CODE rather than
                // RESULT_OK, so the caller has to compare resultCode against that constant.
                setResult(SpecialHouseListActivity.CITY_REQUEST_CODE, intent);
                finish();
                // Analytics tracking runs after finish(), which only schedules the close, so the
                // click is still recorded.
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish() so that the slide-down exit animation takes the place of the
        // default exit transition.
        overridePendingTransition(R.anim.slide_still, R.anim.slide_down_out);
    }
}
