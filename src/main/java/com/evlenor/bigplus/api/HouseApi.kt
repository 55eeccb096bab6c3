/*
 * Builds form parameters for rental-house requests, posts them to paths under the ApiUrls host,
 * and returns RxJava Observables of the parsed responses. The requests cover listings, reservation
 * amounts and submissions, customer verification, favorites, house types and door-lock passwords.
 * Each method runs the same chain: fill an HttpParams, post it, attach a typed
 * BaseResponseConverter, and adapt the result with ObservableBody. The object keeps no state of
 * its own. Only addTempPassword reads shared data, from AppApplication.userData, when it builds
 * its parameters.
 */
package com.evlenor.bigplus.api

import com.evlenor.bigplus.AppApplication
import com.evlenor.bigplus.config.ApiUrls
import com.evlenor.bigplus.entity.house.HouseCollectedEntity
import com.evlenor.bigplus.entity.house.HouseTypeEntity
import com.evlenor.bigplus.entity.house.RentListData
import com.evlenor.bigplus.entity.house.RentListRequest
import com.evlenor.bigplus.entity.house.ReserveEntity
import com.evlenor.bigplus.entity.house.ReserveInfoEntity
import com.evlenor.bigplus.entity.house.ReserveNote
import com.evlenor.bigplus.entity.service.NewMyDoorLockEntity
import com.evlenor.bigplus.utils.BaseResponseConverter
import com.evlenor.bigpluslib.network.client.HttpClientHelper
import com.evlenor.bigpluslib.network.client.adapter.rx.ObservableBody
import com.evlenor.bigpluslib.json.JsonUtils
import com.evlenor.bigpluslib.data.http.model.HttpParams
import com.evlenor.bigpluslib.http.basebean.BaseResponse
import com.evlenor.bigpluslib.http.basebean.ListResponse
import io.reactivex.Observable
import org.json.JSONObject

/**
 * A stateless singleton, so any method can be called from anywhere without setup.
 */
object HouseApi {

