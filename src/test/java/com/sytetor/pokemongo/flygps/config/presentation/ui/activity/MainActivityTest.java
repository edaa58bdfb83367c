package com.sytetor.pokemongo.flygps.config.presentation.ui.activity;

import android.content.Intent;
import android.net.ConnectivityManager;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.sytetor.lib.metasplash.ui.activity.SplashMetaActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void opensTheSplashCheckAndThenThePanel() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity.IntentForResult splash = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SplashMetaActivity.class.getName(), splash.intent.getComponent().getClassName());
        assertEquals(1321, splash.requestCode);
        assertEquals(25, splash.intent.getIntExtra("SplashMetaActivity.KEY_EXTRA_APP_CATALOG_ID", 0));
        assertEquals(1, splash.intent.getIntExtra("SplashMetaActivity.KEY_EXTRA_APP_VERSION_NUMBER", 0));

        shadowOf(activity).receiveResult(splash.intent, 2334, new Intent());
        assertEquals(PanelMainConfigActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void closesOnUnavailableUpdateOrBack() {
        for (int result : new int[] {2332, 2335, 0}) {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            Intent splash = shadowOf(activity).getNextStartedActivityForResult().intent;
            shadowOf(activity).clearNextStartedActivities();
            shadowOf(activity).receiveResult(splash, result, new Intent());
            assertNull(shadowOf(activity).getNextStartedActivity());
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void withoutANetworkShowsTheConnectionAlert() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertEquals("Sin conexión", ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getTitleText());
        assertFalse(activity.isFinishing());
    }
}
