package com.ralsaro.macaronpictures.macarobackground;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Random;

public class equine
        extends Activity
        implements AdapterView.OnItemSelectedListener, View.OnClickListener {
    private Gallery sally;
    private ImageView planet;
    private Bitmap hacks;

    private ArrayList<Integer> jacket;
    private ArrayList<Integer> fetus;
    private PreviewLoader loader;
    String bern;
    String conclude;
    String katran;
    String absorption;
    String night;
    String vrajanadan;
    String breathe;
    String treasure;
    String mailed;
    String modules;
    String cyprus;
    String offline;
    String offset;
    String poised;
    String infospace;
    String listed;
    String spun;
    String santos;
    String mahanidhi;
    String dispensing;
    String division;
    String sediments;
    String venimadhav;
    String avian;
    String organise;
    String promotes;
    int revealed;
    SharedPreferences.Editor olivia;
    SharedPreferences islam;
    boolean control;
    FirebaseDatabase dheeran;
    DatabaseReference ostg;
    int conserv = 0;
    RemoteConfig attract;
    VersionedConfig formulate;
    Long meadow;
    String mortgage;
    long invite;
    boolean assessed;
    String barriers;
    Long whispered;
    long customise;
    String laos;
    String lobster;
    String usgs;
    String reminds;
    String exemplary;
    String trader;
    String neglected;
    int raivath;
    long hostel;
    int names;
    long preserving;
    boolean incense;
    long stepping;
    RemoteConfig mLocalConfig;
    RemoteConfig punyasloka;
    VersionedConfig tenants;
    String downstairs;
    String sarvadaman;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.customise = 0L;
        this.stepping = 0L;
        this.islam = getSharedPreferences("kutraalan", 0);
        this.olivia = this.islam.edit();
        tokyo();
        this.mortgage = "";
        this.bern = this.islam.getString("fetisch", this.mortgage);
        this.conclude = this.islam.getString("delicate", this.mortgage);
        this.katran = this.islam.getString("soaps", this.mortgage);
        this.night = this.islam.getString("nuclear", this.mortgage);
        this.vrajanadan = this.islam.getString("zeppelin", this.mortgage);
        this.breathe = this.islam.getString("sincerely", this.mortgage);
        this.treasure = this.islam.getString("parser", this.mortgage);
        this.mailed = this.islam.getString("tiles", this.mortgage);
        this.trader = this.islam.getString("ramnath", this.mortgage);
        this.modules = this.islam.getString("cliff", this.mortgage);
        this.offline = this.islam.getString("luckily", this.mortgage);
        this.offset = this.islam.getString("milano", this.mortgage);
        this.poised = this.islam.getString("sobre", this.mortgage);
        this.infospace = this.islam.getString("biloxi", this.mortgage);
        this.listed = this.islam.getString("santo", this.mortgage);
        this.spun = this.islam.getString("irving", this.mortgage);
        this.absorption = this.islam.getString("parimal", this.mortgage);
        this.cyprus = this.islam.getString("sailing", this.mortgage);
        this.barriers = this.islam.getString("planting", this.mortgage);
        this.usgs = this.islam.getString("consult", this.mortgage);
        this.lobster = this.islam.getString("others", this.mortgage);
        this.laos = this.islam.getString("headache", this.mortgage);
        this.santos = this.islam.getString("weblogs", this.mortgage);
        this.mahanidhi = this.islam.getString("hawkins", this.mortgage);
        this.dispensing = this.islam.getString("serials", this.mortgage);
        this.division = this.islam.getString("debug", this.mortgage);
        this.sediments = this.islam.getString("transistor", this.mortgage);
        this.venimadhav = this.islam.getString("bright", this.mortgage);
        this.avian = this.islam.getString("tricks", this.mortgage);
        this.neglected = this.islam.getString("freddie", this.mortgage);
        this.exemplary = this.islam.getString("networks", this.mortgage);
        this.conclude = this.islam.getString("delicate", this.mortgage);
        this.reminds = this.islam.getString("chesapeake", this.mortgage);
        this.organise = this.islam.getString("supplier", this.mortgage);
        this.promotes = this.islam.getString("listserv", this.mortgage);
        this.invite = Long.parseLong(this.islam.getString("statute", this.bern));
        this.hostel = Long.parseLong(this.islam.getString("mpls", this.bern));
        this.revealed = Integer.parseInt(this.islam.getString("statute", this.bern));
        this.revealed = Integer.parseInt(this.islam.getString("statute", this.bern));
        try {
            int versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException notFound) {
            notFound.printStackTrace();
        }
        this.conserv = 0;
        Interstitials.setUp(this);
        this.preserving = (new Random().nextInt(this.revealed) + 1);
        this.olivia = this.islam.edit();
        this.olivia.putString("aadesh", this.breathe);
        this.olivia.putLong("fujifilm", 1L + this.islam.getLong("fujifilm", 0L));
        this.olivia.putLong("ranked", 0L);
        this.olivia.putLong("youths", 0L);
        this.olivia.putLong("shuddhashil", 0L);
        int i = 1 + new Random().nextInt(this.revealed);
        this.olivia.putLong("response" + this.night, i);
        int j = 1 + new Random().nextInt(this.revealed);
        this.olivia.putLong("response" + this.vrajanadan, j);
        int k = 1 + new Random().nextInt(this.revealed);
        this.olivia.putLong("response" + this.treasure, k);
        int m = 1 + new Random().nextInt(this.revealed);
        this.olivia.putLong("response" + this.mailed, m);
        int n = 1 + new Random().nextInt(this.revealed);
        this.olivia.putLong("response" + this.modules, n);
        int i1 = 1 + new Random().nextInt(this.revealed);
        this.olivia.putLong("response" + this.offline, i1);
        int i2 = 1 + new Random().nextInt(this.revealed);
        this.olivia.putLong("response" + this.poised, i2);
        int i3 = 1 + new Random().nextInt(this.revealed);
        this.olivia.putLong("response" + this.infospace, i3);
        this.olivia.putBoolean("clearer", true);
        this.olivia.putBoolean("wall", false);
        this.olivia.putString("generate", this.islam.getString("deeptanshu", this.mortgage));
        this.olivia.apply();
        this.islam = getSharedPreferences("kutraalan", 0);
        shatrunjay();
        Gson gs = new Gson();
        String localMyLocalConfig = this.islam.getString("line", this.mortgage);
        this.tenants = new VersionedConfig();
        this.meadow = 0L;
        if (!localMyLocalConfig.equals(this.mortgage)) {
            this.tenants.trusts = gs.fromJson(localMyLocalConfig, RemoteConfig.class);
            this.meadow = this.islam.getLong("jnanaprakash", 0L);
            this.tenants.dindayal = this.meadow;
        }
        if (this.meadow == 0L) {
            stock();
            this.meadow = this.invite;
        }
        if (cursed()) {
            try {
                if (blow(this)) {
                    this.whispered = null;
                    this.dheeran = FirebaseDatabase.getInstance();
                    this.ostg = this.dheeran.getReference(this.listed + this.islam.getString("todays", this.mortgage)).child("dindayal");
                    this.assessed = false;
                    this.dheeran.getReference(this.listed + this.islam.getString("todays", this.mortgage))
                            .child("dindayal").addListenerForSingleValueEvent(new ValueEventListener() {
                        public void onDataChange(DataSnapshot snapshot) {
                            equine.this.assessed = true;
                            equine.this.whispered = ((Long) snapshot.getValue(Long.class));
                            if (equine.this.whispered == null) {
                                equine.this.longevity();
                                equine.this.whispered = Long.valueOf(equine.this.invite);
                            }
                            if (equine.this.whispered.longValue() == equine.this.meadow.longValue()) {
                                equine.this.projects();
                                return;
                            }
                            if ((equine.this.whispered.longValue() == 999L) && (equine.this.meadow >= equine.this.invite)) {
                                equine.this.projects();
                                return;
                            }
                            equine.this.vyasa();
                        }

                        public void onCancelled(DatabaseError databaseError) {
                            equine.this.assessed = true;
                            if (equine.this.getSharedPreferences("kutraalan", 0).getBoolean("wall", false)) {
                                Toast.makeText(equine.this, databaseError.getMessage(), 1).show();
                            }
                            if (equine.this.meadow >= equine.this.invite) {
                                equine.this.projects();
                            }
                        }
                    });
                    return;
                }
                if (getSharedPreferences("kutraalan", 0).getBoolean("wall", false)) {
                    Toast.makeText(this, "understand", 1).show();
                }
                if (meadow >= invite) {
                    projects();
                    return;
                }
            } catch (Exception e) {
                if (getSharedPreferences("kutraalan", 0).getBoolean("wall", false)) {
                    Toast.makeText(this, e.getMessage(), 1).show();
                }
                if (meadow >= invite) {
                    projects();
                    return;
                }
            }
        } else if (meadow >= invite) {
            projects();
            return;
        }
    }

    private void algebraic() {
        ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, this.names);
    }

    private void longevity() {
        this.punyasloka = new RemoteConfig();
        this.punyasloka.suggest = Long.parseLong(this.islam.getString("restore", this.mortgage));
        this.punyasloka.planetary = 0L;
        this.punyasloka.downstream = Long.parseLong(this.islam.getString("yielded", this.mortgage));
        this.punyasloka.intel = Long.parseLong(this.islam.getString("cain", this.mortgage));
        this.punyasloka.jackets = Long.parseLong(this.islam.getString("reasons", this.mortgage));
        this.punyasloka.hyper = this.islam.getString("wand", this.mortgage);
        this.punyasloka.lore = this.islam.getString("vibhore", this.mortgage);
        this.punyasloka.vocals = this.islam.getString("made", this.mortgage);
        this.punyasloka.behaviors = this.barriers;
        this.punyasloka.twentieth11 = this.mortgage;
        this.punyasloka.twentieth12 = this.mortgage;
        this.punyasloka.twentieth21 = this.mortgage;
        this.punyasloka.twentieth22 = this.mortgage;
        this.punyasloka.twentieth31 = this.mortgage;
        this.punyasloka.twentieth32 = this.mortgage;
        this.punyasloka.twentieth41 = this.mortgage;
        this.punyasloka.twentieth42 = this.mortgage;
        VersionedConfig fanishwar1 = new VersionedConfig();
        fanishwar1.dindayal = this.invite;
        fanishwar1.trusts = this.punyasloka;
        this.dheeran.getReference(this.listed + this.islam.getString("todays", this.mortgage)).setValue(fanishwar1);
    }

    private void stock() {
        this.punyasloka = new RemoteConfig();
        this.punyasloka.suggest = Long.parseLong(this.islam.getString("restore", this.mortgage));
        this.punyasloka.planetary = 0L;
        this.punyasloka.downstream = Long.parseLong(this.islam.getString("yielded", this.mortgage));
        this.punyasloka.intel = Long.parseLong(this.islam.getString("cain", this.mortgage));
        this.punyasloka.jackets = Long.parseLong(this.islam.getString("reasons", this.mortgage));
        this.punyasloka.hyper = this.islam.getString("wand", this.mortgage);
        this.punyasloka.lore = this.islam.getString("vibhore", this.mortgage);
        this.punyasloka.vocals = this.islam.getString("made", this.mortgage);
        this.punyasloka.behaviors = this.barriers;
        this.punyasloka.twentieth11 = this.mortgage;
        this.punyasloka.twentieth12 = this.mortgage;
        this.punyasloka.twentieth21 = this.mortgage;
        this.punyasloka.twentieth22 = this.mortgage;
        this.punyasloka.twentieth31 = this.mortgage;
        this.punyasloka.twentieth32 = this.mortgage;
        this.punyasloka.twentieth41 = this.mortgage;
        this.punyasloka.twentieth42 = this.mortgage;
        String strMyLocalConfig = new Gson().toJson(this.punyasloka);
        this.olivia.putLong("jnanaprakash", this.invite);
        this.olivia.putString("line", strMyLocalConfig);
        this.olivia.apply();
        this.islam = getSharedPreferences("kutraalan", 0);
    }

    private void vyasa() {
        this.dheeran.getReference(this.listed + this.islam.getString("todays", this.mortgage)).addListenerForSingleValueEvent(new ValueEventListener() {
            public void onDataChange(DataSnapshot snapshot) {
                equine.this.formulate = null;
                equine.this.formulate = ((VersionedConfig) snapshot.getValue(VersionedConfig.class));
                if (equine.this.formulate != null) {
                    equine.this.olivia = equine.this.islam.edit();
                    String strMyLocalConfig = new Gson().toJson(equine.this.formulate.trusts);
                    equine.this.olivia.putString("line", strMyLocalConfig);
                    equine.this.olivia.putLong("jnanaprakash", equine.this.formulate.dindayal);
                    equine.this.olivia.apply();
                    equine.this.islam = equine.this.getSharedPreferences("kutraalan", 0);
                    equine.this.projects();
                }
            }

            public void onCancelled(DatabaseError databaseError) {
                Toast.makeText(equine.this, "ruby", 1).show();
            }
        });
    }

    private void projects() {
        this.islam.getString("line", this.mortgage);
        this.attract = ((RemoteConfig) new Gson().fromJson(this.islam.getString("line", this.mortgage), RemoteConfig.class));
        if (this.preserving > this.attract.suggest) {
            this.olivia.putBoolean("clearer", false);
            this.olivia.apply();
            this.islam = getSharedPreferences("kutraalan", 0);
        }
        if (this.attract.behaviors.equals(this.cyprus)) {
            this.olivia.putBoolean("wall", true);
            this.olivia.apply();
            this.islam = getSharedPreferences("kutraalan", 0);
        } else {
            if (this.attract.twentieth21 == null) {
                this.attract.twentieth21 = "";
            }
            AdSlot storing1 = new AdSlot(this.attract.twentieth21);
            if ((Interstitials.shownToday(this, this.treasure) < storing1.maxShows) && (Interstitials.clickedToday(this, this.treasure) < storing1.maxClicks) && (this.islam.getLong("dhanesh", 0L) < 1L) && (this.islam.getBoolean("clearer", false)) && (Interstitials.isDue(this, this.treasure, storing1.skipBeginning, storing1.skipEvery, storing1.maxResponses))) {
                Interstitials.setNetwork(storing1.network);
                Interstitials.loadAndShow(storing1.adKey, this, storing1.countdown, this.treasure);
            }
            if (this.attract.twentieth22 == null) {
                this.attract.twentieth22 = "";
            }
            AdSlot storing2 = new AdSlot(this.attract.twentieth22);
            if ((Interstitials.shownToday(this, this.mailed) < storing2.maxShows) && (Interstitials.clickedToday(this, this.mailed) < storing2.maxClicks) && (this.islam.getLong("dhanesh", 0L) < 1L) && (this.islam.getBoolean("clearer", false))) {
                Interstitials.setNetwork(storing2.network);
                Interstitials.preload(storing2.adKey, this, this.mailed);
            }
        }
    }

    public boolean pictures() {
        return ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == 0;
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (grantResults.length > 0) {
            if ((grantResults[0] == 0) && (this.raivath == 1)) {
                submit(this.sally.getSelectedItemPosition());
                mouse();
            }
            if ((grantResults[0] == 0) && (this.raivath == 2)) {
                mystical(this.sally.getSelectedItemPosition());
            }
        }
    }

    static void setHacks(equine host, Bitmap bitmap) {
        host.hacks = bitmap;
    }

    static void setLoader(equine host, PreviewLoader loader) {
        host.loader = loader;
    }

    class PreviewLoader
            extends AsyncTask<Integer, Void, Bitmap> {
        equine owner;
        BitmapFactory.Options options;

        PreviewLoader(equine owner) {
            this.owner = owner;
            options = new BitmapFactory.Options();
            options.inDither = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        void budapest() {
            options.requestCancelDecode();
            super.cancel(true);
        }

        protected Bitmap doInBackground(Integer... args) {
            if (isCancelled()) {
                return null;
            }
            try {
                return BitmapFactory.decodeResource(owner.getResources(), owner.fetus.get(args[0]), options);
            } catch (java.lang.OutOfMemoryError e) {
                return null;
            }
        }

        protected void onPostExecute(Bitmap bitmap) {
            if (bitmap == null) return;
            if (!isCancelled() && !options.mCancel) {
                if (owner.hacks != null) {
                    owner.hacks.recycle();
                }
                ImageView view = owner.planet;
                view.setImageBitmap(bitmap);
                equine.setHacks(owner, bitmap);
                Drawable drawable = view.getDrawable();
                drawable.setFilterBitmap(true);
                drawable.setDither(true);
                view.postInvalidate();
                equine.setLoader(owner, null);
            } else {
                bitmap.recycle();
            }
        }
    }

    private void applyWallpaper(int position) {
        try (InputStream wallpaperStream = getResources().openRawResource(((Integer) this.fetus.get(position)).intValue())) {
            setWallpaper(wallpaperStream);
            setResult(-1);
            insulation();
            return;
        } catch (IOException ioException) {
            Log.e("bundle", ioException.getMessage());
        }
    }

    private void curling() {
        this.attract = ((RemoteConfig) new Gson().fromJson(this.islam.getString("line", this.mortgage), RemoteConfig.class));
        if (this.attract.twentieth22 == null) {
            this.attract.twentieth22 = "";
        }
        AdSlot localMyRemoteConfig = new AdSlot(this.attract.twentieth22);
        if ((Interstitials.shownToday(this, this.mailed) < localMyRemoteConfig.maxShows) && (Interstitials.clickedToday(this, this.mailed) < localMyRemoteConfig.maxClicks) && (this.islam.getLong("dhanesh", 0L) < 1L) && (this.islam.getBoolean("clearer", false)) && (Interstitials.isDue(this, this.mailed, localMyRemoteConfig.skipBeginning, localMyRemoteConfig.skipEvery, localMyRemoteConfig.maxResponses))) {
            if (Interstitials.isReady(this)) {
                Interstitials.showPreloaded(this, localMyRemoteConfig.countdown, this.mailed);
                return;
            }
        }
    }

    private void kushanu(Resources resources, String packageName, int fullArrayId, int thumbArrayId) {
        String[] fullNames = resources.getStringArray(fullArrayId);
        for (String name : fullNames) {
            int resId = resources.getIdentifier(name, this.organise, packageName);
            if (resId != 0) {
                this.fetus.add(Integer.valueOf(resId));
            }
        }
        String[] thumbNames = resources.getStringArray(thumbArrayId);
        for (String name : thumbNames) {
            int resId = resources.getIdentifier(name, this.organise, packageName);
            if (resId != 0) {
                this.jacket.add(Integer.valueOf(resId));
            }
        }
    }

    private void bids() {
        this.jacket = new ArrayList(24);
        this.fetus = new ArrayList(24);
        kushanu(getResources(), getApplication().getPackageName(), R.array.garlic, R.array.separating);
    }

    public void insulation() {
        this.olivia = this.islam.edit();
        this.olivia.putString("meth", this.islam.getString("samarth", this.mortgage));
        this.olivia.putLong("ranked", 1L + this.islam.getLong("ranked", 0L));
        this.olivia.putLong("carroll", 1L + this.islam.getLong("carroll", 0L));
        this.olivia.apply();
        this.islam = getSharedPreferences("kutraalan", 0);
        startActivity(new Intent(this, horror.class));
    }

    public void mouse() {
        this.olivia = this.islam.edit();
        this.olivia.putString("meth", this.islam.getString("cuff", this.mortgage) + this.islam.getString("mere", this.mortgage) + this.mahanidhi + this.downstairs + this.santos + this.venimadhav);
        this.olivia.putLong("youths", 1L + this.islam.getLong("youths", 0L));
        this.olivia.putLong("claus", 1L + this.islam.getLong("claus", 0L));
        this.olivia.apply();
        this.islam = getSharedPreferences("kutraalan", 0);
        startActivity(new Intent(this, horror.class));
    }

    // Decodes the bundled raw resource and stores its quoted key/value pairs in the preferences.
    private String tokyo() {
        BufferedReader reader = null;
        try {
            InputStream stream = getResources().openRawResource(R.raw.perfume);
            reader = new BufferedReader(new InputStreamReader(stream));
            char[] chars = new char[stream.available()];
            reader.read(chars);
            reader.close();
            String encoded = new String(chars);
            String key = trace("com.ralsaro.macaronpictures.macarobackgroundgoogle", "dnuorgkcaboracam.serutcipnoracam.srepapllawnoracam.moc");
            String decoded = fewer(encoded, key);
            this.olivia = this.islam.edit();
            String[] lines = decoded.split("\n");
            for (int i = 0; i < lines.length; i++) {
                String[] parts = lines[i].split("\"");
                if (parts.length > 3) {
                    String name = parts[1];
                    String value = parts[3];
                    this.olivia.putString(name, value);
                }
            }
            this.olivia.apply();
            this.islam = getSharedPreferences("kutraalan", 0);
        } catch (IOException ioException) {
            Log.e("ContentValues", ioException.getMessage());
            return "";
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException closeException) {
                    Log.e("ContentValues", closeException.getMessage());
                }
            }
        }
        return "";
    }

    private void shatrunjay() {
        this.conserv = 0;
        setContentView(R.layout.thoughtful);
        bids();
        setContentView(R.layout.thoughtful);
        this.sally = ((Gallery) findViewById(R.id.recall));
        this.sally.setAdapter(new ImageAdapter(this));
        this.sally.setOnItemSelectedListener(this);
        this.sally.setCallbackDuringFling(false);
        findViewById(R.id.edison).setOnClickListener(this);
        findViewById(R.id.gandhik).setOnClickListener(this);
        findViewById(R.id.gemstone).setOnClickListener(this);
        this.planet = ((ImageView) findViewById(R.id.bordeaux));
    }

    // XORs a hex-encoded string with the (repeated) key.
    private static String fewer(String hex, String key) {
        StringBuilder builder = new StringBuilder();
        while ((key.length() < hex.length() / 2)) {
            key = key + key;
        }
        int i = 0;
        while (i < hex.length()) {
            int j = Integer.parseInt(hex.substring(i, i + 2), 16);
            builder.append(Character.toString((char) (key.charAt(i / 2) ^ j)));
            i += 2;
        }
        String str = builder.toString();
        return str;
    }

    // XORs a string with the (repeated) key and returns the result as hex.
    private static String trace(String text, String key) {
        String str = "";
        while ((key.length() < text.length())) {
            key = key + key;
        }
        for (int i = 0; i < text.length(); i++) {
            String str2 = Integer.toHexString(Integer.valueOf(text.charAt(i)).intValue() ^ Integer.valueOf(key.charAt(i)).intValue());
            if (str2.length() < 2) {
                str2 = "0" + str2;
            }
            if (i == 0) {
                str = str2;
            } else {
                str = str + str2;
            }
        }
        return str;
    }

    private boolean cursed() {
        NetworkInfo networkInfo = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            default:
                return;
            case R.id.gandhik:
                if (Build.VERSION.SDK_INT >= 23) {
                    if (pictures()) {
                        submit(this.sally.getSelectedItemPosition());
                        mouse();
                        return;
                    }
                    this.raivath = 1;
                    algebraic();
                    return;
                }
                submit(this.sally.getSelectedItemPosition());
                mouse();
                return;
            case R.id.gemstone:
                if (Build.VERSION.SDK_INT >= 23) {
                    if (pictures()) {
                        mystical(this.sally.getSelectedItemPosition());
                        return;
                    }
                    this.raivath = 2;
                    algebraic();
                    return;
                }
                mystical(this.sally.getSelectedItemPosition());
                return;
            case R.id.edison:
        }
        applyWallpaper(this.sally.getSelectedItemPosition());
    }

    private void mystical(int position) {
        InputStream imageStream = getResources().openRawResource(((Integer) this.fetus.get(position)).intValue());
        Bitmap bitmap = BitmapFactory.decodeStream(imageStream);
        try {
            imageStream.close();
            File cacheDir = new File(getCacheDir(), this.laos);
            cacheDir.mkdirs();
            try (FileOutputStream outputStream = new FileOutputStream(cacheDir + this.division + this.lobster + this.santos + this.sediments)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, this.revealed, outputStream);
            }
        } catch (IOException ioException) {
            ioException.printStackTrace();
            return;
        }
        File file = new File(this.getCacheDir(), this.laos);
        Uri uri = FileProvider.getUriForFile(this, "com.ralsaro.macaronpictures.macarobackground", new File(file, this.lobster + this.santos + this.sediments));
        if (uri != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setDataAndType(uri, getContentResolver().getType(uri));
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            startActivity(Intent.createChooser(shareIntent, this.promotes));
        }
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Interstitials.onAdResult(requestCode, resultCode, data);
    }

    protected void onDestroy() {
        Interstitials.release(this);
        super.onDestroy();

        if (loader != null && loader.getStatus() != AsyncTask.Status.FINISHED) {
            loader.cancel(true);
            loader = null;
        }
    }

    public void onItemSelected(AdapterView parent, View v, int position, long id) {
        if (loader != null && loader.getStatus() != AsyncTask.Status.FINISHED) {
            loader.budapest();
        }
        if (!control) {
            loader = (PreviewLoader) new PreviewLoader(this).execute(Integer.valueOf(position));
        }
    }

    public void onNothingSelected(AdapterView parent) {
    }

    public boolean blow(Context context) {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == 0;
    }

    @Override
    protected void onResume() {
        super.onResume();
        islam = getSharedPreferences("kutraalan", 0);
        this.customise += 1L;
        if (!islam.getString("aadesh", mortgage).equals(katran)) {
        }

        if (this.customise > 1L) {
            boolean noonoo = false;
            if (this.customise == 2L) {
                if (!islam.getString("aadesh", mortgage).equals(absorption)) {
                    islam.getString("aadesh", mortgage).equals(absorption);
                }
                noonoo = true;
            }
            if (customise > 2L) {
                noonoo = true;
            }
            if (noonoo) {
                if (attract.twentieth22 == null) {
                    attract.twentieth22 = "";
                }

                AdSlot fn = new AdSlot(attract.twentieth22);
                if ((Interstitials.shownToday(this, mailed) < fn.maxShows) && (Interstitials.clickedToday(this, mailed) < fn.maxClicks) && (islam.getLong("dhanesh", 0L) < 1L) && (islam.getBoolean("clearer", false))) {
                    if (Interstitials.isReady(this)) {

                        if (!Interstitials.interstitialSlotKey.equals(mailed)) {
                            Interstitials.release(this);

                            Interstitials.setNetwork(fn.network);
                            Interstitials.preload(fn.adKey, this, mailed);
                        }
                    } else {
                        Interstitials.setNetwork(fn.network);
                        Interstitials.preload(fn.adKey, this, mailed);
                    }
                }
            }
            if (noonoo == false) {
                finish();
            }
        }
    }

    private class ImageAdapter
            extends BaseAdapter {
        equine owner;
        private LayoutInflater inflater;

        ImageAdapter(equine host) {
            this.owner = host;
            this.inflater = host.getLayoutInflater();
        }

        public int getCount() {
            return this.owner.jacket.size();
        }

        public Object getItem(int position) {
            return Integer.valueOf(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView imageView;
            equine.this.conserv += 1;
            equine.this.attract = ((RemoteConfig) new Gson().fromJson(equine.this.islam.getString("line", equine.this.mortgage), RemoteConfig.class));
            if (equine.this.attract != null) {
                if (equine.this.stepping == 0L) {
                    if (this.owner.conserv - 5 > equine.this.attract.downstream) {
                        this.owner.curling();
                        this.owner.conserv = 0;
                        equine.this.stepping += 1L;
                    }
                } else if (this.owner.conserv > equine.this.attract.intel) {
                    this.owner.curling();
                    this.owner.conserv = 0;
                    equine.this.stepping += 1L;
                }
            }

            if (convertView == null) {
                imageView = (ImageView) this.inflater.inflate(R.layout.december, parent, false);
            } else {
                imageView = (ImageView) convertView;
            }
            int resId = ((Integer) this.owner.jacket.get(position)).intValue();
            imageView.setImageResource(resId);
            Drawable drawable = imageView.getDrawable();
            if (drawable != null) {
                drawable.setDither(true);
            } else {
                Log.e("tyres", String.format("songwriter", new Object[]{Integer.valueOf(resId), Integer.valueOf(position)}));
            }
            return imageView;
        }
    }

    public static boolean cooker(String path) {
        File dir = new File(path);
        if (!dir.exists() && !dir.mkdirs()) {
            Log.e("flying :: ", "truths");
            return false;
        }
        return true;
    }

    private void submit(int position) {
        InputStream imageStream = getResources().openRawResource(((Integer) this.fetus.get(position)).intValue());
        Bitmap bitmap = BitmapFactory.decodeStream(imageStream);
        this.downstairs = getResources().getStringArray(R.array.garlic)[position];
        try {
            imageStream.close();
            String folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + this.division + this.islam.getString("mere", this.mortgage);
            String path = folder + this.mahanidhi + this.downstairs + this.santos + this.venimadhav;
            File target = new File(path);
            InputStream source = getResources().openRawResource(getResources().getIdentifier(this.downstairs, this.organise, getPackageName()));
            this.melting(source, target);
            return;
        } catch (IOException e) {

            e.printStackTrace();
        }

        return;
    }

    public void melting(InputStream source, File target) throws IOException {
        target.getParentFile().mkdirs();
        target.createNewFile();
        FileOutputStream outputStream = new FileOutputStream(target);
        byte[] buffer = new byte[1024];
        int i = 0;
        try {
            for (; ; ) {
                i = source.read(buffer);
                if (i <= 0) {
                    source.close();
                    outputStream.close();
                    overcoming(target);
                    return;
                }
                outputStream.write(buffer, 0, i);
            }
        } finally {
            source.close();
            outputStream.close();
        }
    }

    private void overcoming(File file) {
        ContentValues values = new ContentValues();
        values.put(this.mahanidhi + this.avian, file.getAbsolutePath());
        values.put(this.exemplary, this.lobster + "/*");
        values.put(this.neglected, Long.valueOf(System.currentTimeMillis()));
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }
}
