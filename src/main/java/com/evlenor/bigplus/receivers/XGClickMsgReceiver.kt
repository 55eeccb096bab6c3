/*
 * Routes a tapped push notification to the screen that matches its payload type. The GTMessage
 * comes from the "push" extra, and its hpType picks the target. Every known type checks whether
 * MainActivity is in the activity stack. If it is, the matching screen opens directly with its
 * extras. If it is not, SplashActivity opens with the whole message under "push". Unknown, missing
 * or null types fall back to MyMessageActivity, and the chosen intent is always started as a new
 * task.
 */
package com.evlenor.bigplus.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.evlenor.bigplus.entity.others.GTMessage
import com.evlenor.bigplus.ui.activity.mine.MyCouponActivity
import com.evlenor.bigplus.ui.activity.mine.MyMessageActivity
import com.evlenor.bigplus.ui.activity.mine.MyMessageDetailActivity
import com.evlenor.bigplus.ui.activity.mine.MyStoredCardActivity
import com.evlenor.bigplus.ui.activity.others.MainActivity
import com.evlenor.bigplus.ui.activity.others.SplashActivity
import com.evlenor.bigplus.ui.activity.others.WebViewActivity
import com.evlenor.bigplus.ui.activity.service.PayBillsActivity
import com.blankj.utilcode.util.ActivityUtils

class XGClickMsgReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // A missing intent, a missing extra or a value of another type all give null here, which
        // ends in the MyMessageActivity fallback.
        val gtMessage = intent?.getSerializableExtra("push") as? GTMessage
        var targetIntent: Intent? =null
        // Each branch sets targetIntent in both of its arms, so only a type outside "1" to "7"
        // leaves it null.
        when (gtMessage?.payload?.hpType) {
            "2" -> {
                //web服务
                if (ActivityUtils.isActivityExistsInStack(
                                MainActivity::class.java
                        )
                ) {
                    // The web page opens directly with the push title passed as an extra, while
                    // show_extra_title is set to false.
                    targetIntent = Intent(context, WebViewActivity::class.java)
                    targetIntent.putExtra("extra_url", gtMessage?.payload?.webUrl)
                    targetIntent.putExtra("extra_title", gtMessage?.title)
                    targetIntent.putExtra("show_extra_title", false)
                } else {
                    targetIntent = Intent(context, SplashActivity::class.java)
                    // The whole message is forwarded under the same key it arrived with.
                    targetIntent.putExtra("push", gtMessage)
                }
            }

            "3", "6", "7" ->
                /**跳到消息详情中*/
                targetIntent = if (ActivityUtils.isActivityExistsInStack(
                                MainActivity::class.java
                        )
                ) {
                    Intent(context, MyMessageDetailActivity::class.java).apply {
                        // Types 3, 6 and 7 all open the same detail screen, keyed by the payload's
                        // msgId, which may be null.
                        putExtra("extra_mymessage_id", gtMessage?.payload?.msgId)
                    }
                } else {
                    Intent(context, SplashActivity::class.java).apply {
                        putExtra("push", gtMessage)
                    }
                }

            "4" -> {
                //优惠券
                if (ActivityUtils.isActivityExistsInStack(MainActivity::class.java)) {
                    // The coupon screen is opened without any data taken from the message.
                    targetIntent = Intent(context, MyCouponActivity::class.java)
                } else {
                    targetIntent = Intent(context, SplashActivity::class.java)
                    targetIntent.putExtra("push", gtMessage)
                }
            }

            "5" -> {
                //卡包
                if (ActivityUtils.isActivityExistsInStack(MainActivity::class.java)) {
                    targetIntent = Intent(context, MyStoredCardActivity::class.java)
                } else {
                    targetIntent = Intent(context, SplashActivity::class.java)
                    targetIntent.putExtra("push", gtMessage)
                }
            }
            "1" -> {
                /**欠费*/
                if (ActivityUtils.isActivityExistsInStack(MainActivity::class.java)) {
                    targetIntent = Intent(context, PayBillsActivity::class.java)
                    // Marks the bill screen as opened from a notification.
                    targetIntent.putExtra("formPush", true)
                } else {
                    targetIntent = Intent(context, SplashActivity::class.java)
                    targetIntent.putExtra("push", gtMessage)
                }
            }
        }
        // Fallback for unmatched or missing types, so a tap always opens some screen.
        if (targetIntent == null ){
            targetIntent = Intent(context, MyMessageActivity::class.java)
        }

        // Assigning flags replaces any set before. FLAG_ACTIVITY_NEW_TASK is needed because a
        // receiver's context is not an activity.
        targetIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // If the context is null, no activity is started.
        context?.startActivity(targetIntent)
    }
}
