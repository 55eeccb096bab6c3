/*
 * Refreshes locally cached reference data from the server each time the service is started. The
 * city list and three sets of flex values go into ORMLite tables, while splash-ad and
 * login-background settings go into SpUtils preferences. The four sync calls are fired back to
 * back, but each completes asynchronously through its own callback or Rx subscription, so they
 * finish in no fixed order and none waits for another. Database writes use DAOs built on the
 * helper from OrmLiteBaseService. Image settings are saved at once when no image URL is given, or
 * after a background thread downloads the image through Glide.
 */
package com.evlenor.bigplus.services

import android.annotation.SuppressLint
import android.content.Intent
import android.os.IBinder
import com.blankj.utilcode.util.ObjectUtils
import com.evlenor.bigplus.api.ActivityApi
import com.evlenor.bigplus.config.ApiUrls
import com.evlenor.bigplus.dao.BaseDao
import com.evlenor.bigplus.dao.DatabaseHelper
import com.evlenor.bigplus.dao.cache.CityDao
import com.evlenor.bigplus.dao.cache.FlexValuesDao
import com.evlenor.bigplus.dao.cache.GiftFlexValuesDao
import com.evlenor.bigplus.dao.cache.HouseFlexValuesDao
import com.evlenor.bigplus.entity.others.AllFlexEntity
import com.evlenor.bigplus.entity.others.CityEntity
import com.evlenor.bigplus.entity.others.FlexValuesEntity
import com.evlenor.bigplus.entity.others.GiftFlexValuesEntity
import com.evlenor.bigplus.entity.others.HouseFlexValuesEntity
import com.evlenor.bigplus.entity.others.LoginBgEntity
import com.evlenor.bigplus.entity.others.SplashEntity
import com.evlenor.bigplus.entity.service.ChannelDataEntity
import com.evlenor.bigpluslib.net.HttpCallback
import com.evlenor.bigpluslib.net.HttpClient
import com.evlenor.bigpluslib.http.basebean.BaseResponse
import com.evlenor.bigpluslib.utils.ApiSigner
import com.evlenor.bigpluslib.utils.SpUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.j256.ormlite.android.apptools.OrmLiteBaseService
import com.orhanobut.logger.Logger
import io.reactivex.functions.Consumer
import okhttp3.Call
import okhttp3.Response

class SyncDataService : OrmLiteBaseService<DatabaseHelper>() {

    val TAG = "SyncDataService"
    /**
     * Joined with commas and sent as the addedCodes parameter of the flex-value request. The three
     * builders are only ever read through toString, so every start sends the same lists.
     */
    private var addedCodes = StringBuilder("70001")
            .append(",70002")
            .append(",82001")
            .append(",80001")
            .append(",80002")
            .append(",82002")
    /**
     * Sent the same way, as the hsCodes parameter.
     */
    private var hsCodes = StringBuilder("3000000")
            .append(",3000005")
            .append(",10000003")
            .append(",50026")
            .append(",11011")
            .append(",2000024")
            .append(",4000025")
            .append(",10000008")
            .append(",10000009")

    /**
     * Sent as the codes parameter, joined with commas and no spaces, for example
     * "1001005,1008904,1001002,...".
     */
    private var codes = StringBuilder("1001005") // 订单红点
            .append(",1008904") // 服务红点
            .append(",1001002") // 产品红点
            .append(",1008963") // 我的红点
            .append(",1008932") // 无忧保修卡跳转
            .append(",1008903") // 现场环拍
            .append(",1008891") // 服务提额
            .append(",1000013") // 服务热区
            .append(",1000010") // 首页提额
            .append(",1000106") // 首页小智入口
            .append(",1000107") // 首页搜索
            .append(",1009556") // 我的维权
            .append(",1009557") // 我的反馈
            .append(",1009555") // 我的账单
            .append(",1010011") // 物品
            .append(",1010010") // 快递
            .append(",1010008") // 我的海报
            .append(",1008662") // 我的入住指南
            .append(",1010008") // 我的海报
            .append(",1010006") // 首页提额隐藏
            .append(",10100010")// 物品页红点:入住礼包
            .append(",10100011")// 物品页红点:无忧保修权益
            .append(",10100110")// 物品页红点:品质家居盛典
            .append(",1100009") //管家服务申请成功弹框
            .append(",80020") //推荐有礼模块控制
            .append(",1008657") //我的空间
            .append(",1008671") //我的权益展示优化
            .append(",1009350") //红包雨加速360秒
            .append(",1100026") //身份证认证入口
            .append(",1100027") //神盾认证入口
            .append(",1100028") //人行认证入口
            .append(",1007801") //账单页面提额借钱入口
            .append(",80006")   //导航页（1008954）webview展示/原生规则
            .append(",1000012") //首页推荐有礼
            .append(",1000101") //物品页面红绿点
            .append(",10100201") //新权益重置开关
            .append(",20200309") //新版在线客服入口


