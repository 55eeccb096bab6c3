/*
 * Helpers shared by the service tests. tenant prepares each test: it starts the stub server,
 * installs a checked-in user with id 5 in the application's static fields, and resets
 * ButterKnife's click flag. body turns a recorded request into a JsonObject whether it was sent as
 * JSON or as form data. toast and collect read what the user would see, and nextScreen peeks at
 * the next launched activity without consuming it, so AppRun.startNext can still start it.
 */
package com.evlenor.bigplus.services;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.evlenor.bigplus.AppApplication;
import com.evlenor.bigplus.AppRun;
import com.evlenor.bigplus.entity.mine.UserDataEntity;
import com.evlenor.stubserver.StubServer;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the resident-service tests: a checked-in tenant (ButterKnife clicks enabled again after an earlier test), the request body, the last toast, the next screen. */
final class ServiceRun {
    private ServiceRun() {}

    /**
     * Must run before any screen starts, because screens read AppApplication.userData and
     * hasCheckedIn. The user id 5 is what later tests expect to see echoed, as in the H5 page's
     * userId.
     */
    static StubServer tenant() throws IOException {
        StubServer server = AppRun.startServer();
        AppApplication.userData = new Gson().fromJson("{\"id\":\"5\",\"userId\":\"5\"}", UserDataEntity.class);
        AppApplication.hasCheckedIn = true;
        try {
            // The flag is a static field on the listener class, so it is read with a null receiver
            // and stays set across tests running in the same JVM. If it stays false,
            // ButterKnife-bound clicks are ignored.
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return server;
    }

    /**
     * A body starting with "{" is parsed as JSON. Any other body is treated as URL-encoded form
     * data: "id=3&name=a+b" becomes {"id":"3","name":"a b"}. Pairs without "=" are skipped, and a
     * repeated key keeps its last value because addProperty overwrites.
     */
    static JsonObject body(StubServer.Request request) {
        String body = request.body.trim();
        if (body.startsWith("{")) return JsonParser.parseString(body).getAsJsonObject();
        JsonObject form = new JsonObject();
        for (String pair : body.split("&")) {
            // Splits at the first "=" only, so values that contain "=" stay whole.
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) form.addProperty(java.net.URLDecoder.decode(kv[0], java.nio.charset.StandardCharsets.UTF_8),
                    java.net.URLDecoder.decode(kv[1], java.nio.charset.StandardCharsets.UTF_8));
        }
        return form;
    }

    /**
     * Returns the empty string when no toast has been shown, so callers can compare with equals
     * without a null check. Custom toasts with no plain text fall back to the text of their view
     * tree.
     */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return "";
        String text = ShadowToast.getTextOfLatestToast();
        if (text != null && !text.isEmpty()) return text;
        StringBuilder sb = new StringBuilder();
        collect(toast.getView(), sb);
        return sb.toString();
    }

    /**
     * Walks depth-first, appending a view's own text before its children's, with no separators;
     * for example, a row holding "B栋202" then "6" yields "B栋2026", so callers match with indexOf
     * or contains.
     */
    static void collect(View v, StringBuilder sb) {
        if (v instanceof TextView) sb.append(((TextView) v).getText());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
    }

    /**
     * Peeking leaves the intent queued, so tests can wait on this and then call AppRun.startNext.
     */
    static String nextScreen(Activity from) {
        android.content.Intent next = shadowOf(from).peekNextStartedActivity();
        return next == null ? "" : next.getComponent().getClassName();
    }

    /**
     * Sleeps over a second of wall-clock time and then drains the main looper, so work scheduled
     * against real time gets its chance to run before the caller asserts that nothing happened.
     */
    static void pause() {
        try {
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        AppRun.idle();
    }
}
