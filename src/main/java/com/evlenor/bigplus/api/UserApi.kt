/*
 * Wraps the app's account, login, wallet and upload endpoints as Observable-returning calls. Each
 * method builds a fresh HttpParams, posts it to ApiUrls.getHost() plus one endpoint path, parses
 * the body through an empty anonymous subclass of BaseResponseConverter typed to the expected
 * BaseResponse payload, and adapts the request with ObservableBody. No state is kept between
 * calls, so the methods can be called in any order and from any caller. Session handling, such as
 * sending a token, is left to HttpClientHelper and is not visible here.
 */
package com.evlenor.bigplus.api

import android.text.TextUtils
import com.blankj.utilcode.util.ObjectUtils
import com.evlenor.bigplus.config.ApiUrls
import com.evlenor.bigplus.entity.mine.CloundMobileEntity
import com.evlenor.bigplus.entity.mine.TokenDataEntity
import com.evlenor.bigplus.entity.mine.UserDataEntity
import com.evlenor.bigplus.entity.mine.WithdrawEntity
import com.evlenor.bigplus.entity.service.CanUseCardCouponsNumberEntity
import com.evlenor.bigplus.utils.BaseResponseConverter
import com.evlenor.bigpluslib.network.client.HttpClientHelper
import com.evlenor.bigpluslib.network.client.adapter.rx.ObservableBody
import com.evlenor.bigpluslib.data.http.model.HttpParams
import com.evlenor.bigpluslib.http.basebean.BaseResponse
import io.reactivex.Observable
import java.io.File
import org.json.JSONObject

/**
 * A Kotlin object, so there is one shared instance; it has no fields, and each call works only on
 * its own locals.
 */
object UserApi {

    /**
     * Posts only the mobile number. The caller gets a BaseResponse<Any>, so the success payload is
     * not typed and is usually ignored.
     */
    fun sendSmsCode(mobile: String): Observable<BaseResponse<Any>> {
        val params = HttpParams()
        params.put("mobile", mobile)
        // The converter is written as object : BaseResponseConverter<...>() {} because the empty
        // anonymous subclass keeps the full generic argument in its superclass declaration, where
        // reflection can read it at runtime. A plain instance would lose that argument to type
        // erasure.
        return HttpClientHelper
            .post<BaseResponse<Any>>(ApiUrls.getHost() + ApiUrls.sendCode)
            .params(params)
            .converter(object : BaseResponseConverter<BaseResponse<Any>>() {})
            .adapt(ObservableBody())
    }

    fun sendNewMobileCode(newMobileNum: String): Observable<BaseResponse<Any>> {
        val params = HttpParams()
        params.put("newMobileNum", newMobileNum)
        return HttpClientHelper
            .post<BaseResponse<Any>>(ApiUrls.getHost() + ApiUrls.sendCloundSms)
            .params(params)
            .converter(object : BaseResponseConverter<BaseResponse<Any>>() {})
            .adapt(ObservableBody())
    }

    /**
     * Sends the new number and its code. The old number goes only when it is non-empty: "" is left
     * out, but " " is sent because it has length 1.
     */
    fun changeMobile(
        newMobileNum: String,
        verificationCode: String,
        oldMobileNum: String
    ): Observable<BaseResponse<Any>> {
        val params = HttpParams()
        params.put("newMobileNum", newMobileNum)
        params.put("verificationCode", verificationCode)
        if (ObjectUtils.isNotEmpty(oldMobileNum)) {
            params.put("oldMobileNum", oldMobileNum)
        }
        return HttpClientHelper
            .post<BaseResponse<Any>>(ApiUrls.getHost() + ApiUrls.changeCloundMobile)
            .params(params)
            .converter(object : BaseResponseConverter<BaseResponse<Any>>() {})
            .adapt(ObservableBody())
    }

    fun updateEmail(email: String): Observable<BaseResponse<Any>> {
        val params = HttpParams()
        params.put("email", email)
        return HttpClientHelper
            .post<BaseResponse<Any>>(ApiUrls.getHost() + ApiUrls.updateCustDetailInfo)
            .params(params)
            .converter(object : BaseResponseConverter<BaseResponse<Any>>() {})
            .adapt(ObservableBody())
    }


    /**
     * Registration shares the login endpoint and is told apart by the fixed action value
     * "register". The password is optional: TextUtils.isEmpty leaves it out when it is null or "",
     * so the server gets only userName, action and authCode.
     */
    fun register(userName: String, authCode: String, password: String): Observable<BaseResponse<TokenDataEntity>> {

        val params = HttpParams()
        params.put("userName", userName)
        params.put("action", "register")
        params.put("authCode", authCode)
        if (!TextUtils.isEmpty(password)) {
            params.put("password", password)
        }
        return HttpClientHelper
            .post<BaseResponse<TokenDataEntity>>(ApiUrls.getHost() + ApiUrls.login)
            .params(params)
            .converter(object : BaseResponseConverter<BaseResponse<TokenDataEntity>>() {})
            .adapt(ObservableBody())

    }

    /**
     * The parameter order here is (type, thirdId), which is the reverse of bindThirdParty. Callers
     * passing two Strings must match each order, since the compiler cannot catch a swap.
     */
    fun loginByThirdId(type: String, thirdId: String): Observable<BaseResponse<TokenDataEntity>> {
        val params = HttpParams()
        params.put("type", type)
        params.put("thirdId", thirdId)
        return HttpClientHelper
            .post<BaseResponse<TokenDataEntity>>(ApiUrls.getHost() + ApiUrls.loginWithThird)
            .params(params)
            .converter(object : BaseResponseConverter<BaseResponse<TokenDataEntity>>() {})
            .adapt(ObservableBody())
    }


