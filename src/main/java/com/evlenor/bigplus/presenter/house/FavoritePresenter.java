/*
 * Loads the user's favorite listings page by page and cancels single favorites, reporting loading
 * state, results and errors to the attached FavoriteView. Both requests go through HttpClient,
 * tagged with this presenter, and their callbacks touch the view only when it is non-null. The
 * page counter is the only state shared between calls: a fresh load resets it, and a successful
 * load with a view attached advances it.
 */
package com.evlenor.bigplus.presenter.house;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.entity.house.MyFavoriteEntity;
import com.evlenor.bigplus.presenter.base.BasePresenter;
import com.evlenor.bigplus.request.FavoriteView;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;
import com.evlenor.bigpluslib.http.basebean.BaseResponse;
import com.evlenor.bigpluslib.http.basebean.ListResponse;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

public class FavoritePresenter extends BasePresenter<FavoriteView> {

    /**
     * Next page to request. It starts at 1, loadFavorites(false) resets it to 1, and each
     * successful load adds one, so the first load asks for page 1 and a later "more" call asks for
     * page 2.
     */
    private int page = 1;

    /**
     * Sends the favorite's houseEntrustId, roomId and sourceId (the last as "id"). The same object
     * is captured so the success callback can remove exactly that item from the view.
     */
    public void cancelFavorite(final MyFavoriteEntity favorite) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("houseEntrustId", favorite.houseEntrustId);
        params.put("roomId", favorite.roomId);
        params.put("id", favorite.sourceId);
        if (null != view) {
            view.showLoading();
        }
        HttpClient.request(ApiUrls.getHost() + ApiUrls.deleteFavoriteById, this, params, new HttpCallback<BaseResponse<Object>>() {
            @Override
            public void onError(String code, String message) {
                super.onError(code, message);
                if (null != view) {
                    view.showFavoriteError(code, message);
                    view.hideLoading();
                }
            }

            @Override
            public void onSuccess(BaseResponse<Object> responseData, Call call, Response response) {
                if (null != view) {
                    view.showStatus(R.string.cancel_favorite_successes);
                    view.hideLoading();
                    // The item leaves the list only after the server reports success; on error it
                    // stays and showFavoriteError gets the code and message.
                    view.removeFavoriteItem(favorite);
                }
            }
        });
    }


    /**
     * With more false the request restarts at page 1; with more true it asks for the current page
     * value, which the previous success already advanced.
     */
    public void loadFavorites(boolean more) {
        if (null != view) {
            view.showLoading();
        }
        HashMap<String, Object> params = new HashMap<>();

        if (!more) {
            page = 1;
        }
        params.put("page", page);
        HttpClient.request(ApiUrls.getHost() + ApiUrls.getPageFavoriteList, this, params, new HttpCallback<ListResponse<MyFavoriteEntity>>() {
            @Override
            public void onError(String code, String message) {
                super.onError(code, message);
                if (null != view) {
                    view.hideLoading();
                    view.showFavoriteError(code, message);
                }
            }

            @Override
            public void onSuccess(ListResponse<MyFavoriteEntity> responseData, Call call, Response response) {
                if (null != view) {
                    // The counter moves only while a view is attached, so a response that arrives
                    // with no view leaves page unchanged and the next "more" call asks for the
                    // same page again.
                    page++;
                    view.hideLoading();
                    view.showFavorites(responseData.rows, more, responseData.total);
                }
            }
        });
    }
}
