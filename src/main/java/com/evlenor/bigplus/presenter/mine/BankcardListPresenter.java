/*
 * Fetches the user's bank cards from the queryBankCardList endpoint with an empty parameter map
 * and hands the list to the attached BankcardView. Requests are tagged with the presenter itself,
 * and each callback checks the view again because it may have been detached while the request was
 * in flight.
 */
package com.evlenor.bigplus.presenter.mine;

import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.entity.mine.BankcardEntity;
import com.evlenor.bigplus.presenter.base.BasePresenter;
import com.evlenor.bigplus.view.mine.BankcardView;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;
import com.evlenor.bigpluslib.http.basebean.ListResponse;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

public class BankcardListPresenter extends BasePresenter<BankcardView> {

    public void loadBankcards(){
        if (view == null){
            return;
        }
        // The loading state is changed before the request goes out, and both outcomes later call
        // showEmpty before delivering their result.
        view.hideLoading();
        HashMap<String, Object> map = new HashMap<>();
        HttpClient.request(ApiUrls.getHost() + ApiUrls.queryBankCardList, this, map, new HttpCallback<ListResponse<BankcardEntity>>() {
            @Override
            public void onResponseError(String errorCode, String message) {
                if (view != null) {
                    view.showEmpty();
                    view.onFail(errorCode, message);
                }
            }

            @Override
            public void onSuccess(ListResponse<BankcardEntity> response, Call call, Response e1) {
                if (view != null) {
                    view.showEmpty();
                    // response.data is passed to the view unchanged, so the view must cope with
                    // whatever list the server returned.
                    view.showBankcards(response.data);
                }
            }
        });
    }
}
