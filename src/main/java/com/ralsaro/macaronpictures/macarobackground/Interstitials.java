/*
 * Drives interstitial ads from the AdMob, com.facebook.ads and Unity Ads SDKs through static
 * state, choosing the SDK by comparing network with three names that setUp() reads from the
 * "kutraalan" preferences. loadAndShow() loads and shows as soon as the ad is ready, while
 * preload() only loads, and isReady(), showPreloaded() and showPending() display the ad later. The
 * immediate flag set by showLoaded() or showPreloaded() tells showPending() which set of objects
 * to use. A nonzero countdown first starts the filters activity for a result, and onAdResult()
 * calls showPending() on RESULT_OK. Daily per-slot show and click counters live in the same
 * preferences, and isDue() paces requests per slot.
 */
package com.ralsaro.macaronpictures.macarobackground;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.sql.Date;

public class Interstitials {

    /**
     * Most entry points and the click callbacks reassign this. Every assignment opens the same
     * "kutraalan" store, so listeners and showPending() read the same data whichever assignment
     * came last.
     */
    private static SharedPreferences prefs;
    /**
     * Activity of the most recent loadAndShow() or preload() call. isReady() and showPreloaded()
     * compare its class name with the caller's, and Unity shows and the showLoaded() filters
     * launch run on it, so it can differ from the activity passed to a show method.
     */
    private static Activity currentActivity;
    /**
     * adMobAd and facebookAd belong to the loadAndShow() path, and adMobInterstitial and
     * facebookInterstitial belong to the preload() path. Each call replaces the previous object of
     * its path, and showPending() chooses a pair by immediate.
     */
    private static com.google.android.gms.ads.InterstitialAd adMobAd;
    private static InterstitialAd facebookAd;
    /**
     * Context for toasts raised by the load callbacks and by showLoaded(). It is set together with
     * currentActivity.
     */
    private static Context activityContext;

    private static InterstitialAd facebookInterstitial;

    public static com.google.android.gms.ads.InterstitialAd adMobInterstitial;

    /**
     * Lower-cased network name chosen by setNetwork(). It is compared against the three names read
     * in setUp(), so setUp() and setNetwork() must both run before any request.
     */
    private static String network;
    private static AdRequest adRequest;

    /**
     * Unity game id and placement for the preload() path, taken from a "gameId#placement" key.
     * isReady() and the non-immediate branch of showPending() read the placement.
     */
    public static String unityInterstitialGameId = "";
    public static String unityInterstitialPlacement = "";

    /**
     * Request code for the filters activity, matched in onAdResult(). It is parsed once in
     * setUp().
     */
    private static int adRequestCode;
    /**
     * Set only by showPreloaded(). resultActivity starts the filters activity and appContext
     * carries its toasts.
     */
    private static Activity resultActivity;
    private static Context appContext;
    /**
     * False until showLoaded() runs, and showPreloaded() sets it back to false, so the latest show
     * call decides what showPending() displays.
     */
    private static boolean immediate;

    /**
     * Slot key of the last loadAndShow() call, under which the immediate-path click and finish
     * callbacks count.
     */
    public static String adSlotKey;
    public static String lastSlotKey;
    public static String unityAdGameId = "";
    public static String shownSlotKey;
    public static String interstitialSlotKey;
    public static String unityAdPlacement = "";

    /**
     * setUp() fills these six: dash as a literal, the others from preferences, including the three
     * network names compared against network.
     */
    private static String errorSuffix;
    private static String dash;
    private static String numberFallback;
    private static String facebookNetwork;
    private static String adMobNetwork;
    private static String unityNetwork;
    /**
     * Count of loadAndShow()/preload() calls since setUp() set it to zero. isReady() reports
     * nothing ready while it is zero.
     */
    private static int requestCount;
    /**
     * Set to "" in setUp(). It is the default for most preference string reads and the replacement
     * when dashes are stripped from dates.
     */
    private static String empty;

    /**
     * Only the name changes. Ad objects loaded under the previous name stay in place, and
     * release(), isReady() and showPending() then follow the branch of the new name.
     */
    public static void setNetwork(String net){
        network=net.toLowerCase();
    }