    /**
     * Runs on every startService call, so each start issues fresh requests. It returns as soon as
     * they are queued, without waiting for any result.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Logger.i("数据同步服务onHandleIntent...", TAG)
        helper
        syncCities()
        syncFlexValues()
        syncSplashAd()
        syncLoginImage()
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onBind(intent: Intent?): IBinder {
        TODO("not implemented")
    }

    /**
     * 启动页广告图片已有缓存但不符合时,下载新的广告图片
     */
    private fun downloadSplashImage(entity: ChannelDataEntity.ChannelDataBean) {
        // Glide's downloadOnly(...).get() blocks until the file is fetched, hence the separate
        // thread. The preference is replaced only when the file exists and is non-empty; any
        // exception leaves the old value in place.
        Thread(Runnable {
            try {
                val file = Glide.with(this@SyncDataService).load(entity.typeImg).downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get() // 获取原始图片
                if (file != null && file.exists() && file.length() > 0) {
                    entity.imgLocalFilePath = file.absolutePath
                    // Stored under "splash_msg" with the local file path filled in.
                    SpUtils.putObject("splash_msg",entity)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }).start()
    }

    /**
     * 同步城市
     */
    private fun syncCities() {
        // Sends an empty parameter map; a successful response replaces the city table.
        HttpClient.post(ApiUrls.getHost() + ApiUrls.queryCityList, this@SyncDataService,
                HashMap<String, Any>(), object : HttpCallback<BaseResponse<List<CityEntity>>>() {
            override fun onSuccess(t: BaseResponse<List<CityEntity>>, call: Call?, response: Response?) {
                Logger.i("同步城市数据Success.", TAG)
                val data = t.data
                if (data != null) {
                    val dao: BaseDao<CityEntity> = CityDao(helper)
                    // Rows are deleted only when the new list has entries, so an empty list keeps
                    // the old cities and null data changes nothing. createOrUpdate then writes
                    // each city.
                    if (data.isNotEmpty()) dao.deleteAll()
                    data.forEach {
                        dao.createOrUpdate(it)
                    }
                }
            }

            override fun onFailure(call: Call?, response: Response?, e: Exception?) {
                Logger.e("同步城市数据Error.${e!!.message}", TAG)
            }
        })
    }

    /**
     * 同步值集数据
     */
    private fun syncFlexValues() {
        // Sends back the key saved by saveFlexValues on the last success, together with the three
        // code lists and the app version.
        val params = hashMapOf(
                "key" to SpUtils.getStringValue("flex_key",""),
                "addedCodes" to addedCodes.toString(),
                "hsCodes" to hsCodes.toString(),
                "codes" to codes.toString(),
                "version" to ApiSigner.versionName
        )
        HttpClient.post(ApiUrls.getHost() + ApiUrls.getFlex, this@SyncDataService, params,
                object : HttpCallback<BaseResponse<AllFlexEntity>>() {
                    override fun onSuccess(baseResponse: BaseResponse<AllFlexEntity>, call: Call, response: Response) {
                        Logger.i("同步值集数据Success.", TAG)
                        val data = baseResponse.data
                        // A response without data leaves both the tables and flex_key untouched.
                        if (data != null) saveFlexValues(data)
                    }

                    override fun onFailure(call: Call?, response: Response?, e: Exception?) {
                        Logger.e("同步值集数据Error.${e!!.message}", TAG)
                    }

                })
    }

    /**
     * 同步登录背景图
     */
    private fun syncLoginImage() {
        HttpClient.post(ApiUrls.getHost() + ApiUrls.imgForLogin, TAG,
                HashMap<String, Any>(), object : HttpCallback<BaseResponse<LoginBgEntity>>() {
            // This request uses the (code, message) failure overload and passes TAG where the
            // other requests pass the service.
            override fun onFailure(code: String?, message: String?) {
                Logger.e("同步登录图片Error.${code + message}", TAG)
            }

            override fun onSuccess(loginBgEntityBaseResponse: BaseResponse<LoginBgEntity>, call: Call, response: Response) {
                // A missing body is replaced with an empty LoginBgEntity, so the rest of the
                // method works on a non-null value.
                if (loginBgEntityBaseResponse.data == null) loginBgEntityBaseResponse.data = LoginBgEntity()
                val loginBgEntity = loginBgEntityBaseResponse.data
                val curEntity = SpUtils.getObject("login_bg")
                // Stops early only when the cached "login_bg" object is a SplashEntity whose
                // typeImg equals the new one; in every other case the new entity is stored or
                // downloaded.
                if (curEntity is SplashEntity && loginBgEntity != null && curEntity.typeImg == loginBgEntity.typeImg) {//判断是否需要替换缓存图片
                    return
                }
                val typeImg = loginBgEntity.typeImg
                // With no image URL the entity is stored right away; otherwise it is stored only
                // after its image has downloaded.
                if (typeImg.isNullOrEmpty()) {
                    SpUtils.putObject("login_bg", loginBgEntity)
                } else {
                    downloadLoginBgImage(loginBgEntity)
                }
            }
        })
    }

    /**
     * 同步启动页广告配置信息
     */
    @SuppressLint("CheckResult")
    private fun syncSplashAd() {
        // The saved city code, or the given default when none is saved, is sent along with the
        // splash-ad section to select which ads come back.
        ActivityApi.queryChannelInfo(SpUtils.getStringValue("city_code", "440100"), ApiUrls.flashAdSection)
                .subscribe(Consumer {
                    it.run {
                        val appFlashes = this.data
                        // ObjectUtils.isNotEmpty guards get(0), and only the first ad in the list
                        // is used.
                        if (ObjectUtils.isNotEmpty(appFlashes.appFlashAd)) {
                            appFlashes.appFlashAd?.run {
                                val splashEntity = get(0)
                                val curEntity = SpUtils.getObject("splash_msg")
                                // return@run leaves only the inner run block, skipping the save
                                // when the cached splash image already matches.
                                if (curEntity is SplashEntity && curEntity.typeImg == splashEntity.typeImg) {//判断是否需要替换缓存图片
                                    return@run
                                }
                                val typeImg = splashEntity.typeImg
                                if (typeImg.isNullOrEmpty()) {
                                    SpUtils.putObject("splash_msg", splashEntity)
                                } else {
                                    downloadSplashImage(splashEntity)
                                }
                            }
                        }
                    }
                }, IgnoreErrorConsumer, EmptyAction, IgnoreDisposableConsumer)
    }

    /**
     * 保存值集数据
     */
    private fun saveFlexValues(entity: AllFlexEntity) {
        // Each of the three maps goes through the same steps. When the map is non-empty, its table
        // is cleared, then every entity is stamped with its map key as superCode and written. For
        // example, homeplus = {"A": [x, y]} clears the table and writes x and y with superCode
        // "A". A null or empty map leaves its table unchanged.
        entity.homeplus?.run {
            val dao: BaseDao<FlexValuesEntity> = FlexValuesDao(helper)
            if (this.isNotEmpty()) dao.deleteAll()
            this.forEach { entry->
                entry.value.forEach {
                    it.superCode = entry.key
                    dao.createOrUpdate(it)
                }
            }
        }
        entity.added?.run {
            val dao: BaseDao<GiftFlexValuesEntity> = GiftFlexValuesDao(helper)
            if (this.isNotEmpty()) dao.deleteAll()
            this.forEach { entry->
                entry.value.forEach {
                    it.superCode = entry.key
                    dao.createOrUpdate(it)
                }
            }
        }
        entity.hs?.run {
            val dao: BaseDao<HouseFlexValuesEntity> = HouseFlexValuesDao(helper)
            if (this.isNotEmpty()) dao.deleteAll()
            this.forEach { entry->
                entry.value.forEach {
                    it.superCode = entry.key
                    dao.createOrUpdate(it)
                }
            }
        }
        // flex_key is saved after all tables are written, even when every map was null or empty.
        // An exception thrown by a DAO call above skips this step.
        SpUtils.putString("flex_key",entity.key)
    }

    /**
     * 下载登录背景图片
     */
    private fun downloadLoginBgImage(entity: LoginBgEntity) {
        // Same blocking Glide download as downloadSplashImage, but the result is stored under
        // "login_bg".
        Thread(Runnable {
            try {
                val file = Glide.with(this@SyncDataService).load(entity.typeImg).downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get() // 获取原始图片
                if (file != null && file.exists() && file.length() > 0) {
                    entity.imgLocalFilePath = file.absolutePath
                    SpUtils.putObject("login_bg",entity)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }).start()
    }
}
