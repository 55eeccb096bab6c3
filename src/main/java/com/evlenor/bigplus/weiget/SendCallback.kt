/*
 * Receives the email address that EmailInputDialog accepts for sending.
 */
package com.evlenor.bigplus.weiget

/**
 * description: 发送回调
 */
interface SendCallback {
    fun send(mail: String)
}
