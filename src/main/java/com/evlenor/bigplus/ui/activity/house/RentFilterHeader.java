/*
 * Builds a header view by inflating activity_house_map and placing a HouseMapPage widget in its
 * ll_content container, then hands the provider's rent request to that widget whenever
 * refreshFilter is called. createView has to run first: it stores the activity and the
 * HouseRentView provider and creates the widget that getFilterWidget, isFilterShowing and
 * refreshFilter all use.
 */
package com.evlenor.bigplus.ui.activity.house;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.entity.house.RentListEntity;
import com.evlenor.bigplus.entity.house.RentListRequest;
import com.evlenor.bigplus.request.HouseRentView;
import com.evlenor.bigplus.ui.order.OrderListView;
import com.evlenor.bigplus.weiget.HouseMapPage;

import java.util.List;

public class RentFilterHeader implements OrderListView<List<RentListEntity>> {

    private Activity activity;
    private HouseRentView requestProvider; // 接口传递参数内容

    private View contentView;
    private HouseMapPage filterWidget;

    /**
     * The widget is built with the stored activity, so createView must set activity before calling
     * this; the widget's own view, not the inflated layout, is added under ll_content.
     */
    private void addFilterWidget(View view) {
        LinearLayout headerView = view.findViewById(R.id.ll_content);
        filterWidget = new HouseMapPage(activity);
        contentView = filterWidget.createView();
        headerView.addView(contentView);
    }


    /**
     * 接口传递参数内容
     */
    private RentListRequest buildRequest() {
        return requestProvider.getRentRequest();
    }

    public HouseMapPage getFilterWidget() {
        return filterWidget;
    }

    /**
     * Assigns both fields before addFilterWidget because the widget constructor needs activity,
     * and refreshFilter later reads requestProvider.
     */
    public View createView(Activity activity, HouseRentView requestProvider) {
        this.activity = activity;
        this.requestProvider = requestProvider;

        View view = View.inflate(activity, R.layout.activity_house_map, null);
        addFilterWidget(view);
        setupData();
        setupListeners();
        return view;
    }

    /**
     * Passes through the result of collapsePanel on the widget; before createView filterWidget is
     * null and this throws.
     */
    public boolean isFilterShowing() {
        return filterWidget.collapsePanel();
    }

    private void setupListeners() {
    }

    private void setupData() {
    }


    @Override
    public void showLoadMoreError(String error) {

    }

    @Override
    public void showRefreshError(String error) {

    }

    @Override
    public void showRefreshList(List<RentListEntity> data) {

    }

    @Override
    public void showMoreList(List<RentListEntity> data) {

    }

    @Override
    public void onRequestFailed(String code, String message) {
    }

    /**
     * The request is fetched from the provider on each call, so changes made to it since the last
     * call reach the widget.
     */
    public void refreshFilter() {
        filterWidget.requestRentList(buildRequest());
    }
}
