package com.sytetor.common.util.location;

import android.content.Context;
import android.location.LocationManager;

public class LocationValidator {

    public static boolean isLocationEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
}
