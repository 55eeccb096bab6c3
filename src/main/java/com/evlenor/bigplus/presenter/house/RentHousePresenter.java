/*
 * Fetches paged rental listings as a JSON body and converts both listing rows and shelf-house
 * records into RentListEntity display items for an OrderListView. requestRentList stamps the
 * current page and a page size of 10 onto the caller's request, serializes it with Gson, and
 * routes the converted rows to the refresh or load-more method of the view; pageIndex moves
 * forward only on success. The only public trigger is loadMoreRentList, so a caller starting over
 * sets the page through setPageIndex first. Both converters share the private helpers that build
 * room text, split tags and resolve image URLs.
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
import com.blankj.utilcode.util.ObjectUtils;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class RentHousePresenter extends BasePresenter2<OrderListView<List<RentListEntity>>> {

    /**
     * Page sent with the next request; advanced by each successful response and overwritten by
     * setPageIndex.
     */
    private int pageIndex = 1;

    /**
     * 格式化房间描述。
     *
     * @param houseNum   几室
     * @param hallNum    几厅
     * @param toiletNum  几卫
     * @return format: 几室几厅几卫
     */
    private String formatRoomCount(int houseNum, int hallNum, int toiletNum) {
        // Each part is appended only when its count is non-zero, so (2, 1, 0) gives "2室1厅" and all
        // zeros give an empty string.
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
        // Returns null, not an empty array, for null or empty input, so users of entity.tags must
        // check for null; "a,b" gives two tags, and String.split drops trailing empty pieces, so
        // "a,b," also gives two.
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

    // 设置当前页码
    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    private void requestRentList(RentListRequest request, final boolean isLoadMore) {
        // Writes into the caller's request object, so that instance keeps the latest page and size
        // after the call.
        request.page = pageIndex;
        request.pageSize = 10;
        String requestBody = new Gson().toJson(request);
        // Calls sent with this presenter as the tag are the ones HttpClient.cancel(this) in
        // detachView targets.
        HttpClient.requestJson(ApiUrls.getHost() + ApiUrls.hsList, this, requestBody,
                new HttpCallback<ListResponse<RentListData>>() {
                    @Override
                    public void onError(String code, String message) {
                        super.onError(code, message);
                        Logger.i("responseError");
                        // The flag captured when the request was made picks the refresh or
                        // load-more error handler; onRequestFailed is then called in both cases.
                        if (isLoadMore) {
                            view.showLoadMoreError(message);
                        } else {
                            view.showRefreshError(message);
                        }
                        view.onRequestFailed(code, message);
                    }

                    @Override
                    public void onSuccess(ListResponse<RentListData> response,
                                                 Call call, Response rawResponse) {
                        Logger.i("onSuccess");

                        List<RentListData> backList = response.rows;
                        List<RentListEntity> entityList = toRentEntities(backList);
                        // Advanced only after a successful response, so a failed load-more retries
                        // the same page.
                        pageIndex++;
                        if (isLoadMore) {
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
     * Maps shelf-house records field by field; for any leaseType other than "1" the room name
     * follows the room counts, and a non-zero area is appended with trailing zeros stripped, e.g.
     * counts 2, 1, 1 with room name A give "2室1厅1卫 A" before any area.
     */
    public List<RentListEntity> toRentEntitiesFromShelf(List<ShelfHouseEntity> sourceList) {
        int size = sourceList.size();
        List<RentListEntity> entityList = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            ShelfHouseEntity facility = sourceList.get(i);
            RentListEntity entity = new RentListEntity();
            entity.leaseType = facility.leaseType;
            entity.houseEntrustId = facility.houseEntrustId;
            entity.roomId = facility.roomId;
            entity.title = facility.showName;
            entity.location = facility.distance;
            // The price string carries no currency sign here.
            entity.price = NumberUtils.stripTrailingZeros("" + facility.rentAmountDemand);
            entity.url = toImageUrl(facility.imagePath);
            entity.vrPictureUrl = facility.vrPictureUrl;
            entity.vrUrl = facility.vrUrl;
            String city = formatRoomCount(facility.houseNum, facility.hallNum, facility.toiletNum);
            if (!TextUtils.equals("1", facility.leaseType)) {
                city += " " + facility.roomName;
            }
            if (facility.area != 0) {
                city += " " + NumberUtils.stripTrailingZeros(String.valueOf(facility.area)) + "㎡";
            }
            entity.attr = city;
            entity.tags = splitTags(facility.tagNames);
            entityList.add(entity);
        }
        return entityList;
    }

    /**
     * Converts hsList rows; unlike the shelf converter it never appends the room name, adds
     * discount with a "折" suffix (empty when missing) and sets bargainPrice to null when the
     * source is empty.
     */
    public List<RentListEntity> toRentEntities(List<RentListData> rentList) {
        int size = rentList.size();
        List<RentListEntity> entityList = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            RentListData input = rentList.get(i);
            RentListEntity entity = new RentListEntity();
            entity.isDistributed = input.isDistributed;

            entity.leaseType = input.leaseType;
            entity.houseEntrustId = input.houseEntrustId;
            entity.roomId = input.roomId;
            entity.title = input.showName;
            entity.location = input.distance;
            entity.discount = ObjectUtils.isNotEmpty(input.discount)
                    ? NumberUtils.stripTrailingZeros(input.discount) + "折" : "";
            // 砍价后的价格
            entity.bargainPrice = ObjectUtils.isEmpty(input.bargainPrice) ? null : NumberUtils.stripTrailingZeros(input.bargainPrice);
            entity.cTag = input.cTag;
            // 开始时间
            entity.startingTime = input.startingTime;
            // 结束时间
            entity.endTime = input.endTime;
            // 当前时间
            entity.currentDate = input.currentDate;

            entity.price = NumberUtils.stripTrailingZeros("" + input.rentAmountDemand);

            entity.id = input.id;
            entity.url = toImageUrl(input.imagePath);
            entity.vrPictureUrl = input.vrPictureUrl;
            entity.vrUrl = input.vrUrl;
            String city = formatRoomCount(input.houseNum, input.hallNum, input.toiletNum);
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
