/*
 * Reads and writes booleans and ints in one private preferences file per app, named after the
 * package name with a _preference suffix.
 */
package com.sytetor.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtils {

  /**
   * Every accessor goes through here, so all of them share the same file.
   */
  public static SharedPreferences getPreferences(Context context) {
    return context.getSharedPreferences(context.getPackageName()+"_preference", Context.MODE_PRIVATE);
  }

  public static void putBoolean(Context context, String key, boolean value) {
    // commit writes to disk before returning; its success result is ignored.
    getPreferences(context).edit().putBoolean(key, value).commit();
  }

  public static boolean getBoolean(Context context, String key, boolean defaultValue) {
    return getPreferences(context).getBoolean(key, defaultValue);
  }

  public static void putInt(Context context, String key, int value) {
    // apply writes in the background; getInt still sees the new value at once.
    getPreferences(context).edit().putInt(key, value).apply();
  }

  public static int getInt(Context context, String key, int defaultValue) {
    return getPreferences(context).getInt(key, defaultValue);
  }

}
