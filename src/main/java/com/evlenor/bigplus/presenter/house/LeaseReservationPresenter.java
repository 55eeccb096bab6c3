/*
 * Collects and submits a rental-intent form. It fetches the district and rent-range choices for
 * the current city, stores the user's picks in fields, and validates the whole form before posting
 * it. loadCounties and loadCityPrices fill the view's pickers, while selectCounty, setRentRange
 * and setOccupancyDate record choices. submitReservation reads those fields plus the view's text
 * getters through buildReservationParams. selectCounty depends on counties, which only a
 * successful loadCounties sets, so the district list must load first. The view is cast to
 * BaseActivity and to Context, so it must be an activity of that type.
 */
package com.evlenor.bigplus.presenter.house;

import android.content.Context;
import android.text.TextUtils;

import com.evlenor.bigplus.AppApplication;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.dao.cache.CityDao;
import com.evlenor.bigplus.entity.house.CityPriceEntity;
import com.evlenor.bigplus.entity.house.CountyEntity;
import com.evlenor.bigplus.entity.others.CityEntity;
import com.evlenor.bigplus.presenter.base.BasePresenter;
import com.evlenor.bigplus.request.LeaseReservationView;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;
import com.evlenor.bigpluslib.http.basebean.BaseResponse;
import com.evlenor.bigpluslib.http.basebean.ListResponse;
import com.evlenor.bigpluslib.utils.DateUtils;
import com.evlenor.bigpluslib.utils.SpUtils;
import com.evlenor.bigpluslib.utils.StringUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 信息采集
 */
public class LeaseReservationPresenter extends BasePresenter<LeaseReservationView> {
    /**
     * countyCode and countyName are set together by selectCounty and stay empty until a listed
     * name is picked; validation checks only countyCode.
     */
    private String countyCode;
    private String countyName;
    private String rentRange;
    /**
     * Optional: when empty, buildReservationParams skips the date check and sends whatever value
     * the field holds.
     */
    private String occupancyDate;
    /**
     * Last list returned by loadCounties; null until that request succeeds.
     */
    private List<CountyEntity> counties;

    private String getCityCode() {
        // The cast requires the view to be a BaseActivity; any other view type throws
        // ClassCastException here.
        return ((BaseActivity)view).getCityGbCode();
    }

    private String getSavedCity() {
        // The city name saved under choose_city, or an empty string if none was saved; findCityId
        // matches against the same key.
        return SpUtils.getString("choose_city", "");
    }

