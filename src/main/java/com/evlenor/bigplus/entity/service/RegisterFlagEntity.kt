package com.evlenor.bigplus.entity.service

/**
 *  注册标志
 */
data class RegisterFlagEntity(
        var registerFlag: String?
)
