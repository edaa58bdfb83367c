package com.sytetor.pokemongo.flygps.config.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.support.v4.app.ActivityCompat;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;

public class LocationFetcher
{

    public LocationFetcher()
    {
    }

    public  Location getLocation(Context context)
    {
        Location locationNew = null;
        Location locationGoogle = null;
        GoogleApiClient clientGoogle = new GoogleApiClient.Builder(context).addApi(LocationServices.API).build();

        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ActivityCompat.checkSelfPermission( context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)
        {
            locationGoogle = LocationServices.FusedLocationApi.getLastLocation(clientGoogle);
            if (locationGoogle != null)
            {
                locationNew = locationGoogle;
            }
        }

        // A stored location takes precedence over the last known one
        LocationStore locationStore = new LocationStore(context);
        if (locationStore.hasLocation())
        {
            double lat = locationStore.getLatitude();
            double lng = locationStore.getLongitude();

            locationNew = new Location("");
            locationNew.setLatitude(lat);
            locationNew.setLongitude(lng);
        }

        return locationNew;
    }
}
