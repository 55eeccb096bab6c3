package com.evlenor.bigplus.account;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.evlenor.bigplus.AppApplication;
import com.evlenor.bigplus.AppRun;
import com.evlenor.bigplus.entity.mine.UserDataEntity;
import com.evlenor.bigplus.utils.RequestInterceptor;
import com.evlenor.bigplus.utils.ShareHelper;
import com.evlenor.bigpluslib.net.HttpClient;
import com.evlenor.bigpluslib.network.client.HttpClientHelper;
import com.evlenor.bigpluslib.utils.ApiSigner;
import com.evlenor.bigpluslib.utils.SpUtils;
import com.evlenor.stubserver.StubServer;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.sharesdk.framework.ShareSDK;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

import static org.robolectric.Shadows.shadowOf;

/** Small steps the account tests share: the HTTP setup the splash screen makes, typing, tapping, the last toast. */
final class AccountRun {
    private AccountRun() {}

    static StubServer server() throws Exception {
        StubServer server = AppRun.startServer();
        Application app = RuntimeEnvironment.getApplication();
        ApiSigner.init(app, server.host());
        HttpClientHelper.getInstance().init(app).setOkHttpClient(new OkHttpClient())
                .setRequestInterceptor(new RequestInterceptor()).setRetryCount(0);
        HttpClient.init(app, false);
        ShareHelper.INSTANCE.init(app);
        Utils.init(app);
        AppApplication.userData = null;
        AppApplication.hasCheckedIn = false;
        return server;
    }

    /** Stops the server and leaves no session behind for the next test class. */
    static void stop(StubServer server) {
        server.stop();
        AppApplication.userData = null;
        AppApplication.hasCheckedIn = false;
    }

    static void logIn(String id, String alias) {
        logIn("{\"id\":\"" + id + "\",\"userId\":\"" + id + "\",\"alias\":\"" + alias + "\",\"mobile\":\"13800000000\"}");
    }

    /** Puts the user (JSON of UserDataEntity) in the session the way a login leaves it. */
    static void logIn(String userJson) {
        UserDataEntity user = new Gson().fromJson(userJson, UserDataEntity.class);
        String id = user.getId();
        AppApplication.userData = user;
        SpUtils.putObject(SpUtils.loginUserDataKey, user);
        SpUtils.putString(SpUtils.loginTokenKey, "token-" + id);
    }

    /** Taps the confirm button of the dialog on top (CommonDialog's txtConfirm). */
    static void confirmDialog() {
        dialogClick(com.evlenor.bigplus.R.id.txtConfirm);
    }

    static void dialogClick(int id) {
        AppRun.idle();
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        AppRun.idle();
    }

    /** ShareSDK signs the user in on the platform with this id; the WeChat and QQ clients count as installed. */
    static void signedIn(String unionid, String userId) {
        Map<String, String> db = new HashMap<>();
        db.put("unionid", unionid);
        db.put("userID", userId);
        db.put("userName", "wx-user");
        ShareSDK.setOutcome(ShareSDK.OUTCOME_COMPLETE, db);
        for (String client : new String[]{"com.tencent.mm", "com.tencent.mobileqq"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = client;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        }
    }

    /** RxView.clicks(...).throttleFirst(1 s) counts real time: wait it out, then tap. */
    static void clickAfterThrottle(Activity a, int id) throws InterruptedException {
        Thread.sleep(1100);
        click(a, id);
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        AppRun.idle();
    }

    static JsonObject body(StubServer.Request r) {
        return JsonParser.parseString(r.body).getAsJsonObject();
    }

    static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** The text of the last toast (ToastUtils puts it in a TextView of the toast's own view). */
    static String toast() {
        AppRun.idle();
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        if (ShadowToast.getTextOfLatestToast() != null && !ShadowToast.getTextOfLatestToast().isEmpty()) {
            return ShadowToast.getTextOfLatestToast();
        }
        return firstText(t.getView());
    }

    /** Taps the nearest clickable view holding a TextView that shows the text (a list row). */
    static void clickText(Activity a, String text) {
        View v = find(a.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("no view shows " + text);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        AppRun.idle();
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    private static String firstText(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                String s = firstText(((ViewGroup) v).getChildAt(i));
                if (s != null) return s;
            }
        }
        return null;
    }
}
