package com.sytetor.pokemongo.flygps.config;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sytetor.pokemongo.flygps.config.presentation.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.nio.file.Paths;

import sheets.SheetFixture;
import sheets.SheetServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): Robolectric is the app's host. It serves the MetaApp sheet from
 * stubs/sheets on loopback, launches MainActivity, starts what it asks for, hands the splash's
 * result back, and prints each screen reached.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        SheetServer server = new SheetServer(Paths.get("stubs/sheets"), 0);
        System.setProperty("sheet.service.url", server.url());
        try {
            Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            print(main);
            ShadowActivity.IntentForResult splashIntent = shadowOf(main).getNextStartedActivityForResult();
            Activity splash = launch(splashIntent.intent);
            SheetFixture.await(splash::isFinishing);
            System.out.println("Splash result: " + shadowOf(splash).getResultCode());
            shadowOf(main).receiveResult(splashIntent.intent, shadowOf(splash).getResultCode(),
                    shadowOf(splash).getResultIntent());
            Intent next = shadowOf(main).getNextStartedActivity();
            if (next != null) {
                launch(next);
            }
        } finally {
            server.stop();
        }
    }

    @SuppressWarnings("unchecked")
    static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        print(activity);
        return activity;
    }

    static void print(Activity activity) {
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && ((TextView) view).length() > 0) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
