package com.evlenor.bigplus.wallet;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.evlenor.bigplus.AppApplication;
import com.evlenor.bigplus.AppRun;
import com.evlenor.bigplus.entity.mine.UserDataEntity;
import com.evlenor.bigplus.utils.RequestInterceptor;
import com.evlenor.bigpluslib.net.HttpClient;
import com.evlenor.bigpluslib.network.client.HttpClientHelper;
import com.evlenor.bigpluslib.utils.ApiSigner;
import com.evlenor.stubserver.StubServer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import okhttp3.OkHttpClient;

/** The backend stand-in with the HTTP layer set up as SplashActivity sets it up, and a logged-in user. */
final class Wallet {
    private Wallet() {}

    static StubServer start() throws IOException {
        StubServer server = AppRun.startServer();
        Application app = RuntimeEnvironment.getApplication();
        ApiSigner.init(app, server.host());
        HttpClient.init(app, false);
        HttpClientHelper.getInstance().init(app).setOkHttpClient(new OkHttpClient())
                .setRequestInterceptor(new RequestInterceptor()).setRetryCount(0);
        AppApplication.userData = new com.google.gson.Gson().fromJson("{\"mobile\":\"13800138000\",\"dataFinish\":1}", UserDataEntity.class);
        return server;
    }

    static String toast() {
        AppRun.idle();
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return "";
        CharSequence t = ShadowToast.getTextOfLatestToast();
        if (t == null && toast.getView() != null) t = firstText(toast.getView());
        return t == null ? "" : t.toString();
    }

    private static CharSequence firstText(android.view.View v) {
        if (v instanceof android.widget.TextView) return ((android.widget.TextView) v).getText();
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                CharSequence t = firstText(((android.view.ViewGroup) v).getChildAt(i));
                if (t != null) return t;
            }
        }
        return null;
    }

    /** The class name of the screen the app asked to start last, or "" (the intent is taken off the queue). */
    static String nextStarted() {
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? "" : next.getComponent().getClassName();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The view with this id in a showing dialog. */
    static android.view.View inDialog(int id) {
        AppRun.idle();
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            android.view.View found = dialog.isShowing() ? dialog.findViewById(id) : null;
            if (found != null) return found;
        }
        throw new AssertionError("no showing dialog holds view " + id);
    }

    static void clickInDialog(int id) {
        inDialog(id).performClick();
        AppRun.idle();
    }
}
