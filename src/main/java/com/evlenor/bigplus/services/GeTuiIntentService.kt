/*
 * Handles callbacks from the com.igexin push SDK. Most callbacks only log what arrives. The
 * client-id callback binds the signed-in user as the push alias. Pass-through data messages become
 * system notifications: onReceiveMessageData decodes the payload as JSON into a GTMessage and puts
 * it into a broadcast Intent aimed at XGClickMsgReceiver. It then posts a notification whose tap
 * sends that broadcast. No state is kept between callbacks, and each message builds its own
 * notification id and pending intent.
 */
package com.evlenor.bigplus.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.text.TextUtils
import com.evlenor.bigplus.AppApplication
import com.evlenor.bigplus.R
import com.evlenor.bigplus.entity.others.GTMessage
import com.evlenor.bigplus.receivers.XGClickMsgReceiver
import com.evlenor.bigpluslib.json.JsonUtils
import com.blankj.utilcode.util.LogUtils
import com.igexin.sdk.GTIntentService
import com.igexin.sdk.PushConsts
import com.igexin.sdk.PushManager
import com.igexin.sdk.message.BindAliasCmdMessage
import com.igexin.sdk.message.GTCmdMessage
import com.igexin.sdk.message.GTNotificationMessage
import com.igexin.sdk.message.GTTransmitMessage
import com.igexin.sdk.message.SetTagCmdMessage
import com.igexin.sdk.message.UnBindAliasCmdMessage
import org.json.JSONException

class GeTuiIntentService : GTIntentService() {
    /**
     * Only logs the message fields; each one is read with ?., so a null message logs null values
     * instead of throwing.
     */
    override fun onNotificationMessageArrived(context: Context?, message: GTNotificationMessage?) {
        LogUtils.iTag("GeTuiPush---onNotificationMessageArrived","""
            appid = ${message?.appid}
            taskid = ${message?.taskId}
            messageid = ${message?.messageId}
            pkg = ${message?.pkgName}
            cid = ${message?.clientId}
            title = ${message?.title}
            content = ${message?.content}
        """.trimIndent())
    }

    override fun onNotificationMessageClicked(context: Context?, message: GTNotificationMessage?) {
        LogUtils.iTag("GeTuiPush---onNotificationMessageClicked",message)
    }

    override fun onReceiveClientId(context: Context?, clientId: String?) {
        LogUtils.iTag("GeTuiPush---onReceiveClientId",clientId)
        // Binds the signed-in user's id as the push alias each time a client id arrives. When
        // userData is null, no alias is bound.
        AppApplication.userData?.run { val pushManager=PushManager.getInstance()
            pushManager.bindAlias(context,id)
            LogUtils.iTag("GeTuiPush---bindAlias","userId=$id")
        }
    }

    override fun onReceiveOnlineState(context: Context?, isOnline: Boolean) {
        LogUtils.iTag("GeTuiPush---onReceiveOnlineState",isOnline)
    }

    /**
     * Logs every command result first. For the three alias and tag actions it then casts with as?
     * to the matching result type and logs code and sn; a mismatched type logs nulls. Any other
     * action gets no further handling.
     */
    override fun onReceiveCommandResult(context: Context?, message: GTCmdMessage?) {
        LogUtils.iTag("GeTuiPush---onReceiveCommandResult",message)
        when(message?.action){
            PushConsts.SET_TAG_RESULT->{
                val setTagCmdMsg = message as? SetTagCmdMessage
                LogUtils.iTag("GeTuiPush---onReceiveCommandResult---SetTagCmdMessage","code=${setTagCmdMsg?.code}---sn=${setTagCmdMsg?.sn}")
            }
            PushConsts.BIND_ALIAS_RESULT->{
                val bindAliasCmdMessage = message as? BindAliasCmdMessage
                LogUtils.iTag("GeTuiPush---onReceiveCommandResult---BindAliasCmdMessage","code=${bindAliasCmdMessage?.code}---sn=${bindAliasCmdMessage?.sn}")
            }
            PushConsts.UNBIND_ALIAS_RESULT->{
                val unBindAliasCmdMessage = message as? UnBindAliasCmdMessage
                LogUtils.iTag("GeTuiPush---onReceiveCommandResult---UnBindAliasCmdMessage","code=${unBindAliasCmdMessage?.code}---sn=${unBindAliasCmdMessage?.sn}")
            }
            PushConsts.THIRDPART_FEEDBACK->{
                // Third-party feedback results are logged a second time, with no cast.
                LogUtils.iTag("GeTuiPush---onReceiveCommandResult",message)
            }
        }
    }

