package com.sytetor.lib.metasplash.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.io.File;
import java.nio.file.Files;

import sheets.SheetFixture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static sheets.SheetFixture.row;

@RunWith(RobolectricTestRunner.class)
public class DowloadAppServiceTest {

    private final File downloaded = new File("/mnt/sdcard/Download/Test 2.apk");
    private SheetFixture files;

    @After
    public void tearDown() {
        downloaded.delete();
        if (files != null) {
            files.server.stop();
        }
    }

    private DowloadAppService download(String url) {
        DowloadAppService service = Robolectric.setupService(DowloadAppService.class);
        service.onHandleIntent(new Intent().putExtra("DowloadAppService.APP_NAME", "Test")
                .putExtra("DowloadAppService.APP_FILE_URL", url).putExtra("DowloadAppService.APP_VERSION_NUMBER", 2));
        return service;
    }

    private static ShadowNotificationManager notifications() {
        return shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class));
    }

    @Test
    public void showsProgressThenPromptsToInstall() throws Exception {
        files = new SheetFixture(row());
        Files.write(files.folder.resolve("app.apk"), new byte[5000]);
        DowloadAppService service = download(files.server.url() + "/app.apk");
        Notification progress = notifications().getNotification(100);
        assertEquals("Test 2", progress.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(100, progress.extras.getInt(Notification.EXTRA_PROGRESS_MAX));

        SheetFixture.await(() -> shadowOf(service).peekNextStartedActivity() != null);
        Intent install = shadowOf(service).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(downloaded.getPath(), install.getData().getPath());
        assertEquals(5000, downloaded.length());
        assertNull(notifications().getNotification(100));
    }

    @Test
    public void anAddressThatDoesNotAnswerLeavesTheErrorShowing() throws Exception {
        DowloadAppService service = download("http://127.0.0.1:1/app.apk");
        SheetFixture.await(() -> "Ocurrió un error".equals(String.valueOf(
                notifications().getNotification(100).extras.getCharSequence(Notification.EXTRA_TEXT))));
        Notification error = notifications().getNotification(100);
        assertNotNull(error);
        assertEquals("Ocurrió un error", error.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertNull(shadowOf(service).getNextStartedActivity());
    }
}
