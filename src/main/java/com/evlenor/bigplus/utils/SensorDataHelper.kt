/*
 * Sends analytics events and user profile properties to the Sensors Analytics SDK through
 * SensorsDataAPI.sharedInstance(). Each track method builds a JSONObject of properties and hands
 * it over under a fixed event name. Click, share and screen events add cityName from the saved
 * "choose_city" preference, while product and article events take the city from the caller. The
 * nested enums hold Chinese display labels grouped as page names, module names, and login,
 * register and share labels.
 */
package com.evlenor.bigplus.utils

import android.content.Context
import com.evlenor.bigplus.R
import com.evlenor.bigpluslib.BaseApplication
import com.evlenor.bigpluslib.utils.SpUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import common.channel.reader.util.ChannelReader
import org.json.JSONException
import org.json.JSONObject

object SensorDataHelper {

    /**
     * 记录用户下载渠道
     */
    fun reportDownloadChannel(context: Context) {
        // Maps the channel id from ChannelReader to the label stored in analytics; for example
        // "huawei" becomes "华为", and any id not listed here falls to the else branch and is
        // recorded as "官网".
        var downloadChannel: String
        when (ChannelReader.getChannel(context)) {
            "xiaomi" -> downloadChannel = "小米"
            "meizu" -> downloadChannel = "魅族"
            "huawei" -> downloadChannel = "华为"
            "yingyongbao" -> downloadChannel = "应用宝"
            "wandoujia" -> downloadChannel = "豌豆荚"
            "360" -> downloadChannel = "360"
            else -> downloadChannel = "官网"
        }

        // profileSetOnce writes the profile property only when it has no value yet, so calling
        // this again with a different channel does not overwrite the first recorded one.
        SensorsDataAPI.sharedInstance().profileSetOnce("DownloadChannel", downloadChannel)
    }