    /**
     * Posts one notification for each pass-through message. Title and content come from the
     * payload when it parses; otherwise the title falls back to the app name and the content stays
     * null.
     */
    override fun onReceiveMessageData(context: Context?, message: GTTransmitMessage?) {
        val appId = message?.appid
        val taskId = message?.taskId
        val messageId = message?.messageId
        val payload = message?.payload
        val pkgName = message?.pkgName
        val clientId = message?.clientId
        // String(payload) decodes the bytes as UTF-8, and a null payload is logged as an empty
        // string.
        LogUtils.iTag("GeTuiPush---onReceiveMessageData","""
            appid = $appId
            taskid = $taskId
            messageid = $messageId
            pkg = $pkgName
            cid = $clientId
            payload = ${if (payload != null) String(payload) else ""}
        """.trimIndent())
        val builder: Notification.Builder
        val notificationManager: NotificationManager?
        var intent:Intent
        // toInt keeps only the low 32 bits of the millisecond clock, so the id may be negative.
        // The same id serves as notification id and PendingIntent request code, so messages
        // arriving in different milliseconds get separate notifications and separate pending
        // intents.
        val id= System.currentTimeMillis().toInt()
        var title:String?=null
        var content:String?=null
        if (payload != null) {
            try {
                val customContent = String(payload)
                //解析自定义的文字内容，解析消息数据
                val message1 = JsonUtils.fromJson(customContent, GTMessage::class.java)
                // The parsed GTMessage rides along as the "push" extra, so tapping the
                // notification broadcasts it to XGClickMsgReceiver.
                intent = Intent(context, XGClickMsgReceiver::class.java)
                intent.putExtra("push", message1)
                title=message1.title
                content=message1.content
            } catch (e: JSONException) {
                // When parsing throws JSONException, or when there is no payload at all, the
                // notification is still posted, with the fallback title and an empty Intent behind
                // its tap.
                intent = Intent()
                e.printStackTrace()
            }

        }else intent= Intent()
        // as? leaves the manager null when context is null, and in that case notify at the end
        // posts nothing.
        notificationManager= context?.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        // From Android 8.0 a notification needs a channel. The channel id is the package name and
        // the channel is created again on every message; recreating an existing channel does not
        // change its importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(context?.packageName, "updateApp",
                    NotificationManager.IMPORTANCE_HIGH)
            notificationChannel.apply {
                enableVibration(true)
                enableLights(true)
            }
            notificationManager?.createNotificationChannel(notificationChannel)
            builder = Notification.Builder(context, context?.packageName)
        } else {
            builder = Notification.Builder(context)
        }
        // TextUtils.isEmpty covers both null and empty text, so a payload whose title is "" still
        // shows the app name.
        title = if (TextUtils.isEmpty(title)) context?.getString(R.string.app_name) else title
        // FLAG_UPDATE_CURRENT replaces the extras when a pending intent with the same request code
        // already exists. setPriority and setDefaults only matter below Android 8.0, where no
        // channel importance takes over.
        builder.setContentTitle(title)
                .setContentText(content)
                .setContentIntent(PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT))
                .setWhen(System.currentTimeMillis())
                .setPriority(Notification.PRIORITY_MAX)
                .setOngoing(false)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(context?.resources, R.mipmap.ic_launcher))
                .setDefaults(Notification.DEFAULT_ALL)
                .setAutoCancel(true)
        notificationManager?.notify(id, builder.build())
    }

    override fun onReceiveServicePid(context: Context?, pid: Int) {
        LogUtils.iTag("GeTuiPush---onReceiveServicePid",pid)
    }
}
