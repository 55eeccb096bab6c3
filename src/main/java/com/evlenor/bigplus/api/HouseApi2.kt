/*
 * Builds the house, community and store requests for the app's backend and returns each one as an
 * RxJava Observable of the parsed response. Every method follows the same chain. It fills an
 * HttpParams, posts to ApiUrls.getHost() plus an endpoint path, attaches a converter declaring the
 * same response type as the post type argument, and adapts the body to an Observable. Methods that
 * take a RentListRequest flatten it through JSON into form parameters. They do this either through
 * requestRentList or, for stores, with an inline copy of that loop. The object keeps no state
 * between calls.
 */
package com.evlenor.bigplus.api

import com.evlenor.bigplus.config.ApiUrls
import com.evlenor.bigplus.entity.house.CommunityDetailEntity
import com.evlenor.bigplus.entity.house.HouseCollectedEntity
import com.evlenor.bigplus.entity.house.RentListData
import com.evlenor.bigplus.entity.house.RentListRequest
import com.evlenor.bigplus.entity.service.StoreEntity
import com.evlenor.bigplus.utils.BaseResponseConverter
import com.evlenor.bigpluslib.network.client.HttpClientHelper
import com.evlenor.bigpluslib.network.client.adapter.rx.ObservableBody
import com.evlenor.bigpluslib.json.JsonUtils
import com.evlenor.bigpluslib.data.http.model.HttpParams
import com.evlenor.bigpluslib.http.basebean.BaseResponse
import com.evlenor.bigpluslib.http.basebean.ListResponse
import com.evlenor.bigpluslib.utils.SpUtils

import io.reactivex.Observable

import org.json.JSONException
import org.json.JSONObject

object HouseApi2 {

    /**
     * Each converter is an empty subclass that pins BaseResponseConverter to one concrete response
     * type, and each request pairs it with the matching post type argument. Several share an
     * identical type, such as the three for ListResponse<RentListData>, and differ only by name.
     */
    class RentListConverter : BaseResponseConverter<ListResponse<RentListData>>()
    class DistributedHousingConverter : BaseResponseConverter<ListResponse<RentListData>>()
    class HouseTypeListConverter : BaseResponseConverter<ListResponse<RentListData>>()
    class StoreListConverter : BaseResponseConverter<ListResponse<StoreEntity>>()
    class CommunityDetailConverter : BaseResponseConverter<BaseResponse<CommunityDetailEntity>>()
    class StoreListByCityConverter : BaseResponseConverter<ListResponse<StoreEntity>>()
    class FavoriteStoreListConverter : BaseResponseConverter<ListResponse<StoreEntity>>()
    class CollectedStatusConverter : BaseResponseConverter<BaseResponse<HouseCollectedEntity>>()
    class HouseCollectedConverter : BaseResponseConverter<BaseResponse<HouseCollectedEntity>>()
    class HouseFavoriteStatusConverter : BaseResponseConverter<BaseResponse<Boolean>>()

    /**
     * 租房列表（通用）
     */
    @Throws(JSONException::class)
    private fun requestRentList(body: RentListRequest, api:String): Observable<ListResponse<RentListData>> {
        val bodyEntityJson = JsonUtils.toJson(body)
        val jObject = JSONObject(bodyEntityJson)
        val params = HttpParams()
        /**
         * Each top-level key is copied as-is, so a nested object or array arrives as a JSONObject
         * or JSONArray value and is not flattened further. For example, a request serialised as
         * {"buildId":12,"pageNum":1} yields the two params buildId=12 and pageNum=1.
         */
        jObject.keys().forEach {
            params.put(it, jObject.get(it))
        }

        /**
         * The endpoint comes from the caller, so getDistributedHousingList and
         * getHouseTypeListByRequest share this body but reach different paths, and both parse with
         * RentListConverter.
         */
        return HttpClientHelper.post<ListResponse<RentListData>>(ApiUrls.getHost() + api)
            .params(params)
            .converter(RentListConverter())
            .adapt(ObservableBody())
    }

    /**
     * 获取小区收藏状态
     */
    fun getCollectedStatus(buildId: Long): Observable<BaseResponse<HouseCollectedEntity>> {
        val body = HttpParams()
        // The id is sent as a Long under the key buildId; getHouseCollected below sends the same
        // single field to the add endpoint.
        body.put("buildId", buildId)

        return HttpClientHelper.post<BaseResponse<HouseCollectedEntity>>(ApiUrls.getHost() + ApiUrls.ifFavorite)
            .params(body)
            .converter(CollectedStatusConverter())
            .adapt(ObservableBody())
    }

    /**
     * 小区添加收藏
     */
    fun getHouseCollected(buildId: Long): Observable<BaseResponse<HouseCollectedEntity>> {
        val body = HttpParams()
        body.put("buildId", buildId)

        return HttpClientHelper.post<BaseResponse<HouseCollectedEntity>>(ApiUrls.getHost() + ApiUrls.addFavorite)
            .params(body)
            .converter(HouseCollectedConverter())
            .adapt(ObservableBody())
    }

