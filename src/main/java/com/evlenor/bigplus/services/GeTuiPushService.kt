package com.evlenor.bigplus.services

import com.igexin.sdk.PushService

/**
 * 个推服务
 */
class GeTuiPushService : PushService() {
}
