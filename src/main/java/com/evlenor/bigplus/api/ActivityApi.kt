/*
 * Builds the network requests for activities, votes, channel content and shelf-house listings, and
 * returns each one as an RxJava Observable of a parsed response. Most listing methods read the
 * saved city code, choose a channel path and pass both to fetchChannelDataList, which posts paging
 * and filter parameters to the single-content endpoint. queryChannelInfo and
 * queryActivityTypeChannel post to the multi-content endpoint instead. Each request fills
 * HttpParams, posts them to a URL built from ApiUrls.getHost(), decodes the reply with a
 * BaseResponseConverter subclass bound to the expected response type, and adapts it so the
 * Observable emits the body. The object holds no fields, so calls do not depend on each other or
 * on their order.
 */
package com.evlenor.bigplus.api

import com.blankj.utilcode.util.ObjectUtils
import com.evlenor.bigplus.config.ApiUrls
import com.evlenor.bigplus.entity.house.ActivityEntity
import com.evlenor.bigplus.entity.house.ShelfHouseEntity
import com.evlenor.bigplus.entity.service.ChannelDataEntity
import com.evlenor.bigplus.entity.young.VoteEntity
import com.evlenor.bigplus.utils.BaseResponseConverter
import com.evlenor.bigpluslib.network.client.HttpClientHelper
import com.evlenor.bigpluslib.network.client.adapter.rx.ObservableBody
import com.evlenor.bigpluslib.data.http.model.HttpParams
import com.evlenor.bigpluslib.http.basebean.BaseResponse
import com.evlenor.bigpluslib.http.basebean.ListResponse
import com.evlenor.bigpluslib.utils.SpUtils
import com.evlenor.bigpluslib.utils.StringUtils2
import io.reactivex.Observable
import org.json.JSONArray
import org.json.JSONObject

object ActivityApi {

    fun queryShowActivities(page: Int, pageSize: Int): Observable<ListResponse<ChannelDataEntity.ChannelDataBean>> {
        // The city code comes from SpUtils under "city_code", and "440100" is used when nothing is
        // stored; the other channel queries read it the same way.
        val cityCode = SpUtils.getStringValue("city_code", "440100")
        val channelPath = ApiUrls.actListSection
        return fetchChannelDataList(cityCode, channelPath, page, pageSize)
    }

    fun queryVoteActivities(activityIds: Array<String>): Observable<BaseResponse<VoteEntity>> {

        val httpParams = HttpParams()
        // The ids go out as one string-array parameter; an empty array is passed through
        // unchanged.
        httpParams.putStringArray("activityIds", activityIds)

        return HttpClientHelper.post<BaseResponse<VoteEntity>>(ApiUrls.getHost() + "/crm/pubReq/wxActivities/vote/getVoteActivityList")
                .params(httpParams).converter(VoteListType()).adapt(ObservableBody())
    }

    /**
     * The body pairs activityId with an activityConfigureVote object shaped like {"id":
     * configureId, "selectedVoteOptions": [{"id": optionId}]}, so each call submits exactly one
     * selected option.
     */
    fun submitVote(activityId: Long, configureId: Long, optionId: Long): Observable<BaseResponse<Any>> {

        val httpParams = HttpParams()
        httpParams.putLong("activityId", activityId)

        val selectedVoteOptionsJSONArray = JSONArray()
        val idJSONObject = JSONObject()
        idJSONObject.put("id", optionId)
        selectedVoteOptionsJSONArray.put(idJSONObject)

        val activityConfigureVoteJSONObject = JSONObject()
        activityConfigureVoteJSONObject.put("id", configureId)
        activityConfigureVoteJSONObject.put("selectedVoteOptions", selectedVoteOptionsJSONArray)

        // The nested JSON object is attached as a single parameter rather than flattened into
        // separate keys.
        httpParams.putJson("activityConfigureVote", activityConfigureVoteJSONObject)

        return HttpClientHelper.post<BaseResponse<Any>>(ApiUrls.getHost() + "/crm/pubReq/wxActivities/vote/addVoteApplay")
                .params(httpParams)
                .converter(ActivityVoteResponseType())
                .adapt(ObservableBody())
    }

