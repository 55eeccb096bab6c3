package com.evlenor.bigplus.house;

import com.blankj.utilcode.util.SPStaticUtils;
import com.evlenor.bigplus.AppApplication;
import com.evlenor.bigplus.AppRun;
import com.evlenor.bigplus.entity.mine.UserDataEntity;
import com.evlenor.bigpluslib.utils.SpUtils;
import com.evlenor.stubserver.StubServer;
import com.google.gson.Gson;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Shared start of the house tests: backend stand-in, privacy agreed, city chosen, optional user. */
final class HouseRun {
    private HouseRun() {}

    static StubServer server(boolean loggedIn) throws IOException {
        StubServer server = AppRun.startServer();
        SPStaticUtils.put("agree_private_policy", true);
        SpUtils.putString("choose_city", "广州");
        if (loggedIn) {
            AppApplication.userData = new Gson().fromJson("{\"id\":\"1001\",\"mobile\":\"13800138000\"}", UserDataEntity.class);
        } else {
            AppApplication.userData = null;
        }
        return server;
    }

    /** Answers each path with an empty list, as the backend does when it has nothing to show. */
    static void empty(StubServer server, String... paths) throws IOException {
        for (String path : paths) server.answer(path, "{\"code\":\"0001\",\"data\":[],\"rows\":[],\"total\":0}");
    }

    /** The text of the latest toast (ToastUtils shows it in its own view). */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        if (toast.getView() == null) return ShadowToast.getTextOfLatestToast();
        List<String> texts = new ArrayList<>();
        collect(toast.getView(), texts);
        return texts.isEmpty() ? null : texts.get(0);
    }

    static boolean shows(android.app.Dialog dialog, String text) {
        List<String> texts = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), texts);
        return texts.contains(text);
    }

    /** Clicks the shown view holding this text (or its nearest clickable parent). */
    static boolean click(View v, String text) {
        if (v.isShown() && v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            for (View at = v; at != null; at = at.getParent() instanceof View ? (View) at.getParent() : null)
                if (at.hasOnClickListeners()) return at.performClick();
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
            if (click(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    private static void collect(View v, List<String> out) {
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }
}