    /**
     * 按id取消收藏
     */
    fun checkFavorite(buildId: Long): Observable<BaseResponse<Boolean>> {
        val body = HttpParams()
        // Unlike its neighbours, this request carries the value under the key id rather than
        // buildId, and the reply is parsed as a BaseResponse holding a Boolean.
        body.put("id", buildId)

        return HttpClientHelper.post<BaseResponse<Boolean>>(ApiUrls.getHost() + ApiUrls.deleteFavoriteById)
            .params(body)
            .converter(HouseFavoriteStatusConverter())
            .adapt(ObservableBody())
    }

    /**
     * 按城市查询门店列表
     */
    fun getStoreListByCity(cityCode: String): Observable<ListResponse<StoreEntity>> {
        val body = HttpParams()
        body.put("cityCode", cityCode)
        // The page size is fixed at 6, so this method cannot ask for more stores; getStoreList
        // posts to the same path but takes its paging fields from a RentListRequest.
        body.put("pageSize", 6)

        return HttpClientHelper.post<ListResponse<StoreEntity>>(ApiUrls.getHost() + "/crm/hsAdapter/api/gds/house/buildlist")
            .params(body)
            .converter(StoreListByCityConverter())
            .adapt(ObservableBody())
    }

    /**
     * 查询收藏门店列表
     */
    fun getFavoriteStores(buildId: Long): Observable<ListResponse<StoreEntity>> {
        val body = HttpParams()
        body.put("buildId", buildId)

        return HttpClientHelper.post<ListResponse<StoreEntity>>(ApiUrls.getHost() + "/crm/hsAdapter/api/gds/house/favorite")
            .params(body)
            .converter(FavoriteStoreListConverter())
            .adapt(ObservableBody())
    }

    /**
     * 查询小区分布房源
     */
    fun getDistributedHousing(buildId: Long): Observable<ListResponse<RentListData>> {
        val body = HttpParams()
        body.put("buildId", buildId)

        // This overload sends only buildId, while getDistributedHousingList posts to the same path
        // with every serialised field of a RentListRequest.
        return HttpClientHelper.post<ListResponse<RentListData>>(ApiUrls.getHost() + "/crm/hsAdapter/api/gds/house/distributedhousing")
            .params(body)
            .converter(DistributedHousingConverter())
            .adapt(ObservableBody())
    }

    /**
     * 查询小区分布房源
     */
    @Throws(JSONException::class)
    fun getDistributedHousingList(body: RentListRequest): Observable<ListResponse<RentListData>> {
        return requestRentList(body, "/crm/hsAdapter/api/gds/house/distributedhousing")
    }

    /**
     * 查询小区房型列表
     */
    fun getHouseTypeList(buildId: Long): Observable<ListResponse<RentListData>> {
        val body = HttpParams()
        body.put("buildId", buildId)

        // Sends only buildId; getHouseTypeListByRequest reaches the same path with a full
        // RentListRequest.
        return HttpClientHelper.post<ListResponse<RentListData>>(ApiUrls.getHost() + "/crm/hsAdapter/api/gds/house/houseTypeList")
            .params(body)
            .converter(HouseTypeListConverter())
            .adapt(ObservableBody())
    }

    /**
     * 查询小区房型列表
     */
    @Throws(JSONException::class)
    fun getHouseTypeListByRequest(body: RentListRequest): Observable<ListResponse<RentListData>> {
        return requestRentList(body, "/crm/hsAdapter/api/gds/house/houseTypeList")
    }

    /**
     * 获取小区详情
     */
    fun getCommunityDetail(buildId: Long): Observable<BaseResponse<CommunityDetailEntity>> {
        val body = HttpParams()
        body.put("buildId", buildId)

        return HttpClientHelper.post<BaseResponse<CommunityDetailEntity>>(ApiUrls.getHost() + ApiUrls.communityDetail)
            .params(body)
            .converter(CommunityDetailConverter())
            .adapt(ObservableBody())
    }

    /**
     * 门店信息列表（城市编码取本地缓存）
     */
    fun getStoreList(body: RentListRequest): Observable<ListResponse<StoreEntity>> {
        // The caller's request object is modified in place. Before serialisation, its cityCode is
        // overwritten with the value cached under city_code, or with 440100 when nothing is
        // cached, so any cityCode the caller set is discarded.
        body.cityCode = SpUtils.getString("city_code", "440100")
        val bodyEntityJson = JsonUtils.toJson(body)
        val jObject = JSONObject(bodyEntityJson)
        val params = HttpParams()
        // Same key-by-key copy as requestRentList; what differs is the endpoint and that the
        // response is parsed as a list of StoreEntity.
        jObject.keys().forEach {
            params.put(it, jObject.get(it))
        }

        return HttpClientHelper.post<ListResponse<StoreEntity>>(ApiUrls.getHost() + "/crm/hsAdapter/api/gds/house/buildlist")
            .params(params)
            .converter(StoreListConverter())
            .adapt(ObservableBody())
    }
}
