/*
 * Ties a house map view, a presenter and a sliding rent list panel into one page. createView must
 * run first: it inflates the layout, and initViews builds the presenter, adapter and animations,
 * then sends a default filter request. Map events such as county focus, zoom-out and house
 * selection go to the presenter. The presenter answers through the HouseMapListView callbacks here
 * by placing markers, toggling a loading dialog that also disables the map, or filling the list. A
 * selected house is remembered, so later refresh and load-more calls fetch rentals for that same
 * house.
 */
package com.evlenor.bigplus.weiget;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.BaiduMap;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.base.BaseRecyclerAdapter;
import com.evlenor.bigplus.adapter.house.RentListAdapter;
import com.evlenor.bigplus.entity.house.CountyHouseEntity;
import com.evlenor.bigplus.entity.house.RentListEntity;
import com.evlenor.bigplus.entity.house.RentListRequest;
import com.evlenor.bigplus.presenter.house.HouseMapPresenter;
import com.evlenor.bigplus.request.HouseMapListView;
import com.evlenor.bigplus.ui.activity.house.HouseDetailActivity;
import com.evlenor.bigplus.utils.SensorDataHelper;
import com.evlenor.bigpluslib.location.LocationHelper;
import com.evlenor.bigpluslib.widget.dialog.LoadingDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

public class HouseMapPage implements HouseMapView.HouseMapListener, HouseMapListView {

    private Context context;
    private HouseMapView mapView;
    private HouseMapPresenter presenter;
    private RentListAdapter adapter;
    private TextView buildNameView;
    private TextView buildAddrView;
    private RelativeLayout listPanel;
    private RelativeLayout mapLoading;
    private XRecyclerView houseList;

    /**
     * Holds the last house picked on the map. Refresh and load-more reuse it, and collapsing the
     * panel does not clear it.
     */
    private CountyHouseEntity selectedHouse;

    private Animation showAnim;
    private Animation hideAnim;

    private LoadingDialog loadingDialog;


    private void initViews() {
        // The presenter is created before the views are looked up, but the first request is sent
        // only at the end, once the adapter and listeners are in place.
        presenter = new HouseMapPresenter(context, this);
        mapView = rootView.findViewById(R.id.house_map_page_map);
        buildNameView = rootView.findViewById(R.id.house_map_page_desc_name);
        buildAddrView = rootView.findViewById(R.id.house_map_page_desc_address);
        listPanel = rootView.findViewById(R.id.house_map_page_panel);
        houseList = rootView.findViewById(R.id.house_map_page_panel_list);
        mapLoading = rootView.findViewById(R.id.map_loading);

        loadingDialog = LoadingDialog.create(context);


        houseList.setPullRefreshEnabled(true);
        houseList.setLayoutManager(new LinearLayoutManager(context));
        adapter = new RentListAdapter(context);
        houseList.setAdapter(adapter);
        mapView.setListener(this);


        showAnim = AnimationUtils.loadAnimation(context, R.anim.menu_show);
        hideAnim = AnimationUtils.loadAnimation(context, R.anim.menu_hide);
        setListeners();

        requestRentList(new RentListRequest());
    }

