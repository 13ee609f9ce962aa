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

/**
 * Static helper that loads, shows and tears down one interstitial at a time through AdMob,
 * Facebook Audience Network or Unity Ads. All state is held in static fields, so a later request
 * replaces the earlier one's activity, ad objects and keys.
 */
public class klein {

    /**
     * Handle to the "kutraalan" preferences file. It is reassigned on almost every entry point, so
     * callbacks read whichever activity set it last.
     */
    private static SharedPreferences prefs;
    private static Activity currentActivity;
    private static com.google.android.gms.ads.InterstitialAd adMobAd;
    private static InterstitialAd facebookAd;
    private static Context activityContext;

    private static InterstitialAd facebookInterstitial;

    public static com.google.android.gms.ads.InterstitialAd leeds;

    /**
     * Lower-cased network name chosen by librarian(). It is compared against the three names read
     * in ideally(), so ideally() and librarian() must both run before any request.
     */
    private static String network;
    private static AdRequest adRequest;

    public static String dark = "";
    public static String lisp = "";

    private static int adRequestCode;
    private static Activity resultActivity;
    private static Context appContext;
    private static boolean fromImport;

    public static String ripencc;
    public static String practiced;
    public static String pipeline = "";
    public static String thinking;
    public static String parents;
    public static String prisoners = "";

    private static String errorSuffix;
    private static String dash;
    private static String fetischPref;
    private static String facebookNetwork;
    private static String adMobNetwork;
    private static String unityNetwork;
    /**
     * Count of lebanon()/robe() calls since ideally() set it to zero. walk() reports nothing ready
     * while it is zero.
     */
    private static int requestCount;
    private static String empty;

    /**
     * Lower-cases the name so it matches the stored network names regardless of the caller's
     * casing. A null argument throws here.
     */
    public static void librarian(String net){
        network=net.toLowerCase();
    }

    /**
     * One-time setup, guarded by facebookNetwork being unset. Later calls keep the first values
     * even if the stored ones changed.
     */
    public static void ideally(Activity activity){
        if(facebookNetwork==null){
            prefs = activity.getSharedPreferences("kutraalan",0);
            requestCount = 0;
            empty = "";
            errorSuffix = prefs.getString("consult",empty);
            fetischPref = prefs.getString("fetisch",empty);
            facebookNetwork = prefs.getString("jumbo",empty);
            adMobNetwork = prefs.getString("seconds",empty);
            unityNetwork = prefs.getString("erectile",empty);
            // The request code must be stored as a decimal string. If "elderly" is missing, the
            // "fetisch" value is used instead, and a non-numeric result throws
            // NumberFormatException out of setup.
            adRequestCode = Integer.parseInt(prefs.getString("elderly",fetischPref));
            // Separator stripped from the date, so java.sql.Date's "yyyy-mm-dd" becomes a
            // "yyyymmdd" fragment. Counters keyed with it reset each calendar day.
            dash = "-";
        }
    }

    /**
     * Returns today's "satvamohan" counter for sessionKey, which eliminates() and importing()
     * increment. It is 0 when nothing was recorded today. It relies on ideally() having set the
     * separator.
     */
    public static long nigeria(Activity activity,String sessionKey){
        String satvamohanKey="satvamohan"+(new Date(System.currentTimeMillis())).toString().replace(dash,empty)+sessionKey;
        prefs = activity.getSharedPreferences("kutraalan",0);
        return Long.valueOf(prefs.getLong(satvamohanKey,0));
    }

    /**
     * Returns today's "tara" counter for sessionKey, which the click, leave-app and Unity finish
     * callbacks increment. It is 0 when none was recorded today.
     */
    public static long trustees(Activity activity,String sessionKey){
        String taraKey="tara"+(new Date(System.currentTimeMillis())).toString().replace(dash,empty)+sessionKey;
        prefs = activity.getSharedPreferences("kutraalan",0);
        return Long.valueOf(prefs.getLong(taraKey,0));
    }