    public static void setUp(Activity activity){
        // facebookNetwork doubles as the done flag. getString returns the "" default rather than
        // null, so once the names have been read the block does not run again while the process
        // lives, and later preference changes are not picked up.
        if(facebookNetwork==null){
            prefs = activity.getSharedPreferences("kutraalan",Context.MODE_PRIVATE);
            requestCount = 0;
            empty = "";
            errorSuffix = prefs.getString("consult",empty);
            numberFallback = prefs.getString("fetisch",empty);
            facebookNetwork = prefs.getString("jumbo",empty);
            adMobNetwork = prefs.getString("seconds",empty);
            unityNetwork = prefs.getString("erectile",empty);
            // If "elderly" is absent, the text stored under "fetisch" is parsed instead. When
            // neither holds an integer string, NumberFormatException leaves setUp() before dash is
            // assigned.
            adRequestCode = Integer.parseInt(prefs.getString("elderly",numberFallback));
            dash = "-";
        }
    }

    /**
     * Returns today's "satvamohan" counter for sessionKey, which showPreloaded() and showLoaded()
     * increment. It is 0 when nothing was recorded today. It relies on setUp() having set the
     * separator.
     */
    public static long shownToday(Activity activity,String sessionKey){
        // java.sql.Date.toString() gives the local date as yyyy-mm-dd, so removing dashes yields
        // yyyymmdd. The key is "satvamohan", then yyyymmdd, then sessionKey, and a new day reads a
        // fresh key that starts at 0.
        String shownKey="satvamohan"+(new Date(System.currentTimeMillis())).toString().replace(dash,empty)+sessionKey;
        prefs = activity.getSharedPreferences("kutraalan",Context.MODE_PRIVATE);
        return prefs.getLong(shownKey,0);
    }

    /**
     * Returns today's "tara" counter for sessionKey, keyed like shownToday(), or 0 if nothing was
     * recorded today. Both load paths raise it: AdMob in onAdLeftApplication, Facebook in
     * onAdClicked, and Unity when a show finishes as COMPLETED or ERROR.
     */
    public static long clickedToday(Activity activity,String sessionKey){
        String clickedKey="tara"+(new Date(System.currentTimeMillis())).toString().replace(dash,empty)+sessionKey;
        prefs = activity.getSharedPreferences("kutraalan",Context.MODE_PRIVATE);
        return prefs.getLong(clickedKey,0);
    }

    /**
     * Counts this call for sessionKey and reports whether an ad should be requested now. The
     * "taipei" key has no date, so pacing continues across days, and the count grows even when the
     * answer is false. With maxAdRespCount 0 and no negative stored count, every call returns
     * false.
     */
    public static Boolean isDue(final Activity activity, final String sessionKey, Long skipBeginning, Long skipEvery, Long maxAdRespCount){

        prefs = activity.getSharedPreferences("kutraalan",Context.MODE_PRIVATE);



        SharedPreferences.Editor editor=prefs.edit();
        String key = "taipei"+sessionKey;
        Long adViewCount=prefs.getLong(key,0)+1;
        editor.putLong(key,adViewCount);
        // apply() writes to disk in the background but updates the in-memory store at once, so
        // later calls see the new count.
        editor.apply();

        prefs = activity.getSharedPreferences("kutraalan",Context.MODE_PRIVATE);
        // Read under "response" plus sessionKey, also without a date part.
        Long adRespCount=prefs.getLong("response"+sessionKey,0);

        if(adViewCount>skipBeginning){
            // Worked numbers: with skipBeginning=2 and skipEvery=3, calls 3, 6 and 9 give
            // callsPastSkip=0, 3 and 6 and pass, while calls 1, 2, 4, 5, 7 and 8 fail. skipEvery
            // must be nonzero, or the modulo throws ArithmeticException.
            Long callsPastSkip = adViewCount-skipBeginning-1;
            if ((callsPastSkip%skipEvery)==0&&adRespCount<maxAdRespCount){
                return true;
            }
        }

        return false;

    }

