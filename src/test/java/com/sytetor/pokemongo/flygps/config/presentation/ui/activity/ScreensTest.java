package com.sytetor.pokemongo.flygps.config.presentation.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import com.sytetor.pokemongo.flygps.config.R;
import com.sytetor.pokemongo.flygps.config.presentation.ui.widget.SwitchView;
import com.sytetor.prefs.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The configuration, FAQ and about screens. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private static final String AUTOMATIC = "ActivityPreferences.CONFIG_AUTOMATIC";
    private static final String STEPS = "ActivityPreferences.CONFIG_STEPS";

    private ConfigurationActivity openConfiguration() {
        return Robolectric.buildActivity(ConfigurationActivity.class).setup().get();
    }

    /** Sets the switch and the spinner, presses the button and returns the result it leaves. */
    private static int change(ConfigurationActivity activity, boolean automatic, int steps, int button) {
        ((SwitchView) activity.findViewById(R.id.setting_automatic)).setChecked(automatic);
        ((Spinner) activity.findViewById(R.id.spinner_steps)).setSelection(steps);
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(button).performClick();
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getResultCode();
    }

    @Test
    public void configurationUpdateSavesAndCancelKeeps() {
        ConfigurationActivity activity = openConfiguration();
        assertFalse(((SwitchView) activity.findViewById(R.id.setting_automatic)).isChecked());
        assertEquals(Activity.RESULT_OK, change(activity, true, 3, R.id.button_update));
        assertTrue(PreferenceUtils.getBoolean(activity, AUTOMATIC, false));
        assertEquals(3, PreferenceUtils.getInt(activity, STEPS, 0));

        ConfigurationActivity again = openConfiguration();
        assertTrue(((SwitchView) again.findViewById(R.id.setting_automatic)).isChecked());
        assertEquals(3, ((Spinner) again.findViewById(R.id.spinner_steps)).getSelectedItemPosition());
        assertEquals(Activity.RESULT_CANCELED, change(again, false, 1, R.id.button_cancel));
        assertTrue(PreferenceUtils.getBoolean(activity, AUTOMATIC, false));
        assertEquals(3, PreferenceUtils.getInt(activity, STEPS, 0));
    }

    @Test
    public void faqShowsTheRawPage() {
        FaqActivity activity = Robolectric.buildActivity(FaqActivity.class).setup().get();
        assertTrue(shadowOf(activity.mWebView).getLastLoadDataWithBaseURL().data.contains("<h2>Preguntas frecuentes</h2>"));
    }

    @Test
    public void aboutShowsTheVersionAndOpensEachLink() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("Versión 1.0", ((TextView) activity.findViewById(R.id.version_app)).getText().toString());

        activity.findViewById(R.id.button_twitter).performClick();
        assertEquals("twitter://user?user_id=1000000001", shadowOf(activity).getNextStartedActivity().getDataString());
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/example"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.findViewById(R.id.button_twitter).performClick();
        assertEquals("https://twitter.com/example", shadowOf(activity).getNextStartedActivity().getDataString());
        shadowOf(activity.getApplication()).checkActivities(false);

        activity.findViewById(R.id.button_send_email).performClick();
        Intent email = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto:contact%40example.com?subject=Hola%20-%20Mock%20GPS%20Panel&body=Escribe%20aqu%C3%AD%20tu%20mensaje.",
                email.getDataString());

        activity.findViewById(R.id.button_shared).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("https://www.example.com/app", share.getStringExtra(Intent.EXTRA_TEXT));

        activity.findViewById(R.id.button_pineapplelab).performClick();
        Intent site = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://www.example.com/", site.getDataString());

        activity.findViewById(R.id.button_close).performClick();
        assertTrue(activity.isFinishing());
    }
}
