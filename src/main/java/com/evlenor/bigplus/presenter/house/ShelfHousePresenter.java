/*
 * Loads paged shelf-house listings for a distribution id and passes each page, with the total
 * count, to a ShelfHouseView. A non-load-more call restarts at page 1, and pageIndex is advanced
 * only after a successful response, so the next load-more requests the following page. Both
 * outcomes end with showEmpty.
 */
package com.evlenor.bigplus.presenter.house;

import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.entity.house.ShelfHouseEntity;
import com.evlenor.bigplus.presenter.base.BasePresenter;
import com.evlenor.bigplus.request.ShelfHouseView;
import com.evlenor.bigpluslib.http.basebean.ListResponse;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;
import com.evlenor.bigpluslib.utils.SpUtils;

import java.util.HashMap;

import okhttp3.Response;

public class ShelfHousePresenter extends BasePresenter<ShelfHouseView> {

    /**
     * Next page to request, shared across calls; only successful responses move it forward.
     */
    private int pageIndex = 1;

    public void loadShelfHouses(String distributionId,  int pageSize, final boolean isLoadMore) {

        if (view != null) {
            view.hideLoading();
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("id",distributionId);
        map.put("pageSize", pageSize);
        if (!isLoadMore) {
            pageIndex = 1;
        }
        map.put("page", pageIndex);
        // The city code comes from the saved city_code preference, falling back to the literal
        // "440100" when none is stored; the city table is not consulted.
        map.put("cityCode", SpUtils.getString("city_code","440100") );

        HttpClient.request(ApiUrls.getHost() + ApiUrls.shelfList, this, map,
                new HttpCallback<ListResponse<ShelfHouseEntity>>() {
                    @Override
                    public void onError(String code, String message) {
                        super.onError(code, message);
                        if (view != null) {
                            view.showShelfError(code, message, isLoadMore);
                            view.showEmpty();
                        }
                    }

                    @Override
                    public void onSuccess(ListResponse<ShelfHouseEntity> response,
                                         okhttp3.Call call, Response rawResponse) {
                        // Bumped before the view check, so paging advances even if the view has
                        // gone.
                        pageIndex++;
                        if (view != null) {
                            view.showShelfHouses(response.rows, response.total, isLoadMore);
                            view.showEmpty();
                        }
                    }
                });
    }

}
