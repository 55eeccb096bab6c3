// Stand-in for the AllinPay payment assistant (com.allinpay.appayassistex.APPayAssistEx): answers every payment as not paid (cancelled) through the activity's onActivityResult(REQUESTCODE); only a test's own call to setPayResult changes that.
package com.allinpay.appayassistex;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;

public class APPayAssistEx {
    public static final int REQUESTCODE = 1356;
    public static final String RES_SUCCESS = "allinpay_pay_success";
    public static final String RES_FAIL = "allinpay_pay_fail";
    public static final String RES_CANCEL = "allinpay_pay_cancel";

    private static String sPayRes = RES_CANCEL;
    private static String sPayAmount = "";
    private static String sPayTime = "";
    private static String sPayOrderId = "";

    public static void setPayResult(String payRes, String payAmount, String payTime, String payOrderId) {
        sPayRes = payRes;
        sPayAmount = payAmount;
        sPayTime = payTime;
        sPayOrderId = payOrderId;
    }

    /**
     * Where AllinPay's assistant opens its payment screen for a result, this stub shows nothing,
     * ignores payData and serverMode, and calls the nearest declared onActivityResult by
     * reflection.
     */
    public static void startPay(Activity activity, String payData, String serverMode) {
        answer(activity);
    }

    public static void startPay(Activity activity, String payData, String serverMode, String packageName) {
        answer(activity);
    }

    private static void answer(final Activity activity) {
        final Intent data = new Intent();
        try {
            data.putExtra("result", new JSONObject().put("allinpay_pay_res", sPayRes).put("payAmount", sPayAmount)
                    .put("payTime", sPayTime).put("payOrderId", sPayOrderId).toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        final int resultCode = RES_SUCCESS.equals(sPayRes) ? Activity.RESULT_OK : Activity.RESULT_CANCELED;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (Class<?> c = activity.getClass(); c != null; c = c.getSuperclass()) {
                    try {
                        Method m = c.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                        m.setAccessible(true);
                        m.invoke(activity, REQUESTCODE, resultCode, data);
                        return;
                    } catch (NoSuchMethodException e) {
                        // look in the superclass
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        });
    }
}
