/*
 * Loads a paged list of the user's orders for one status and hands it to an OrderListView as a
 * flat list of OrderEntity rows, one row per order item. refresh resets the page counter to 1 and
 * loadMore reuses it; both post the same request, and a successful non-empty page advances the
 * counter so the next loadMore asks for the following page. Requests are tagged with the
 * presenter, so detachView both drops the view and cancels whatever is still in flight.
 */
package com.evlenor.bigplus.ui.order;

import android.text.TextUtils;

import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.ui.order.mvp.BasePresenter2;
import com.evlenor.bigplus.utils.NavigationUtils;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;
import com.evlenor.bigpluslib.http.basebean.ListResponse;
import com.evlenor.bigpluslib.utils.DateUtils;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class OrderListPresenter extends BasePresenter2<OrderListView<List<OrderEntity>>> {


    /**
     * Next page to request, counted from 1; reset only by refresh and advanced only after a page
     * that returned rows.
     */
    private int page = 1;

    /**
     * isLoadMore picks which view callbacks get the result: the load-more pair when true, the
     * refresh pair when false.
     */
    private void loadOrders(String status, boolean isLoadMore) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("pageSize", 10);
        params.put("bigStatus", status);
        // Tagging the request with this lets detachView cancel it through HttpClient.cancel(this).
        HttpClient.post(ApiUrls.getHost() + ApiUrls.myOrderList, this, params, new HttpCallback<ListResponse<OrderData>>() {
            @Override
            public void onError(String code, String message){
                super.onError(code, message);
                Logger.i("responseError");
                if (isLoadMore) {
                    view.showLoadMoreError(message);
                } else {
                    view.showRefreshError(message);
                }
                // Runs after the refresh or load-more error callback, so the view gets two
                // callbacks for one failure.
                view.onRequestFailed(code, message);
            }

            @Override
            public void onSuccess(ListResponse<OrderData> result, Call call, Response response) {
                Logger.i("onSuccess");
                String code = result.code;
                // Any code other than "0001" counts as failure and goes through onError with an
                // empty message, even though the HTTP call itself succeeded.
                if (!TextUtils.equals(code, "0001")) {
                    onError(code, "");
                } else {
                    List<OrderData> list = result.rows;
                    List<OrderEntity> data = new ArrayList<>();
                    if (list != null && !list.isEmpty()) {
                        int size = list.size();
                        int i = 0;
                        // Orders are flattened: an order with three items yields three entities
                        // that repeat the same order-level fields.
                        for (i = 0; i < size; i++) {
                            OrderData orderData = list.get(i);
                            List<OrderData.Item> itemList = orderData.itemList;
                            // isStatusValid returns true for every status, so only a null itemList
                            // causes an order to be skipped.
                            if (itemList != null && isStatusValid(orderData.status)) {
                                for (int j = 0, itemSize = itemList.size(); j < itemSize; j++) {
                                    OrderData.Item item = itemList.get(j);
                                    OrderEntity entity = buildItemEntity(item);
                                    entity.orderStatus = String.valueOf(orderData.status);
                                    entity.orderType = String.valueOf(orderData.type);
                                    entity.quantity = String.valueOf(orderData.count);
                                    // Items still to deliver; for example, count 5 and
                                    // distributionCount 2 give "3".
                                    entity.pendingCount = String.valueOf(orderData.count - orderData.distributionCount);
                                    entity.deliveredCount = String.valueOf(orderData.distributionCount);
                                    entity.servicePhone = orderData.storeMobile;
                                    entity.orderId = String.valueOf(orderData.id);
                                    entity.goodsId = String.valueOf(item.goodsId);
                                    entity.storeId = String.valueOf(orderData.storeId);
                                    entity.priceCount = "¥" + String.valueOf(orderData.payAmount);
                                    entity.cityId = String.valueOf(orderData.cityId);
                                    entity.projectId = String.valueOf(orderData.projectId);
                                    entity.orderTime = DateUtils.formatDate(orderData.orderTime);
                                    entity.shopLogo = NavigationUtils.toImageUrl(orderData.storeLogoUrl);

                                    OrderData.Vo vo = orderData.distributionVo;
                                    // Name and mobile are joined with no separator between them.
                                    entity.distributionContact = vo.name + vo.mobile;
                                    entity.projectAlias = vo.projectAlias;
                                    entity.address = vo.recieptAddr;
                                    entity.shopName = orderData.storeName;

                                    entity.totalAmount = orderData.totalAmount + "";
                                    entity.saleAmount = orderData.saleAmount + "";
                                    entity.payAmount = orderData.payAmount + "";
                                    entity.checkInDate = item.checkInDate;
                                    entity.checkOutDate = item.checkOutDate;
                                    entity.nights = item.checkInDays;
                                    entity.contactName = orderData.contactName;
                                    entity.contactMobile = orderData.contactMobile;
                                    entity.refundId = orderData.refundId;
                                    // Every entity of one order gets that order's full item list,
                                    // not only its own item.
                                    entity.items = orderData.itemList;
                                    data.add(entity);
                                }
                            }
                        }
                        // Runs once per non-empty page, even when no entity was built from it; an
                        // empty or null rows list leaves page unchanged, so the same page is
                        // requested again.
                        page++;
                    }
                    // An empty page still reaches the view, as an empty list.
                    if (isLoadMore) {
                        view.showMoreList(data);
                    } else {
                        view.showRefreshList(data);
                    }

                }
            }

        });
    }

    /**
     * Fills only the item-level fields, and the caller adds the order-level ones afterwards; both
     * prices get a "¥" prefix before the value.
     */
    private OrderEntity buildItemEntity(OrderData.Item item) {
        OrderEntity entity = new OrderEntity();
        entity.marketPrice = "\u00A5" + item.marketPrice;
        entity.distributionCount = String.valueOf(item.distributionCount);
        entity.saleName = item.goodsAlias;
        entity.goodsAttrs = item.goodsAttrs;
        entity.unitCode = item.priceUnit;
        entity.salePrice = "\u00A5" + String.valueOf(item.goodsAmount);
        entity.goodsImage = NavigationUtils.toImageUrl(item.goodsImageUrl);
        return entity;
    }

    private boolean isStatusValid(int status) {
        return true;
    }

    @Override
    public void detachView() {
        super.detachView();
        // Cancels every request tagged with this presenter, after super has cleared the view.
        HttpClient.cancel(this);
    }

    public void loadMore(String status) {
        loadOrders(status, true);
    }

    public void refresh(String status) {
        // Resetting the counter before the request makes every refresh fetch the first page.
        page = 1;
        loadOrders(status, false);
    }
}