    /**
     * No parameters are sent, so neither the city nor paging affects this list.
     */
    fun queryActivityList(): Observable<ListResponse<ActivityEntity>> {
        return HttpClientHelper.post<ListResponse<ActivityEntity>>(ApiUrls.getHost() + "/crm/preview/activities/activityInfo/queryAppActivityList")
                .converter(ActivityListType()).adapt(ObservableBody())
    }

    fun queryAttitudeShow(): Observable<BaseResponse<ChannelDataEntity>> {
        val cityCode = SpUtils.getStringValue("city_code", "440100")
        val channelPath = ApiUrls.lifeVoteSection
        return queryChannelInfo(cityCode, channelPath)
    }

    fun querySameCityLife(type: Int, page: Int, pageSize: Int): Observable<ListResponse<ChannelDataEntity.ChannelDataBean>> {
        val cityCode = SpUtils.getStringValue("city_code", "440100")
        // Type 0 selects the community channel and any other value selects the local one; only the
        // community path makes fetchChannelDataList add the noActivityTypes filter.
        val channelPath = if (type == 0) {
            ApiUrls.communityActSection
        } else {
            ApiUrls.localActsSection
        }
        return fetchChannelDataList(cityCode, channelPath, page, pageSize)
    }

    fun queryWonderfulReviews(page: Int, pageSize: Int): Observable<ListResponse<ChannelDataEntity.ChannelDataBean>> {
        val cityCode = SpUtils.getStringValue("city_code", "440100")
        val channelPath = ApiUrls.actReviewSection
        return fetchChannelDataList(cityCode, channelPath, page, pageSize)
    }

    /**
     * Unlike the other channel queries, the city code is passed in by the caller instead of being
     * read from SpUtils. This asks for the banner channel limited to activity type "5", the same
     * type the community list leaves out.
     */
    fun queryActivityTypeChannel(cityCode: String): Observable<BaseResponse<ChannelDataEntity>> {
        val httpParams = HttpParams()
        httpParams.putString("cityCode", cityCode)
        httpParams.putString("activityTypes", "5")
        httpParams.putString("channelPath", ApiUrls.lifeBannerSections)
        return HttpClientHelper.post<BaseResponse<ChannelDataEntity>>(ApiUrls.getHost() + ApiUrls.contMulti)
                .params(httpParams).converter(CityChannelType()).adapt(ObservableBody())
    }

    fun queryShowLife(page: Int, pageSize: Int): Observable<ListResponse<ChannelDataEntity.ChannelDataBean>> {
        val cityCode = SpUtils.getStringValue("city_code", "440100")
        val channelPath = ApiUrls.lifeListSection
        return fetchChannelDataList(cityCode, channelPath, page, pageSize)
    }

    fun queryShowStory(page: Int, pageSize: Int): Observable<ListResponse<ChannelDataEntity.ChannelDataBean>> {
        val cityCode = SpUtils.getStringValue("city_code", "440100")
        val channelPath = ApiUrls.storyListSection
        return fetchChannelDataList(cityCode, channelPath, page, pageSize)
    }

    fun queryChannelByType(type: Int, page: Int, pageSize: Int): Observable<ListResponse<ChannelDataEntity.ChannelDataBean>> {
        // Types outside 1..4 keep this default, so 0 or 7 give the same channel as 4.
        var channelPath = ApiUrls.actReviewSection
        when (type) {
            1 -> {
                channelPath = ApiUrls.homeYoungSection
            }
            2 -> {
                channelPath = ApiUrls.youngHotsSection
            }
            3 -> {
                channelPath = ApiUrls.pokerStoriesSection
            }
            4 -> {
                channelPath = ApiUrls.actReviewSection
            }
        }
        val cityCode = SpUtils.getStringValue("city_code", "440100")
        return fetchChannelDataList(cityCode, channelPath, page, pageSize)
    }

