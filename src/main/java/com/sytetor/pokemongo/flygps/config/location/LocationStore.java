package com.sytetor.pokemongo.flygps.config.location;

import android.content.Context;
import android.content.SharedPreferences;

import com.sytetor.prefs.PreferenceUtils;

/**
 * The last mock position the app has set, kept in the app's preferences.
 */
public class LocationStore
{
    private static final String KEY_LATITUDE = "LocationStore.LATITUDE";
    private static final String KEY_LONGITUDE = "LocationStore.LONGITUDE";

    private final SharedPreferences preferences;

    public LocationStore(Context context)
    {
        preferences = PreferenceUtils.getPreferences(context);
    }

    public boolean hasLocation()
    {
        return preferences.contains(KEY_LATITUDE) && preferences.contains(KEY_LONGITUDE);
    }

    public double getLatitude()
    {
        return Double.longBitsToDouble(preferences.getLong(KEY_LATITUDE, 0));
    }

    public double getLongitude()
    {
        return Double.longBitsToDouble(preferences.getLong(KEY_LONGITUDE, 0));
    }

    public void setLocation(double latitude, double longitude)
    {
        preferences.edit()
            .putLong(KEY_LATITUDE, Double.doubleToLongBits(latitude))
            .putLong(KEY_LONGITUDE, Double.doubleToLongBits(longitude))
            .apply();
    }
}
