/*
 * Drives the app's first-run path in Robolectric, from the launcher intent through the privacy
 * dialog, splash, guide pages and the main screen's tabs, saving a screenshot and the visible
 * texts at each step. Every test gets a fresh stub server from AppRun in setUp, which tearDown
 * stops. Steps are strictly ordered: each tap is followed by AppRun.settle, idle or startNext
 * before the next assertion, so the view reached last is the one checked.
 */
package com.evlenor.bigplus;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.evlenor.bigplus.ui.activity.mine.GuideActivity;
import com.evlenor.bigplus.ui.activity.others.MainActivity;
import com.evlenor.bigplus.ui.activity.others.SplashActivity;
import com.evlenor.bigplus.ui.fragment.home.HomeFragment;
import com.evlenor.bigplus.ui.fragment.mine.MyFragment;
import com.evlenor.bigplus.weiget.NestedScrollViewX;
import com.evlenor.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start of the app, and the README's start command:
 * mvn -B test -Dtest=StartAppTest -Dstub.verbose=true   (PNGs in target/screenshots/)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartAppTest {
    /**
     * Created anew before each test and stopped after it, so no answers or recorded requests carry
     * over between tests.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The launcher activity the manifest names, started as the system would. */
    private Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // asSubclass throws ClassCastException if the manifest's launcher is not an Activity, so a
        // wrong manifest fails here rather than inside AppRun.start.
        Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        assertEquals(SplashActivity.class, cls);
        return AppRun.start(cls, launch);
    }

    /**
     * Names the screenshot after the activity's simple class name, so the same helper serves every
     * activity screen.
     */
    private static void show(Activity activity, String name) throws Exception {
        show(activity.getWindow(), activity.getClass().getSimpleName(), name);
    }

    /**
     * The dialog overload exists because a Dialog has its own Window that the activity's window
     * does not include.
     */
    private static void show(Window window, String screen, String name) throws Exception {
        AppRun.screenshot(window, name);
        System.out.println("[screen] " + screen + " " + AppRun.texts(window));
    }

    /**
     * Returns the first visible fragment in the manager's list order, or null when none is
     * visible; the callers' instanceof checks treat null as a failure because null instanceof
     * anything is false.
     */
    private static Fragment shownTab(Activity main) {
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) return f;
        }
        return null;
    }

    @Test
    public void agreeToThePolicyThenSplashGuideAndMain() throws Exception {
        Activity splash = launch();
        // The privacy dialog must already be up right after launch, before any clock advance.
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        show(privacy.getWindow(), "PrivacyPolicyDialog", "0-privacy");
        privacy.findViewById(R.id.btn_confirm).performClick();
        show(splash, "1-splash");

        AppRun.advance(4000); // the "3s跳过" countdown
        // Without the confirm tap above, the splash would not be finishing here, and startNext
        // would find no guide to start.
        assertTrue(splash.isFinishing());
        Activity guide = AppRun.startNext();
        assertEquals(GuideActivity.class, guide.getClass());
        show(guide, "2-guide");

        ViewPager pages = guide.findViewById(R.id.viewpager_guide);
        // Jumps straight to the last page: with 3 pages the index is 2; the go button is only
        // asserted visible after this jump.
        pages.setCurrentItem(pages.getAdapter().getCount() - 1);
        TextView go = guide.findViewById(R.id.splash_btn_go);
        assertEquals(View.VISIBLE, go.getVisibility());
        show(guide, "2-guide-last");
        go.performClick();
        Activity main = AppRun.startNext();
        assertEquals(MainActivity.class, main.getClass());
        AppRun.settle();
        // Home must be the tab shown on first entry, before any tab is tapped.
        assertTrue(shownTab(main) instanceof HomeFragment);
        show(main, "3-main-home");

        int[] tabs = {R.id.tv_find_house, R.id.tv_life, R.id.tv_mine};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            AppRun.settle();
            // Screenshot names run 4-main-tab1, 5-main-tab2, 6-main-tab3 as i goes 0 to 2, so they
            // sort after 3-main-home.
            show(main, (4 + i) + "-main-tab" + (i + 1));
        }
        assertTrue(shownTab(main) instanceof MyFragment);

        NestedScrollViewX mine = main.findViewById(R.id.scrollViewHelper);
        // Asks for a y equal to the whole content height, further down than any item sits, to
        // reach the bottom of the Mine tab.
        mine.scrollTo(0, mine.getChildAt(0).getHeight());
        AppRun.settle();
        show(main, "6-main-tab3-bottom");
        // getGlobalVisibleRect returns true only if some part of the view is on screen, so the
        // door-lock row must be visible after scrolling down.
        assertTrue(main.findViewById(R.id.ll_smart_doorlock).getGlobalVisibleRect(new Rect()));
        mine.scrollTo(0, main.findViewById(R.id.ll_login_register).getTop()); // 登录/注册 sits higher up
        assertTrue(main.findViewById(R.id.tv_log_in).getGlobalVisibleRect(new Rect()));
    }

    @Test
    public void decliningThePolicyLeavesTheApp() throws Exception {
        Activity splash = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        // Idling lets the dialog's cancel handler run before the activity's finishing state is
        // read.
        AppRun.idle();
        assertTrue(splash.isFinishing());
        // A null next started activity shows that declining started nothing, neither guide nor
        // main.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aPageLinkOpensItsTab() {
        // The page query value is what selects the tab; setClass makes the intent explicit, so no
        // intent-filter resolution is needed.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("homeplus://main?page=mine"));
        link.setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
        Activity main = AppRun.start(MainActivity.class, link);
        AppRun.settle();
        assertTrue(shownTab(main) instanceof MyFragment);
    }
}
