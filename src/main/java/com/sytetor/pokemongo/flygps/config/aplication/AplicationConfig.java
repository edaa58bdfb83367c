package com.sytetor.pokemongo.flygps.config.aplication;

import android.support.multidex.MultiDexApplication;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

public class AplicationConfig extends MultiDexApplication
{

    @Override public void onCreate()
    {
        super.onCreate();
        Fabric.with(this, new Crashlytics());
    }

    @Override public void onTerminate()
    {
        super.onTerminate();
    }
}
