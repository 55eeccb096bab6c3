/*
 * Wraps the tenant and customer endpoints: looking up and updating a customer profile, a project's
 * registration flag, a contract's tenant registration list, one tenant's status and submitting
 * registrations. Each method builds an HttpParams from its arguments and posts to
 * ApiUrls.getHost() plus a fixed path. It then parses the reply with a converter declaring the
 * same type as the post type argument and returns it as an RxJava Observable. The object keeps no
 * state, so each call stands on its own.
 */
package com.evlenor.bigplus.api

import com.evlenor.bigplus.config.ApiUrls
import com.evlenor.bigplus.entity.service.RegisterFlagEntity
import com.evlenor.bigplus.entity.service.TenantInfoEntity
import com.evlenor.bigplus.entity.service.TenantRecordEntity
import com.evlenor.bigplus.entity.service.TenantStatusEntity
import com.evlenor.bigplus.utils.BaseResponseConverter
import com.evlenor.bigpluslib.network.client.HttpClientHelper
import com.evlenor.bigpluslib.network.client.adapter.rx.ObservableBody
import com.evlenor.bigpluslib.data.http.model.HttpParams
import com.evlenor.bigpluslib.http.basebean.BaseResponse
import com.evlenor.bigpluslib.http.basebean.ListResponse

import io.reactivex.Observable

import java.util.ArrayList
import java.util.HashMap

object TenantApi {

    /**
     * Empty subclasses that fix the response type for BaseResponseConverter. The two declared with
     * Any serve submitTenantRegister and updateCustomerInfo, whose replies are parsed without a
     * typed payload.
     */
    class TenantInfoConverter : BaseResponseConverter<BaseResponse<TenantInfoEntity>>()
    class RegisterFlagConverter : BaseResponseConverter<BaseResponse<RegisterFlagEntity>>()
    class TenantRecordListConverter : BaseResponseConverter<ListResponse<TenantRecordEntity>>()
    class TenantStatusConverter : BaseResponseConverter<BaseResponse<TenantStatusEntity>>()
    class TenantRegisterSubmitConverter : BaseResponseConverter<BaseResponse<Any>>()
    class CustomerInfoUpdateConverter : BaseResponseConverter<BaseResponse<Any>>()

    /**
     * 获取当前用户信息
     */
    fun getCustomerInfo(custId: Long): Observable<BaseResponse<TenantInfoEntity>> {
        val params = HttpParams()
        /**
         * The customer id travels under the key id here, while updateCustomerInfo names the same
         * kind of value custId.
         */
        params.put("id", custId)
        return HttpClientHelper.post<BaseResponse<TenantInfoEntity>>(ApiUrls.getHost() + "/crm/customer/user/queryCustomerInfo")
            .params(params)
            .converter(TenantInfoConverter())
            .adapt(ObservableBody())
    }

    /**
     * 查询当前项目队是否已经开启认证功能
     */
    fun getRegisterFlag(projectId: Long): Observable<BaseResponse<RegisterFlagEntity>> {
        val params = HttpParams()
        params.put("projectId", projectId)
        return HttpClientHelper.post<BaseResponse<RegisterFlagEntity>>(ApiUrls.getHost() + "/zs/api/publishProjectConfig/getRegisterFlag")
            .params(params)
            .converter(RegisterFlagConverter())
            .adapt(ObservableBody())
    }

    /**
     * 查询租客认证信息列表
     */
    fun getTenantRegisterList(contractId: Long): Observable<ListResponse<TenantRecordEntity>> {
        val params = HttpParams()
        // One request per contract id; each entry of the returned list is parsed as
        // TenantRecordEntity.
        params.put("contractId", contractId)
        return HttpClientHelper.post<ListResponse<TenantRecordEntity>>(ApiUrls.getHost() + "/crm/wxcontract/contract/queryTenantRegisterList")
            .params(params)
            .converter(TenantRecordListConverter())
            .adapt(ObservableBody())
    }

    /**
     * 获取租客认证状态
     */
    fun getTenantStatus(tenantId: Long): Observable<BaseResponse<TenantStatusEntity>> {
        val params = HttpParams()
        // Looks up a single tenant by id and parses the reply as one TenantStatusEntity rather
        // than a list.
        params.put("tenantId", tenantId)
        return HttpClientHelper.post<BaseResponse<TenantStatusEntity>>(ApiUrls.getHost() + "/crm/wxcontract/contract/getByTenantId")
            .params(params)
            .converter(TenantStatusConverter())
            .adapt(ObservableBody())
    }

    /**
     * 提交认证信息
     */
    fun submitTenantRegister(tenantIds: List<Long>): Observable<BaseResponse<Any>> {
        val params = HttpParams()
        // The whole list is put under the single key tenantIds. How it is encoded on the wire is
        // left to HttpParams and the client, and an empty list is passed along with no check here.
        params.put("tenantIds", tenantIds)
        return HttpClientHelper.post<BaseResponse<Any>>(ApiUrls.getHost() + "/crm/wxcontract/contract/submitTenantRegister")
            .params(params)
            .converter(TenantRegisterSubmitConverter())
            .adapt(ObservableBody())
    }

    /**
     * 信息录入
     */
    fun updateCustomerInfo(
        custId: Long,
        nationId: String,
        householdProvinceId: String,
        householdCityId: String,
        householdCountyId: String,
        householdAddress: String,
        householdDetailAddress: String,
        personalPhotos: ArrayList<HashMap<String, String>>,
        handHeldPhotos: ArrayList<HashMap<String, String>>
    ): Observable<BaseResponse<Any>> {
        val params = HttpParams()
        // Every argument is forwarded unchanged under a key of the same name, with no validation
        // or trimming, so blank strings reach the server as they are.
        params.put("custId", custId)
        params.put("nationId", nationId)
        params.put("householdProvinceId", householdProvinceId)
        params.put("householdCityId", householdCityId)
        params.put("householdCountyId", householdCountyId)
        params.put("householdAddress", householdAddress)
        params.put("householdDetailAddress", householdDetailAddress)
        // Both photo lists are placed as whole ArrayList values of String-keyed maps, so encoding
        // this nested structure is again up to HttpParams.
        params.put("personalPhotos", personalPhotos)
        params.put("handHeldPhotos", handHeldPhotos)
        // The reply is parsed as BaseResponse<Any>, so the caller gets the wrapper fields in typed
        // form but the payload untyped.
        return HttpClientHelper.post<BaseResponse<Any>>(ApiUrls.getHost() + "/crm/customer/user/updateCustomerInfo")
            .params(params)
            .converter(CustomerInfoUpdateConverter())
            .adapt(ObservableBody())
    }

}
