/*
 * Builds the CRM requests for customer contracts, coupon detail, recommendations, recommended
 * projects and assistance lists. Every method follows one shape: optional HttpParams, a post to
 * ApiUrls.getHost() plus a path, a per-endpoint converter subclass, and an Observable from
 * ObservableBody. Some paths come from ApiUrls constants and others are string literals written in
 * the call. Element types are nullable in every list response, so callers must allow for null
 * items as well as a null list or wrapper where the type permits it.
 */
package com.evlenor.bigplus.api

import com.evlenor.bigplus.config.ApiUrls
import com.evlenor.bigplus.entity.agent.CustomerContractEntity
import com.evlenor.bigplus.entity.agent.RecProjectEntity
import com.evlenor.bigplus.entity.mine.MyAssistanceEntity
import com.evlenor.bigplus.entity.mine.MyCouponDetail
import com.evlenor.bigplus.entity.mine.MyRecommendEntity
import com.evlenor.bigplus.utils.BaseResponseConverter
import com.evlenor.bigpluslib.network.client.HttpClientHelper
import com.evlenor.bigpluslib.network.client.adapter.rx.ObservableBody
import com.evlenor.bigpluslib.data.http.model.HttpParams
import com.evlenor.bigpluslib.http.basebean.BaseResponse
import com.evlenor.bigpluslib.http.basebean.ListResponse
import io.reactivex.Observable

object CrmApi {

    /**
     * Each converter only fixes BaseResponseConverter's type argument. CustomerContractsConverter
     * expects a BaseResponse wrapping a plain list, while the last three expect a ListResponse.
     */
    class CustomerContractsConverter : BaseResponseConverter<BaseResponse<List<CustomerContractEntity?>?>>()
    class CouponDetailConverter : BaseResponseConverter<BaseResponse<MyCouponDetail?>?>()
    class MyRecommendationsConverter : BaseResponseConverter<ListResponse<MyRecommendEntity?>?>()
    class RecommendedProjectsConverter : BaseResponseConverter<ListResponse<RecProjectEntity?>?>()
    class MyAssistancesConverter : BaseResponseConverter<ListResponse<MyAssistanceEntity?>?>()

    /**
     * 客户合同信息查询
     */
    fun getCustomerContracts(customerId: String): Observable<BaseResponse<List<CustomerContractEntity?>?>> {
        val params = HttpParams().apply {
            this.putString("customerId", customerId)
        }
        return HttpClientHelper
            .post<BaseResponse<List<CustomerContractEntity?>?>>(ApiUrls.getHost() + ApiUrls.customerContract)
            .params(params)
            .converter(CustomerContractsConverter())
            .adapt(ObservableBody())
    }

    /**
     * 获取优惠券详情
     */
    fun getCouponDetail(): Observable<BaseResponse<MyCouponDetail?>?> {
        // No params call is made, so the post carries no body fields, and no argument here chooses
        // which coupon is returned.
        return HttpClientHelper
            .post<BaseResponse<MyCouponDetail?>?>(ApiUrls.getHost() + "/crm/preview/hailFellow/couponDetail")
            .converter(CouponDetailConverter())
            .adapt(ObservableBody())
    }

    /**
     * 获取我的推荐列表
     */
    fun getMyRecommendations(page: Int, pageSize: Int): Observable<ListResponse<MyRecommendEntity?>?> {
        // page and pageSize are sent as given, with no range check. getMyAssistances builds the
        // same two fields for its own path.
        val params = HttpParams().apply {
            this.putInt("page", page)
            this.putInt("pageSize", pageSize)
        }
        return HttpClientHelper
            .post<ListResponse<MyRecommendEntity?>?>(ApiUrls.getHost() + "/crm/wxbroker/recommendation/customerProjects")
            .params(params)
            .converter(MyRecommendationsConverter())
            .adapt(ObservableBody())
    }

    /**
     * 客户推荐项目列表
     */
    fun getRecommendedProjects(
        customerId: String,
        projectId: String,
    ): Observable<ListResponse<RecProjectEntity?>?> {
        // reservationChannel is fixed at "04" for every call, while both ids come from the caller.
        val params = HttpParams().apply {
            this.putString("customerId", customerId)
            this.putString("projectId", projectId)
            this.putString("reservationChannel", "04")
        }
        return HttpClientHelper
            .post<ListResponse<RecProjectEntity?>?>(ApiUrls.getHost() + ApiUrls.customerProject)
            .params(params)
            .converter(RecommendedProjectsConverter())
            .adapt(ObservableBody())
    }

    /**
     * 获取我的助力列表
     */
    fun getMyAssistances(page: Int, pageSize: Int): Observable<ListResponse<MyAssistanceEntity?>?> {
        val params = HttpParams().apply {
            this.putInt("page", page)
            this.putInt("pageSize", pageSize)
        }
        return HttpClientHelper
            .post<ListResponse<MyAssistanceEntity?>?>(ApiUrls.getHost() + "/crm/preview/hailFellow/myAssistances")
            .params(params)
            .converter(MyAssistancesConverter())
            .adapt(ObservableBody())
    }
}
