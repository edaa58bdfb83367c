/*
 * Drives an AdMob banner and a reusable interstitial. loadInterstitial must run before
 * showInterstitial; afterwards each close, seen by AdClosedListener, requests the next ad and
 * calls the AdCloseListener.
 */
package com.sytetor.ads;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AdManager {

    /**
     * Set only by showBanner, so pauseAd, resumeAd and destroyAd do nothing until then.
     */
    AdView adView;
    public InterstitialAd interstitial;
    public AdCloseListener listener;

    public AdManager(){
    }

    public void showBanner(View banner){
        adView = (AdView) banner;
        adView.setVisibility(View.VISIBLE);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

    }
    public void pauseAd(){
        if(adView !=null){
            adView.pause();
        }
    }
    public void resumeAd(){
        if(adView !=null){
            adView.resume();
        }
    }
    public void destroyAd(){
        if(adView !=null){
            adView.destroy();
        }
    }

    public AdManager(AdCloseListener listener){
        this.listener=listener;
    }
    public void loadInterstitial(Context context, String idAd){
        interstitial = new InterstitialAd(context);
        interstitial.setAdUnitId(idAd);
        // Interstitial ad events listener.
        interstitial.setAdListener(new AdClosedListener(this));
        // Initiate a generic request to load it with an ad.
        requestAd();
    }

    /**
     * Package-private so AdClosedListener can reload after each close; it builds a new request
     * every time.
     */
    final void requestAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
    }

    /**
     * When nothing is loaded yet, skips the ad and calls onClosed directly, so the caller
     * continues as after a closed ad.
     */
    public  void showInterstitial() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        }else{
            listener.onClosed();
        }
    }
}
