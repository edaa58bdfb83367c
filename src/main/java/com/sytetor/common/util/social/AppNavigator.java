package com.sytetor.common.util.social;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

public class AppNavigator {

    /**
     * Opens the profile in the Twitter app by user id; without the app, the web profile by name.
     */
    public static void openTwitter(Activity activity, String userId, String profileName) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("twitter://user?user_id=" + userId)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/" + profileName)));
        }
    }
}
