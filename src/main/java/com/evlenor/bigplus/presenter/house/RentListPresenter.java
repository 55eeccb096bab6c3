/*
 * Requests rental listings for an activity list page and converts them into RentListEntity items
 * for an OrderListView. reloadRentList resets the page to 1 and stores activityId, half and
 * actType, which toRentEntities then copies onto every converted row; loadMoreRentList reuses
 * those stored values and requests the next page. requestRentList writes the page and a page size
 * of 50 into the caller's request, sends it as Gson JSON, and advances pageIndex only on success.
 * detachView cancels requests tagged with this presenter.
 */
package com.evlenor.bigplus.presenter.house;

import android.text.TextUtils;

import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.entity.house.RentListData;
import com.evlenor.bigplus.entity.house.RentListEntity;
import com.evlenor.bigplus.entity.house.RentListRequest;
import com.evlenor.bigplus.entity.house.ShelfHouseEntity;
import com.evlenor.bigplus.ui.order.OrderListView;
import com.evlenor.bigplus.ui.order.mvp.BasePresenter2;
import com.evlenor.bigplus.utils.NumberUtils;
import com.evlenor.bigpluslib.http.basebean.ListResponse;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class RentListPresenter extends BasePresenter2<OrderListView<List<RentListEntity>>> {

    /**
     * Next page to ask for; set to 1 by reloadRentList and incremented after each successful
     * response.
     */
    private int pageIndex = 1;
    /**
     * half, activityId and actType hold the values from the last reloadRentList call and stamp
     * every row of every page until the next reload; actType is 1 before any reload.
     */
    private boolean half;
    private String activityId;
    private int actType = 1;

    /**
     * 格式化房间描述。
     *
     * @param houseNum   几室
     * @param hallNum    几厅
     * @param toiletNum  几卫
     * @return format: 几室几厅几卫
     */
    private String formatRoomCount(int houseNum, int hallNum, int toiletNum) {
        // Zero counts are skipped, so (3, 0, 1) gives "3室1卫"; if all are zero the result is empty,
        // and attr then begins with the space added before the room name or area.
        String description = "";
        if (houseNum != 0) {
            description += houseNum + "室";
        }
        if (hallNum != 0) {
            description += hallNum + "厅";
        }
        if (toiletNum != 0) {
            description += toiletNum + "卫";
        }
        return description;
    }

    private String[] splitTags(String tagNames) {
        // Null or empty input yields null rather than an empty array; otherwise a comma split,
        // e.g. "a,b" gives [a, b].
        String[] tags = null;
        if (!TextUtils.isEmpty(tagNames)) {
            tags = tagNames.split(",");
        }
        return tags;
    }

    private String toImageUrl(String imageUrl) {
        String imageUrl2;
        if (TextUtils.isEmpty(imageUrl)) {
            imageUrl2 = "";
        } else if (imageUrl.contains("http")) {
            imageUrl2 = imageUrl;
        } else {
            imageUrl2 = ApiUrls.ossBaseUrl + "/" + imageUrl;
        }
        return imageUrl2;
    }

    private void requestRentList(RentListRequest request, final boolean loadMore) {
        request.page = pageIndex;
        // Page size is fixed at 50 regardless of what the caller set on the request.
        request.pageSize = 50;
        String requestBody = new Gson().toJson(request);
        HttpClient.requestJson(ApiUrls.getHost() + ApiUrls.hsList, this, requestBody,
                new HttpCallback<ListResponse<RentListData>>() {
                    @Override
                    public void onError(String code, String message) {
                        super.onError(code, message);
                        Logger.i("responseError");
                        if (loadMore) {
                            view.showLoadMoreError(message);
                        } else {
                            view.showRefreshError(message);
                        }
                        view.onRequestFailed(code, message);
                    }

                    @Override
                    public void onSuccess(ListResponse<RentListData> response,
                                                 Call call, Response rawResponse) {
                        // rows must be non-null here, since it is read both for this log line and
                        // by toRentEntities.
                        Logger.i("onSuccess=" + response.rows.size() + "===total" + response.total);
                        List<RentListData> backList = response.rows;
                        List<RentListEntity> entityList = toRentEntities(backList);
                        // Incremented only on success, so a failed load-more asks for the same
                        // page again.
                        pageIndex++;
                        if (loadMore) {
                            view.showMoreList(entityList);
                        } else {
                            view.showRefreshList(entityList);
                        }
                    }
                });
    }

    @Override
    public void detachView() {
        super.detachView();
        // 取消网络请求。
        HttpClient.cancel(this);
    }

    public void loadMoreRentList(RentListRequest request) {
        requestRentList(request, true);
    }

    /**
     * The page and activity fields are set before the request so that the first page and its
     * converted rows use the new values.
     */
    public void reloadRentList(RentListRequest request, int actType, boolean half, String activityId) {
        pageIndex = 1;
        this.actType = actType;
        this.half = half;
        this.activityId = activityId;
        requestRentList(request, false);
    }

    /**
     * Maps shelf-house records; unlike toRentEntities it sets no activity fields, status, raw
     * price or look flags, only display fields.
     */
    public List<RentListEntity> toRentEntitiesFromShelf(List<ShelfHouseEntity> sourceList) {
        int size = sourceList.size();
        List<RentListEntity> entityList = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            ShelfHouseEntity shelfHouseEntity = sourceList.get(i);
            RentListEntity entity = new RentListEntity();
            entity.leaseType = shelfHouseEntity.leaseType;
            entity.houseEntrustId = shelfHouseEntity.houseEntrustId;
            entity.roomId = shelfHouseEntity.roomId;
            entity.title = shelfHouseEntity.showName;
            entity.location = shelfHouseEntity.distance;
            // The price is shown with the ¥ sign in front of the number with trailing zeros
            // stripped.
            entity.price = "\u00a5" + NumberUtils.stripTrailingZeros("" + shelfHouseEntity.rentAmountDemand);
            entity.url = toImageUrl(shelfHouseEntity.imagePath);

            String city = formatRoomCount(shelfHouseEntity.houseNum, shelfHouseEntity.hallNum, shelfHouseEntity.toiletNum);
            if (!TextUtils.equals("1", shelfHouseEntity.leaseType)) {
                city += " " + shelfHouseEntity.roomName;
            }
            if (shelfHouseEntity.area != 0) {
                city += " " + NumberUtils.stripTrailingZeros(String.valueOf(shelfHouseEntity.area)) + "㎡";
            }
            entity.attr = city;
            entity.tags = splitTags(shelfHouseEntity.tagNames);

            entityList.add(entity);
        }
        return entityList;
    }

    private List<RentListEntity> toRentEntities(List<RentListData> sourceList) {
        int size = sourceList.size();
        List<RentListEntity> entityList = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            RentListData input = sourceList.get(i);
            RentListEntity entity = new RentListEntity();
            entity.activityId = activityId;
            entity.isHalf = half;
            entity.actType = actType;
            entity.isDistributed = input.isDistributed;
            entity.id = input.id;
            entity.leaseType = input.leaseType;
            entity.houseEntrustId = input.houseEntrustId;
            entity.roomId = input.roomId;
            entity.title = input.showName;
            entity.location = input.distance;
            // price is the display string; oldPrice below keeps the raw rentAmountDemand.
            entity.price = "\u00a5" + NumberUtils.stripTrailingZeros("" + input.rentAmountDemand);

            entity.houseAddress=input.houseAddress;
            entity.status = input.status;
            // 砍价后的价格
            entity.bargainPrice = input.bargainPrice;
            // 原价
            entity.oldPrice = input.rentAmountDemand;
            // 是否是已看房源
            entity.looked = input.looked;
            // 房间是否带看
            entity.looking = input.looking;
            entity.isRemind = input.isRemind;
            // discount is copied raw here, with no "折" suffix.
            entity.discount = input.discount;

            entity.url = toImageUrl(input.imagePath);
            // 非整租时追加房间名
            String city = formatRoomCount(input.houseNum, input.hallNum, input.toiletNum);
            if (!TextUtils.equals("1", input.leaseType)) {
                city += " " + input.roomName;
            }
            if (input.area != 0) {
                city += " " + NumberUtils.stripTrailingZeros(String.valueOf(input.area)) + "㎡";
            }
            entity.attr = city;
            entity.tags = splitTags(input.tagNames);
            entityList.add(entity);
        }

        return entityList;
    }
}