    /**
     * Loads an interstitial that is shown as soon as it loads (the immediate path). A nonzero
     * countdown routes the AdMob load through filters before showing.
     */
    public static void loadAndShow(String adkey, final Activity activity,final Long countdown, final String slotKey){

        // Assigned before the try so the catch block can read "wall" even when the body throws
        // early.
        prefs = activity.getSharedPreferences("kutraalan",Context.MODE_PRIVATE);

        try{
            currentActivity = activity;
            activityContext = activity;
            adSlotKey = slotKey;
            lastSlotKey = slotKey;

            // Raised before the network branch, so an unmatched network or a failed load still
            // passes isReady()'s zero check.
            requestCount++;

            // If setNetwork() was never called, network is null and this throws
            // NullPointerException. The catch at the end prints it and may toast it.
            if(network.equals(adMobNetwork)){
                adMobAd = new com.google.android.gms.ads.InterstitialAd(activity);
                adMobAd.setAdUnitId(adkey);
                adRequest = new AdRequest.Builder().build();

                adMobAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        // adMobAd can be nulled by release() while the load is in flight. The check
                        // avoids showing a discarded ad.
                        if (adMobAd != null) {
                            // Passes currentActivity, the activity of the latest request, together
                            // with the countdown captured when this load began.
                            showLoaded(currentActivity,countdown,slotKey);
                        }
                    }
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        System.out.println(errorCode + errorSuffix);
                        // The "wall" flag gates every toast in this class. For Unity it is also
                        // the test-mode argument of initialize.
                        if(prefs.getBoolean("wall",false)){
                            Toast.makeText(activityContext,errorCode+errorSuffix,Toast.LENGTH_LONG).show();
                        }
                    }
                    @Override
                    public void onAdOpened() {
                    }
                    // Counts a click when the user leaves the app from the ad. Today's slot
                    // counter and a second shared counter each go up by one in a single edit.
                    @Override
                    public void onAdLeftApplication() {
                        SharedPreferences.Editor editor=prefs.edit();
                        // adSlotKey is read when the callback fires, not when the load started, so
                        // a newer loadAndShow() call moves the count to its own slot.
                        String clickedKey="tara"+(new Date(System.currentTimeMillis())).toString().replace(dash,empty)+adSlotKey;
                        editor.putLong(clickedKey,prefs.getLong(clickedKey,0)+1);
                        // Appending the slot key stored under "vanilla" gives a second daily
                        // counter that each click also raises.
                        String allSlotsKey="tara"+(new Date(System.currentTimeMillis())).toString().replace(dash,empty)+prefs.getString("vanilla",empty);
                        editor.putLong(allSlotsKey,prefs.getLong(allSlotsKey,0)+1);
                        editor.apply();
                        // Reloaded from currentActivity after the write. The store is the same and
                        // only the reference changes.
                        prefs = currentActivity.getSharedPreferences("kutraalan",Context.MODE_PRIVATE);
                    }
                    @Override
                    public void onAdClosed() {
                    }
                });

                // The load is asynchronous and its result arrives through the listener above, so
                // this method returns before the ad loads.
                adMobAd.loadAd(adRequest);
            }else if(network.equals(facebookNetwork)){
                facebookAd = new InterstitialAd(activity,
                        adkey);
                facebookAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // Printed without errorSuffix, unlike the AdMob failure message.
                        System.out.println(adError.getErrorMessage());
                        if(prefs.getBoolean("wall",false)){
                            Toast.makeText(activityContext,adError.getErrorMessage(),Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        if (facebookAd != null) {
                            // The Facebook branch shows immediately and skips showLoaded(). No
                            // "satvamohan" count is recorded and no filters step runs for it.
                            facebookAd.show();
                        }
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // Facebook clicks are counted here, the counterpart of AdMob's
                        // onAdLeftApplication, using the same two keys.
                        SharedPreferences.Editor editor=prefs.edit();
                        String clickedKey="tara"+(new Date(System.currentTimeMillis())).toString().replace(dash,empty)+adSlotKey;
                        editor.putLong(clickedKey,prefs.getLong(clickedKey,0)+1);
                        String allSlotsKey="tara"+(new Date(System.currentTimeMillis())).toString().replace(dash,empty)+prefs.getString("vanilla",empty);
                        editor.putLong(allSlotsKey,prefs.getLong(allSlotsKey,0)+1);
                        editor.apply();
                        prefs = currentActivity.getSharedPreferences("kutraalan",Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });
                // Also asynchronous: onAdLoaded above shows the ad.
                facebookAd.loadAd();
            }else if(network.equals(unityNetwork)){
                // A Unity key must be "gameId#placement". "12345#video" gives game id "12345" and
                // placement "video". "12345" yields one segment and "a#b#c" three, so both only
                // raise the "trays" toast. "a#b#" still yields two because split drops trailing
                // empty strings.
                String[] segments = adkey.split("#");
                // Cleared first so that a malformed key leaves no ids from an earlier call.
                unityAdGameId = "";
                unityAdPlacement = "";
                if(segments.length!=2){
                    if(prefs.getBoolean("wall",false)){
                        Toast.makeText(activityContext,prefs.getString("trays",empty),Toast.LENGTH_LONG).show();
                    }
                }else{
                    unityAdGameId = segments[0];
                    unityAdPlacement = segments[1];

                    // A ready placement is shown at once; otherwise initialize reports it ready
                    // and onUnityAdsReady shows it.
                    if(UnityAds.isReady(unityAdPlacement)){
                        UnityAds.show(currentActivity,unityAdPlacement);
                    }else{
                        // The fourth argument puts Unity into test mode when "wall" is true.
                        UnityAds.initialize(currentActivity, unityAdGameId, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
                                System.out.println(message);
                                if(prefs.getBoolean("wall",false)){
                                    Toast.makeText(activityContext,message,Toast.LENGTH_LONG).show();
                                }
                            }
                            @Override
                            public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
                                // COMPLETED and ERROR both raise the "tara" counters for adSlotKey
                                // and the shared total. SKIPPED records nothing.
                                if (result==UnityAds.FinishState.COMPLETED){
                                    SharedPreferences.Editor editor=prefs.edit();
                                    String clickedKey="tara"+(new Date(System.currentTimeMillis())).toString().replace(dash,empty)+adSlotKey;
                                    editor.putLong(clickedKey,prefs.getLong(clickedKey,0)+1);
                                    String allSlotsKey="tara"+(new Date(System.currentTimeMillis())).toString().replace(dash,empty)+prefs.getString("vanilla",empty);
                                    editor.putLong(allSlotsKey,prefs.getLong(allSlotsKey,0)+1);
                                    editor.apply();
                                    prefs = currentActivity.getSharedPreferences("kutraalan",Context.MODE_PRIVATE);
                                }else if(result==UnityAds.FinishState.SKIPPED){
                                }else if(result==UnityAds.FinishState.ERROR){
                                    SharedPreferences.Editor editor=prefs.edit();
                                    String clickedKey="tara"+(new Date(System.currentTimeMillis())).toString().replace(dash,empty)+adSlotKey;
                                    editor.putLong(clickedKey,prefs.getLong(clickedKey,0)+1);
                                    String allSlotsKey="tara"+(new Date(System.currentTimeMillis())).toString().replace(dash,empty)+prefs.getString("vanilla",empty);
                                    editor.putLong(allSlotsKey,prefs.getLong(allSlotsKey,0)+1);
                                    editor.apply();
                                    prefs = currentActivity.getSharedPreferences("kutraalan",Context.MODE_PRIVATE);
                                }
                            }
                            @Override
                            public void onUnityAdsReady(String placementId) {
                                // Only the placement of the latest immediate request is shown.
                                // Once isReady() clears unityAdPlacement for the Unity network,
                                // this check no longer matches.
                                if(placementId.equals(unityAdPlacement)){
                                    UnityAds.show(currentActivity,unityAdPlacement);
                                }
                            }
                            @Override
                            public void onUnityAdsStart(String placementId) {
                            }
                        },prefs.getBoolean("wall",false));
                    }
                }
            }
        }catch(Exception e){
            // Catches any exception from building or requesting the ad, including a null network.
            // The failure is printed, toasted when "wall" is set, and not rethrown.
            System.out.println(e.getMessage());
            if(prefs.getBoolean("wall",false)){
                Toast.makeText(activityContext,e.getMessage(),Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Preloads an interstitial without showing it. isReady() reports readiness, and showPreloaded()
     * followed by showPending() shows it later.
     */
    public static void preload(String adKey, final Activity activity, String slotKey){

        // Same refresh as in loadAndShow(), done before the try so the catch can read it.
        prefs = activity.getSharedPreferences("kutraalan",Context.MODE_PRIVATE);

        try{
            currentActivity = activity;
            activityContext = activity;
            // preload() tracks its key in interstitialSlotKey, which its callbacks count under.
            interstitialSlotKey = slotKey;
            lastSlotKey = slotKey;

            // Shared with loadAndShow(), so either kind of request gets isReady() past its zero
            // check.
            requestCount++;

            if(network.equals(adMobNetwork)){
                adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(activity);
                adMobInterstitial.setAdUnitId(adKey);
                adRequest = new AdRequest.Builder().build();

                // The load callback does nothing. isReady() polls adMobInterstitial.isLoaded()
                // instead.
                adMobInterstitial.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                    }
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // Logged under the "expedition" tag rather than printed, unlike the
                        // immediate path.
                        Log.e("expedition", errorCode + errorSuffix);
                        if(prefs.getBoolean("wall",false)){
                            Toast.makeText(activityContext,errorCode+errorSuffix,Toast.LENGTH_LONG).show();
                        }
                    }
                    @Override
                    public void onAdOpened() {
                    }
                    @Override
                    public void onAdLeftApplication() {
                        SharedPreferences.Editor editor=prefs.edit();
                        // interstitialSlotKey is read at click time, so a later preload() changes
                        // which slot the click is credited to.
                        String clickedKey="tara"+(new Date(System.currentTimeMillis())).toString().replace(dash,empty)+interstitialSlotKey;
                        editor.putLong(clickedKey,prefs.getLong(clickedKey,0)+1);
                        String allSlotsKey="tara"+(new Date(System.currentTimeMillis())).toString().replace(dash,empty)+prefs.getString("vanilla",empty);
                        editor.putLong(allSlotsKey,prefs.getLong(allSlotsKey,0)+1);
                        editor.apply();
                        prefs = currentActivity.getSharedPreferences("kutraalan",Context.MODE_PRIVATE);
                    }
                    @Override
                    public void onAdClosed() {
                    }
                });
                adMobInterstitial.loadAd(adRequest);
            }else if(network.equals(facebookNetwork)){
                facebookInterstitial = new InterstitialAd(activity,
                        adKey);
                facebookInterstitial.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Log.e("expedition", adError.getErrorMessage() + errorSuffix);
                        if(prefs.getBoolean("wall",false)){
                            Toast.makeText(activityContext,adError.getErrorMessage(),Toast.LENGTH_LONG).show();
                        }
                    }

                    // Left empty. Readiness is read through facebookInterstitial.isAdLoaded() in
                    // isReady().
                    @Override
                    public void onAdLoaded(Ad ad) {
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        SharedPreferences.Editor editor=prefs.edit();
                        String clickedKey="tara"+(new Date(System.currentTimeMillis())).toString().replace(dash,empty)+interstitialSlotKey;
                        editor.putLong(clickedKey,prefs.getLong(clickedKey,0)+1);
                        String allSlotsKey="tara"+(new Date(System.currentTimeMillis())).toString().replace(dash,empty)+prefs.getString("vanilla",empty);
                        editor.putLong(allSlotsKey,prefs.getLong(allSlotsKey,0)+1);
                        editor.apply();
                        prefs = currentActivity.getSharedPreferences("kutraalan",Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });
                facebookInterstitial.loadAd();
            }else if(network.equals(unityNetwork)){
                String[] segments = adKey.split("#");
                unityInterstitialGameId = "";
                unityInterstitialPlacement = "";
                // A malformed Unity key is ignored here without a toast. Both ids stay empty, so
                // isReady() checks an empty placement.
                if(segments.length!=2){

                }else{
                    unityInterstitialGameId = segments[0];
                    unityInterstitialPlacement = segments[1];

                    // A placement that is already ready needs no initialize, and isReady() reports
                    // it. This listener's onUnityAdsReady does nothing, so nothing is shown until
                    // showPending().
                    if(!UnityAds.isReady(unityInterstitialPlacement)){
                        UnityAds.initialize(currentActivity, unityInterstitialGameId, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
                                System.out.println(message);
                                if(prefs.getBoolean("wall",false)){
                                    Toast.makeText(activityContext,message,Toast.LENGTH_LONG).show();
                                }
                            }
                            @Override
                            public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
                                // Same counting rule as the immediate path, keyed by
                                // interstitialSlotKey: COMPLETED and ERROR count, SKIPPED does
                                // not.
                                if (result==UnityAds.FinishState.COMPLETED){
                                    SharedPreferences.Editor editor=prefs.edit();
                                    String clickedKey="tara"+(new Date(System.currentTimeMillis())).toString().replace(dash,empty)+interstitialSlotKey;
                                    editor.putLong(clickedKey,prefs.getLong(clickedKey,0)+1);
                                    String allSlotsKey="tara"+(new Date(System.currentTimeMillis())).toString().replace(dash,empty)+prefs.getString("vanilla",empty);
                                    editor.putLong(allSlotsKey,prefs.getLong(allSlotsKey,0)+1);
                                    editor.apply();
                                    prefs = currentActivity.getSharedPreferences("kutraalan",Context.MODE_PRIVATE);
                                }else if(result==UnityAds.FinishState.SKIPPED){
                                }else if(result==UnityAds.FinishState.ERROR){
                                    SharedPreferences.Editor editor=prefs.edit();
                                    String clickedKey="tara"+(new Date(System.currentTimeMillis())).toString().replace(dash,empty)+interstitialSlotKey;
                                    editor.putLong(clickedKey,prefs.getLong(clickedKey,0)+1);
                                    String allSlotsKey="tara"+(new Date(System.currentTimeMillis())).toString().replace(dash,empty)+prefs.getString("vanilla",empty);
                                    editor.putLong(allSlotsKey,prefs.getLong(allSlotsKey,0)+1);
                                    editor.apply();
                                    prefs = currentActivity.getSharedPreferences("kutraalan",Context.MODE_PRIVATE);
                                }
                            }
                            @Override
                            public void onUnityAdsReady(String placementId) {
                            }
                            @Override
                            public void onUnityAdsStart(String placementId) {
                            }
                        },prefs.getBoolean("wall",false));
                    }
                }
            }else{
                // For a network name matching none of the three, the only effect is the optional
                // "trays" toast.
                if(prefs.getBoolean("wall",false)){
                    // This local prefs shadows the field but opens the same "kutraalan" store
                    // through activityContext.
                    SharedPreferences prefs = activityContext.getSharedPreferences("kutraalan",Context.MODE_PRIVATE);
                    Toast.makeText(activityContext,prefs.getString("trays",empty),Toast.LENGTH_LONG).show();
                }
            }
        }catch(Exception e){
            // Printed, and logged with errorSuffix appended.
            System.out.println(e.getMessage());
            Log.e("expedition",e.getMessage()+errorSuffix);
            if(prefs.getBoolean("wall",false)){
                Toast.makeText(activityContext,e.getMessage(),Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Returns true only if a preloaded ad from preload() is ready and the caller is the same
     * activity class that requested it. Without a prior request, or when called from another
     * activity, it returns false.
     */
    public static boolean isReady(Activity activity){

        // currentActivity is set only by loadAndShow() or preload(), so this returns false before
        // any request.
        if(currentActivity==null){
            return false;
        }

        if(activity==null){
            return false;
        }

        prefs = activity.getSharedPreferences("kutraalan",Context.MODE_PRIVATE);

        // Check context to see if right scene
        // Activities are compared by local class name rather than by instance, so a recreated
        // instance of the same screen still matches.
        if(!currentActivity.getLocalClassName().equals(activity.getLocalClassName())){
            return false;
        }

        try{

            // requestCount counts attempts, not successes. The per-network checks below decide
            // whether an ad is actually ready.
            if(requestCount==0){
                return false;
            }

            // Only the preload() objects are read, so an ad from loadAndShow() is never reported
            // ready here.
            if(network.equals(adMobNetwork)){
                if(adMobInterstitial==null){
                    return false;
                }
                return adMobInterstitial.isLoaded();
            }else if(network.equals(facebookNetwork)){
                if(facebookInterstitial==null){
                    return false;
                }
                return facebookInterstitial.isAdLoaded();
            }else if(network.equals(unityNetwork)){
                // The immediate-path Unity keys are cleared here, so a later immediate show in
                // showPending() gets an empty placement.
                unityAdGameId = "";
                unityAdPlacement = "";
                return UnityAds.isReady(unityInterstitialPlacement);
            }else{
                // A network name matching none of the three raises the optional "trays" toast and
                // reports not ready.
                if(prefs.getBoolean("wall",false)){
                    Toast.makeText(activity,prefs.getString("trays",empty),Toast.LENGTH_LONG).show();
                }
                return false;
            }
        }catch(Exception e){
            // Any exception, such as one from a null network, is logged and reported as not ready.
            Log.e("expedition",e.getMessage()+errorSuffix);
            if(prefs.getBoolean("wall",false)){
                Toast.makeText(activity,e.getMessage(),Toast.LENGTH_LONG).show();
            }
            return false;
        }
    }

    /**
     * Shows the preloaded ad for the caller. It records a daily "satvamohan" count, then either
     * shows directly or first launches filters when countdown is nonzero.
     */
    public static void showPreloaded(Activity activity,long countdown, String slotKey){

        prefs = activity.getSharedPreferences("kutraalan",Context.MODE_PRIVATE);
        // Makes showPending() pick the preload() objects (adMobInterstitial, facebookInterstitial,
        // unityInterstitialPlacement).
        immediate = false;

        try{
            // resultActivity starts the filters activity, so its onActivityResult receives the
            // result. That result must reach onAdResult() for the ad to appear.
            resultActivity = activity;
            appContext = activity.getApplicationContext();

            // On a class-name mismatch the "inmate" toast may show, and the method returns before
            // any counter changes. With no prior request currentActivity is null, and the
            // resulting exception goes to the catch below.
            if(!currentActivity.getLocalClassName().equals(resultActivity.getLocalClassName())){
                if(prefs.getBoolean("wall",false)){
                    Toast.makeText(appContext,prefs.getString("inmate",empty),Toast.LENGTH_LONG).show();
                }
                return;
            }

            shownSlotKey = slotKey;

            // The show is counted before any ad appears. A non-OK filters result, or a missing ad
            // object in showPending(), still leaves both counters raised by one.
            SharedPreferences.Editor editor=prefs.edit();
            String shownKey="satvamohan"+(new Date(System.currentTimeMillis())).toString().replace(dash,empty)+slotKey;
            editor.putLong(shownKey,prefs.getLong(shownKey,0)+1);
            String allSlotsKey="satvamohan"+(new Date(System.currentTimeMillis())).toString().replace(dash,empty)+prefs.getString("vanilla",empty);
            editor.putLong(allSlotsKey,prefs.getLong(allSlotsKey,0)+1);
            editor.apply();
            prefs = activity.getSharedPreferences("kutraalan",Context.MODE_PRIVATE);

            if(countdown!=0){
                // The extras carry the countdown as a long under "tsunami" and the stored
                // "generate" string under "generate".
                Intent intent = new Intent(appContext,filters.class);
                intent.putExtra("tsunami", countdown);
                intent.putExtra("generate", prefs.getString("generate",empty));
                // The ad is shown only after filters returns RESULT_OK with this request code
                // through onAdResult(). Any other result shows nothing.
                resultActivity.startActivityForResult(intent,adRequestCode);
            }else{
                // A zero countdown shows the ad at once through showPending().
                showPending();
            }
        }catch(Exception e){
            Log.e("expedition",e.getMessage()+errorSuffix);
            if(prefs.getBoolean("wall",false)){
                Toast.makeText(appContext,e.getMessage(),Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Counterpart of showPreloaded() for ads loaded by loadAndShow(). It is called from the AdMob
     * onAdLoaded callback and has no activity match check.
     */
    public static void showLoaded(Activity activity, long countdown, String slotKey){

        prefs = activity.getSharedPreferences("kutraalan",Context.MODE_PRIVATE);
        // Makes showPending() pick the loadAndShow() objects (adMobAd, facebookAd, unityAdPlacement).
        immediate = true;

        try{

            shownSlotKey = slotKey;

            // Counted the same way as in showPreloaded(), under slotKey and under the shared
            // "vanilla" total.
            SharedPreferences.Editor editor=prefs.edit();
            String shownKey="satvamohan"+(new Date(System.currentTimeMillis())).toString().replace(dash,empty)+slotKey;
            editor.putLong(shownKey,prefs.getLong(shownKey,0)+1);
            String allSlotsKey="satvamohan"+(new Date(System.currentTimeMillis())).toString().replace(dash,empty)+prefs.getString("vanilla",empty);
            editor.putLong(allSlotsKey,prefs.getLong(allSlotsKey,0)+1);
            editor.apply();
            prefs = activity.getSharedPreferences("kutraalan",Context.MODE_PRIVATE);

            if(countdown!=0){
                // Only this path copies "parimal" into "aadesh" before the filters step.
                // showPending() later overwrites it with "irving".
                prefs.edit().putString("aadesh", prefs.getString("parimal",empty)).apply();
                // The activity parameter only supplies prefs here. The intent uses activityContext
                // and is started from currentActivity, both set by the last load call.
                Intent intent = new Intent(activityContext,filters.class);
                intent.putExtra("tsunami", countdown);
                intent.putExtra("generate", prefs.getString("generate",empty));
                currentActivity.startActivityForResult(intent,adRequestCode);
            }else{
                // A zero countdown shows the ad at once through showPending().
                showPending();
            }
        }catch(Exception e){
            // This catch neither prints nor logs. The message appears only as a toast when "wall"
            // is set.
            if(prefs.getBoolean("wall",false)){
                Toast.makeText(activityContext,e.getMessage(),Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Acts only on the objects of the current network name, so objects created under another name
     * are not touched. requestCount and currentActivity keep their values.
     */
    public static void release(final Activity activity){

        try{
            if(network!=null){
                if(network.equals(adMobNetwork)){
                    if(adMobInterstitial!=null){
                        // Nulling both AdMob references makes the onAdLoaded null check and
                        // showPending() skip them. No destroy call is made for AdMob.
                        adMobInterstitial=null;
                    }
                    if(adMobAd!=null){
                        adMobAd=null;
                    }
                }else if(network.equals(facebookNetwork)){
                    if(facebookInterstitial!=null){
                        // The Facebook references stay set after destroy(), so the null checks in
                        // showPending() and isReady() still pass for them.
                        facebookInterstitial.destroy();
                    }
                    if(facebookAd!=null){
                        facebookAd.destroy();
                    }
                }else if(network.equals(unityNetwork)){
                }else{
                    if(prefs.getBoolean("wall",false)){
                        Toast.makeText(activity,prefs.getString("trays",empty),Toast.LENGTH_LONG).show();
                    }
                }
            }
        }catch(Exception e){
            Log.e("expedition",e.getMessage());
            if(prefs.getBoolean("wall",false)){
                Toast.makeText(activity,e.getMessage(),Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Resumes after the filters activity. Only the request code from setUp() together with
     * RESULT_OK shows the ad: RESULT_CANCELED with the same code, or RESULT_OK with another code,
     * does nothing. The immediate flag from the latest show call picks which ad.
     */
    static void onAdResult(int requestCode, int resultCode, Intent data){
        if (requestCode == adRequestCode && resultCode == Activity.RESULT_OK){
            showPending();
        }
    }

    /**
     * Shows whichever pending ad matches the immediate flag and the network. Before each show,
     * "irving" is stored under "aadesh". Missing ad objects are silently ignored.
     */
    static void showPending(){

        try{

            // Read once, so each branch writes the same value under "aadesh" just before its show
            // call. For AdMob and Facebook the write happens only when the ad object exists.
            String adScreen = prefs.getString("irving",empty);

            if(network.equals(adMobNetwork)){
                if(immediate){
                    if (adMobAd != null) {
                        prefs.edit().putString("aadesh", adScreen).apply();
                        adMobAd.show();
                    }
                }else{
                    if (adMobInterstitial != null) {
                        prefs.edit().putString("aadesh", adScreen).apply();
                        adMobInterstitial.show();
                    }
                }
            }else if(network.equals(facebookNetwork)){
                if(immediate){
                    if (facebookAd != null) {
                        prefs.edit().putString("aadesh", adScreen).apply();
                        facebookAd.show();
                    }
                }else{
                    if (facebookInterstitial != null) {
                        prefs.edit().putString("aadesh", adScreen).apply();
                        facebookInterstitial.show();
                    }
                }
            }else if(network.equals(unityNetwork)){
                // The Unity branches check neither readiness nor an empty placement. UnityAds.show
                // runs on currentActivity with whichever placement is stored.
                if(immediate){
                    prefs.edit().putString("aadesh", adScreen).apply();
                    UnityAds.show(currentActivity,unityAdPlacement);
                }else{
                    prefs.edit().putString("aadesh", adScreen).apply();
                    UnityAds.show(currentActivity,unityInterstitialPlacement);
                }
            }else{
                // For a network name matching none of the three, the only effect is the optional
                // "trays" toast.
                if(prefs.getBoolean("wall",false)){
                    Toast.makeText(currentActivity,prefs.getString("trays",empty),Toast.LENGTH_LONG).show();
                }
            }
        }catch(Exception e){
            // Failures from the show calls end here, logged under "expedition" without
            // errorSuffix.
            Log.e("expedition",e.getMessage());
            if(prefs.getBoolean("wall",false)){
                Toast.makeText(currentActivity,e.getMessage(),Toast.LENGTH_LONG).show();
            }
        }
    }

}
