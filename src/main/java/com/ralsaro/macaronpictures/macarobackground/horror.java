/*
 * A closing screen with a rate button, a second button and a close button, all labelled from
 * "kutraalan" preferences. onCreate decides whether to show an interstitial for slot 31 or a
 * rating prompt. On the rating path it may hide the second button and centre the rate button, and
 * it also preloads an ad for slot 32. The rate button opens the store, a stored link or the
 * academics screen. The second button shows the preloaded ad or closes. Every screen records a
 * marker under "aadesh", which onResume reads to decide whether to stay open.
 */
package com.ralsaro.macaronpictures.macarobackground;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;

import java.util.List;

public class horror extends Activity {

    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    long centeredCount;
    long ratedCount, launchCount, savesTotal, sessionSaves, setsTotal, sessionSets;
    Button firstButton, secondButton;
    /**
     * Most of these strings are loaded in onCreate; the key-type ones pick ad slots, the "*Screen"
     * ones are "aadesh" marker values, and the rest build store links.
     */
    String storePackage, storeAppPrefix, storeWebPrefix, linkPrefix, caching, errorSuffix, emptyString, separator, linkScreen, allSlotsKey, alternateLinkLore, linkLore, doneScreen, flagsFallback, slot32Key, centeringHyper;
    /**
     * Counts resumes since creation, so onResume can skip the first call, which always follows
     * onCreate.
     */
    long resumeCount;
    String slot31Key, imageType;
    RemoteConfig blankConfig;
    int linkFlags;
    String dot, dispensing, shareExtension, saveExtension, adScreen, countdownScreen;
    private InterstitialAd assumes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        resumeCount = 0;
        blankConfig = new RemoteConfig();

        prefs = getSharedPreferences("kutraalan", MODE_PRIVATE);


        doneScreen = prefs.getString("ramnath", "");
        slot31Key = prefs.getString("cliff", "");
        slot32Key = prefs.getString("luckily", "");
        countdownScreen = prefs.getString("parimal", "");
        adScreen = prefs.getString("irving", "");
        linkScreen = prefs.getString("admissions", "");
        allSlotsKey = prefs.getString("vanilla", "");
        alternateLinkLore = prefs.getString("madana", "");
        linkLore = prefs.getString("resistant", "");


        storePackage = prefs.getString("internally", "");
        emptyString = "";
        errorSuffix = prefs.getString("consult", "");
        imageType = prefs.getString("others", "");
        dot = prefs.getString("weblogs", "");
        dispensing = prefs.getString("serials", "");
        separator = prefs.getString("debug", "");
        shareExtension = prefs.getString("transistor", "");
        saveExtension = prefs.getString("bright", "");
        storeAppPrefix = prefs.getString("ahilan", "");
        storeWebPrefix = prefs.getString("protest", "");
        linkPrefix = prefs.getString("problem", "");
        caching = prefs.getString("radhakrishna", "");



        flagsFallback = prefs.getString("delicate", "");
        centeringHyper = prefs.getString("chesapeake", "");
        // The "half" value, or "delicate" when "half" is absent, must be a decimal integer;
        // otherwise parseInt throws NumberFormatException and onCreate fails. The result is used
        // as intent flags for the link opened by the rate button.
        linkFlags = Integer.parseInt(prefs.getString("half", flagsFallback));

        SharedPreferences.Editor markerEditor = getSharedPreferences("kutraalan", Context.MODE_PRIVATE).edit();
        // Sets "aadesh" to doneScreen so that a resume with no other screen in between counts as a
        // return.
        markerEditor.putString("aadesh", doneScreen).apply();


        String configJson = prefs.getString("line", emptyString);
        Gson gson = new Gson();

        RemoteConfig config = gson.fromJson(configJson, RemoteConfig.class);


        // These counters are read once. ratedCount and centeredCount are later raised both in
        // preferences and in the fields, so the checks made while this screen is open stay
        // current.
        sessionSets = prefs.getLong("ranked", 0);
        sessionSaves = prefs.getLong("youths", 0);
        setsTotal = prefs.getLong("carroll", 0);
        savesTotal = prefs.getLong("claus", 0);
        launchCount = prefs.getLong("fujifilm", 0);
        ratedCount = prefs.getLong("dhanesh", 0);
        centeredCount = prefs.getLong("shuddhashil", 0);

