/*
 * Loads one page of channel content for the user's chosen city and passes it to a ChannelView.
 * loadChannels resolves a city code through getCityCode, builds form parameters with a page index
 * that it resets on a fresh load, and sends them with this presenter as the request tag. The
 * callback advances pageIndex only on success, so the next load-more asks for the following page
 * while a failed one is requested again; both outcomes end with showEmpty.
 */
package com.evlenor.bigplus.presenter.house;

import android.text.TextUtils;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.dao.cache.CityDao;
import com.evlenor.bigplus.entity.others.CityEntity;
import com.evlenor.bigplus.entity.service.ChannelDataEntity;
import com.evlenor.bigplus.presenter.base.BasePresenter;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigplus.utils.NumberUtils;
import com.evlenor.bigplus.request.ChannelView;
import com.evlenor.bigpluslib.http.basebean.ListResponse;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;
import com.evlenor.bigpluslib.utils.SpUtils;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ChannelPresenter extends BasePresenter<ChannelView> {

    /**
     * Next page to request; starts at 1, is reset by a non-load-more call and is bumped after each
     * successful response.
     */
    private int pageIndex = 1;
    private String pageSize = "10";

    /**
     * Compares the stored choose_city name (or the default city name string) with the sorted
     * cached cities and returns the first match's gbcode; view is cast to BaseActivity, so it must
     * be attached and be an activity.
     */
    private String getCityCode() {
        List<CityEntity> list = NumberUtils.sortCities(new CityDao(((BaseActivity) view).getDatabaseHelper()).queryAll());
        String currentCity = SpUtils.getString("choose_city", ((BaseActivity) view).getString(R.string.default_city_name));
        int locationCode = 440100;
        int temp = list.size();
        for (int i = 0 ; i < temp ; i++){
            CityEntity cityEntity = list.get(i);
            if (TextUtils.equals(currentCity,cityEntity.cityname)){
                return cityEntity.gbcode;
            }
        }
        // Reached when no cached city carries that name, including when the table is empty.
        return String.valueOf(locationCode);
    }

    public void loadChannels(boolean isLoadMore) {

        if (view != null) {
            view.hideLoading();
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("cityCode", getCityCode());
        if (!isLoadMore) {
            pageIndex = 1;
        }
        params.put("channelPath", ApiUrls.wxHomeSpecialSection);
        params.put("page", String.valueOf(pageIndex));
        params.put("pageSize", pageSize);
        HttpClient.request(ApiUrls.getHost() + ApiUrls.contSingle, this, params,
                new HttpCallback<ListResponse<ChannelDataEntity.ChannelDataBean>>() {

                    @Override
                    public void onError(String code, String message) {
                        super.onError(code, message);
                        if (view != null) {
                            view.showChannelError(code, message, isLoadMore);
                            view.showEmpty();
                        }
                    }

                    @Override
                    public void onSuccess(ListResponse<ChannelDataEntity.ChannelDataBean> response,
                                         Call call, Response rawResponse) {
                        // Incremented before the null check, so paging advances even if the view
                        // detached while the call was in flight.
                        pageIndex++;
                        if (view != null) {
                            view.showChannelList(response.rows, response.total, isLoadMore);
                            view.showEmpty();
                        }
                    }
                });
    }
}