    /**
     * Frequency gate. It counts every call for sessionKey and returns true on the first call after
     * skipBeginning, and then on every skipEvery-th call after that, as long as the stored
     * response count is below maxAdRespCount.
     */
    public static Boolean mantle(final Activity activity, final String sessionKey, Long skipBeginning, Long skipEvery, Long maxAdRespCount){

        prefs = activity.getSharedPreferences("kutraalan",0);

        Long limit = maxAdRespCount;


        SharedPreferences.Editor editor=prefs.edit();
        String key = "taipei"+sessionKey;
        // The counter is incremented and saved before deciding, so calls that return false still
        // advance the cycle.
        Long adViewCount=Long.valueOf(prefs.getLong(key,0))+1;
        editor.putLong(key,adViewCount);
        editor.apply();

        prefs = activity.getSharedPreferences("kutraalan",0);
        Long adRespCount=prefs.getLong("response"+sessionKey,0);

        if(adViewCount>skipBeginning){
            // Worked numbers: with skipBeginning=2 and skipEvery=3, calls 3, 6 and 9 give yu=0, 3
            // and 6 and pass, while calls 1, 2, 4, 5, 7 and 8 fail. skipEvery must be nonzero, or
            // the modulo throws ArithmeticException.
            Long yu = adViewCount-skipBeginning-1;
            // adRespCount is read from "response"+sessionKey, which nothing in this class writes.
            // It stays at 0 unless it is set elsewhere.
            if ((yu%skipEvery)==0&&adRespCount<limit){
                return true;
            }
        }

        return false;

    }

