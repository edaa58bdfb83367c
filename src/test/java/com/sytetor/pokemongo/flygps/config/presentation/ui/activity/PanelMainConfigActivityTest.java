package com.sytetor.pokemongo.flygps.config.presentation.ui.activity;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.sytetor.ads.AdCloseListener;
import com.sytetor.ads.AdManager;
import com.sytetor.pokemongo.flygps.config.R;
import com.sytetor.pokemongo.flygps.config.location.LocationStore;
import com.sytetor.prefs.PreferenceUtils;
import com.txusballesteros.bubbles.BubblesManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicInteger;

import sheets.SheetFixture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PanelMainConfigActivityTest {

    private static final double STEP = 5 / 1000.0 / 110.574235;
    private PanelMainConfigActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(PanelMainConfigActivity.class).setup().get();
        shadowOf(activity.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static SweetAlertDialog dialog() {
        return (SweetAlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void confirm() {
        dialog().findViewById(R.id.confirm_button).performClick();
    }

    private String started() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getAction() + " " + intent.getDataString();
    }

    private void start(String latitude, String longitude) {
        activity.tvLatitude.setText(latitude);
        activity.tvLongitude.setText(longitude);
        click(R.id.button_start);
    }

    /** Ends a held press with the given action, then waits long enough for two more auto-steps. */
    private static void endPressAndWait(TextView button, int action) throws InterruptedException {
        long now = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 0, 0, 0));
        Thread.sleep(2500);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Counts the closes of the ad's interstitial, then goes on to the screen's own action. */
    private static AtomicInteger countCloses(AdManager ad) {
        AtomicInteger closes = new AtomicInteger();
        AdCloseListener action = ad.listener;
        ad.listener = () -> {
            closes.incrementAndGet();
            action.onClosed();
        };
        return closes;
    }

    @Test
    public void internetCheck() {
        click(R.id.button_verify_internet);
        assertEquals("Esta en linea", dialog().getContentText());
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        click(R.id.button_verify_internet);
        assertEquals("No esta en linea, ¿Desea configurarlo?", dialog().getContentText());
        confirm();
        assertEquals(Settings.ACTION_WIFI_SETTINGS + " null", started());
    }

    @Test
    public void gpsCheck() {
        click(R.id.button_verify_gps);
        assertEquals("GPS habilitado", dialog().getContentText());
        shadowOf(activity.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        click(R.id.button_verify_gps);
        assertEquals("GPS no esta habilitado, ¿Desea configurarlo?", dialog().getContentText());
        confirm();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS + " null", started());
    }

    @Test
    public void helperAppCheck() {
        click(R.id.button_verify_fly);
        assertEquals(Intent.ACTION_VIEW + " market://details?id=com.example.app.pokemongo.nogps", started());
        PackageInfo helper = new PackageInfo();
        helper.packageName = "com.example.app.pokemongo.nogps";
        shadowOf(activity.getPackageManager()).installPackage(helper);
        click(R.id.button_verify_fly);
        assertEquals("Está instalado", dialog().getContentText());
        assertNull(started());
    }

    @Test
    public void mockLocationCheck() {
        AppOpsManager appOps = activity.getSystemService(AppOpsManager.class);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_MOCK_LOCATION, Process.myUid(), activity.getPackageName(), AppOpsManager.MODE_ALLOWED);
        click(R.id.button_verify_mock);
        assertEquals("Mock Locations esta habilitado", dialog().getContentText());
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_MOCK_LOCATION, Process.myUid(), activity.getPackageName(), AppOpsManager.MODE_ERRORED);
        click(R.id.button_verify_mock);
        assertEquals("Mock no esta habilitado, ¿Desea configurarlo?", dialog().getContentText());
        confirm();
        assertEquals(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS + " null", started());
    }

    @Test
    public void overlayCheck() {
        ShadowSettings.setCanDrawOverlays(false);
        click(R.id.button_verify_overlay);
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        assertNull(ShadowDialog.getLatestDialog());
        ShadowSettings.setCanDrawOverlays(true);
        click(R.id.button_verify_overlay);
        assertEquals("Overlay configurado correctamente", dialog().getContentText());
    }

    @Test
    public void myLocation() {
        click(R.id.location_me);
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        activity.onRequestPermissionsResult(5462, new String[] {Manifest.permission.ACCESS_FINE_LOCATION},
                new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals(activity.getString(R.string.validation_location_dont_permision_title), dialog().getTitleText());

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        click(R.id.location_me);
        assertEquals(activity.getString(R.string.act_fake_method_error_get_current_location), ShadowToast.getTextOfLatestToast());

        new LocationStore(activity).setLocation(19.5, -99.25);
        click(R.id.location_me);
        assertEquals("19.5", activity.tvLatitude.getText().toString());
        assertEquals("-99.25", activity.tvLongitude.getText().toString());
    }

    @Test
    public void startChecksTheFieldsAndTogglesTheBubbleThroughEveryThirdAd() {
        start("", "");
        assertEquals(activity.getString(R.string.act_fake_dialog_valid_position_init_title), dialog().getTitleText());
        start("95", "20");
        assertEquals(activity.getString(R.string.act_fake_valid_lat_long), ShadowToast.getTextOfLatestToast());

        AtomicInteger closes = countCloses(activity.interstitialStartAd);
        start("10", "20");
        assertEquals(1, closes.get());
        assertTrue(activity.bubbleShown);
        assertTrue(activity.bubbleLayout.isAttachedToWindow());

        start("10", "20");
        assertFalse(activity.bubbleShown);
        assertFalse(activity.bubbleLayout.isAttachedToWindow());
        start("diez", "20");
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Ocurrió un error"));
        assertEquals(1, closes.get());
    }

    @Test
    public void aBubbleRemovedOnTheTrashComesBackOnTheNextStart() throws Exception {
        start("10", "20");
        Field manager = PanelMainConfigActivity.class.getDeclaredField("bubbleManager");
        manager.setAccessible(true);
        ((BubblesManager) manager.get(activity)).removeBubble(activity.bubbleLayout);
        assertFalse(activity.bubbleShown);
        start("10", "20");
        assertTrue(activity.bubbleShown);
        assertTrue(activity.bubbleLayout.isAttachedToWindow());
    }

    @Test
    public void joystickTapMovesOneStep() {
        start("10", "20");
        activity.bubbleLayout.findViewById(R.id.button_up).performClick();
        LocationStore store = new LocationStore(activity);
        assertEquals(10 + STEP, store.getLatitude(), 1e-9);
        activity.bubbleLayout.findViewById(R.id.button_do).performClick();
        assertEquals(10, store.getLatitude(), 1e-9);
        assertEquals(20, store.getLongitude(), 1e-9);
    }

    @Test
    public void joystickLongPressStepsEachSecondUntilReleasedOrCancelledWhenAutomatic() throws Exception {
        PreferenceUtils.putBoolean(activity, "ActivityPreferences.CONFIG_AUTOMATIC", true);
        start("10", "20");
        TextView up = (TextView) activity.bubbleLayout.findViewById(R.id.button_up);
        LocationStore store = new LocationStore(activity);
        up.performLongClick();
        SheetFixture.await(store::hasLocation);
        assertEquals(10 + STEP, store.getLatitude(), 1e-9);
        endPressAndWait(up, MotionEvent.ACTION_UP);
        assertTrue(store.getLatitude() < 10 + 2.5 * STEP);

        double released = store.getLatitude();
        up.performLongClick();
        SheetFixture.await(() -> store.getLatitude() > released);
        endPressAndWait(up, MotionEvent.ACTION_CANCEL);
        assertTrue(store.getLatitude() < released + 2.5 * STEP);
    }

    @Test
    public void faqAndConfigurationGoThroughTheirAds() {
        AtomicInteger faqCloses = countCloses(activity.interstitialFaqAd);
        for (int i = 1; i <= 3; i++) {
            click(R.id.button_faq);
            assertEquals(FaqActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            assertEquals(i / 3, faqCloses.get());
        }
        AtomicInteger configCloses = countCloses(activity.interstitialConfigAd);
        for (int i = 1; i <= 5; i++) {
            click(R.id.button_config);
            assertEquals(ConfigurationActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            assertEquals(i / 5, configCloses.get());
        }
    }
}