    /**
     * 房源列表
     */
    fun fetchRentList(request: RentListRequest): Observable<ListResponse<RentListData>> {
        // The paging fields are written onto the caller's own request before it is serialized.
        // Every call therefore asks for page 1 with 10 rows, and the caller's object keeps those
        // values afterwards.
        request.page = 1
        request.pageSize = 10
        val httpParams = HttpParams()
        // The request is turned into JSON, and each top-level key is copied into the form params.
        // A property added to RentListRequest is sent without changing this method. A nested
        // object or array is passed to putValue as whatever JSONObject.get returns for it.
        val jsonObject = JSONObject(JsonUtils.toJson(request))
        val keys = jsonObject.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            httpParams.putValue(key, jsonObject.get(key))
        }
        // Every method below uses this chain. It posts to host plus path and parses through an
        // empty anonymous BaseResponseConverter subclass. That subclass keeps the full generic
        // response type in its class signature. The body is then adapted into an Observable.
        return HttpClientHelper.post<ListResponse<RentListData>>(ApiUrls.getHost() + ApiUrls.hsList)
                .params(httpParams)
                .converter(object : BaseResponseConverter<ListResponse<RentListData>>() {})
                .adapt(ObservableBody())
    }

    /**
     * 预定计算金额
     */
    fun submitReserve(projectId: String, houseEntrustId: String, isFlatShare: String): Observable<BaseResponse<ReserveEntity>> {
        // The server calculates the reservation amount from these three identifiers alone, and the
        // result comes back as ReserveEntity.
        val httpParams = HttpParams()
        httpParams.putString("projectId", projectId)
        httpParams.putString("houseEntrustId", houseEntrustId)
        httpParams.putString("isFlatShare", isFlatShare)
        return HttpClientHelper.post<BaseResponse<ReserveEntity>>(ApiUrls.getHost() + ApiUrls.caculateResMoney)
                .params(httpParams)
                .converter(object : BaseResponseConverter<BaseResponse<ReserveEntity>>() {})
                .adapt(ObservableBody())
    }

    /**
     * 提交预定信息
     */
    fun submitReserveInfo(projectId: String,
                          projectName: String,
                          houseEntrustId: String,
                          roomId: String?,
                          isFlatShare: String,
                          houseFullName: String,
                          fullName: String,
                          mobileNum: String,
                          idType: String,
                          gender: String,
                          idCard: String,
                          reservationAmount: String,
                          reservationDate: String,
                          projectType: String,
                          expectSignDate: String): Observable<BaseResponse<ReserveInfoEntity>> {
        val httpParams = HttpParams()
        httpParams.putString("projectId", projectId)
        httpParams.putString("projectName", projectName)
        httpParams.putString("houseEntrustId", houseEntrustId)
        // A null roomId is left out of the params entirely rather than sent empty. Every other
        // field is always sent.
        roomId?.let { httpParams.putString("roomId", roomId) }
        httpParams.putString("houseFullName", houseFullName)
        httpParams.putString("fullName", fullName)
        httpParams.putString("mobileNum", mobileNum)
        httpParams.putString("idType", idType)
        httpParams.putString("gender", gender)
        httpParams.putString("idCard", idCard)
        httpParams.putString("reservationAmount", reservationAmount)
        httpParams.putString("reservationDate", reservationDate)
        httpParams.putString("projectType", projectType)
        httpParams.putString("expectSignDate", expectSignDate)
        httpParams.putString("isFlatShare", isFlatShare)
        // sourceType is fixed for every submission, and the caller cannot override it.
        httpParams.putString("sourceType", "03")
        return HttpClientHelper.post<BaseResponse<ReserveInfoEntity>>(ApiUrls.getHost() + ApiUrls.saveReservationInfo)
                .params(httpParams)
                .converter(object : BaseResponseConverter<BaseResponse<ReserveInfoEntity>>() {})
                .adapt(ObservableBody())
    }

    /**
     * 预定说明
     */
    fun fetchReserveNote(projectId: String?): Observable<BaseResponse<ReserveNote>> {
        val httpParams = HttpParams()
        // projectId may be null here, and it is handed to putString unchanged.
        httpParams.putString("projectId", projectId)
        // This path is written inline instead of being taken from ApiUrls, so edits to ApiUrls do
        // not reach this request.
        return HttpClientHelper.post<BaseResponse<ReserveNote>>(ApiUrls.getHost() + "/crm/preview/wxSale/ResInfo/getReservationNoteConfig")
                .params(httpParams)
                .converter(object : BaseResponseConverter<BaseResponse<ReserveNote>>() {})
                .adapt(ObservableBody())
    }

    /**
     * 客户信息查询
     */
    fun verifyCustomer(loginName: String,
                       mobile: String,
                       idType: String,
                       gender: String,
                       idCard: String): Observable<BaseResponse<Any>> {
        // The response data is typed as Any. Callers can check the response envelope but get no
        // typed payload.
        val httpParams = HttpParams()
        httpParams.putString("loginName", loginName)
        httpParams.putString("mobile", mobile)
        httpParams.putString("idType", idType)
        httpParams.putString("gender", gender)
        httpParams.putString("idCard", idCard)
        return HttpClientHelper.post<BaseResponse<Any>>(ApiUrls.getHost() + ApiUrls.registVerified)
                .params(httpParams)
                .converter(object : BaseResponseConverter<BaseResponse<Any>>() {})
                .adapt(ObservableBody())
    }

    /**
     * 房源收藏
     */
    fun fetchHouseCollected(houseEntrustId: String, roomId: String): Observable<BaseResponse<HouseCollectedEntity>> {
        // This posts to the addFavorite path with the house and room pair. The created favorite
        // comes back as HouseCollectedEntity.
        val httpParams = HttpParams()
        httpParams.putString("houseEntrustId", houseEntrustId)
        httpParams.putString("roomId", roomId)
        return HttpClientHelper.post<BaseResponse<HouseCollectedEntity>>(ApiUrls.getHost() + ApiUrls.addFavorite)
                .params(httpParams)
                .converter(object : BaseResponseConverter<BaseResponse<HouseCollectedEntity>>() {})
                .adapt(ObservableBody())
    }

    /**
     * 取消收藏
     */
    fun cancelReservation(houseEntrustId: String, roomId: String, id: String): Observable<BaseResponse<Boolean>> {
        // Despite the method name, this posts to the deleteFavoriteById path. The id identifies
        // the favorite record, and it is sent along with the house and room ids.
        val httpParams = HttpParams()
        httpParams.putString("houseEntrustId", houseEntrustId)
        httpParams.putString("roomId", roomId)
        httpParams.putString("id", id)
        return HttpClientHelper.post<BaseResponse<Boolean>>(ApiUrls.getHost() + ApiUrls.deleteFavoriteById)
                .params(httpParams)
                .converter(object : BaseResponseConverter<BaseResponse<Boolean>>() {})
                .adapt(ObservableBody())
    }

    /**
     * 是否收藏
     */
    fun fetchHouseCollectedDetail(houseEntrustId: String, roomId: String): Observable<BaseResponse<HouseCollectedEntity>> {
        // The parameters are the same as in fetchHouseCollected, but the request goes to the
        // ifFavorite path. It only queries the favorite state and does not change it.
        val httpParams = HttpParams()
        httpParams.putString("houseEntrustId", houseEntrustId)
        httpParams.putString("roomId", roomId)
        return HttpClientHelper.post<BaseResponse<HouseCollectedEntity>>(ApiUrls.getHost() + ApiUrls.ifFavorite)
                .params(httpParams)
                .converter(object : BaseResponseConverter<BaseResponse<HouseCollectedEntity>>() {})
                .adapt(ObservableBody())
    }

    /**
     * 房源类型
     */
    fun fetchHouseTypes(houseTypeId: String): Observable<BaseResponse<List<HouseTypeEntity>>> {
        // The response data is a list, so one houseTypeId can return several HouseTypeEntity rows.
        val httpParams = HttpParams()
        httpParams.putString("houseTypeId", houseTypeId)
        return HttpClientHelper.post<BaseResponse<List<HouseTypeEntity>>>(ApiUrls.getHost() + ApiUrls.getHouse)
                .params(httpParams)
                .converter(object : BaseResponseConverter<BaseResponse<List<HouseTypeEntity>>>() {})
                .adapt(ObservableBody())
    }

    /**
     * 租客密码
     */
    fun fetchLocksByUuids(tenantId: Long, lockUuids: Array<String>): Observable<ListResponse<Unit>> {
        // tenantId goes in through putValue and lockUuids through putArray, so neither one is
        // converted to a string first. The list response carries Unit, so only its envelope holds
        // information.
        val httpParams = HttpParams()
        httpParams.putValue("tenantId", tenantId)
        httpParams.putArray("lockUuids", lockUuids)
        return HttpClientHelper.post<ListResponse<Unit>>(ApiUrls.getHost() + ApiUrls.createTenantPwd)
                .params(httpParams)
                .converter(object : BaseResponseConverter<ListResponse<Unit>>() {})
                .adapt(ObservableBody())
    }

    /**
     * 租客面板列表
     */
    fun fetchDoorLocks(): Observable<ListResponse<NewMyDoorLockEntity>> {
        // No params are attached, so the request carries no tenant or lock filter from this side.
        return HttpClientHelper.post<ListResponse<NewMyDoorLockEntity>>(ApiUrls.getHost() + ApiUrls.queryMyLockListApp)
                .converter(object : BaseResponseConverter<ListResponse<NewMyDoorLockEntity>>() {})
                .adapt(ObservableBody())
    }

    /**
     * 添加临时密码
     */
    fun addTempPassword(lockUuid: String, tenantId: Long): Observable<BaseResponse<Any>> {
       return HttpClientHelper.post<BaseResponse<Any>>(ApiUrls.getHost() + "/crm/wxlock/lock/addTempPwd")
                .params(HttpParams().apply {
                    putString("lockUuid", lockUuid)
                    // The caller's mobile and name come from AppApplication.userData. When that is
                    // null, empty strings are sent, so both keys are present in either case.
                    if (AppApplication.userData != null){
                        val userData = AppApplication.userData
                        putString("mobile",userData.mobile)
                        putString("name",userData.name)
                    }else{
                        putString("mobile","")
                        putString("name","")
                    }
                    // tenantId is added through putValue rather than putString, like the numeric
                    // ids in resetLockPassword.
                    putValue("tenantId",tenantId)
                })
                .converter(object : BaseResponseConverter<BaseResponse<Any>>() {})
                .adapt(ObservableBody())
    }

    /**
     * 修改门锁密码
     */
    fun resetLockPassword(id: Long,tenantId: Long, lockUuid: String, newPassWord: String): Observable<BaseResponse<Unit>> {
        return HttpClientHelper.post<BaseResponse<Unit>>(ApiUrls.getHost() + ApiUrls.updateMyLock)
                .params(HttpParams().apply {
                    // id and tenantId are added through putValue. The new password and the lock
                    // UUID are sent as strings, exactly as the caller passed them.
                    putValue("id",id)
                    putValue("tenantId",tenantId)
                    putString("password",newPassWord)
                    putString("lockUuid",lockUuid)
                })
                .converter(object : BaseResponseConverter<BaseResponse<Unit>>() {})
                .adapt(ObservableBody())
    }
}