    /**
     * Loads an interstitial that is shown as soon as it loads (the immediate path). A nonzero
     * entertainmentCost routes the AdMob load through filters before showing.
     */
    public static void lebanon(String adkey, final Activity activity,final Long entertainmentCost, final String psyKey){

        prefs = activity.getSharedPreferences("kutraalan",0);

        try{
            currentActivity = activity;
            activityContext = activity;
            ripencc = psyKey;
            practiced = psyKey;

            // Counted before the network branch, so an unknown network or an exception still
            // leaves requestCount above zero.
            requestCount++;

            if(network.equals(adMobNetwork)){
                adMobAd = new com.google.android.gms.ads.InterstitialAd(activity);
                adMobAd.setAdUnitId(adkey);
                adRequest = new AdRequest.Builder().build();

                adMobAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        // adMobAd can be nulled by cookie() while the load is in flight. The check
                        // avoids showing a discarded ad.
                        if (adMobAd != null) {
                            importing(currentActivity,entertainmentCost,psyKey);
                        }
                    }
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        System.out.println(errorCode + errorSuffix);
                        // The "wall" flag turns on user-visible toasts for errors. Without it,
                        // failures only reach stdout or the log.
                        if(prefs.getBoolean("wall",false)){
                            Toast.makeText(activityContext,errorCode+errorSuffix,Toast.LENGTH_LONG).show();
                        }
                    }
                    @Override
                    public void onAdOpened() {
                    }
                    @Override
                    public void onAdLeftApplication() {
                        // Records a click for the day under both the request's key and the shared
                        // "vanilla" key. Both increments go into one editor, so they are applied
                        // together.
                        SharedPreferences.Editor editor=prefs.edit();
                        String taraKey="tara"+(new Date(System.currentTimeMillis())).toString().replace(dash,empty)+ripencc;
                        editor.putLong(taraKey,Long.valueOf(prefs.getLong(taraKey,0))+1);
                        String irvingKey="tara"+(new Date(System.currentTimeMillis())).toString().replace(dash,empty)+prefs.getString("vanilla",empty);
                        editor.putLong(irvingKey,Long.valueOf(prefs.getLong(irvingKey,0))+1);
                        editor.apply();
                        // Rebinds prefs to the latest activity, so later callbacks use the current
                        // one.
                        prefs = currentActivity.getSharedPreferences("kutraalan",0);
                    }
                    @Override
                    public void onAdClosed() {
                    }
                });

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
                        System.out.println(adError.getErrorMessage());
                        if(prefs.getBoolean("wall",false)){
                            Toast.makeText(activityContext,adError.getErrorMessage(),Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        if (facebookAd != null) {
                            // The Facebook branch shows immediately and skips importing(). No
                            // "satvamohan" count is recorded and no filters step runs for it.
                            facebookAd.show();
                        }
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        SharedPreferences.Editor editor=prefs.edit();
                        String taraKey="tara"+(new Date(System.currentTimeMillis())).toString().replace(dash,empty)+ripencc;
                        editor.putLong(taraKey,Long.valueOf(prefs.getLong(taraKey,0))+1);
                        String irvingKey="tara"+(new Date(System.currentTimeMillis())).toString().replace(dash,empty)+prefs.getString("vanilla",empty);
                        editor.putLong(irvingKey,Long.valueOf(prefs.getLong(irvingKey,0))+1);
                        editor.apply();
                        prefs = currentActivity.getSharedPreferences("kutraalan",0);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });
                facebookAd.loadAd();
            }else if(network.equals(unityNetwork)){
                // A Unity key must be "gameId#placementId". Any other number of '#'-separated
                // parts leaves both fields empty and only toasts the "trays" message.
                String[] segments = adkey.split("#");
                pipeline = "";
                prisoners = "";
                if(segments.length!=2){
                    if(prefs.getBoolean("wall",false)){
                        Toast.makeText(activityContext,prefs.getString("trays",empty),Toast.LENGTH_LONG).show();
                    }
                }else{
                    pipeline = segments[0];
                    prisoners = segments[1];

                    // A ready placement is shown at once; otherwise initialize reports it ready
                    // and onUnityAdsReady shows it.
                    if(UnityAds.isReady(prisoners)){
                        UnityAds.show(currentActivity,prisoners);
                    }else{
                        UnityAds.initialize(currentActivity, pipeline, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError p1, String p2) {
                                System.out.println(p2);
                                if(prefs.getBoolean("wall",false)){
                                    Toast.makeText(activityContext,p2,Toast.LENGTH_LONG).show();
                                }
                            }
                            @Override
                            public void onUnityAdsFinish(String p1, UnityAds.FinishState p2) {
                                // Completed and errored playbacks both count as a "tara" event,
                                // and skipped ones do not.
                                if (p2==UnityAds.FinishState.COMPLETED){
                                    SharedPreferences.Editor editor=prefs.edit();
                                    String taraKey="tara"+(new Date(System.currentTimeMillis())).toString().replace(dash,empty)+ripencc;
                                    editor.putLong(taraKey,Long.valueOf(prefs.getLong(taraKey,0))+1);
                                    String irvingKey="tara"+(new Date(System.currentTimeMillis())).toString().replace(dash,empty)+prefs.getString("vanilla",empty);
                                    editor.putLong(irvingKey,Long.valueOf(prefs.getLong(irvingKey,0))+1);
                                    editor.apply();
                                    prefs = currentActivity.getSharedPreferences("kutraalan",0);
                                }else if(p2==UnityAds.FinishState.SKIPPED){
                                }else if(p2==UnityAds.FinishState.ERROR){
                                    SharedPreferences.Editor editor=prefs.edit();
                                    String taraKey="tara"+(new Date(System.currentTimeMillis())).toString().replace(dash,empty)+ripencc;
                                    editor.putLong(taraKey,Long.valueOf(prefs.getLong(taraKey,0))+1);
                                    String irvingKey="tara"+(new Date(System.currentTimeMillis())).toString().replace(dash,empty)+prefs.getString("vanilla",empty);
                                    editor.putLong(irvingKey,Long.valueOf(prefs.getLong(irvingKey,0))+1);
                                    editor.apply();
                                    prefs = currentActivity.getSharedPreferences("kutraalan",0);
                                }
                            }
                            @Override
                            public void onUnityAdsReady(String p1) {
                                // The listener can fire for any placement, so only the one
                                // requested here is shown.
                                if(p1.equals(prisoners)){
                                    UnityAds.show(currentActivity,prisoners);
                                }
                            }
                            @Override
                            public void onUnityAdsStart(String p1) {
                            }
                        },prefs.getBoolean("wall",false));
                    }
                }
            }
        }catch(Exception e){
            System.out.println(e.getMessage());
            if(prefs.getBoolean("wall",false)){
                Toast.makeText(activityContext,e.getMessage(),Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Preloads an interstitial without showing it. walk() reports readiness, and eliminates()
     * followed by meals() shows it later.
     */
    public static void robe(String adKey, final Activity activity, String psyKey){

        prefs = activity.getSharedPreferences("kutraalan",0);

        try{
            currentActivity = activity;
            activityContext = activity;
            // robe() tracks its key in parents, which its callbacks count under.
            parents = psyKey;
            practiced = psyKey;

            requestCount++;

            if(network.equals(adMobNetwork)){
                leeds = new com.google.android.gms.ads.InterstitialAd(activity);
                leeds.setAdUnitId(adKey);
                adRequest = new AdRequest.Builder().build();

                leeds.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                    }
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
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
                        String taraKey="tara"+(new Date(System.currentTimeMillis())).toString().replace(dash,empty)+parents;
                        editor.putLong(taraKey,Long.valueOf(prefs.getLong(taraKey,0))+1);
                        String irvingKey="tara"+(new Date(System.currentTimeMillis())).toString().replace(dash,empty)+prefs.getString("vanilla",empty);
                        editor.putLong(irvingKey,Long.valueOf(prefs.getLong(irvingKey,0))+1);
                        editor.apply();
                        prefs = currentActivity.getSharedPreferences("kutraalan",0);
                    }
                    @Override
                    public void onAdClosed() {
                    }
                });
                leeds.loadAd(adRequest);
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

                    @Override
                    public void onAdLoaded(Ad ad) {
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        SharedPreferences.Editor editor=prefs.edit();
                        String taraKey="tara"+(new Date(System.currentTimeMillis())).toString().replace(dash,empty)+parents;
                        editor.putLong(taraKey,Long.valueOf(prefs.getLong(taraKey,0))+1);
                        String irvingKey="tara"+(new Date(System.currentTimeMillis())).toString().replace(dash,empty)+prefs.getString("vanilla",empty);
                        editor.putLong(irvingKey,Long.valueOf(prefs.getLong(irvingKey,0))+1);
                        editor.apply();
                        prefs = currentActivity.getSharedPreferences("kutraalan",0);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });
                facebookInterstitial.loadAd();
            }else if(network.equals(unityNetwork)){
                String[] segments = adKey.split("#");
                dark = "";
                lisp = "";
                if(segments.length!=2){

                }else{
                    dark = segments[0];
                    lisp = segments[1];

                    if(!UnityAds.isReady(lisp)){
                        UnityAds.initialize(currentActivity, dark, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError p1, String p2) {
                                System.out.println(p2);
                                if(prefs.getBoolean("wall",false)){
                                    Toast.makeText(activityContext,p2,Toast.LENGTH_LONG).show();
                                }
                            }
                            @Override
                            public void onUnityAdsFinish(String p1, UnityAds.FinishState p2) {
                                if (p2==UnityAds.FinishState.COMPLETED){
                                    SharedPreferences.Editor editor=prefs.edit();
                                    String taraKey="tara"+(new Date(System.currentTimeMillis())).toString().replace(dash,empty)+parents;
                                    editor.putLong(taraKey,Long.valueOf(prefs.getLong(taraKey,0))+1);
                                    String irvingKey="tara"+(new Date(System.currentTimeMillis())).toString().replace(dash,empty)+prefs.getString("vanilla",empty);
                                    editor.putLong(irvingKey,Long.valueOf(prefs.getLong(irvingKey,0))+1);
                                    editor.apply();
                                    prefs = currentActivity.getSharedPreferences("kutraalan",0);
                                }else if(p2==UnityAds.FinishState.SKIPPED){
                                }else if(p2==UnityAds.FinishState.ERROR){
                                    SharedPreferences.Editor editor=prefs.edit();
                                    String taraKey="tara"+(new Date(System.currentTimeMillis())).toString().replace(dash,empty)+parents;
                                    editor.putLong(taraKey,Long.valueOf(prefs.getLong(taraKey,0))+1);
                                    String irvingKey="tara"+(new Date(System.currentTimeMillis())).toString().replace(dash,empty)+prefs.getString("vanilla",empty);
                                    editor.putLong(irvingKey,Long.valueOf(prefs.getLong(irvingKey,0))+1);
                                    editor.apply();
                                    prefs = currentActivity.getSharedPreferences("kutraalan",0);
                                }
                            }
                            @Override
                            public void onUnityAdsReady(String p1) {
                            }
                            @Override
                            public void onUnityAdsStart(String p1) {
                            }
                        },prefs.getBoolean("wall",false));
                    }
                }
            }else{
                if(prefs.getBoolean("wall",false)){
                    // This local shadows the static prefs within this block only.
                    SharedPreferences prefs = activityContext.getSharedPreferences("kutraalan",0);
                    Toast.makeText(activityContext,prefs.getString("trays",empty),Toast.LENGTH_LONG).show();
                }
            }
        }catch(Exception e){
            System.out.println(e.getMessage());
            Log.e("expedition",e.getMessage()+errorSuffix);
            if(prefs.getBoolean("wall",false)){
                Toast.makeText(activityContext,e.getMessage(),Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Returns true only if a preloaded ad from robe() is ready and the caller is the same activity
     * class that requested it. Without a prior request, or when called from another activity, it
     * returns false.
     */
    public static boolean walk(Activity activity){

        if(currentActivity==null){
            return false;
        }

        if(activity==null){
            return false;
        }

        prefs = activity.getSharedPreferences("kutraalan",0);

        // Check context to see if right scene
        Activity context = currentActivity;
        // Activities are compared by local class name rather than by instance, so a recreated
        // instance of the same screen still matches.
        if(!context.getLocalClassName().equals(activity.getLocalClassName())){
            return false;
        }

        try{

            if(requestCount==0){
                return false;
            }

            if(network.equals(adMobNetwork)){
                if(leeds==null){
                    return false;
                }
                return leeds.isLoaded();
            }else if(network.equals(facebookNetwork)){
                if(facebookInterstitial==null){
                    return false;
                }
                return facebookInterstitial.isAdLoaded();
            }else if(network.equals(unityNetwork)){
                // The immediate-path Unity keys are cleared here, so a later fromImport show in
                // meals() gets an empty placement.
                pipeline = "";
                prisoners = "";
                return UnityAds.isReady(lisp);
            }else{
                if(prefs.getBoolean("wall",false)){
                    Toast.makeText(activity,prefs.getString("trays",empty),Toast.LENGTH_LONG).show();
                }
                return false;
            }
        }catch(Exception e){
            Log.e("expedition",e.getMessage()+errorSuffix);
            if(prefs.getBoolean("wall",false)){
                Toast.makeText(activity,e.getMessage(),Toast.LENGTH_LONG).show();
            }
            return false;
        }
    }

    /**
     * Shows the preloaded ad for the caller. It records a daily "satvamohan" count, then either
     * shows directly or first launches filters when entertainmentCost is nonzero.
     */
    public static void eliminates(Activity activity,long entertainmentCost, String psyKey){

        prefs = activity.getSharedPreferences("kutraalan",0);
        // Makes meals() pick the robe() objects (leeds, facebookInterstitial, lisp).
        fromImport = false;

        try{
            resultActivity = activity;
            appContext = activity.getApplicationContext();

            Activity context = currentActivity;
            // The ad is refused when the caller is a different screen from the one that requested
            // it. A null currentActivity throws here and ends in the catch.
            if(!context.getLocalClassName().equals(resultActivity.getLocalClassName())){
                if(prefs.getBoolean("wall",false)){
                    Toast.makeText(appContext,prefs.getString("inmate",empty),Toast.LENGTH_LONG).show();
                }
                return;
            }

            thinking = psyKey;

            SharedPreferences.Editor editor=prefs.edit();
            String satvamohanKey="satvamohan"+(new Date(System.currentTimeMillis())).toString().replace(dash,empty)+psyKey;
            editor.putLong(satvamohanKey,Long.valueOf(prefs.getLong(satvamohanKey,0))+1);
            String irvingKey="satvamohan"+(new Date(System.currentTimeMillis())).toString().replace(dash,empty)+prefs.getString("vanilla",empty);
            editor.putLong(irvingKey,Long.valueOf(prefs.getLong(irvingKey,0))+1);
            editor.apply();
            prefs = activity.getSharedPreferences("kutraalan",0);

            if(entertainmentCost!=0){
                Intent intent = new Intent(appContext,filters.class);
                intent.putExtra("tsunami", entertainmentCost);
                intent.putExtra("generate", prefs.getString("generate",empty));
                // The ad is shown only after filters returns RESULT_OK with this request code
                // through hastings(). Any other result shows nothing.
                resultActivity.startActivityForResult(intent,adRequestCode);
            }else{
                meals();
            }
        }catch(Exception e){
            Log.e("expedition",e.getMessage()+errorSuffix);
            if(prefs.getBoolean("wall",false)){
                Toast.makeText(appContext,e.getMessage(),Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Counterpart of eliminates() for ads loaded by lebanon(). It is called from the AdMob
     * onAdLoaded callback and has no activity match check.
     */
    public static void importing(Activity activity, long entertainmentCost, String psyKey){

        prefs = activity.getSharedPreferences("kutraalan",0);
        // Makes meals() pick the lebanon() objects (adMobAd, facebookAd, prisoners).
        fromImport = true;

        try{

            thinking = psyKey;

            SharedPreferences.Editor editor=prefs.edit();
            String satvamohanKey="satvamohan"+(new Date(System.currentTimeMillis())).toString().replace(dash,empty)+psyKey;
            editor.putLong(satvamohanKey,Long.valueOf(prefs.getLong(satvamohanKey,0))+1);
            String irvingKey="satvamohan"+(new Date(System.currentTimeMillis())).toString().replace(dash,empty)+prefs.getString("vanilla",empty);
            editor.putLong(irvingKey,Long.valueOf(prefs.getLong(irvingKey,0))+1);
            editor.apply();
            prefs = activity.getSharedPreferences("kutraalan",0);

            if(entertainmentCost!=0){
                // Only this path copies "parimal" into "aadesh" before the filters step. meals()
                // later overwrites it with "irving".
                prefs.edit().putString("aadesh", prefs.getString("parimal",empty)).apply();
                Intent intent = new Intent(activityContext,filters.class);
                intent.putExtra("tsunami", entertainmentCost);
                intent.putExtra("generate", prefs.getString("generate",empty));
                currentActivity.startActivityForResult(intent,adRequestCode);
            }else{
                meals();
            }
        }catch(Exception e){
            if(prefs.getBoolean("wall",false)){
                Toast.makeText(activityContext,e.getMessage(),Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Releases the current network's ad objects. AdMob ads are just dropped, Facebook ads are
     * destroyed, and Unity ads need nothing.
     */
    public static void cookie(final Activity activity){

        try{
            if(network!=null){
                if(network.equals(adMobNetwork)){
                    if(leeds!=null){
                        leeds=null;
                    }
                    if(adMobAd!=null){
                        adMobAd=null;
                    }
                }else if(network.equals(facebookNetwork)){
                    if(facebookInterstitial!=null){
                        // The Facebook references stay set after destroy(), so the null checks in
                        // meals() and walk() still pass for them.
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
     * Must be forwarded from the host activity's onActivityResult. Only the configured request
     * code with RESULT_OK goes on to show the ad.
     */
    static void hastings(int requestCode, int resultCode, Intent data){
        if (requestCode == adRequestCode && resultCode == Activity.RESULT_OK){
            meals();
        }
    }

    /**
     * Shows whichever pending ad matches the fromImport flag and the network. Before each show,
     * "irving" is stored under "aadesh". Missing ad objects are silently ignored.
     */
    static void meals(){

        try{

            String irvingsParimal = prefs.getString("irving",empty);

            if(network.equals(adMobNetwork)){
                if(fromImport){
                    if (adMobAd != null) {
                        prefs.edit().putString("aadesh", irvingsParimal).apply();
                        adMobAd.show();
                    }
                }else{
                    if (leeds != null) {
                        prefs.edit().putString("aadesh", irvingsParimal).apply();
                        leeds.show();
                    }
                }
            }else if(network.equals(facebookNetwork)){
                if(fromImport){
                    if (facebookAd != null) {
                        prefs.edit().putString("aadesh", irvingsParimal).apply();
                        facebookAd.show();
                    }
                }else{
                    if (facebookInterstitial != null) {
                        prefs.edit().putString("aadesh", irvingsParimal).apply();
                        facebookInterstitial.show();
                    }
                }
            }else if(network.equals(unityNetwork)){
                if(fromImport){
                    prefs.edit().putString("aadesh", irvingsParimal).apply();
                    UnityAds.show(currentActivity,prisoners);
                }else{
                    prefs.edit().putString("aadesh", irvingsParimal).apply();
                    UnityAds.show(currentActivity,lisp);
                }
            }else{
                if(prefs.getBoolean("wall",false)){
                    Toast.makeText(currentActivity,prefs.getString("trays",empty),Toast.LENGTH_LONG).show();
                }
            }
        }catch(Exception e){
            Log.e("expedition",e.getMessage());
            if(prefs.getBoolean("wall",false)){
                Toast.makeText(currentActivity,e.getMessage(),Toast.LENGTH_LONG).show();
            }
        }
    }

}
