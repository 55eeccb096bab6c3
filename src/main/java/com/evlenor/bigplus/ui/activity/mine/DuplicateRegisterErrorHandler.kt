package com.evlenor.bigplus.ui.activity.mine

import com.evlenor.bigplus.utils.HomePlusException
import com.blankj.utilcode.util.ToastUtils
import io.reactivex.functions.Consumer

/**
 * Shows the already-registered toast only for a HomePlusException whose code is "0007"; all
 * other errors are swallowed.
 */
internal class DuplicateRegisterErrorHandler : Consumer<Throwable> {
    @Throws(Exception::class)
    override fun accept(throwable: Throwable) {
        if (throwable is HomePlusException && throwable.getErrorCode() == "0007") {
            ToastUtils.showShort("该手机号已注册！")
        }
    }

    companion object {
        val instance = DuplicateRegisterErrorHandler()
    }
}
