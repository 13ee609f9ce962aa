// Stand-in for the AdMob SDK's interstitial (the SDK is an ad service, not rebuilt here): a load
// is reported loaded at once; show() displays a plain dialog naming the ad unit and reports it
// opened, and closing the dialog reports it closed.
package com.google.android.gms.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

public class InterstitialAd {
    private final Context context;
    private String adUnitId;
    private AdListener listener = new AdListener() {
    };
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
        listener.onAdLoaded();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        new AlertDialog.Builder((Activity) context).setMessage("AdMob " + adUnitId)
                .setOnDismissListener(dialog -> listener.onAdClosed()).show();
        listener.onAdOpened();
    }
}