    /**
     * 校验表单，通过时返回提交参数，否则提示并返回 null
     */
    private HashMap<String, Object> buildReservationParams() {
        // The checks run in a fixed order and stop at the first failure, so the user sees one
        // message at a time, starting with the district.
        if (TextUtils.isEmpty(countyCode)) {
            // 工作地区
            view.showStatus(R.string.lease_error_occupation);
            return null;
        }
        if (TextUtils.isEmpty(rentRange)) {
            // 月租金
            view.showStatus(R.string.lease_error_monthly_rent);
            return null;
        }
        if (TextUtils.isEmpty(view.getLeaseType())) {
            // 合约选择
            view.showStatus(R.string.lease_error_lease_select);
            return null;
        }
        if (TextUtils.isEmpty(view.getCustomerName())) {
            // 姓名
            view.showStatus(R.string.lease_error_name);
            return null;
        }
        if (StringUtils2.isInvalid(view.getCustomerName())) {
            // 请输入正确的姓名
            view.showStatus(R.string.lease_error_name_false);
            return null;
        }
        // Only length is checked here, so any 11-character input passes this test.
        if (TextUtils.isEmpty(view.getMobile())
                || view.getMobile().length() != 11) {
            // 手机号
            view.showStatus(R.string.lease_error_phone);
            return null;
        }
        // An empty code is allowed only for a logged-in user. A non-empty code is still checked by
        // isInvalid even when the user is logged in, and the code is sent only for guests.
        if (TextUtils.isEmpty(view.getVerificationCode())) {
            if (AppApplication.userData == null) {
                // 验证码
                view.showStatus(R.string.lease_error_code);
                return null;
            }
        } else if (StringUtils2.isInvalid(view.getVerificationCode())) {
            // 验证码错误
            view.showStatus(R.string.lease_error_code_false);
            return null;
        }
        if (StringUtils2.isInvalid(view.getCompanyAddress())) {
            // 工作单位
            view.showStatus(R.string.lease_error_wuzheng_unit);
            return null;
        }
        if (StringUtils2.isInvalid(view.getRemark())) {
            // 备注
            view.showStatus(R.string.lease_error_examine);
            return null;
        }
        if (!TextUtils.isEmpty(occupancyDate)) {
            // Rejects a date whose parsed time is more than one day (24*60*60*1000 = 86,400,000
            // ms) before now. For example, if the date parses to midnight, today passes and the
            // day before yesterday fails. The date pattern comes from a string resource through
            // the Context cast.
            if (DateUtils.toMillis(DateUtils.parseDate(occupancyDate, ((Context) view).getString(R.string.yyyy_MM_dd)))
                    < System.currentTimeMillis() - 24 * 60 * 60 * 1000) {
                // 入住时间不能小于当前时间
                view.showStatus(R.string.lease_error_occupancy_time_current);
                return null;
            }
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("name", view.getCustomerName());
        params.put("mobile", view.getMobile());
        // The city code comes from the activity and the city name from the saved preference; the
        // two are read separately.
        params.put("cityCode", getCityCode());
        params.put("cityName", getSavedCity());
        params.put("countyCode", countyCode);
        params.put("countyName", countyName);
        params.put("rentRange", rentRange);
        params.put("leaseType", view.getLeaseType());
        params.put("companyAddress", view.getCompanyAddress());
        params.put("occupancyDate", occupancyDate);
        params.put("remark", view.getRemark());
        params.put("reservationChannel", "02");
        if (AppApplication.userData == null) {
            params.put("verificationCode", view.getVerificationCode());
        }
        return params;
    }


    /**
     * 获取区域列表
     */
    public void loadCounties() {
        // Requests the districts for the city found by findCityId; if no stored city matches, an
        // empty cityId is sent.
        HashMap<String, Object> params = new HashMap<>();
        params.put("cityId", findCityId());
        view.hideLoading();
        HttpClient.post(ApiUrls.getHost() + ApiUrls.queryCountyAroundByCityId, this, params,
                new HttpCallback<ListResponse<CountyEntity>>() {
            @Override
            public void onSuccess(ListResponse<CountyEntity> data, Call call, Response response) {
                // This replaces the list that selectCounty searches. If the list is empty, no
                // names are shown and no error is shown.
                counties = data.data;
                List<String> countyNames = new ArrayList<>();
                if (counties != null && counties.size() > 0) {
                    for (CountyEntity countyEntity : counties) {
                        countyNames.add(countyEntity.countyName);
                    }
                    if (view != null) {
                        view.showCounties(countyNames);
                        view.showEmpty();
                    }
                } else if (view != null) {
                    view.showEmpty();
                }
            }

            @Override
            public void onFailure(String errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                if (view != null) {
                    view.showEmpty();
                    view.showToast(strMsg);
                }
            }
        });
    }


    /**
     * 返回当前选择城市对应的 cityid
     */
    public String findCityId() {
        // Scans every city row from CityDao and keeps the last one whose name equals the saved
        // city and whose cityid is non-empty; the loop never exits early. Returns an empty string
        // when the table is empty or nothing matches.
        CityDao cityDao = new CityDao(((BaseActivity) view).getDatabaseHelper());
        List<CityEntity> citys = cityDao.queryAll();
        String chooseCity = SpUtils.getString("choose_city", "");
        String cityId = "";
        if (StringUtils2.isNotEmpty(citys)) {
            for (CityEntity city : citys) {
                if (StringUtils2.isNotEmpty(city) && city.cityname.equals
                        (chooseCity) && StringUtils2.isNotEmpty(city.cityid)) {
                    cityId = String.valueOf(city.cityid);
                }
            }
        }
        return cityId;
    }

    /**
     * 根据城市 获取租金区间
     */
    public void loadCityPrices() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("cityCode", getCityCode());
        view.hideLoading();
        HttpClient.post(ApiUrls.getHost() + ApiUrls.getCityPrice, this, params,
                new HttpCallback<ListResponse<CityPriceEntity>>() {
                    @Override
                    public void onSuccess(ListResponse<CityPriceEntity> data, Call call, Response response) {
                        List<CityPriceEntity> prices = data.data;
                        // Each server range becomes one label, and a zero bound means open-ended.
                        // min 0, max 1500 gives 1500元以下; min 3000, max 0 gives 3000元以上; min 1500,
                        // max 3000 gives 1500-3000元. If both are 0 the min test wins and yields
                        // 0元以下.
                        int size = prices.size();
                        List<String> result = new ArrayList<>();
                        for (int i = 0; i < size; i++) {
                            CityPriceEntity item = prices.get(i);
                            int max = item.max;
                            int min = item.min;
                            String text;
                            if (min == 0) {
                                text = max + "元以下";
                            } else if (max == 0) {
                                text = min + "元以上";
                            } else {
                                text = String.valueOf(min) + "-" + String.valueOf(max) + "元";
                            }
                            result.add(text);
                        }
                        if (view != null) {
                            view.showRentRanges(result);
                            view.showEmpty();
                        }

                    }

                    @Override
                    public void onFailure(String errorNo, String strMsg) {
                        super.onFailure(errorNo, strMsg);
                        if (view != null) {
                            view.showEmpty();
                            view.showToast(strMsg);
                        }
                    }
                });
    }

