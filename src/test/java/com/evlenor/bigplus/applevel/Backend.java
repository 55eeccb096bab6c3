package com.evlenor.bigplus.applevel;

import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;
import com.evlenor.bigplus.AppRun;
import com.evlenor.bigplus.utils.RequestInterceptor;
import com.evlenor.bigpluslib.location.LocationHelper;
import com.evlenor.bigpluslib.net.HttpClient;
import com.evlenor.bigpluslib.network.client.HttpClientHelper;
import com.evlenor.bigpluslib.utils.ApiSigner;
import com.evlenor.stubserver.StubServer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import okhttp3.OkHttpClient;

/** The backend stand-in, with the HTTP layer set up as SplashActivity.initSdks sets it up (and no location listeners left by earlier tests); dialog helpers. */
final class Backend {
    private Backend() {}

    static StubServer start() throws IOException {
        StubServer server = AppRun.startServer();
        ReflectionHelpers.setStaticField(LocationHelper.class, "instance", null);
        Application app = RuntimeEnvironment.getApplication();
        ApiSigner.init(app, server.host());
        HttpClient.init(app, false);
        Utils.init(app);
        HttpClientHelper.getInstance().init(app).setOkHttpClient(new OkHttpClient())
                .setRequestInterceptor(new RequestInterceptor()).setRetryCount(0);
        return server;
    }

    /** The visible view whose text contains {@code text} in the showing dialog shown last, or null. */
    static TextView dialogText(String text) {
        AppRun.idle();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView found = dialog.isShowing() ? find(dialog.getWindow().getDecorView(), text) : null;
            if (found != null) return found;
        }
        return null;
    }

    /** The view with this id in a showing dialog, or null. */
    static View dialogView(int id) {
        AppRun.idle();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            View found = dialog.isShowing() ? dialog.findViewById(id) : null;
            if (found != null) return found;
        }
        return null;
    }

    /** The text of the toast shown last (the app's toasts carry it in their view). */
    static String toastText() {
        AppRun.idle();
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        if (toast.getView() == null) return ShadowToast.getTextOfLatestToast();
        TextView text = find(toast.getView(), "");
        return text == null ? null : text.getText().toString();
    }

    private static TextView find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
