// Stand-in for the Unity Ads SDK (an ad service, not rebuilt here): initialize() reports ready
// each placement that isReady() was asked about, every placement is ready once initialized, and
// show() displays a plain dialog naming the placement and reports a start and a completed finish.
package com.unity3d.ads;

import android.app.Activity;
import android.app.AlertDialog;

import java.util.LinkedHashSet;
import java.util.Set;

public class UnityAds {

    public enum UnityAdsError {
    }

    public enum FinishState {
        ERROR, SKIPPED, COMPLETED
    }

    private static final Set<String> asked = new LinkedHashSet<>();
    private static IUnityAdsListener listener;

    public static boolean isReady(String placementId) {
        asked.add(placementId);
        return listener != null;
    }

    public static void initialize(Activity activity, String gameId, IUnityAdsListener unityAdsListener, boolean testMode) {
        listener = unityAdsListener;
        for (String placementId : asked.toArray(new String[0])) {
            listener.onUnityAdsReady(placementId);
        }
    }

    public static void show(Activity activity, String placementId) {
        if (listener == null) {
            return;
        }
        listener.onUnityAdsStart(placementId);
        new AlertDialog.Builder(activity).setMessage("Unity " + placementId).show();
        listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
    }
}
