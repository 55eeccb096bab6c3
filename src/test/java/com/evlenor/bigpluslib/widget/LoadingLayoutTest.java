/*
 * Drives LoadingLayout through its states under Robolectric, with one TextView as content, and
 * checks that the content hides while loading, empty or error views show, and the content returns
 * after hideLoading or showNetLayout.
 */
package com.evlenor.bigpluslib.widget;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.evlenor.bigpluslib.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoadingLayoutTest {

    private LoadingLayout layout;
    private View content;

    @Before
    public void setUp() {
        layout = new LoadingLayout(RuntimeEnvironment.getApplication());
        content = new TextView(layout.getContext());
        layout.addView(content);
    }

    /**
     * A view counts as shown only if it and each ancestor up to the layout are VISIBLE, because a
     * parent container may be the one hidden; an id that is not found throws a
     * NullPointerException here.
     */
    private boolean shown(int id) {
        View v = layout.findViewById(id);
        for (View p = v; p != layout; p = (View) p.getParent()) {
            if (p.getVisibility() != View.VISIBLE) return false;
        }
        return true;
    }

    @Test
    public void switchesBetweenLoadingEmptyErrorAndContent() {
        layout.showLoading();
        assertEquals(View.GONE, content.getVisibility());

        layout.hideLoading();
        assertEquals(View.VISIBLE, content.getVisibility());

        layout.showEmpty(0, "nothing here", "");
        assertEquals(View.GONE, content.getVisibility());
        assertTrue(shown(R.id.lib_loading_empty_title));
        assertEquals("nothing here", layout.getEmptyTitle().getText().toString());

        // A one-element array lets the lambda count clicks, since a captured local must be
        // effectively final.
        int[] retries = {0};
        layout.setOnRetryClickListener(v -> retries[0]++);
        layout.showError();
        assertTrue(shown(R.id.lib_loading_retry));
        layout.findViewById(R.id.lib_loading_retry).performClick();
        assertEquals(1, retries[0]);

        // showNetLayout must both restore the content and hide the retry button that showError
        // left visible.
        layout.showNetLayout();
        assertEquals(View.VISIBLE, content.getVisibility());
        assertTrue(!shown(R.id.lib_loading_retry));
    }

    @Test
    public void disabledLoadingKeepsContent() {
        layout.setLoadingEnabled(false);
        layout.showLoadingLayout();
        assertEquals(View.VISIBLE, content.getVisibility());
    }
}
