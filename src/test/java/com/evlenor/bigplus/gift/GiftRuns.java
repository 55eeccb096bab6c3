/*
 * Holds shared steps for the gift tests. mall registers project and home page answers, opens the
 * mall and returns only after its home page request reached the stub server. click walks the
 * window depth-first over visible views for an exact text match, then climbs to the nearest
 * ancestor with a click listener and clicks it. toast settles pending work before reading the
 * latest toast's message text.
 */
package com.evlenor.bigplus.gift;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlenor.bigplus.AppRun;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.ui.fragment.life.GiftActivity;
import com.evlenor.stubserver.StubServer;

import org.robolectric.shadows.ShadowToast;

/** Shared steps of the gift tests: the mall with one store item, clicking a shown text, the last toast. */
final class GiftRuns {
    private GiftRuns() {}

    static Activity mall(StubServer server) throws Exception {
        server.answer(ApiUrls.projectList23, "{\"code\":\"0001\",\"data\":[{\"projectId\":\"P7\",\"projectAlias\":\"Sunny Garden\"}]}");
        server.answer(ApiUrls.homePageDetail23, "{\"code\":\"0001\",\"data\":{\"projectId\":\"P7\",\"belongCityId\":\"5\","
                + "\"storeInfoVos\":[{\"id\":\"S1\",\"isMore\":\"1\",\"modelCode\":\"model1\",\"goodsList\":[{\"id\":\"G1\",\"alias\":\"Moon Cake\",\"price\":\"88\"}]}]}}");
        Activity mall = AppRun.start(GiftActivity.class);
        AppRun.awaitRequest(server, ApiUrls.homePageDetail23);
        return mall;
    }

    /** Clicks the nearest clickable view holding the text. */
    static void click(Activity activity, String text) {
        View v = find(activity.getWindow().getDecorView(), text);
        // The failure message lists every shown text, so a missing or misspelled label is easy to
        // spot.
        if (v == null) throw new AssertionError(text + " not shown in " + AppRun.texts(activity));
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        // idle runs work the click posted before the caller checks the result.
        AppRun.idle();
    }

    static String toast() {
        AppRun.settle();
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    private static View find(View v, String text) {
        // Both INVISIBLE and GONE stop the descent, so text under a hidden container never
        // matches.
        if (v.getVisibility() != View.VISIBLE) return null;
        // Only an exact match of the whole text counts. "Large" does not match "Large size".
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