    /**
     * No page number is sent here, and pageSize is passed through as given, even when empty.
     */
    fun queryShelfHouses(id: String, cityCode: String, pageSize: String): Observable<ListResponse<ShelfHouseEntity>> {
        val body = HttpParams()
        body.putString("id", id)
        body.putString("pageSize", pageSize)
        body.putString("cityCode", cityCode)
        return HttpClientHelper.post<ListResponse<ShelfHouseEntity>>(ApiUrls.getHost() + ApiUrls.shelfList)
                .params(body).converter(ShelfHouseListType()).adapt(ObservableBody())
    }

    /**
     * The preview always asks for page 1. ObjectUtils.isEmpty treats both null and "" as empty, so
     * a null pageSize sends "6" while "10" sends "10".
     */
    fun queryShelfHousePreview(id: String, cityCode: String, pageSize: String?): Observable<ListResponse<ShelfHouseEntity>> {
        val body = HttpParams()
        body.putString("id", id)
        body.putInt("page", 1)
        if (ObjectUtils.isEmpty(pageSize)) {
            body.putString("pageSize", "6")
        } else {
            body.putString("pageSize", pageSize)
        }
        body.putString("cityCode", cityCode)
        return HttpClientHelper.post<ListResponse<ShelfHouseEntity>>(ApiUrls.getHost() + ApiUrls.shelfList)
                .params(body).converter(ShelfHousePageType()).adapt(ObservableBody())
    }

    /**
     * Unlike fetchChannelDataList, this sends no paging or count flags and decodes a single
     * ChannelDataEntity rather than a list.
     */
    fun queryChannelInfo(cityCode: String, channelPath: String): Observable<BaseResponse<ChannelDataEntity>> {
        val httpParams = HttpParams()
        httpParams.putString("cityCode", cityCode)
        httpParams.putString("channelPath", channelPath)
        return HttpClientHelper.post<BaseResponse<ChannelDataEntity>>(ApiUrls.getHost() + ApiUrls.contMulti)
                .params(httpParams).converter(ChannelDataType()).adapt(ObservableBody())
    }


    /**
     * Every paged channel query above funnels through here; only the channel path and city code
     * differ between callers, and page and pageSize are passed on without checks.
     */
    private fun fetchChannelDataList(cityCode: String, channelPath: String, page: Int, pageSize: Int): Observable<ListResponse<ChannelDataEntity.ChannelDataBean>> {
        val httpParams = HttpParams()
        httpParams.putInt("page", page)
        httpParams.putInt("pageSize", pageSize)
        httpParams.putString("cityCode", cityCode)
        httpParams.putString("channelPath", channelPath)
        // the community activity channel leaves out activities of type 5
        if (StringUtils2.isEqual(channelPath, ApiUrls.communityActSection)) {
            // The comparison uses the path value, so a caller passing the community path directly
            // still gets the filter.
            httpParams.putString("noActivityTypes", "5")
        }
        // Both flags are sent as true on every request, whichever channel is asked for.
        httpParams.putBoolean("withCount", true)
        httpParams.putBoolean("withCity", true)
        return HttpClientHelper.post<ListResponse<ChannelDataEntity.ChannelDataBean>>(ApiUrls.getHost() + ApiUrls.contSingle)
                .params(httpParams).converter(ChannelDataListType()).adapt(ObservableBody())
    }

    /**
     * Each of these empty subclasses only fixes the type argument of BaseResponseConverter for one
     * kind of request. ShelfHouseListType and ShelfHousePageType bind the same type, and so do
     * ChannelDataType and CityChannelType.
     */
    class ActivityVoteResponseType : BaseResponseConverter<BaseResponse<Any>>()

    class ActivityListType : BaseResponseConverter<ListResponse<ActivityEntity>>()

    class ShelfHouseListType : BaseResponseConverter<ListResponse<ShelfHouseEntity>>()

    class ShelfHousePageType : BaseResponseConverter<ListResponse<ShelfHouseEntity>>()

    class ChannelDataType : BaseResponseConverter<BaseResponse<ChannelDataEntity>>()

    class ChannelDataListType : BaseResponseConverter<ListResponse<ChannelDataEntity.ChannelDataBean>>()

    class VoteListType : BaseResponseConverter<BaseResponse<VoteEntity>>()

    class CityChannelType : BaseResponseConverter<BaseResponse<ChannelDataEntity>>()

}
