/*
 * Helpers for the life-area tests. start() brings up the stub backend through AppRun and points
 * ApiSigner, HttpClient, the utilcode library and HttpClientHelper at it, and login() stores a
 * fixed user in the static AppApplication.userData that the screens read. The other helpers drive
 * Robolectric screens: they walk view trees depth first to find visible text or ids, tap the
 * nearest clickable ancestor, read the last toast and pop the next started intent. Each test class
 * here calls start() before opening any screen and stops the returned server in tearDown.
 */
package com.evlenor.bigplus.life;

import android.app.Application;

import com.evlenor.bigplus.AppApplication;
import com.evlenor.bigplus.AppRun;
import com.evlenor.bigplus.entity.mine.UserDataEntity;
import com.evlenor.bigplus.utils.RequestInterceptor;
import com.evlenor.bigpluslib.net.HttpClient;
import com.evlenor.bigpluslib.network.client.HttpClientHelper;
import com.evlenor.bigpluslib.utils.ApiSigner;
import com.evlenor.stubserver.StubServer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

/** The backend stand-in with the HTTP layer set up as SplashActivity sets it up, and a signed-in user. */
final class LifeRun {
    private LifeRun() {}

    static StubServer start() throws IOException {
        StubServer server = AppRun.startServer();
        Application app = RuntimeEnvironment.getApplication();
        // Binding the signer to the stub's host happens before any client is built, so signed
        // requests are made for the stub's address.
        ApiSigner.init(app, server.host());
        HttpClient.init(app, false);
        com.blankj.utilcode.util.Utils.init(app);
        // Installs a plain OkHttpClient with the app's RequestInterceptor and a retry count of 0,
        // so the request counts the tests wait on are not inflated by retries.
        HttpClientHelper.getInstance().init(app).setOkHttpClient(new okhttp3.OkHttpClient())
                .setRequestInterceptor(new RequestInterceptor()).setRetryCount(0);
        return server;
    }

    static UserDataEntity login(int isBroker) {
        // isBroker is spliced into the JSON as a bare number: login(1) gives the broker user and
        // login(0) the plain user that the tests ask for. The same object is stored and returned.
        AppApplication.userData = new com.google.gson.Gson().fromJson("{\"id\":\"42\",\"userId\":\"42\",\"name\":\"张三\","
                + "\"alias\":\"张三\",\"mobile\":\"13800138000\",\"isBroker\":" + isBroker + "}", UserDataEntity.class);
        return AppApplication.userData;
    }

    /** The text of the last toast (ToastUtils puts it in a TextView of the toast's own view). */
    static String toast() {
        // Runs pending main-looper work first, so a toast posted from a callback is already
        // recorded. Returns "" when there is no toast or no text, so asserting "" means nothing
        // was shown.
        AppRun.idle();
        android.widget.Toast t = ShadowToast.getLatestToast();
        if (t == null) return "";
        String text = ShadowToast.getTextOfLatestToast();
        if (text != null && !text.isEmpty()) return text;
        return t.getView() == null ? "" : firstText(t.getView());
    }

    /**
     * Pre-order search: a TextView's own text wins over its children, and the first child subtree
     * with any text ends the search. Unlike findText, it does not skip invisible views.
     */
    private static String firstText(android.view.View v) {
        if (v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().length() > 0) {
            return ((android.widget.TextView) v).getText().toString();
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                String text = firstText(((android.view.ViewGroup) v).getChildAt(i));
                if (!text.isEmpty()) return text;
            }
        }
        return "";
    }

    /** Taps the nearest clickable view holding the text. */
    static void clickText(android.app.Activity a, String text) {
        // Searches from the activity window's decor view, so views in dialogs, which have their
        // own windows, are not found.
        android.view.View v = findText(a.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("no view shows " + text);
        while (!v.hasOnClickListeners() && v.getParent() instanceof android.view.View) v = (android.view.View) v.getParent();
        v.performClick();
        // Idling after the click lets work posted by the click handler run before the test reads
        // state.
        AppRun.idle();
    }

    /** The class name of the screen the app asked to start last, or "" (the intent is taken off the queue). */
    static String nextStarted() {
        android.content.Intent next = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Expects an explicit intent; if the intent has no component, getComponent() returns null.
        return next == null ? "" : next.getComponent().getClassName();
    }

    /** The visible view showing exactly {@code text}, or null. */
    static android.view.View findText(android.view.View v, String text) {
        // A view that is not VISIBLE prunes its whole subtree, so text under a hidden section is
        // not found even when its own views are VISIBLE. A hidden root returns null.
        if (v.getVisibility() != android.view.View.VISIBLE) return null;
        // contentEquals compares the characters of the whole CharSequence, so styled text still
        // matches, but only as an exact match and never as a substring.
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) return v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                android.view.View found = findText(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first visible view with the id, or null. */
    static android.view.View findVisible(android.view.View v, int id) {
        if (v.getVisibility() != android.view.View.VISIBLE) return null;
        // The id is checked before recursing, so the outermost visible match wins. When list rows
        // reuse an id, the first row in child order is returned.
        if (v.getId() == id) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.view.View found = findVisible(((android.view.ViewGroup) v).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }
}
