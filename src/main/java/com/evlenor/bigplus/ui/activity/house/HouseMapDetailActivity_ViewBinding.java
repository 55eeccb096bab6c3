/*
 * Binds HouseMapDetailActivity's view fields, wires the six category containers to
 * onViewClicked(View), and undoes both in unbind(). The map view, the six category icons and the
 * navigation row are bound as fields only. The containers ending in _ll are click sources only,
 * and their views are kept here solely so their listeners can be removed. The constructor fails on
 * the first required id that is missing or has the wrong type.
 */
package com.evlenor.bigplus.ui.activity.house;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.evlenor.bigplus.R;

public class HouseMapDetailActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind(); once it is null, a second unbind() throws.
   */
  private HouseMapDetailActivity target;

  private View metroItemView;

  private View busItemView;

  private View restaurantItemView;

  private View shopItemView;

  private View bankItemView;

  private View cinemaItemView;

  /**
   * This is the only constructor, so the caller must supply the root view to search.
   */
  public HouseMapDetailActivity_ViewBinding(final HouseMapDetailActivity target, View source) {
    this.target = target;

    View view;
    target.houseMapMapview = Utils.findRequiredViewAsType(source, R.id.house_map_mapview, "field 'houseMapMapview'", MapView.class);
    target.houseMapMetro = Utils.findRequiredViewAsType(source, R.id.house_map_metro, "field 'houseMapMetro'", ImageView.class);
    target.houseMapBus = Utils.findRequiredViewAsType(source, R.id.house_map_bus, "field 'houseMapBus'", ImageView.class);
    target.houseMapRestaurant = Utils.findRequiredViewAsType(source, R.id.house_map_restaurant, "field 'houseMapRestaurant'", ImageView.class);
    target.houseMapShop = Utils.findRequiredViewAsType(source, R.id.house_map_shop, "field 'houseMapShop'", ImageView.class);
    target.houseMapBank = Utils.findRequiredViewAsType(source, R.id.house_map_bank, "field 'houseMapBank'", ImageView.class);
    target.houseMapCinema = Utils.findRequiredViewAsType(source, R.id.house_map_cinema, "field 'houseMapCinema'", ImageView.class);
    target.houseMapNavi = Utils.findRequiredViewAsType(source, R.id.house_map_navi, "field 'houseMapNavi'", LinearLayout.class);
    // The clickable view is the container, not the ImageView inside it whose image onViewClicked
    // swaps; both ids must exist in the layout.
    view = Utils.findRequiredView(source, R.id.house_map_metro_ll, "method 'onViewClicked'");
    metroItemView = view;
    // Each debouncing listener captures target and passes the clicked container, whose id selects
    // the case in onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.house_map_bus_ll, "method 'onViewClicked'");
    busItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.house_map_restaurant_ll, "method 'onViewClicked'");
    restaurantItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.house_map_shop_ll, "method 'onViewClicked'");
    shopItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.house_map_bank_ll, "method 'onViewClicked'");
    bankItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.house_map_cinema_ll, "method 'onViewClicked'");
    cinemaItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HouseMapDetailActivity target = this.target;
    // this.target is cleared first, so a repeated call fails here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.houseMapMapview = null;
    target.houseMapMetro = null;
    target.houseMapBus = null;
    target.houseMapRestaurant = null;
    target.houseMapShop = null;
    target.houseMapBank = null;
    target.houseMapCinema = null;
    target.houseMapNavi = null;

    // Each listener is removed before its field is dropped; otherwise the containers would keep
    // the captured activity reachable.
    metroItemView.setOnClickListener(null);
    metroItemView = null;
    busItemView.setOnClickListener(null);
    busItemView = null;
    restaurantItemView.setOnClickListener(null);
    restaurantItemView = null;
    shopItemView.setOnClickListener(null);
    shopItemView = null;
    bankItemView.setOnClickListener(null);
    bankItemView = null;
    cinemaItemView.setOnClickListener(null);
    cinemaItemView = null;
  }
}