        setContentView(R.layout.entirely);
        firstButton = findViewById(R.id.rajdeep);
        firstButton.setText(prefs.getString("dusty", ""));

        secondButton = findViewById(R.id.expectancy);
        secondButton.setText(prefs.getString("upcoming", ""));
        firstButton.setOnClickListener(new RateListener(this));
        secondButton.setOnClickListener(new SecondListener(this));
        Button closeButton = findViewById(R.id.directv);
        RatingBar ratingBar = findViewById(R.id.clinically);
        // The rating bar starts hidden and is shown only on the rating path below.
        ratingBar.setVisibility(View.GONE);

        closeButton.setOnClickListener(new CloseListener(this));

        if (config.twentieth31 == null) {
            config.twentieth31 = "";
        }

        String slotText = config.twentieth31;
        Interstitials.setUp(horror.this);
        boolean showAdNow;

        AdSlot slot = new AdSlot(slotText);

        // These are the same four gates academics uses, here for slot 31. The result is stored so
        // the rating prompt can be skipped when an ad will be shown.
        if (Interstitials.shownToday(horror.this, slot31Key) < slot.maxShows && Interstitials.clickedToday(horror.this, slot31Key) < slot.maxClicks && prefs.getLong("dhanesh", 0) < 1 && prefs.getBoolean("clearer", false)) {
            if (Interstitials.isDue(horror.this, slot31Key, slot.skipBeginning, slot.skipEvery, slot.maxResponses)) {


                showAdNow = true;

            } else {

                showAdNow = false;

            }
        } else {


            showAdNow = false;
        }


        // The rating prompt appears only when no ad has been shown today under allSlotsKey, no ad
        // is about to be shown, the user has not rated, and the button has been centred fewer than
        // 5 times. RateListener repeats the first, third and fourth of these tests to choose its
        // store branch.
        if (Interstitials.shownToday(horror.this, allSlotsKey) == 0 && !showAdNow && ratedCount < 1 && centeredCount < 5) {


            ((TextView) findViewById(R.id.balgopal)).setText(prefs.getString("cvsroot", ""));
            ratingBar.setVisibility(View.VISIBLE);

            // Reparses the stored config for the slot-32 fields used just below. The AdSlot built
            // on the following line is thrown away.
            config = gson.fromJson(prefs.getString("line", ""), RemoteConfig.class);
            if (config.twentieth32 == null) {
                config.twentieth32 = "";
            }
            new AdSlot(config.twentieth32);

            // hide the second button, centre the first one and count how often this was done
            if ((!prefs.getBoolean("clearer", false) || Interstitials.shownToday(horror.this, allSlotsKey) == 0)
                    && sessionSets + sessionSaves > config.jackets && config.hyper.equals(centeringHyper)
                    || setsTotal + savesTotal > 15 && sessionSets + sessionSaves > 1) {
                findViewById(R.id.expectancy).setVisibility(View.GONE);
                Button rateButton = findViewById(R.id.rajdeep);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rateButton.getLayoutParams();
                // Passing 0 as the subject removes the ALIGN_PARENT_RIGHT rule, so
                // CENTER_IN_PARENT alone places the button.
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                rateButton.setLayoutParams(layoutParams);
                editor = prefs.edit();
                // The stored "shuddhashil" counter is raised, and the field is raised too, so the
                // under-5 limit holds for this open screen and for later launches.
                editor.putLong("shuddhashil", prefs.getLong("shuddhashil", 0) + 1);
                editor.apply();
                prefs = getSharedPreferences("kutraalan", MODE_PRIVATE);
                centeredCount++;
            }


        } else {
            ((TextView) findViewById(R.id.balgopal)).setText(prefs.getString("hustle", ""));


        }
        ((TextView) findViewById(R.id.servicing)).setText(prefs.getString("fremont", ""));
        ((TextView) findViewById(R.id.tides)).setText(prefs.getString("meth", ""));


        // The slot-31 ad starts only after every caption and the visibility of each view have been
        // set.
        if (showAdNow) {

            Interstitials.setNetwork(slot.network);

            Interstitials.loadAndShow(slot.adKey, horror.this, slot.countdown, slot31Key);


        }