    private void setListeners() {
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, Object data, int position) {
                RentListEntity entity = (RentListEntity) data;
                // The tracked position is one-based, so the first row is reported as 1.
                SensorDataHelper.INSTANCE.trackAppClickWithPosition(SensorDataHelper.SensorPropertyPage.HOUSE_MAP_PAGE.getPageName(),
                        SensorDataHelper.SensorPropertyModule.HOUSE_DIALOG_MODULE.getModuleName(), entity.title, position + 1);

                // A room id of 0 is passed as an empty string, any other value as its number; the
                // entrust id, record id and url are passed either way.
                if (entity.roomId == 0) {
                    HouseDetailActivity.startHouseDetailWithGood(context,
                            String.valueOf(entity.houseEntrustId), "",
                            String.valueOf(entity.id), entity.url);
                } else {
                    HouseDetailActivity.startHouseDetailWithGood(context,
                            String.valueOf(entity.houseEntrustId),
                            String.valueOf(entity.roomId),
                            String.valueOf(entity.id), entity.url);
                }
            }
        });
        houseList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh reloads from scratch (false) and load more appends the next page (true),
                // both for the same selected house.
                presenter.loadRentList(selectedHouse, false);
            }

            @Override
            public void onLoadMore() {
                presenter.loadRentList(selectedHouse, true);
            }
        });

        mapView.getMapView().getMap().setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                // The loading overlay is hidden only once the map reports that it has loaded.
                mapLoading.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Returns true when it closed a visible panel and false, changing nothing, when the panel was
     * already hidden. The page counter goes back to 1, so the next selection starts a fresh list.
     */
    public boolean collapsePanel() {
        if (listPanel.getVisibility() == View.VISIBLE) {
            presenter.setPage(1);
            listPanel.setVisibility(View.GONE);


            SensorDataHelper.INSTANCE.trackAppClick(SensorDataHelper.SensorPropertyPage.HOUSE_MAP_PAGE.getPageName(),
                    SensorDataHelper.SensorPropertyModule.HOUSE_DIALOG_MODULE.getModuleName(), "收起按钮");


            listPanel.startAnimation(hideAnim);
            // Unlike onSelectionCleared, collapsing also asks the map view to refresh its
            // selection.
            mapView.refreshSelection();
            return true;
        }
        return false;
    }


    /**
     * pauseMap and resumeMap forward to the map view's lifecycle methods and need createView to
     * have run.
     */
    public void pauseMap() {
        getView().getMapView().onPause();
    }

    public void resumeMap() {
        getView().getMapView().onResume();
    }

    public void requestRentList(RentListRequest request) {
        presenter.applyRequest(request);
    }

    @Override
    public void onItemFocused(int position, boolean isUp) {
        presenter.selectCounty(position, isUp);
    }

    @Override
    public HouseMapView getView() {
        return mapView;
    }

    @Override
    public void onZoomedOut() {
        presenter.resetFilter();
    }

    public View createView() {
        rootView = View.inflate(context, R.layout.mvp_house_map_page, null);
        initViews();
        return rootView;
    }

    /**
     * Clears overlays, destroys the map, then detaches the presenter and the location listener.
     */
    public void destroyMap() {
        // The location listener is removed before the map is cleared and destroyed, and the
        // presenter is detached last.
        LocationHelper.getInstance().removeListener(getView());
        getView().getMapView().getMap().clear();
        getView().getMapView().onDestroy();
        presenter.detachView();
    }

    @Override
    public void onHouseSelected(CountyHouseEntity entity) {
        // Shows the name and address, then loads the first page for this house; the results come
        // back through showRentList.
        this.selectedHouse = entity;
        buildNameView.setText(entity.buildName);
        buildAddrView.setText(entity.buildAddr);
        presenter.loadRentList(entity, false);
    }

    @Override
    public void showMapMarkers(int mode, List<HouseMapView.MapItem> mapItems) {
        mapView.showMapItems(mode, mapItems);
    }

    @Override
    public void onLocationUpdated() {
        // Ends a loading phase by closing the dialog and re-enabling the map, which undoes
        // showLoading. showEmpty and hideLoading do the same.
        loadingDialog.dismiss();
        mapView.getMapView().setEnabled(true);

    }

    @Override
    public void showEmpty() {
        loadingDialog.dismiss();
        mapView.getMapView().setEnabled(true);
    }

    @Override
    public void showCountyHouses(int mode, List<CountyHouseEntity> houses, HouseMapView.MapItem mapItem) {
        mapView.showHouses(mode, houses, mapItem);
    }

    @Override
    public void showStatus(int status) {
        // The toast helper receives the status as a string resource id.
        ToastUtils.showShort(status);
    }

    @Override
    public void onSelectionCleared() {
        // Uses the same closing steps as collapsePanel but leaves the map's selection alone, and
        // does nothing if the panel is already hidden.
        if (listPanel.getVisibility() == View.VISIBLE) {
            presenter.setPage(1);
            listPanel.setVisibility(View.GONE);
            listPanel.startAnimation(hideAnim);

            SensorDataHelper.INSTANCE.trackAppClick(SensorDataHelper.SensorPropertyPage.HOUSE_MAP_PAGE.getPageName(),
                    SensorDataHelper.SensorPropertyModule.HOUSE_DIALOG_MODULE.getModuleName(), "收起按钮");

        }
    }

    @Override
    public void hideLoading() {
        showEmpty();
    }

    @Override
    public void showToast(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
        mapView.getMapView().setEnabled(false);
    }

    @Override
    public void showRentList(List<RentListEntity> entities, int total, boolean isAppend) {
        // The panel slides in only when it is hidden, so later result pages do not replay the
        // animation.
        if (listPanel.getVisibility() == View.GONE) {
            listPanel.setVisibility(View.VISIBLE);
            listPanel.startAnimation(showAnim);
        }
        // Reuses the end-of-loading steps to close the dialog and re-enable the map.
        onLocationUpdated();

        adapter.setFooterThreshold(total);
        // Appending finishes a load-more. Replacing finishes a refresh and scrolls back to the
        // top.
        if (isAppend) {
            adapter.addAll(entities);
            adapter.notifyDataSetChanged();
            houseList.loadMoreComplete();
        } else {
            adapter.updateData(entities);
            adapter.notifyDataSetChanged();
            houseList.refreshComplete();
            houseList.scrollToPosition(0);
        }
        // Load-more stays on while fewer rows than total are shown. With total 25, it is enabled
        // at 20 rows and disabled at 25.
        houseList.setLoadingMoreEnabled(!(adapter.getData().size() >= total));
    }


    public HouseMapPage(Context context) {
        this.context = context;
    }

    /**
     * Assigned by createView; initViews and every view lookup depend on it.
     */
    private View rootView;
}
