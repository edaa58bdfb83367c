package com.sytetor.lib.metasplash.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.sytetor.lib.metasplash.ResourceIds;
import com.sytetor.lib.metasplash.service.DowloadAppService;
import com.sytetor.pokemongo.flygps.config.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import sheets.SheetFixture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sheets.SheetFixture.row;

@RunWith(RobolectricTestRunner.class)
public class SplashMetaActivityTest {

    private static final String PACKAGE = "com.sytetor.pokemongo.flygps.config";
    private SheetFixture sheet;

    @After
    public void tearDown() {
        sheet.server.stop();
    }

    /** Opens the splash for catalogue id 25 at version 1 and waits for its dialog or its result. */
    private SplashMetaActivity open(String... rows) throws Exception {
        if (sheet == null) {
            sheet = new SheetFixture(rows);
        }
        Intent intent = SplashMetaIntents.createIntent(RuntimeEnvironment.getApplication(), 25, "Mock GPS Panel", 1, PACKAGE);
        SplashMetaActivity activity = Robolectric.buildActivity(SplashMetaActivity.class, intent).setup().get();
        SheetFixture.await(() -> activity.isFinishing() || dialog() != null && dialog().isShowing());
        return activity;
    }

    private static SweetAlertDialog dialog() {
        return (SweetAlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void click(int button) {
        dialog().findViewById(button).performClick();
    }

    private static int result(Activity activity) {
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getResultCode();
    }

    @Test
    public void continuesWhenNothingIsToBeShown() throws Exception {
        SplashMetaActivity activity = open(row());
        assertEquals("Mock GPS Panel", ((TextView) activity.findViewById(ResourceIds.name_app)).getText().toString());
        assertEquals(2334, result(activity));
    }

    @Test
    public void showsANoticeOnceAndThenTheOptionalUpdate() throws Exception {
        String update = row("version_number", "2", "upd_msg", "Nueva versión", "exist_notice", "true",
                "notice_msg", "Hola", "notice_id", "7", "in_store", "true");
        SplashMetaActivity first = open(update);
        assertEquals("Noticia", dialog().getTitleText());
        assertEquals("Hola", dialog().getContentText());
        click(R.id.confirm_button);
        assertEquals(2333, result(first));
        assertTrue(first.hasSeenNotice(PACKAGE, 7));

        SplashMetaActivity second = open();
        assertEquals("Actualización disponible", dialog().getTitleText());
        assertTrue(dialog().isShowCancelButton());
        click(R.id.cancel_button);
        assertEquals(2334, result(second));

        SplashMetaActivity third = open();
        click(R.id.confirm_button);
        assertEquals(2335, result(third));
        Intent store = shadowOf(third).getNextStartedActivity();
        assertEquals("market://details?id=" + PACKAGE, store.getDataString());
    }

    @Test
    public void mandatoryUpdateDownloadsWithoutAContinue() throws Exception {
        SplashMetaActivity activity = open(row("version_number", "3", "mandatory", "true", "url_download", "http://127.0.0.1:1/app.apk"));
        assertEquals("Actualización disponible", dialog().getTitleText());
        assertFalse(dialog().isShowCancelButton());
        click(R.id.confirm_button);
        assertEquals(2335, result(activity));
        Intent service = shadowOf(activity).getNextStartedService();
        assertEquals(DowloadAppService.class.getName(), service.getComponent().getClassName());
        assertEquals("Mock GPS Panel", service.getStringExtra("DowloadAppService.APP_NAME"));
        assertEquals("http://127.0.0.1:1/app.apk", service.getStringExtra("DowloadAppService.APP_FILE_URL"));
        assertEquals(3, service.getIntExtra("DowloadAppService.APP_VERSION_NUMBER", 0));
    }

    @Test
    public void unavailableOnlyForTheListedVersions() throws Exception {
        SplashMetaActivity blocked = open(row("enable_msg", "{\"versionNumbers\":[1,4],\"msgEnable\":\"Cerrada\"}"),
                row("app_id", "26", "enable_msg", "{\"versionNumbers\":[4],\"msgEnable\":\"Cerrada\"}"));
        assertEquals("No disponible", dialog().getTitleText());
        assertEquals("Cerrada", dialog().getContentText());
        click(R.id.confirm_button);
        assertEquals(2332, result(blocked));

        Intent intent = SplashMetaIntents.createIntent(RuntimeEnvironment.getApplication(), 26, "Otra", 1, PACKAGE);
        SplashMetaActivity allowed = Robolectric.buildActivity(SplashMetaActivity.class, intent).setup().get();
        SheetFixture.await(allowed::isFinishing);
        assertEquals(2334, result(allowed));
    }

    @Test
    public void staysOpenWhenTheSheetCannotBeLoaded() throws Exception {
        sheet = new SheetFixture(row());
        sheet.server.stop();
        SplashMetaActivity activity = open();
        assertFalse(activity.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