        if(config.twentieth32==null)
        {
            config.twentieth32="";
        }
        String log1=config.twentieth32;
        AdSlot preloadSlot = new AdSlot(log1);

        // Slot 32 is only preloaded here when its daily limits allow. Its isDue pacing is checked
        // later, when the second button is clicked.
        if(Interstitials.shownToday(horror.this,slot32Key)<preloadSlot.maxShows && Interstitials.clickedToday(horror.this,slot32Key)<preloadSlot.maxClicks && prefs.getLong("dhanesh",0)<1 && prefs.getBoolean("clearer",false))
        {
            Interstitials.setNetwork(preloadSlot.network);

            Interstitials.preload(preloadSlot.adKey, horror.this, slot32Key);
        }

    }


    /**
     * Closes the host activity on click.
     */
    class CloseListener implements View.OnClickListener {
        final horror host;

        CloseListener(horror activity) {
            host = activity;
        }

        public void onClick(View v) {

            host.finish();

        }
    }


    /**
     * Rereads the config on each click, so the current "line" value decides the outcome. The host
     * closes on every path except when the preloaded ad is shown; in that case the screen stays
     * and onResume takes over when the user comes back.
     */
    class SecondListener implements View.OnClickListener {
        final horror host;

        SecondListener(horror activity) {
            host = activity;
        }

        public void onClick(View v) {

            String configJson = prefs.getString("line", emptyString);
            Gson gson = new Gson();

            RemoteConfig config = gson.fromJson(configJson, RemoteConfig.class);
            if (config.twentieth32 == null) {
                config.twentieth32 = "";
            }

            String slotText = config.twentieth32;

            AdSlot slot = new AdSlot(slotText);


            if (Interstitials.shownToday(host, slot32Key) < slot.maxShows && Interstitials.clickedToday(host, slot32Key) < slot.maxClicks && prefs.getLong("dhanesh", 0) < 1 && prefs.getBoolean("clearer", false) && Interstitials.isDue(host, slot32Key, slot.skipBeginning, slot.skipEvery, slot.maxResponses)) {

                // If every gate passes but no ad has finished loading, the screen simply closes
                // without waiting.
                if (Interstitials.isReady(host)) {

                    Interstitials.showPreloaded(host, slot.countdown, slot32Key);

                } else {
                    host.finish();
                }
            } else {
                host.finish();
            }

        }
    }


    /**
     * The instance initializer runs before the constructor body and parses "line" only once. This
     * works because onCreate sets prefs before it creates this listener, but later changes to
     * "line" are not seen by this listener.
     */
    class RateListener implements View.OnClickListener {
        final horror host;
        RemoteConfig config = null;

        {
            String configJson = prefs.getString("line", emptyString);
            Gson gson = new Gson();
            config = gson.fromJson(configJson, RemoteConfig.class);
        }

        RateListener(horror activity) {
            host = activity;
        }

        public void onClick(View v) {

            // On the store branch, "dhanesh" is raised only after openStorePage returns. If no
            // activity can open the page, the exception skips the count and the host closes.
            if (Interstitials.shownToday(host, allSlotsKey) == 0 && host.ratedCount < 1 && centeredCount < 5) {
                try {

                    openStorePage(host, host.getPackageName());


                    host.editor = host.prefs.edit();
                    // Once "dhanesh" is 1 or more, every ad gate in this app's screens fails from
                    // then on.
                    host.editor.putLong("dhanesh", host.prefs.getLong("dhanesh", 0) + 1);
                    host.editor.apply();
                    prefs = getSharedPreferences("kutraalan", MODE_PRIVATE);

                    host.ratedCount = host.ratedCount + 1;

                } catch (ActivityNotFoundException anfe) {
                    host.finish();
                }

            } else if (((host.sessionSets + host.sessionSaves) % 2 == 0 && config.lore.toLowerCase().equals(alternateLinkLore)) || config.lore.toLowerCase().equals(linkLore)) {


                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(linkPrefix.concat(host.prefs.getString("made", ""))));
                browserIntent.addFlags(linkFlags);
                try {
                    // The marker is written before the browser starts. onResume does not compare
                    // against linkScreen, so unless that value equals one of its three markers,
                    // the screen closes on return.
                    getSharedPreferences("kutraalan", Context.MODE_PRIVATE).edit().putString("aadesh", linkScreen).apply();
                    host.startActivity(browserIntent);
                } catch (ActivityNotFoundException anfe) {
                    host.finish();
                }

            } else {

                // The fallback opens the academics screen, which writes its own "aadesh" marker.
                host.startActivity(new Intent(host, academics.class));

            }
        }
    }


    @Override
    protected void onDestroy() {
        // Resets the marker on the way out, so no other screen's value is left behind in "aadesh".
        SharedPreferences.Editor markerEditor = getSharedPreferences("kutraalan", Context.MODE_PRIVATE).edit();
        markerEditor.putString("aadesh", doneScreen).apply();


        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumeCount++;

        // A return counts when the marker is countdownScreen, or adScreen with the last shown slot
        // being slot 31, or doneScreen.
        if (resumeCount > 1) {

            // true when coming back from one of this app's own screens
            boolean returned;
            if (getSharedPreferences("kutraalan", MODE_PRIVATE).getString("aadesh", "").equals(countdownScreen)) {
                returned = true;
            } else if (getSharedPreferences("kutraalan", MODE_PRIVATE).getString("aadesh", "").equals(adScreen)) {
                returned = Interstitials.shownSlotKey.equals(slot31Key);
            } else {
                returned = getSharedPreferences("kutraalan", MODE_PRIVATE).getString("aadesh", "").equals(doneScreen);
            }

            if (returned) {

                String configJson = prefs.getString("line", emptyString);
                Gson gson = new Gson();
                RemoteConfig config = gson.fromJson(configJson, RemoteConfig.class);
                if (config.twentieth32 == null) {
                    config.twentieth32 = "";
                }


                String slotText = config.twentieth32;

                AdSlot slot = new AdSlot(slotText);


                if (Interstitials.shownToday(horror.this, slot32Key) < slot.maxShows && Interstitials.clickedToday(horror.this, slot32Key) < slot.maxClicks && prefs.getLong("dhanesh", 0) < 1 && prefs.getBoolean("clearer", false)) {

                    if (Interstitials.isReady(horror.this)) {

                        // A ready ad that was loaded for another slot is released and replaced, so
                        // the second button always has a slot-32 ad to show.
                        if (!Interstitials.interstitialSlotKey.equals(slot32Key)) {
                            Interstitials.release(horror.this);


                            Interstitials.setNetwork(slot.network);

                            Interstitials.preload(slot.adKey, horror.this, slot32Key);

                        }


                    } else {

                        Interstitials.setNetwork(slot.network);

                        Interstitials.preload(slot.adKey, horror.this, slot32Key);

                    }


                }

            }


            // On both branches the marker is reset to doneScreen, so a plain later resume counts
            // as a return. If the user did not arrive back from one of the expected screens, the
            // activity closes.
            if (!returned) {

                SharedPreferences.Editor markerEditor = getSharedPreferences("kutraalan", Context.MODE_PRIVATE).edit();
                markerEditor.putString("aadesh", doneScreen).apply();


                finish();
            } else {

                SharedPreferences.Editor markerEditor = getSharedPreferences("kutraalan", Context.MODE_PRIVATE).edit();
                markerEditor.putString("aadesh", doneScreen).apply();

            }
        }

    }


    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Interstitials.onAdResult(requestCode, resultCode, data);
    }


    /**
     * Same lookup as academics.openStorePage. It tries the store app matching storePackage first
     * and otherwise opens storeWebPrefix plus the package, and any ActivityNotFoundException goes
     * to the caller.
     */
    public void openStorePage(Context context, String appPackage) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(storeAppPrefix + appPackage));


        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> appList = pm.queryIntentActivities(intent, 0);
        boolean installed = false;
        for (ResolveInfo info : appList)
            if (info.activityInfo.applicationInfo.packageName.equals(storePackage)) {
                ComponentName cn = new ComponentName(info.activityInfo.applicationInfo.packageName,
                        info.activityInfo.name);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setComponent(cn);
                context.startActivity(intent);


                installed = true;
                break;
            }
        if (!installed) {

            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeWebPrefix + appPackage)));
        }
    }

}
