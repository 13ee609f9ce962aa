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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.List;

public class academics extends Activity {
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    String emptyString;
    String somnath;
    String offset;
    String life;
    String wired;
    String poised;
    String maturity;
    String caching;
    String mahanidhi;
    String rica;


    public void exits(View v) {

        finish();

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alison);
        final Button buttonss = (Button) findViewById(R.id.repec);
        buttonss.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                finish();
            }
        });

        prefs = getSharedPreferences("kutraalan", MODE_PRIVATE);
        emptyString = "";
        offset = prefs.getString("milano", emptyString);
        poised = prefs.getString("sobre", emptyString);
        life = prefs.getString("ahilan", emptyString);
        wired = prefs.getString("protest", emptyString);
        maturity = prefs.getString("problem", emptyString);
        caching = prefs.getString("radhakrishna", emptyString);
        somnath = prefs.getString("internally", emptyString);
        rica = prefs.getString("wait", emptyString);
        mahanidhi = prefs.getString("hawkins", emptyString);

        SharedPreferences.Editor edi = getSharedPreferences("kutraalan", Context.MODE_PRIVATE).edit();
        edi.putString("aadesh", offset).apply();


            ((TextView) findViewById(R.id.toxins)).setText(prefs.getString("middleton", emptyString));

               ((TextView) findViewById(R.id.originated)).setText(prefs.getString("purse", emptyString));
       final ImageView imageView = (ImageView) findViewById(R.id.tres);
              ((TextView) findViewById(R.id.champak)).setText(prefs.getString("bermuda", emptyString));
        imageView.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {


                manth(academics.this, prefs.getString("viewed", emptyString));
            }
        });


             ((TextView) findViewById(R.id.matches)).setText(prefs.getString("proposals", emptyString));
        final ImageView imageViewsa = (ImageView) findViewById(R.id.amiga);
               ((TextView) findViewById(R.id.planar)).setText(prefs.getString("bermuda", emptyString));
        imageViewsa.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {


                manth(academics.this, prefs.getString("stimulated", emptyString));
            }
        });


               ((TextView) findViewById(R.id.opinion)).setText(prefs.getString("wells", emptyString));
        final ImageView imageVieweu = (ImageView) findViewById(R.id.renew);
               ((TextView) findViewById(R.id.ideal)).setText(prefs.getString("bermuda", emptyString));
        imageVieweu.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {


                manth(academics.this, prefs.getString("hypothesis", emptyString));
            }
        });


               ((TextView) findViewById(R.id.nudist)).setText(prefs.getString("motorized", emptyString));
        final ImageView imageSA = (ImageView) findViewById(R.id.grin);
               ((TextView) findViewById(R.id.gypsy)).setText(prefs.getString("bermuda", emptyString));
        imageSA.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {


                manth(academics.this, prefs.getString("walnut", emptyString));
            }
        });


                ((TextView) findViewById(R.id.cops)).setText(prefs.getString("locality", emptyString));
        final ImageView imageSSS = (ImageView) findViewById(R.id.partially);
               ((TextView) findViewById(R.id.vilok)).setText(prefs.getString("bermuda", emptyString));
        imageSSS.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                manth(academics.this, prefs.getString("dhinanta", emptyString));
            }
        });


               ((TextView) findViewById(R.id.sheikh)).setText(prefs.getString("jacob", emptyString));
        final ImageView imageSSwqdS = (ImageView) findViewById(R.id.tetris);
              ((TextView) findViewById(R.id.mall)).setText(prefs.getString("bermuda", emptyString));
        imageSSwqdS.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                manth(academics.this, prefs.getString("shambhu", emptyString));
            }
        });


               ((TextView) findViewById(R.id.heavier)).setText(prefs.getString("pixels", emptyString));
        final ImageView imageSSSqwdq = (ImageView) findViewById(R.id.cease);
              ((TextView) findViewById(R.id.binding)).setText(prefs.getString("bermuda", emptyString));
        imageSSSqwdq.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                manth(academics.this, prefs.getString("badger", emptyString));
            }
        });


               ((TextView) findViewById(R.id.make)).setText(prefs.getString("sukumaran", emptyString));
        final ImageView imageSSSweqdq = (ImageView) findViewById(R.id.postponed);
               ((TextView) findViewById(R.id.pranay)).setText(prefs.getString("bermuda", emptyString));
        imageSSSweqdq.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                manth(academics.this, prefs.getString("terms", emptyString));
            }
        });


        ((RelativeLayout) findViewById(R.id.mainLL)).setBackgroundColor(Color.rgb(0, 0, 0));


        String xyz = prefs.getString("line", emptyString);
        Gson g = new Gson();

        RemoteConfig mainconfig = g.fromJson(xyz, RemoteConfig.class);
        if (mainconfig == null) {
            mainconfig = new RemoteConfig();
        }
        if (mainconfig.twentieth41 == null) {
            mainconfig.twentieth41 = "";
        }

        String log = mainconfig.twentieth41;
        Interstitials.setUp(academics.this);

        AdSlot storingmainConfig = new AdSlot(log);

        if (Interstitials.shownToday(academics.this, poised) < storingmainConfig.maxShows && Interstitials.clickedToday(academics.this, poised) < storingmainConfig.maxClicks && prefs.getLong("dhanesh", 0) < 1 && prefs.getBoolean("clearer", false)) {
            if (Interstitials.isDue(academics.this, poised, storingmainConfig.skipBeginning, storingmainConfig.skipEvery, storingmainConfig.maxResponses)) {
                Interstitials.setNetwork(storingmainConfig.network);

                Interstitials.loadAndShow(storingmainConfig.adKey, academics.this, storingmainConfig.countdown, poised);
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
        if (id == R.id.action_share) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, wired + getPackageName());
            sendIntent.setType(rica);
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


    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Interstitials.onAdResult(requestCode, resultCode, data);
    }



}
