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
    long gaurinath;
    long audioslave, negligence, ritz, gangesh, indicating, appendices;
    Button sitakanta, decor;
    String somnath, life, wired, maturity, caching, usgs, emptyString, division, meyer, peacock, torn, star, trader, conclude, offline, reminds;
    long customise;
    String modules, lobster;
    RemoteConfig shirtsConfig;
    int blush;
    String santos, dispensing, sediments, venimadhav, spun, absorption;
    private InterstitialAd assumes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        customise = 0;
        shirtsConfig = new RemoteConfig();

        prefs = getSharedPreferences("kutraalan", MODE_PRIVATE);


        trader = prefs.getString("ramnath", "");
        modules = prefs.getString("cliff", "");
        offline = prefs.getString("luckily", "");
        absorption = prefs.getString("parimal", "");
        spun = prefs.getString("irving", "");
        meyer = prefs.getString("admissions", "");
        peacock = prefs.getString("vanilla", "");
        torn = prefs.getString("madana", "");
        star = prefs.getString("resistant", "");


        somnath = prefs.getString("internally", "");
        emptyString = "";
        usgs = prefs.getString("consult", "");
        lobster = prefs.getString("others", "");
        santos = prefs.getString("weblogs", "");
        dispensing = prefs.getString("serials", "");
        division = prefs.getString("debug", "");
        sediments = prefs.getString("transistor", "");
        venimadhav = prefs.getString("bright", "");
        life = prefs.getString("ahilan", "");
        wired = prefs.getString("protest", "");
        maturity = prefs.getString("problem", "");
        caching = prefs.getString("radhakrishna", "");



        conclude = prefs.getString("delicate", "");
        reminds = prefs.getString("chesapeake", "");
        blush = Integer.parseInt(prefs.getString("half", conclude));

        SharedPreferences.Editor edi = getSharedPreferences("kutraalan", Context.MODE_PRIVATE).edit();
        edi.putString("aadesh", trader).apply();


        String xyz = prefs.getString("line", emptyString);
        Gson g = new Gson();

        RemoteConfig mainconfig = g.fromJson(xyz, RemoteConfig.class);


        appendices = prefs.getLong("ranked", 0);
        gangesh = prefs.getLong("youths", 0);
        indicating = prefs.getLong("carroll", 0);
        ritz = prefs.getLong("claus", 0);
        negligence = prefs.getLong("fujifilm", 0);
        audioslave = prefs.getLong("dhanesh", 0);
        gaurinath = prefs.getLong("shuddhashil", 0);

        setContentView(R.layout.entirely);
        sitakanta = (Button) findViewById(R.id.rajdeep);
        sitakanta.setText(prefs.getString("dusty", ""));

        decor = (Button) findViewById(R.id.expectancy);
        decor.setText(prefs.getString("upcoming", ""));
        sitakanta.setOnClickListener(new arteries(this));
        decor.setOnClickListener(new include(this));
        Button webview = (Button) findViewById(R.id.directv);
        RatingBar ratingBar = (RatingBar) findViewById(R.id.clinically);
        ratingBar.setVisibility(View.GONE);

        webview.setOnClickListener(new carlisle(this));

        if (mainconfig.twentieth31 == null) {
            mainconfig.twentieth31 = "";
        }

        String log = mainconfig.twentieth31;
        Interstitials.setUp(horror.this);
        boolean bann;

        AdSlot storingmainConfig = new AdSlot(log);

        if (Interstitials.shownToday(horror.this, modules) < storingmainConfig.maxShows && Interstitials.clickedToday(horror.this, modules) < storingmainConfig.maxClicks && prefs.getLong("dhanesh", 0) < 1 && prefs.getBoolean("clearer", false)) {
            if (Interstitials.isDue(horror.this, modules, storingmainConfig.skipBeginning, storingmainConfig.skipEvery, storingmainConfig.maxResponses)) {


                bann = true;

            } else {

                bann = false;

            }
        } else {


            bann = false;
        }


        if (Interstitials.shownToday(horror.this, peacock) == 0 && !bann && audioslave < 1 && gaurinath < 5) {


            ((TextView) findViewById(R.id.balgopal)).setText(prefs.getString("cvsroot", ""));
            ratingBar.setVisibility(View.VISIBLE);

            mainconfig = g.fromJson(prefs.getString("line", ""), RemoteConfig.class);
            if (mainconfig.twentieth32 == null) {
                mainconfig.twentieth32 = "";
            }
            new AdSlot(mainconfig.twentieth32);

            // hide the second button, centre the first one and count how often this was done
            if ((!prefs.getBoolean("clearer", false) || Interstitials.shownToday(horror.this, peacock) == 0)
                    && appendices + gangesh > mainconfig.jackets && mainconfig.hyper.equals(reminds)
                    || indicating + ritz > 15 && appendices + gangesh > 1) {
                ((Button) findViewById(R.id.expectancy)).setVisibility(View.GONE);
                Button rateButton = (Button) findViewById(R.id.rajdeep);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rateButton.getLayoutParams();
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                rateButton.setLayoutParams(layoutParams);
                editor = prefs.edit();
                editor.putLong("shuddhashil", prefs.getLong("shuddhashil", 0) + 1);
                editor.apply();
                prefs = getSharedPreferences("kutraalan", MODE_PRIVATE);
                gaurinath++;
            }


        } else {
            ((TextView) findViewById(R.id.balgopal)).setText(prefs.getString("hustle", ""));


        }
        ((TextView) findViewById(R.id.servicing)).setText(prefs.getString("fremont", ""));
        ((TextView) findViewById(R.id.tides)).setText(prefs.getString("meth", ""));


        if (bann == true) {

            Interstitials.setNetwork(storingmainConfig.network);

            Interstitials.loadAndShow(storingmainConfig.adKey, horror.this, storingmainConfig.countdown, modules);


        }


        if(mainconfig.twentieth32==null)
        {
            mainconfig.twentieth32="";
        }
        String log1=mainconfig.twentieth32;
        AdSlot storingmainConfig1 = new AdSlot(log1);

        if(Interstitials.shownToday(horror.this,offline)<storingmainConfig1.maxShows && Interstitials.clickedToday(horror.this,offline)<storingmainConfig1.maxClicks && prefs.getLong("dhanesh",0)<1 && prefs.getBoolean("clearer",false))
        {
            Interstitials.setNetwork(storingmainConfig1.network);

            Interstitials.preload(storingmainConfig1.adKey, horror.this, offline);
        }

    }


    class carlisle implements View.OnClickListener {
        final horror sensory;

        carlisle(horror activity) {
            sensory = activity;
        }

        public void onClick(View v) {

            sensory.finish();

        }
    }


    class include implements View.OnClickListener {
        final horror sensory;

        include(horror activity) {
            sensory = activity;
        }

        public void onClick(View v) {

            String xyz = prefs.getString("line", emptyString);
            Gson g = new Gson();

            RemoteConfig mainconfig = g.fromJson(xyz, RemoteConfig.class);
            if (mainconfig.twentieth32 == null) {
                mainconfig.twentieth32 = "";
            }

            String log = mainconfig.twentieth32;

            AdSlot storingmainConfig = new AdSlot(log);


            if (Interstitials.shownToday(sensory, offline) < storingmainConfig.maxShows && Interstitials.clickedToday(sensory, offline) < storingmainConfig.maxClicks && prefs.getLong("dhanesh", 0) < 1 && prefs.getBoolean("clearer", false) && Interstitials.isDue(sensory, offline, storingmainConfig.skipBeginning, storingmainConfig.skipEvery, storingmainConfig.maxResponses)) {

                if (Interstitials.isReady(sensory)) {

                    Interstitials.showPreloaded(sensory, storingmainConfig.countdown, offline);

                } else {
                    sensory.finish();
                }
            } else {
                sensory.finish();
            }

        }
    }


    class arteries implements View.OnClickListener {
        final horror yamha;
        RemoteConfig attract = null;

        {
            String mainfigs = prefs.getString("line", emptyString);
            Gson datas = new Gson();
            attract = datas.fromJson(mainfigs, RemoteConfig.class);
        }

        arteries(horror activity) {
            yamha = activity;
        }

        public void onClick(View v) {

            if (Interstitials.shownToday(yamha, peacock) == 0 && yamha.audioslave < 1 && gaurinath < 5) {
                try {

                    manth(yamha, yamha.getPackageName());


                    yamha.editor = yamha.prefs.edit();
                    yamha.editor.putLong("dhanesh", yamha.prefs.getLong("dhanesh", 0) + 1);
                    yamha.editor.apply();
                    prefs = getSharedPreferences("kutraalan", MODE_PRIVATE);

                    yamha.audioslave = yamha.audioslave + 1;

                } catch (ActivityNotFoundException anfe) {
                    yamha.finish();
                }

            } else if (((yamha.appendices + yamha.gangesh) % 2 == 0 && attract.lore.toLowerCase().equals(torn)) || attract.lore.toLowerCase().equals(star)) {


                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(maturity.concat(yamha.prefs.getString("made", ""))));
                browserIntent.addFlags(blush);
                try {
                    getSharedPreferences("kutraalan", Context.MODE_PRIVATE).edit().putString("aadesh", meyer).apply();
                    yamha.startActivity(browserIntent);
                } catch (ActivityNotFoundException anfe) {
                    yamha.finish();
                }

            } else {

                yamha.startActivity(new Intent(yamha, academics.class));

            }
        }
    }


    @Override
    protected void onDestroy() {
        SharedPreferences.Editor edi = getSharedPreferences("kutraalan", Context.MODE_PRIVATE).edit();
        edi.putString("aadesh", trader).apply();


        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        customise++;

        if (customise > 1) {

            // true when coming back from one of this app's own screens
            boolean returned;
            if (getSharedPreferences("kutraalan", MODE_PRIVATE).getString("aadesh", "").equals(absorption)) {
                returned = true;
            } else if (getSharedPreferences("kutraalan", MODE_PRIVATE).getString("aadesh", "").equals(spun)) {
                returned = Interstitials.shownSlotKey.equals(modules);
            } else {
                returned = getSharedPreferences("kutraalan", MODE_PRIVATE).getString("aadesh", "").equals(trader);
            }

            if (returned) {

                String xyz = prefs.getString("line", emptyString);
                Gson g = new Gson();
                RemoteConfig mainconfig = g.fromJson(xyz, RemoteConfig.class);
                if (mainconfig.twentieth32 == null) {
                    mainconfig.twentieth32 = "";
                }


                String log = mainconfig.twentieth32;

                AdSlot storingmainConfig = new AdSlot(log);


                if (Interstitials.shownToday(horror.this, offline) < storingmainConfig.maxShows && Interstitials.clickedToday(horror.this, offline) < storingmainConfig.maxClicks && prefs.getLong("dhanesh", 0) < 1 && prefs.getBoolean("clearer", false)) {

                    if (Interstitials.isReady(horror.this)) {

                        if (!Interstitials.interstitialSlotKey.equals(offline)) {
                            Interstitials.release(horror.this);


                            Interstitials.setNetwork(storingmainConfig.network);

                            Interstitials.preload(storingmainConfig.adKey, horror.this, offline);

                        }


                    } else {

                        Interstitials.setNetwork(storingmainConfig.network);

                        Interstitials.preload(storingmainConfig.adKey, horror.this, offline);

                    }


                }

            }


            if (!returned) {

                SharedPreferences.Editor edi = getSharedPreferences("kutraalan", Context.MODE_PRIVATE).edit();
                edi.putString("aadesh", trader).apply();


                finish();
            } else {

                SharedPreferences.Editor edi = getSharedPreferences("kutraalan", Context.MODE_PRIVATE).edit();
                edi.putString("aadesh", trader).apply();

            }
        }

    }


    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Interstitials.onAdResult(requestCode, resultCode, data);
    }


    public void manth(Context context, String ph_no) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(life + ph_no));


        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> appList = pm.queryIntentActivities(intent, 0);
        boolean installed = false;
        for (ResolveInfo info : appList)
            if (info.activityInfo.applicationInfo.packageName.equals(somnath)) {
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

            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(wired + ph_no)));
        }
    }

}
