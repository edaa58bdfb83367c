package com.sytetor.pokemongo.flygps.config.location;

import android.app.AppOpsManager;
import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.sytetor.common.util.location.LocationValidator;
import com.sytetor.toast.ToastUtils;
import com.sytetor.pokemongo.flygps.config.R;
import com.sytetor.pokemongo.flygps.config.presentation.ui.dialog.AlertHelper;

import java.lang.reflect.Method;

public class MockLocationHelper
{

    /**
     * Checks whether this app may provide mock locations; returns false on any error.
     * @param context
     * @return
     */
    public static boolean isMockLocationEnabled(Context context)
    {
        boolean isMockLocation = false;
        try
        {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            {
                AppOpsManager opsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
                isMockLocation = (opsManager.checkOp(AppOpsManager.OPSTR_MOCK_LOCATION, android.os.Process.myUid(), "com.sytetor.pokemongo.flygps.config")== AppOpsManager.MODE_ALLOWED);
            }
            else
            {
                isMockLocation =  !Settings.Secure.getString(context.getContentResolver(),"mock_location").equals("0");
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
        return isMockLocation;
    }


    /**
     * On API 23 and above delegates to isMockLocationEnabled, otherwise reads the mock_location setting.
     * @param context
     * @return
     */
    public static boolean isMockLocationAllowed(Context context)
    {
        boolean isMockLocation = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            isMockLocation = isMockLocationEnabled(context);
        }
        else
        {
            isMockLocation = !Settings.Secure.getString(context.getContentResolver(),"mock_location").equals("0");
        }
        return isMockLocation;
    }

    public static void setMockLocation(Context context,double latitud,double longitud,boolean enabledSound,boolean isWarning)
    {
        if(!LocationValidator.isLocationEnabled(context))
        {
            if (!enabledSound)
            {
                AlertHelper.showAlert(context,"GPS",context.getString(R.string.general_alert_gps_not_enable),isWarning);
            }
            else
            {
                ToastUtils.showToast(context , context.getString(R.string.general_alert_gps_not_enable));
            }
            return;
        }

        String mockLocationProvider = LocationManager.GPS_PROVIDER;
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        lm.addTestProvider(mockLocationProvider, false, false, false, false, false, false, false, Criteria.POWER_LOW, Criteria.ACCURACY_FINE);
        Location mockLocation = new Location(mockLocationProvider);
        mockLocation.setLatitude(latitud);
        mockLocation.setLongitude(longitud);
        mockLocation.setTime(System.currentTimeMillis());
        Log.d("LOG_TAG", mockLocation.toString());
        mockLocation.setTime(System.currentTimeMillis());
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN)
        {
            mockLocation.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        }

        try
        {
            Method m = Location.class.getMethod("makeComplete");
            if (m != null)
            {
                m.invoke(mockLocation);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            Crashlytics.logException(e);
        }

        lm.setTestProviderLocation(mockLocationProvider, mockLocation);
        new LocationStore(context).setLocation(latitud, longitud);


    }
}
