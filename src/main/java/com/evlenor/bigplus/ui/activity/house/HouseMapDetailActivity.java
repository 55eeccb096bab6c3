/*
 * Shows one building on a Baidu map, lets the user overlay nearby points of interest by category,
 * and opens a navigation dialog. start() passes the address and coordinates as extras; initData()
 * reads them, centres the map, pins a text marker and creates one PoiSearch whose listener is set
 * before any search. Each of the six category buttons toggles a MarkerGroup. Turning a group on
 * sets keyword and poiIconRes and fires a nearby search, and the asynchronous result listener
 * reads poiIconRes to choose which group receives the new markers; turning it off removes that
 * group's markers.
 */
package com.evlenor.bigplus.ui.activity.house;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.inner.GeoPoint;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigplus.utils.SensorDataHelper;
import com.evlenor.bigplus.weiget.NavigationDialog;
import com.evlenor.bigpluslib.utils.SpUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class HouseMapDetailActivity extends BaseActivity {
  private BaiduMap baiduMap;
  private GeoPoint geoPoint = null;
  private LatLng latLng;
  private String buildAddr;
  private PoiSearch poiSearch;
  /**
   * Set to the category's string before each search and reused as the analytics label for that
   * tap.
   */
  private String keyword = "";
  private int poiIconRes;//当前点击的是哪一个图标，用于显示、搜索及 mark 点的图标资源

  /**
   * One group per category, created on the first tap of its button and reused afterwards; each is
   * null until then.
   */
  private MarkerGroup metroGroup;
  private MarkerGroup busGroup;
  private MarkerGroup restaurantGroup;
  private MarkerGroup shopGroup;
  private MarkerGroup bankGroup;
  private MarkerGroup cinemaGroup;

  @BindView(R.id.house_map_mapview)
  MapView houseMapMapview;
  @BindView(R.id.house_map_metro)
  ImageView houseMapMetro;
  @BindView(R.id.house_map_bus)
  ImageView houseMapBus;
  @BindView(R.id.house_map_restaurant)
  ImageView houseMapRestaurant;
  @BindView(R.id.house_map_shop)
  ImageView houseMapShop;
  @BindView(R.id.house_map_bank)
  ImageView houseMapBank;
  @BindView(R.id.house_map_cinema)
  ImageView houseMapCinema;
  @BindView(R.id.house_map_navi)
  LinearLayout houseMapNavi;

  /**
   * The two extra keys must match those read in initData(). FLAG_ACTIVITY_CLEAR_TOP makes Android
   * clear any activities above an existing instance of this screen in the task instead of stacking
   * another copy on top.
   */
  public static void start(Context context, String buildAddr, LatLng latLng) {
    Intent intent = new Intent(context, HouseMapDetailActivity.class);
    intent.putExtra("build_addr", buildAddr);
    intent.putExtra("lat_lng", latLng);
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    context.startActivity(intent);
  }

  @Override
  protected void initViews() { }

  @Override
  protected void initData() {
    buildAddr = getIntent().getStringExtra("build_addr");
    // latLng is used without a null check below as marker position, map centre and search centre,
    // so callers must always pass it.
    latLng = getIntent().getParcelableExtra("lat_lng");

    //创建初始map，设置缩放等
    baiduMap = houseMapMapview.getMap();
    UiSettings uiSettings = baiduMap.getUiSettings();
    // 禁止旋转手势
    uiSettings.setRotateGesturesEnabled(false);
    // 设置指北针
    uiSettings.setCompassEnabled(true);
    // Tilt (overlook) gestures are also off, so only panning and pinch zoom stay enabled alongside
    // the compass.
    uiSettings.setOverlookingGesturesEnabled(false);
    uiSettings.setScrollGesturesEnabled(true);
    uiSettings.setZoomGesturesEnabled(true);

    //创建 custom mark 覆盖层，显示地址
    TextView textView = (TextView) View.inflate(context, R.layout.view_text_map_poi, null);
    textView.setText(buildAddr);
    BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(textView);
    MarkerOptions markerOptions = new MarkerOptions()
        .position(latLng)
        .icon(bitmap);
    baiduMap.addOverlay(markerOptions);

    //更新中心点中和缩放比例,缩放16
    MapStatus mMapStatus = new MapStatus.Builder()
        .target(latLng)
        .zoom(16)
        .build();
    MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory
        .newMapStatus(mMapStatus);
    baiduMap.setMapStatus(mMapStatusUpdate);

    //初始数据 及其他工具
    poiSearch = PoiSearch.newInstance();
    // The listener must be attached before the first searchNearby call in onViewClicked; all
    // results arrive through it.
    poiSearch.setOnGetPoiSearchResultListener(poiSearchListener);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_house_map_detail;
  }

  @Override
  protected void loadData() { }

  @Override
  protected void onDestroy() {
    // The search object is released before the map view and before super.onDestroy(); this relies
    // on initData() having created poiSearch.
    poiSearch.destroy();
    houseMapMapview.onDestroy();
    super.onDestroy();
  }

  @Override
  protected void setListeners() {
    super.setListeners();
    houseMapNavi.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        SensorDataHelper.INSTANCE.trackAppClick(
            SensorDataHelper.SensorPropertyPage.HOUSE_DETAILS_PAGE.getPageName(),
            SensorDataHelper.SensorPropertyModule.HOUSE_MAP_MODULE.getModuleName(),
            "导航");
        // The start point comes from coordinates stored as strings in SpUtils. With none stored,
        // both default to "0" and the start becomes (0.0, 0.0); a stored value that is not a
        // number makes parseDouble throw NumberFormatException.
        String lat = SpUtils.getString("latitude", "0");
        String lon = SpUtils.getString("longitude", "0");
        LatLng start = new LatLng(Double.parseDouble(lat), Double.parseDouble(lon));
        new NavigationDialog(context, buildAddr, start, latLng).show();
      }
    });
  }

  /**
   * 按钮点击事件
   *
   * @param view 视图
   */
  @OnClick({R.id.house_map_metro_ll, R.id.house_map_bus_ll, R.id.house_map_restaurant_ll, R.id.house_map_shop_ll, R.id.house_map_bank_ll, R.id.house_map_cinema_ll})
  public void onViewClicked(View view) {
    // Each case runs the same toggle for its own group, icon view and resources; the metro case
    // below shows the pattern for all six.
    switch (view.getId()) {
      case R.id.house_map_metro_ll: // metro
        // A new group starts hidden, so the first tap on a category always takes the search
        // branch.
        if (metroGroup == null) {
          metroGroup = new MarkerGroup(new ArrayList<Marker>(), false);
        }
        // Hiding takes each marker off the map, then empties the list so the next show starts from
        // zero, and restores the unselected icon.
        if (metroGroup.visible) {
          for (Marker marker : metroGroup.markers) {
            marker.remove();
          }
          metroGroup.markers.clear();
          metroGroup.visible = false;
          houseMapMetro.setImageResource(R.drawable.map_poi_metro);
        } else {
          keyword = getResources().getString(R.string.house_map_metro);
          poiIconRes = R.drawable.map_poi_metro_selected;
          houseMapMetro.setImageResource(R.drawable.map_poi_metro_selected);
          // visible is set true before the search returns. If the user taps again before results
          // arrive, the hide branch clears an empty list, and the later results are dropped by the
          // visible check in the listener.
          metroGroup.visible = true;
          hideLoading();
          //周边检索参数设置
          PoiNearbySearchOption nearbyparams = new PoiNearbySearchOption();
          // The search is centred on the building's latLng with radius 5000, not on the user's
          // stored position.
          nearbyparams.location(latLng).keyword(keyword).radius(5000);
          //检索
          poiSearch.searchNearby(nearbyparams);
          // The analytics event is sent only when a category is turned on, never when it is turned
          // off.
          SensorDataHelper.INSTANCE.trackAppClick(
              SensorDataHelper.SensorPropertyPage.HOUSE_DETAILS_PAGE.getPageName(),
              SensorDataHelper.SensorPropertyModule.HOUSE_MAP_MODULE.getModuleName(),
              keyword);
        }
        break;
      case R.id.house_map_bus_ll: // bus
        if (busGroup == null) {
          busGroup = new MarkerGroup(new ArrayList<Marker>(), false);
        }
        if (busGroup.visible) {
          for (Marker marker : busGroup.markers) {
            marker.remove();
          }
          busGroup.markers.clear();
          busGroup.visible = false;
          houseMapBus.setImageResource(R.drawable.map_poi_bus);
        } else {
          keyword = getResources().getString(R.string.house_map_bus);
          poiIconRes = R.drawable.map_poi_bus_selected;
          houseMapBus.setImageResource(R.drawable.map_poi_bus_selected);
          busGroup.visible = true;
          hideLoading();
          //周边检索参数设置
          PoiNearbySearchOption nearbyparams = new PoiNearbySearchOption();
          nearbyparams.location(latLng).keyword(keyword).radius(5000);
          //检索
          poiSearch.searchNearby(nearbyparams);
          SensorDataHelper.INSTANCE.trackAppClick(
              SensorDataHelper.SensorPropertyPage.HOUSE_DETAILS_PAGE.getPageName(),
              SensorDataHelper.SensorPropertyModule.HOUSE_MAP_MODULE.getModuleName(),
              keyword);
        }
        break;
      case R.id.house_map_restaurant_ll: // restaurant
        if (restaurantGroup == null) {
          restaurantGroup = new MarkerGroup(new ArrayList<Marker>(), false);
        }
        if (restaurantGroup.visible) {
          for (Marker marker : restaurantGroup.markers) {
            marker.remove();
          }
          restaurantGroup.markers.clear();
          restaurantGroup.visible = false;
          houseMapRestaurant.setImageResource(R.drawable.map_poi_restaurant);
        } else {
          keyword = getResources().getString(R.string.house_map_restaurant);
          poiIconRes = R.drawable.map_poi_restaurant_selected;
          houseMapRestaurant.setImageResource(R.drawable.map_poi_restaurant_selected);
          restaurantGroup.visible = true;
          hideLoading();
          //周边检索参数设置
          PoiNearbySearchOption nearbyparams = new PoiNearbySearchOption();
          nearbyparams.location(latLng).keyword(keyword).radius(5000);
          //检索
          poiSearch.searchNearby(nearbyparams);
          SensorDataHelper.INSTANCE.trackAppClick(
              SensorDataHelper.SensorPropertyPage.HOUSE_DETAILS_PAGE.getPageName(),
              SensorDataHelper.SensorPropertyModule.HOUSE_MAP_MODULE.getModuleName(),
              keyword);
        }
        break;
      case R.id.house_map_shop_ll: // shop
        if (shopGroup == null) {
          shopGroup = new MarkerGroup(new ArrayList<Marker>(), false);
        }
        if (shopGroup.visible) {
          for (Marker marker : shopGroup.markers) {
            marker.remove();
          }
          shopGroup.markers.clear();
          shopGroup.visible = false;
          houseMapShop.setImageResource(R.drawable.map_poi_shop);
        } else {
          keyword = getResources().getString(R.string.house_map_shop);
          poiIconRes = R.drawable.map_poi_shop_selected;
          houseMapShop.setImageResource(R.drawable.map_poi_shop_selected);
          shopGroup.visible = true;
          hideLoading();
          //周边检索参数设置
          PoiNearbySearchOption nearbyparams = new PoiNearbySearchOption();
          nearbyparams.location(latLng).keyword(keyword).radius(5000);
          //检索
          poiSearch.searchNearby(nearbyparams);
          SensorDataHelper.INSTANCE.trackAppClick(
              SensorDataHelper.SensorPropertyPage.HOUSE_DETAILS_PAGE.getPageName(),
              SensorDataHelper.SensorPropertyModule.HOUSE_MAP_MODULE.getModuleName(),
              keyword);
        }
        break;
      case R.id.house_map_bank_ll: // bank
        if (bankGroup == null) {
          bankGroup = new MarkerGroup(new ArrayList<Marker>(), false);
        }
        if (bankGroup.visible) {
          for (Marker marker : bankGroup.markers) {
            marker.remove();
          }
          bankGroup.markers.clear();
          bankGroup.visible = false;
          houseMapBank.setImageResource(R.drawable.map_poi_bank);
        } else {
          keyword = getResources().getString(R.string.house_map_bank);
          poiIconRes = R.drawable.map_poi_bank_selected;
          houseMapBank.setImageResource(R.drawable.map_poi_bank_selected);
          bankGroup.visible = true;
          hideLoading();
          //周边检索参数设置
          PoiNearbySearchOption nearbyparams = new PoiNearbySearchOption();
          nearbyparams.location(latLng).keyword(keyword).radius(5000);
          //检索
          poiSearch.searchNearby(nearbyparams);
          SensorDataHelper.INSTANCE.trackAppClick(
              SensorDataHelper.SensorPropertyPage.HOUSE_DETAILS_PAGE.getPageName(),
              SensorDataHelper.SensorPropertyModule.HOUSE_MAP_MODULE.getModuleName(),
              keyword);
        }
        break;
      case R.id.house_map_cinema_ll: // cinema
        if (cinemaGroup == null) {
          cinemaGroup = new MarkerGroup(new ArrayList<Marker>(), false);
        }
        if (cinemaGroup.visible) {
          for (Marker marker : cinemaGroup.markers) {
            marker.remove();
          }
          cinemaGroup.markers.clear();
          cinemaGroup.visible = false;
          houseMapCinema.setImageResource(R.drawable.map_poi_cinema);
        } else {
          keyword = getResources().getString(R.string.house_map_cinema);
          poiIconRes = R.drawable.map_poi_cinema_selected;
          houseMapCinema.setImageResource(R.drawable.map_poi_cinema_selected);
          cinemaGroup.visible = true;
          hideLoading();
          //周边检索参数设置
          PoiNearbySearchOption nearbyparams = new PoiNearbySearchOption();
          nearbyparams.location(latLng).keyword(keyword).radius(5000);
          //检索
          poiSearch.searchNearby(nearbyparams);
          SensorDataHelper.INSTANCE.trackAppClick(
              SensorDataHelper.SensorPropertyPage.HOUSE_DETAILS_PAGE.getPageName(),
              SensorDataHelper.SensorPropertyModule.HOUSE_MAP_MODULE.getModuleName(),
              keyword);
        }
        break;
      default:
        break;
    }
  }

  //poi周边检索
  OnGetPoiSearchResultListener poiSearchListener = new OnGetPoiSearchResultListener() {
    @Override
    public void onGetPoiResult(PoiResult poiResult) {
      // A missing or empty list shows a short toast and returns without adding markers. The
      // category's button stays selected and its group stays visible with no markers, so the next
      // tap takes the hide branch.
      List<PoiInfo> poiInfos = poiResult.getAllPoi();
      if (poiInfos == null || poiInfos.size() == 0) {
        ToastUtils.showShort("抱歉，未找到结果");
        showEmpty();
        return;
      }
      // One descriptor, built from the current selected icon, is shared by every marker in this
      // result.
      BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(poiIconRes);
      for (PoiInfo poiInfo : poiInfos) {
        LatLng nearbyLocation = poiInfo.location;
        MarkerOptions markerOptions = new MarkerOptions()
            .position(nearbyLocation)
            .icon(bitmap);
        // the selected icon tells which category the results belong to
        switch (poiIconRes) {
          case R.drawable.map_poi_metro_selected:
            if (metroGroup.visible) {
              // addOverlay with MarkerOptions yields a Marker; keeping it in the group's list is
              // what lets the hide branch remove it later.
              metroGroup.markers.add((Marker) baiduMap.addOverlay(markerOptions));
            }
            break;
          case R.drawable.map_poi_bus_selected:
            if (busGroup.visible) {
              busGroup.markers.add((Marker) baiduMap.addOverlay(markerOptions));
            }
            break;
          case R.drawable.map_poi_restaurant_selected:
            if (restaurantGroup.visible) {
              restaurantGroup.markers.add((Marker) baiduMap.addOverlay(markerOptions));
            }
            break;
          case R.drawable.map_poi_shop_selected:
            if (shopGroup.visible) {
              shopGroup.markers.add((Marker) baiduMap.addOverlay(markerOptions));
            }
            break;
          case R.drawable.map_poi_bank_selected:
            if (bankGroup.visible) {
              bankGroup.markers.add((Marker) baiduMap.addOverlay(markerOptions));
            }
            break;
          case R.drawable.map_poi_cinema_selected:
            if (cinemaGroup.visible) {
              cinemaGroup.markers.add((Marker) baiduMap.addOverlay(markerOptions));
            }
            break;
          default:
            break;
        }
      }
      showEmpty();
    }

    // Only nearby searches are issued in this activity, so the detail and indoor callbacks have
    // nothing to handle.
    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

    }
  };

  /**
   * Pairs the markers currently on the map for one category with whether that category is switched
   * on. The hide branch relies on markers holding every marker added while the group was visible.
   */
  public static class MarkerGroup {
    public List<Marker> markers;
    public boolean visible;

    /**
     * Stores the given list itself; the callers pass a fresh ArrayList each time a group is
     * created.
     */
    public MarkerGroup(List<Marker> markers, boolean visible) {
      this.markers = markers;
      this.visible = visible;
    }
  }
}
