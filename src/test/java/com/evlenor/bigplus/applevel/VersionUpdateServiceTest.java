/*
 * Robolectric test for the download half of VersionUpdateService, with a fresh stub server for
 * each test. The service is started with a download URL on the stub host. The test then checks the
 * progress notification, the GET for the APK, and the installer intent that follows the download.
 */
package com.evlenor.bigplus.applevel;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;

import com.evlenor.bigplus.AppRun;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.services.VersionUpdateService;
import com.evlenor.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The download half of the version update: the APK is fetched with a progress notification, then handed to the installer. */
@RunWith(RobolectricTestRunner.class)
public class VersionUpdateServiceTest {
    private StubServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void downloadsTheApkAndOpensTheInstaller() throws Exception {
        // Writes a 20000-byte body into the stub server's data directory under the download path's
        // name with a .json suffix, as the answer for the APK request.
        Files.write(server.dataDir().resolve("homeplus-9.9.9.apk.json"), new byte[20000]);
        Robolectric.buildService(VersionUpdateService.class,
                new Intent(app, VersionUpdateService.class).putExtra("url", server.host() + "/homeplus-9.9.9.apk"))
                .create().startCommand(0, 1);
        // Checked straight after startCommand, without awaiting anything, so the notification with
        // id 0 must already be posted when the service starts.
        assertEquals(app.getString(R.string.tips_title),
                shadowOf(shadowOf(app.getSystemService(NotificationManager.class)).getNotification(0)).getContentTitle());
        assertEquals("GET", AppRun.awaitRequest(server, "/homeplus-9.9.9.apk").method);

        // Polled because the installer is started only once the download has finished.
        AppRun.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent installer = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        // The installer's data URI keeps the file name taken from the download URL.
        assertTrue(installer.getData().toString().endsWith("homeplus-9.9.9.apk"));
    }
}