    /**
     * 记录用户点击
     * @param page 记录点击发生位置
     * @param type 记录点击类型
     * @param content 记录点击控件/菜单名称
     */
    fun trackAppClick(page: String?, type: String?, content: String?) {
        // Every track method wraps its body this way: a JSONException from put is printed and the
        // event is skipped, so callers never see the error.
        try {
            val properties = JSONObject()
            // org.json's put removes the key when the value is null, so a null page, type or
            // content is left out of the event rather than sent as null.
            properties.put("page", page)
            properties.put("type", type)
            properties.put("content", content)
            // Uses the city saved under "choose_city", or the bgy_big_plus_CardTitle string when
            // none is saved; the same lookup is repeated in trackAppClickWithPosition, trackShare
            // and trackScreenView.
            properties.put("cityName", SpUtils.getString("choose_city", BaseApplication.instance.getString(R.string.bgy_big_plus_CardTitle)))
            // The backslash stops Kotlin string templating, so the literal event name "$AppClick"
            // is sent; both click methods report under this same event.
            SensorsDataAPI.sharedInstance().track("\$AppClick", properties)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    /**
     * 记录用户点击排序采集，即当位置不超过10时才采集位置
     * @param position 位置
     */
    fun trackAppClickWithPosition(page: String?, type: String?, content: String?, position: Int) {
        try {
            val properties = JSONObject()
            properties.put("page", page)
            properties.put("type", type)
            properties.put("content", content)
            // Positions up to 10 are attached. For example, position 3 adds "position": 3, while
            // position 11 still sends the click but with no position key; zero and negative values
            // also pass this check.
            if (position <= 10) {//仅当位置不超过10的时候才监测
                properties.put("position", position)
            }
            properties.put("cityName", SpUtils.getString("choose_city", BaseApplication.instance.getString(R.string.bgy_big_plus_CardTitle)))
            SensorsDataAPI.sharedInstance().track("\$AppClick", properties)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    /**
     * App登录的捕捉
     * @param loginType 登录方式
     */
    fun trackAppLogin(loginType: String?) {
        try {
            // Login, register, profile and verify-code events carry only their single argument,
            // with no cityName.
            val properties = JSONObject()
            properties.put("loginType", loginType)
            SensorsDataAPI.sharedInstance().track("AppLogin", properties)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    /**
     * App注册的捕捉
     * @param registerType 注册方式
     */
    fun trackAppRegister(registerType: String?) {
        try {
            val properties = JSONObject()
            properties.put("registerType", registerType)
            SensorsDataAPI.sharedInstance().track("AppRegister", properties)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    /**
     * 完善信息埋点
     * @param isComplete 信息完整度
     */
    fun trackCompleteProfile(isComplete: Boolean) {
        try {
            val properties = JSONObject()
            // The flag is stored as a JSON boolean, not as a string.
            properties.put("isComplete", isComplete)
            SensorsDataAPI.sharedInstance().track("CompleteProfile", properties)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    /**
     * GetVerifyCode
     * @param codeType 获取验证码方式
     */
    fun trackGetVerifyCode(codeType: String?) {
        try {
            val properties = JSONObject()
            properties.put("codeType", codeType)
            SensorsDataAPI.sharedInstance().track("GetVerifyCode", properties)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    /**
     * Share
     * @param shareWay 分享路径
     * @param shareType 分享方式
     * @param shareTitle 分享对象
     * @param shareResult 分享结果
     */
    fun trackShare(shareWay: String?, shareType: String?, shareTitle: String?, shareResult: String?) {
        try {
            val properties = JSONObject()
            // Share events read the saved city the same way as the click events.
            properties.put("cityName", SpUtils.getString("choose_city", BaseApplication.instance.getString(R.string.bgy_big_plus_CardTitle)))
            properties.put("shareWay", shareWay)
            properties.put("shareType", shareType)
            properties.put("shareTitle", shareTitle)
            properties.put("shareResult", shareResult)
            SensorsDataAPI.sharedInstance().track("Share", properties)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    /**
     * 记录浏览商品
     *
     * @param cityName      城市
     * @param projectName   项目名
     * @param goodsName     商品名称
     * @param categoryName  品类
     * @param store         门店
     * @param supplierId    供应商
     * @param goodsAmount   商品价格
     * @param goodsType     商品类型
     * @param sellChannel   销售渠道
     * @param multiDelivery 多次配送
     * @param canRefund     退款状态
     */
    fun trackViewProduct(cityName: String?, projectName: String?, goodsName: String?,
                         categoryName: String?, store: String?,
                         supplierId: String?, goodsAmount: Double?, goodsType: String?,
                         sellChannel: String?, multiDelivery: Boolean,
                         canRefund: Boolean) {
        try {
            val properties = JSONObject()
            // Unlike the click and share methods, cityName here comes from the caller, not from
            // the saved preference.
            properties.put("cityName", cityName)
            properties.put("projectName", projectName)
            properties.put("goodsName", goodsName)
            properties.put("categoryName", categoryName)
            properties.put("store", store)
            // The supplierId argument is sent under the key "supplierName".
            properties.put("supplierName", supplierId)
            // A null goodsAmount removes the key. A NaN or infinite value makes put throw
            // JSONException, which the catch below swallows, so no ViewProduct event is sent at
            // all.
            properties.put("goodsAmount", goodsAmount)
            properties.put("goodsType", goodsType)
            properties.put("sellChannel", sellChannel)
            properties.put("multiDelivery", multiDelivery)
            properties.put("canRefund", canRefund)
            SensorsDataAPI.sharedInstance().track("ViewProduct", properties)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    /**
     * 记录浏览文章
     *
     * @param cityName  城市
     * @param title     标题
     * @param operation 操作
     */
    fun trackViewArticle(cityName: String?, title: String?, operation: String?) {
        try {
            val properties = JSONObject()
            // cityName, title and operation come straight from the arguments; no saved city is
            // read here.
            properties.put("cityName", cityName)
            properties.put("title", title)
            properties.put("operation", operation)
            SensorsDataAPI.sharedInstance().track("ViewArticle", properties)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    /**
     * 不带页面地址的页面浏览记录
     * @param screenTitle 记录英文页面名称
     * @param screenName 记录中文页面名称
     */
    fun trackViewScreen2(screenTitle: String?, screenName: String?,contentTitle: String?) {
        // Delegates with a null url, so only the title, screen name, module and saved city
        // describe the screen.
        trackScreenView(null, screenTitle, screenName,contentTitle)
    }

    /**
     * 扩展的神策方法（用于页面浏览）
     * @param url 页面地址
     * @param screenTitle 页面英文名称
     * @param screenName 页面名称
     * @param contentTitle 模块名
     */
    fun trackScreenView(url: String?, screenTitle: String?, screenName: String?,contentTitle: String?) {
        try {
            val properties = JSONObject()
            // $title and $screen_name are escaped the same way as $AppClick, so the dollar sign
            // reaches the SDK as part of each key.
            properties.put("\$title", screenTitle)
            properties.put("\$screen_name", screenName)
            // contentTitle carries the module name; a null drops the key like any other property.
            properties.put("contentTitle",contentTitle)
            properties.put("cityName", SpUtils.getString("choose_city", BaseApplication.instance.getString(R.string.bgy_big_plus_CardTitle)))
            SensorsDataAPI.sharedInstance().trackViewScreen(url, properties)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    /**
     * Chinese page labels keyed by constant name, read through pageName.
     */
    enum class SensorPropertyPage(var pageName: String) {
        //页面
        HOME_PAGE("首页"),
        STORE_LIST_PAGE("门店列表"),
        SEARCH_PAGE("搜索页"),
        HOUSE_LIST_PAGE("房源列表"),
        HOUSE_MAP_PAGE("房源地图"),
        HOUSE_DETAILS_PAGE("房源详情"),
        STORE_DETAILS_PAGE("门店详情"),
        STORE_HOUSE_PAGE("门店房源"),
        STORE_TYPE_PAGE("门店户型"),
        SHOW_PAGE("瓜香Show"),
        ARTICLE_DETAILS_PAGE("文章详情"),
        MINE_PAGE("我的"),
        MY_WALLET_PAGE("我的钱包"),
        YOUNG_LIFE_PAGE("生活"),
        SETTINGS_PAGE("设置"),
        MY_HOUSEKEEPER_PAGE("我的管家"),
        FRIENDS_AND_ME_PAGE("推荐有礼"),
        LOGIN_PAGE("登录");
    }

    /**
     * Chinese labels for page sections, read through moduleName. Several share text with a page
     * entry; for example, STORE_LIST_MODULE and STORE_LIST_PAGE both carry "门店列表".
     */
    enum class SensorPropertyModule(var moduleName: String) {
        //模块
        HEADER_MODULE("头部"),
        BOTTOM_MODULE("固底"),
        BANNER_MODULE("banner"),
        LIFE_GIFT_MODULE("老带新"),
        LIFE_SIGN_MODULE("活动报名"),
        LIFE_REVIEW_MODULE("精彩回顾"),
        LIFE_CITY_MODULE("同城生活"),
        LIFE_ATTITUDE_MODULE("态度Show"),
        LIFE_HOT_MODULE("YOUNG热点"),
        LIFE_STORY_MODULE("有酒有故事"),
        CHANNEL_MODULE("频道"),
        ACTIVITY_DIALOG("活动弹窗"),
        AD_ONE_MODULE("广告位一"),
        AD_TWO_MODULE("广告位二"),
        OPERATION_ONE_MODULE("运营位一"),
        AD_MODULE("推广位"),
        MY_AD_MODULE("我的推广位"),
        RENT_ISSUE_MODULE("租房特刊"),
        ACTIVITY_NOTICE_MODULE("活动预告"),
        HOME_PLUS_SHOW_MODULE("瓜香SHOW"),
        GOOD_HOUSE_MODULE("好房精选"),
        STORE_LIST_MODULE("门店列表"),
        HOT_STORE_MODULE("热门门店"),
        YOUNG_LIFE_MODULE("YOUNG生活"),
        GOOD_ROOM_MATE("好室友"),
        HOT_SEARCH_MODULE("热搜标签"),
        SEARCH_HISTORY_MODULE("搜索历史"),
        FILTER_CATEGORY_MODULE("快筛类别"),
        QUICK_LABEL_MODULE("快捷标签"),
        FILTER_DETAILS_MODULE("快筛详情"),
        HOUSE_LIST_MODULE("房源列表"),
        LOCATION_MODULE("定位"),
        HOUSE_DIALOG_MODULE("房源弹窗"),
        HOUSE_PHOTO_MODULE("图片"),
        HOUSE_ADDRESS_MODULE("详细地址"),
        STORE_FEATURE_MODULE("门店特色"),
        HOUSE_FEATURE_MODULE("房屋特色"),
        APARTMENT_SERVICE_MODULE("公寓服务"),
        STORE_HOUSE_MODULE("门店房源"),
        STORE_TYPE_MODULE("门店户型"),
        STORE_HOUSE_LIST_MODULE("门店房源列表"),
        STORE_TYPE_LIST_MODULE("门店户型列表"),
        HOUSE_BUILDING_MODULE("本楼盘房源"),
        HOUSE_MAP_MODULE("地图"),
        HOUSE_VR_MODULE("VR"),
        HOUSE_VIDEO_MODULE("视频"),
        DISTRICT_MODULE("区域"),
        METRO_MODULE("地铁"),
        PRICE_MODULE("价格"),
        TYPE_MODULE("户型"),
        AREA_MODULE("面积"),
        FEATURE_MODULE("特色"),
        RENT_TYPE_MODULE("出租类型"),
        DISCOUNT_TYPE_MODULE("优惠类型"),
        HOUSE_STATUS_MODULE("房源状态"),
        SORT_RULE_MODULE("排序规则"),
        MORE_MODULE("更多"),
        HOUSE_FACILITY_MODULE("房屋配置"),
        HOUSE_HOUSEKEEPER_MODULE("管家"),
        OTHER_APARTMENT_MODULE("本门店其他户型"),
        MAY_LIKE__MODULE("猜您喜欢"),
        COMMUNITY_ACTIVITY_MODULE("社群活动"),
        HOME_PLUS_LIVE_MODULE("瓜趣生活"),
        HOME_PLUS_STORY_MODULE("瓜范儿故事"),
        FIRST_CHANNEL_MODULE("第一频道"),
        SECOND_CHANNEL_MODULE("第二频道"),
        THIRD_CHANNEL_MODULE("第三频道"),
        FOURTH_CHANNEL_MODULE("第四频道"),
        RECOMMEND_FOR_YOU_MODULE("为您推荐"),
        QUICK_LOGIN_MODULE("快捷登录");
    }


    /**
     * Labels for login methods, registration and share targets, read through constant. Several
     * share text with module entries; for example, SHARE_GIFT and LIFE_GIFT_MODULE both hold
     * "老带新".
     */
    enum class SensorPropertyConstants(var constant: String) {
        //常量
        LOGIN_VIA_PWD("手机号+密码"),
        LOGIN_VIA_CODE("手机号+验证码"),
        QUICK_LOGIN_WECHAT("快捷登录（微信）"),
        QUICK_LOGIN_QQ("快捷登录（QQ）"),
        QUICK_LOGIN_WEIBO("快捷登录（微博）"),
        NORMAL_REGISTER("常规注册"),
        SHARE_ARTICLE("文章详情"),
        SHARE_ACTIVITY("活动详情"),
        SHARE_HOUSE("房源详情"),
        SHARE_STORE("门店详情"),
        SHARE_ATTITUDE_SHOW("态度Show"),
        SHARE_POSTER_RECOMMEND("专属海报推荐"),
        SHARE_YOUNG_LIFE("YOUNG生活"),
        SHARE_ACTIVITY_SIGN("活动报名"),
        SHARE_WONDERFUL_REVIEW("精彩回顾"),
        SHARE_SAME_CITY_LIFE("同城生活"),
        SHARE_YOUNG_HOT("YOUNG热点"),
        SHARE_STORY("有酒有故事"),
        SHARE_STORE_FEATURE("门店特色"),
        SHARE_GIFT("老带新"),
        SHARE_INVITE_FRIENDS("邀请好友");
    }
}
