/*
 * Shows a screen of eight image tiles whose captions and target package names come from the shared
 * "kutraalan" preferences. Tapping a tile opens a store page through openStorePage. openStorePage
 * prefers the installed store app whose package matches the stored store package, and otherwise
 * opens a web URL. On creation the screen writes its own marker under "aadesh" and parses the JSON
 * config stored under "line". It uses that config to decide whether Interstitials should load and
 * show an ad for this screen's slot. The options menu shares a web link to this app, and activity
 * results are handed to Interstitials.
 */
package com.ralsaro.macaronpictures.macarobackground;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.List;

public class academics extends Activity {
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    String emptyString;
    String storePackage;
    String moreAppsScreen;
    String storeAppPrefix;
    String storeWebPrefix;
    /**
     * Key naming this screen's ad slot. It is passed to every Interstitials counter and show call
     * so that shows and clicks are counted per slot.
     */
    String slot41Key;
    String linkPrefix;
    String caching;
    String filePrefix;
    String shareType;


    /**
     * Closes this screen and ignores the View argument.
     */
    public void exits(View v) {

        finish();

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alison);
        final Button closeButton = findViewById(R.id.repec);
        closeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                finish();
            }
        });

        // Every read uses "" as the default, so a missing key yields an empty string rather than
        // null.
        prefs = getSharedPreferences("kutraalan", MODE_PRIVATE);
        emptyString = "";
        moreAppsScreen = prefs.getString("milano", emptyString);
        slot41Key = prefs.getString("sobre", emptyString);
        storeAppPrefix = prefs.getString("ahilan", emptyString);
        storeWebPrefix = prefs.getString("protest", emptyString);
        linkPrefix = prefs.getString("problem", emptyString);
        caching = prefs.getString("radhakrishna", emptyString);
        storePackage = prefs.getString("internally", emptyString);
        shareType = prefs.getString("wait", emptyString);
        filePrefix = prefs.getString("hawkins", emptyString);

        // Records this screen's value under "aadesh". horror.onResume compares "aadesh" with three
        // other stored values to decide whether to stay open after the user returns.
        SharedPreferences.Editor markerEditor = getSharedPreferences("kutraalan", Context.MODE_PRIVATE).edit();
        markerEditor.putString("aadesh", moreAppsScreen).apply();


            ((TextView) findViewById(R.id.toxins)).setText(prefs.getString("middleton", emptyString));

               ((TextView) findViewById(R.id.originated)).setText(prefs.getString("purse", emptyString));
       // Each tile has two captions. The first comes from its own key, and the second is always
       // "bermuda", so all eight tiles share that second caption.
       final ImageView tile1 = findViewById(R.id.tres);
              ((TextView) findViewById(R.id.champak)).setText(prefs.getString("bermuda", emptyString));
        tile1.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {


                // The package is read when the tile is clicked, not when the screen is created, so
                // a later change to "viewed" takes effect on the next tap.
                openStorePage(academics.this, prefs.getString("viewed", emptyString));
            }
        });


             ((TextView) findViewById(R.id.matches)).setText(prefs.getString("proposals", emptyString));
        final ImageView tile2 = findViewById(R.id.amiga);
               ((TextView) findViewById(R.id.planar)).setText(prefs.getString("bermuda", emptyString));
        tile2.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {


                openStorePage(academics.this, prefs.getString("stimulated", emptyString));
            }
        });


               ((TextView) findViewById(R.id.opinion)).setText(prefs.getString("wells", emptyString));
        final ImageView tile3 = findViewById(R.id.renew);
               ((TextView) findViewById(R.id.ideal)).setText(prefs.getString("bermuda", emptyString));
        tile3.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {


                openStorePage(academics.this, prefs.getString("hypothesis", emptyString));
            }
        });


               ((TextView) findViewById(R.id.nudist)).setText(prefs.getString("motorized", emptyString));
        final ImageView tile4 = findViewById(R.id.grin);
               ((TextView) findViewById(R.id.gypsy)).setText(prefs.getString("bermuda", emptyString));
        tile4.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {


                openStorePage(academics.this, prefs.getString("walnut", emptyString));
            }
        });


                ((TextView) findViewById(R.id.cops)).setText(prefs.getString("locality", emptyString));
        final ImageView tile5 = findViewById(R.id.partially);
               ((TextView) findViewById(R.id.vilok)).setText(prefs.getString("bermuda", emptyString));
        tile5.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                openStorePage(academics.this, prefs.getString("dhinanta", emptyString));
            }
        });


               ((TextView) findViewById(R.id.sheikh)).setText(prefs.getString("jacob", emptyString));
        final ImageView tile6 = findViewById(R.id.tetris);
              ((TextView) findViewById(R.id.mall)).setText(prefs.getString("bermuda", emptyString));
        tile6.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                openStorePage(academics.this, prefs.getString("shambhu", emptyString));
            }
        });


               ((TextView) findViewById(R.id.heavier)).setText(prefs.getString("pixels", emptyString));
        final ImageView tile7 = findViewById(R.id.cease);
              ((TextView) findViewById(R.id.binding)).setText(prefs.getString("bermuda", emptyString));
        tile7.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                openStorePage(academics.this, prefs.getString("badger", emptyString));
            }
        });


               ((TextView) findViewById(R.id.make)).setText(prefs.getString("sukumaran", emptyString));
        final ImageView tile8 = findViewById(R.id.postponed);
               ((TextView) findViewById(R.id.pranay)).setText(prefs.getString("bermuda", emptyString));
        tile8.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                openStorePage(academics.this, prefs.getString("terms", emptyString));
            }
        });


        // Forces a black background on the root layout whatever the layout file sets.
        findViewById(R.id.mainLL).setBackgroundColor(Color.BLACK);


        String configJson = prefs.getString("line", emptyString);
        Gson gson = new Gson();

        // Gson returns null for an empty string, which is what a missing "line" key gives. A
        // default RemoteConfig is substituted so the field accesses below have an object to work
        // on.
        RemoteConfig config = gson.fromJson(configJson, RemoteConfig.class);
        if (config == null) {
            config = new RemoteConfig();
        }
        // AdSlot is always handed a non-null string, even when the JSON lacks this field.
        if (config.twentieth41 == null) {
            config.twentieth41 = "";
        }

        String slotText = config.twentieth41;
        Interstitials.setUp(academics.this);

        AdSlot slot = new AdSlot(slotText);

        // Four gates must all pass: shows today below the slot's maxShows, clicks today below
        // maxClicks, the "dhanesh" counter still 0, and the "clearer" flag set. horror raises
        // "dhanesh" when its rate button opens the store, so one successful rating tap turns off
        // this ad for good.
        if (Interstitials.shownToday(academics.this, slot41Key) < slot.maxShows && Interstitials.clickedToday(academics.this, slot41Key) < slot.maxClicks && prefs.getLong("dhanesh", 0) < 1 && prefs.getBoolean("clearer", false)) {
            // isDue adds the per-slot pacing (skipBeginning, skipEvery, maxResponses) on top of
            // the daily limits above.
            if (Interstitials.isDue(academics.this, slot41Key, slot.skipBeginning, slot.skipEvery, slot.maxResponses)) {
                // The network is chosen before loadAndShow so that the load uses this slot's
                // network.
                Interstitials.setNetwork(slot.network);

                Interstitials.loadAndShow(slot.adKey, academics.this, slot.countdown, slot41Key);
            }
        }

    }


    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.charudatta, menu);
        return super.onCreateOptionsMenu(menu);
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        // The share item sends a link built from the package name.
        int id = item.getItemId();
        // The shared text is storeWebPrefix followed by this app's package name, and the MIME type
        // comes from the stored "wait" value. If "protest" is empty, only the bare package name is
        // sent.
        if (id == R.id.action_share) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, storeWebPrefix + getPackageName());
            sendIntent.setType(shareType);
            startActivity(sendIntent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    protected void onPause() {

        super.onPause();

    }

    protected void onResume() {

        super.onResume();



    }


    /**
     * Builds a VIEW intent from storeAppPrefix plus the package and asks PackageManager for the
     * activities that handle it. If storePackage is empty or no handler belongs to it, the loop
     * finds nothing and the web URL is opened instead. Any ActivityNotFoundException from either
     * start goes to the caller; horror's rate listener catches it.
     */
    public void openStorePage(Context context, String appPackage) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(storeAppPrefix + appPackage));
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> appList = pm.queryIntentActivities(intent, 0);
        boolean installed = false;
        for (ResolveInfo info : appList)
            if (info.activityInfo.applicationInfo.packageName.equals(storePackage)) {
                // Pinning the component makes the store app open the page even when other apps
                // also handle the URI.
                ComponentName cn = new ComponentName(info.activityInfo.applicationInfo.packageName,
                        info.activityInfo.name);
                // NEW_TASK lets this start work from a non-Activity context. RESET_TASK_IF_NEEDED
                // and CLEAR_TOP bring the store's task forward instead of stacking onto it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setComponent(cn);
                context.startActivity(intent);


                installed = true;
                // Only the first matching handler is started.
                break;
            }
        if (!installed) {

            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeWebPrefix + appPackage)));
        }
    }


    /**
     * Every result is forwarded to Interstitials, whatever the request code.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Interstitials.onAdResult(requestCode, resultCode, data);
    }



}