    /**
     * 发送验证码
     */
    public boolean sendVerificationCode() {
        // Same 11-character rule as the form check. On failure it returns false before any request
        // is made.
        if (TextUtils.isEmpty(view.getMobile())
                || view.getMobile().length() != 11) {
            view.showStatus(R.string.lease_error_phone);
            return false;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("mobile", view.getMobile());
        view.hideLoading();
        HttpClient.post(ApiUrls.getHost() + ApiUrls.sendQuickLoginAuthCode, this, params,
                new HttpCallback<BaseResponse<Object>>() {
                    @Override
                    public void onSuccess(BaseResponse<Object> data, Call call, Response response) {
                        if (view != null) {
                            view.showStatus(R.string.lease_reservation_send_code_success);
                            view.showEmpty();
                        }
                    }

                    @Override
                    public void onFailure(String errorNo, String strMsg) {
                        super.onFailure(errorNo, strMsg);
                        if (view != null) {
                            view.showStatus(R.string.lease_reservation_send_code_failure);
                            view.showEmpty();
                        }

                    }
                });
        // true only means the request was started; whether the code went out is reported later
        // through showStatus.
        return true;
    }

    /**
     * 选择 地区后保存信息
     */
    public void selectCounty(String counIty) {
        // Matches on display name: when names repeat, the last match wins, and an unlisted name
        // leaves the previous choice in place. counties must already be loaded, or the loop throws
        // NullPointerException.
        for (CountyEntity county : counties) {
            if (counIty.equals(county.countyName)) {
                countyCode = county.gbcode;
                countyName = county.countyName;
            }
        }
    }

    /**
     * 选择租金区间后保存
     */
    public void setRentRange(String income) {
        // Stored as given and sent as rentRange; validation only checks that it is non-empty.
        rentRange = income;
    }

    /**
     * 选择入住时间后保存入住时间
     */
    public void setOccupancyDate(String accommodationSecond) {
        occupancyDate = accommodationSecond;
    }

    /**
     * 提交信息采集
     */
    public void submitReservation() {
        // A null map means validation failed and its message was already shown, so nothing is
        // posted.
        HashMap<String, Object> params = buildReservationParams();
        if (params == null) {
            return;
        }
        view.hideLoading();
        HttpClient.post(ApiUrls.getHost() + ApiUrls.intentSubmit, this, params, new HttpCallback<BaseResponse<Object>>() {
            @Override
            public void onSuccess(BaseResponse<Object> data, Call call, Response response) {
                if (view != null) {
                    view.onSubmitSuccess();
                    view.showEmpty();
                }
            }

            @Override
            public void onFailure(String errorNo, String strMsg) {

                // The base failure handling runs first, then the view gets the code and message.
                super.onFailure(errorNo, strMsg);
                if (view != null) {
                    view.showSubmitError(errorNo, strMsg);
                    view.showEmpty();
                }
            }
        });

    }


}
