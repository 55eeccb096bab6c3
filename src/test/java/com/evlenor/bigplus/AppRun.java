package com.evlenor.bigplus;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.evlenor.bigpluslib.utils.SpUtils;
import com.evlenor.stubserver.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** Runs the app under Robolectric against the backend stand-in: start screens, wait for answers, capture what shows. */
public final class AppRun {
    private AppRun() {}

    /**
     * Starts the backend stand-in on 127.0.0.1 and points {@code app_host} at it. Its data folder starts with the
     * answers in src/test/resources/stub-data (empty lists for the calls the start makes).
     */
    public static StubServer startServer() throws IOException {
        java.nio.file.Path dir = Files.createTempDirectory("stub-data");
        java.nio.file.Path seed = java.nio.file.Paths.get("src/test/resources/stub-data");
        if (Files.isDirectory(seed)) {
            try (java.util.stream.Stream<java.nio.file.Path> files = Files.walk(seed)) {
                for (java.nio.file.Path f : (Iterable<java.nio.file.Path>) files::iterator) {
                    java.nio.file.Path to = dir.resolve(seed.relativize(f).toString());
                    if (Files.isDirectory(f)) Files.createDirectories(to); else Files.copy(f, to);
                }
            }
        }
        StubServer server = StubServer.start(dir, 0);
        server.quiet(!Boolean.getBoolean("stub.verbose"));
        // blankj keeps its SharedPreferences in a static cache that outlives each test's application
        com.blankj.utilcode.util.SPStaticUtils.clear();
        // and the signed-in user is a static field: each test starts signed out
        AppApplication.userData = null;
        AppApplication.hasCheckedIn = false;
        SpUtils.putString("app_host", server.host());
        return server;
    }

    public static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    /** Starts the activity the last screen asked for (the next one in the started-activities queue). */
    public static Activity startNext() throws ClassNotFoundException {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) throw new AssertionError("no activity was started");
        Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        return start(cls, next);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void advance(long millis) {
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** Runs the main looper until the condition holds (HTTP answers arrive from OkHttp's threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until the server has seen a request to the path, then lets its answer reach the screen. */
    public static StubServer.Request awaitRequest(StubServer server, String path) {
        waitFor(() -> !server.requests(path).isEmpty());
        List<StubServer.Request> seen = server.requests(path);
        settle();
        return seen.get(seen.size() - 1);
    }

    /** Lets answers in flight arrive. */
    public static void settle() {
        for (int i = 0; i < 10; i++) {
            idle();
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        idle();
    }

    /** The texts of the visible TextViews (buttons and edits included) of the activity's window. */
    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow());
    }

    /** The same for any window, e.g. a dialog's. */
    public static List<String> texts(Window window) {
        List<String> out = new ArrayList<>();
        collect(window.getDecorView(), out);
        return out;
    }

    public static boolean shows(Activity activity, String text) {
        for (String t : texts(activity)) if (t.contains(text)) return true;
        return false;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) out.add(t.toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /** Draws the activity's window into target/screenshots/<name>.png (the test needs @GraphicsMode(NATIVE)). */
    public static File screenshot(Activity activity, String name) throws IOException {
        return screenshot(activity.getWindow(), name);
    }

    /** The same for any window, e.g. a dialog's. */
    public static File screenshot(Window window, String name) throws IOException {
        idle();
        View decor = window.getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File out = new File(System.getProperty("screenshot.dir", "target/screenshots"), name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        return out;
    }
}