    /**
     * Posts to the quick-login endpoint with the action "login", together with the third-party
     * profile as a JSON object under thirdUserInfo. The parameter type allows null, so a caller
     * may pass no profile.
     */
    fun loginByThirdUser(
        userName: String,
        authCode: String,
        thirdUserInfo: JSONObject?
    ): Observable<BaseResponse<TokenDataEntity>> {

        val params = HttpParams()
        params.put("userName", userName)
        params.put("action", "login")
        params.put("authCode", authCode)
        params.putJsonObject("thirdUserInfo", thirdUserInfo)
        return HttpClientHelper
            .post<BaseResponse<TokenDataEntity>>(ApiUrls.getHost() + ApiUrls.quickLogin)
            .params(params)
            .converter(object : BaseResponseConverter<BaseResponse<TokenDataEntity>>() {})
            .adapt(ObservableBody())

    }


    /**
     * The amount is sent exactly as the caller formats it, with no parsing or rounding here, so a
     * value like "100.50" reaches the server unchanged.
     */
    fun withdraw(amount: String, bankCardNo: String): Observable<BaseResponse<WithdrawEntity>> {
        val params = HttpParams()
        params.put("amount", amount)
        params.put("bankCardNo", bankCardNo)
        return HttpClientHelper
            .post<BaseResponse<WithdrawEntity>>(ApiUrls.getHost() + ApiUrls.withdrawalFunds)
            .params(params)
            .converter(object : BaseResponseConverter<BaseResponse<WithdrawEntity>>() {})
            .adapt(ObservableBody())

    }

    /**
     * Posts with no parameters at all and relies on the request carrying the user's identity some
     * other way.
     */
    fun fetchUserData(): Observable<BaseResponse<UserDataEntity>> {
        return HttpClientHelper
            .post<BaseResponse<UserDataEntity>>(ApiUrls.getHost() + ApiUrls.getUserInfo)
            .converter(object : BaseResponseConverter<BaseResponse<UserDataEntity>>() {})
            .adapt(ObservableBody())
    }

    fun checkAuthentication(): Observable<BaseResponse<String>> {
        return HttpClientHelper
            .post<BaseResponse<String>>(ApiUrls.getHost() + ApiUrls.isAuthentication)
            .converter(object : BaseResponseConverter<BaseResponse<String>>() {})
            .adapt(ObservableBody())
    }

    fun getCloudMobile(): Observable<BaseResponse<CloundMobileEntity>> {
        return HttpClientHelper
            .post<BaseResponse<CloundMobileEntity>>(ApiUrls.getHost() + ApiUrls.getCloundMobileNum)
            .converter(object : BaseResponseConverter<BaseResponse<CloundMobileEntity>>() {})
            .adapt(ObservableBody())
    }

    /**
     * Every call sends the same fixed deductibles value alongside the projectId. Only projectId
     * varies between calls.
     */
    fun getUsableCouponCount(projectId: String): Observable<BaseResponse<CanUseCardCouponsNumberEntity>> {
        val params = HttpParams()
        params.put("deductibles", "x001")
        params.put("projectId", projectId)
        return HttpClientHelper
            .post<BaseResponse<CanUseCardCouponsNumberEntity>>(ApiUrls.getHost() + ApiUrls.enabledCardMoney)
            .params(params)
            .converter(object :
                BaseResponseConverter<BaseResponse<CanUseCardCouponsNumberEntity>>() {})
            .adapt(ObservableBody())
    }

    /**
     * 查询是否已签署协议
     */
    fun checkStatus(): Observable<BaseResponse<Boolean>> {
        // The payload is typed as Boolean, so the server's data field must parse as true or false
        // for the converter to succeed.
        return HttpClientHelper
            .post<BaseResponse<Boolean>>(ApiUrls.getHost() + ApiUrls.checkSign)
            .converter(object : BaseResponseConverter<BaseResponse<Boolean>>() {})
            .adapt(ObservableBody())
    }

    /**
     * 文件上传
     */
    fun uploadFile(file: File): Observable<BaseResponse<String>> {
        // Adds the File under the form key "file", and isMultipart(true) forces
        // multipart/form-data encoding so the file content is carried in the body.
        return HttpClientHelper
            .post<BaseResponse<String>>(ApiUrls.getHost() + ApiUrls.fileUpload)
            .params("file", file)
            .isMultipart(true)
            .converter(object : BaseResponseConverter<BaseResponse<String>>() {})
            .adapt(ObservableBody())
    }

    /**
     * 绑定第三方账号
     */
    fun bindThirdParty(thirdId: String, type: String): Observable<BaseResponse<Any>> {
        // Takes (thirdId, type), the reverse of loginByThirdId, although both send the same two
        // keys.
        val params = HttpParams()
        params.put("thirdId", thirdId)
        params.put("type", type)
        return HttpClientHelper
            .post<BaseResponse<Any>>(ApiUrls.getHost() + ApiUrls.bindThirdAccount)
            .params(params)
            .converter(object : BaseResponseConverter<BaseResponse<Any>>() {})
            .adapt(ObservableBody())
    }

    /**
     * 解绑第三方账号
     */
    fun unbindThirdParty(type: String): Observable<BaseResponse<Any>> {
        // Unbinding needs only the account type, so the server identifies which binding to remove
        // from the type and the current user.
        val params = HttpParams()
        params.put("type", type)
        return HttpClientHelper
            .post<BaseResponse<Any>>(ApiUrls.getHost() + ApiUrls.unbindThirdAccount)
            .params(params)
            .converter(object : BaseResponseConverter<BaseResponse<Any>>() {})
            .adapt(ObservableBody())
    }


}
