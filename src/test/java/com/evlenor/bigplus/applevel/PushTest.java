/*
 * Follows push messages from arrival to the screen they open. A pass-through message handed to
 * GeTuiIntentService must post a notification whose tap starts SplashActivity with the parsed
 * GTMessage under "push". A tap broadcast to XGClickMsgReceiver with an unknown hpType must open
 * the message list. hpType and summary extras on MainActivity's start intent are routed like a
 * tap, so "4" opens the coupons screen.
 */
package com.evlenor.bigplus.applevel;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.evlenor.bigplus.AppRun;
import com.evlenor.bigplus.entity.others.GTMessage;
import com.evlenor.bigplus.entity.others.PayLoad;
import com.evlenor.bigplus.receivers.XGClickMsgReceiver;
import com.evlenor.bigplus.services.GeTuiIntentService;
import com.evlenor.bigplus.ui.activity.mine.MyCouponActivity;
import com.evlenor.bigplus.ui.activity.mine.MyMessageActivity;
import com.evlenor.bigplus.ui.activity.others.MainActivity;
import com.evlenor.bigplus.ui.activity.others.SplashActivity;
import com.evlenor.stubserver.StubServer;
import com.igexin.sdk.message.GTTransmitMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A pass-through push becomes a notification; its tap (or a vendor push opening Main) is routed by hpType. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void pushNotifiesAndItsTapOpensTheAppWithTheMessage() throws Exception {
        // The service is built and created directly, then called the way the push SDK would call
        // it.
        GeTuiIntentService service = Robolectric.buildService(GeTuiIntentService.class).create().get();
        String json = "{\"title\":\"账单提醒\",\"content\":\"本月账单已出\",\"payload\":{\"hpType\":\"2\",\"webUrl\":\"https://h5.example/bill\"}}";
        // The message body is the JSON above encoded as UTF-8. Its title must become the
        // notification title, and the payload's webUrl must travel to the opened screen.
        service.onReceiveMessageData(service, new GTTransmitMessage("t", "m", "a", "p", "c", json.getBytes(StandardCharsets.UTF_8)));

        // get(0) reads the first notification posted, which is the one this message produced.
        Notification n = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals("账单提醒", shadowOf(n).getContentTitle());
        // Sending the content intent and then idling runs the tap routing, like a user tapping the
        // notification.
        n.contentIntent.send();
        AppRun.idle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://h5.example/bill", ((GTMessage) opened.getSerializableExtra("push")).getPayload().getWebUrl());
    }

    @Test
    public void unknownTypeOpensTheMessageList() {
        Intent tap = new Intent(app, XGClickMsgReceiver.class)
                .putExtra("push", new GTMessage("t", "c", new PayLoad("99", null, null)));
        app.sendBroadcast(tap);
        AppRun.idle();
        assertEquals(MyMessageActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void vendorPushExtrasOnMainAreRoutedLikeAGetuiTap() throws Exception {
        // Only this test starts MainActivity, so only it needs the backend; the server is stopped
        // at the end of the test itself.
        StubServer server = Backend.start();
        AppRun.start(MainActivity.class, new Intent(app, MainActivity.class)
                .putExtra("summary", "优惠券到账").putExtra("hpType", "4"));
        assertEquals(MyCouponActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        server.stop();
    }
}
