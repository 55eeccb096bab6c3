/*
 * Shows rentals on a map panel (RentFilterHeader) under the same four-tab DropDownMenu as the list
 * page. The activity acts as the HouseRentView that supplies the request and flex values, and it
 * offers no carried house list. A keyword from the intent or from the search page goes into the
 * request and refreshes the map panel. Pause, resume and destroy are forwarded to the panel's map
 * widget. The back key is swallowed while the panel's filter is showing.
 */
package com.evlenor.bigplus.ui.activity.house;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.dao.cache.HouseFlexValuesDao;
import com.evlenor.bigplus.entity.house.RentListRequest;
import com.evlenor.bigplus.entity.house.ShelfHouseEntity;
import com.evlenor.bigplus.entity.others.HouseFlexValuesEntity;
import com.evlenor.bigplus.request.HouseRentView;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigplus.utils.SensorDataHelper;
import com.evlenor.bigplus.weiget.DropDownMenu;
import com.evlenor.bigpluslib.utils.SpUtils;
import com.evlenor.bigpluslib.utils.StringUtils2;

import java.util.ArrayList;
import java.util.List;

public class RentMapActivity extends BaseActivity implements View.OnClickListener, HouseRentView {

    @BindView(R.id.down_menu)
    DropDownMenu downMenu;
    @BindView(R.id.tv_search)
    TextView mSearchTv;
    @BindView(R.id.iv_list)
    ImageView ivList;

    private RentFilterView moreTab;

    private SecondTab priceTab;

    private RentFilterHeader mapPanel;

    private String keyword;
    private RentListRequest listRequest;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_rent_map;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void loadData() {
    }

    /**
     * Filter changes refresh the map panel rather than a list; mapPanel is set in initData, so
     * this relies on initData having run.
     */
    @Override
    public void onFilterChanged() {
        mapPanel.refreshFilter();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Unlike the list page, the keyword always comes from the intent. The city code comes from
        // the "city_code" preference, with "440100" as the fallback when it is not stored.
        String keyword = intent.getStringExtra("keyword");
        Log.e("rentKeyword", "rentKeyword==>" + keyword);
        listRequest = new RentListRequest();
        listRequest.cityCode = SpUtils.getString("city_code", "440100");
        if (StringUtils2.isNotEmpty(keyword)) {
            listRequest.keyword = keyword;
            this.keyword = keyword;
            mSearchTv.setText(keyword);
        }
        ArrayList<String> headers = new ArrayList<>();
        headers.add("区域");
        headers.add("价格");
        headers.add("户型");
        headers.add("更多");

        ArrayList<View> popupViews = new ArrayList<>();
        // The type menu is created before the area menu, but popupViews is still filled in header
        // order: area, price, type, more.
        HouseTypeFilterMenu typeFilterMenu = new HouseTypeFilterMenu();
        FirstTab baseFilterMenu = new FirstTab();
        View areaMenu = baseFilterMenu.createView(this, downMenu, headers.get(0), SensorDataHelper.SensorPropertyPage.HOUSE_MAP_PAGE.getPageName(), this);
        priceTab = new SecondTab();
        View priceMenu = priceTab.createView(this, downMenu, headers.get(1), SensorDataHelper.SensorPropertyPage.HOUSE_MAP_PAGE.getPageName(), this);
        View countMenuView = typeFilterMenu.createView(this, downMenu, SensorDataHelper.SensorPropertyPage.HOUSE_MAP_PAGE.getPageName(), this);
        moreTab = new RentFilterView();
        // Only the map page expands the more tab, and it does so before createView builds the
        // tab's view.
        moreTab.setExpanded(true);
        View moreTabView = moreTab.createView(this, downMenu, headers.get(3), SensorDataHelper.SensorPropertyPage.HOUSE_MAP_PAGE.getPageName(), this);
        mapPanel = new RentFilterHeader();
        // The map panel is the content under the menu, where the list page puts its list view.
        View mapPanels = mapPanel.createView(this, this);
        popupViews.add(areaMenu);
        popupViews.add(priceMenu);
        popupViews.add(countMenuView);
        popupViews.add(moreTabView);
        downMenu.setDropDownMenu(headers, popupViews, mapPanels);
    }

    public void refreshMap(String keyword) {
        mapPanel.refreshFilter();
    }

    @Override
    public List<ShelfHouseEntity> getShelfHouses() {
        // The map page carries no house list, so callers always get null.
        return null;
    }

    @Override
    public List<HouseFlexValuesEntity> getFlexValues() {
        HouseFlexValuesDao flexValuesDao = new HouseFlexValuesDao(getDatabaseHelper());
        return flexValuesDao.queryBySuperCode("11011");
    }

    @Override
    public RentListRequest getRentRequest() {
        return listRequest;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 100) {
            if (data != null) {
                final String extra = data.getStringExtra("extra");
                // Two nulls count as equal, so an unchanged keyword does not refresh the map; a
                // null result while a keyword is set clears it.
                if (!TextUtils.equals(keyword, extra)) {
                    mSearchTv.setText(extra);
                    keyword = extra;
                    listRequest.keyword = extra;
                    refreshMap(keyword);
                }
            }
        }
    }


    @OnClick({R.id.ivBack, R.id.tv_search, R.id.iv_list})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            // Closes the map page instead of starting a list page.
            case R.id.iv_list: {
                finish();
                break;
            }
            case R.id.tv_search: {
                Intent intent = new Intent(this, SearchRentActivity.class);
                String stringTop = mSearchTv.getText().toString().trim();
                if (!TextUtils.isEmpty(stringTop)) {
                    intent.putExtra("extra", stringTop);
                }
                startActivityForResult(intent, 100);
                break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (moreTab != null) {
            moreTab.cancelRequests();
        }
        if (priceTab != null) {
            priceTab.release();
        }
        // The map widget is destroyed after the tabs are cleaned up; this needs mapPanel, which
        // initData creates.
        mapPanel.getFilterWidget().destroyMap();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the panel reports its filter as showing, a back key press is consumed by returning
        // true and the page stays open; otherwise the default handling runs.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            if (mapPanel.isFilterShowing()) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 地图跟随页面暂停
        mapPanel.getFilterWidget().pauseMap();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 地图跟随页面恢复
        mapPanel.getFilterWidget().resumeMap();
    }
}
