/*
 * Shows a gallery of bundled images, decodes a full-size preview of the selected one on a
 * background task, and lets the user set it as the wallpaper, save it to the public Downloads
 * folder or share it through a chooser. On creation it first decodes a bundled raw resource into
 * SharedPreferences, and nearly every string and number it uses later is read back from there, so
 * that load must run before anything else. A RemoteConfig stored as JSON under the "line"
 * preference drives interstitial ads through the Interstitials helper. The Firebase Realtime
 * Database supplies a version number and, when that differs from the local one, a replacement
 * config; the replacement is written to preferences before applyConfig reads it. Gallery
 * scrolling, resumes and the wallpaper and save confirmations all count events in the same
 * preferences file.
 */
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

/**
 * Serves as the gallery's selection listener and as the click handler for its three buttons. Its
 * fields hold strings loaded from preferences, the current config, event counters and at most one
 * preview loader that is still running.
 */
public class equine
        extends Activity
        implements AdapterView.OnItemSelectedListener, View.OnClickListener {
    private Gallery gallery;
    private ImageView preview;
    /**
     * Holds the bitmap now shown in the preview. PreviewLoader recycles it when a newer decode
     * replaces it.
     */
    private Bitmap previewBitmap;

    /**
     * Holds resource ids filled by collectImages. The gallery shows thumbnails, but save, share
     * and applyWallpaper index wallpapers with the same position, so both lists must keep the same
     * order and length.
     */
    private ArrayList<Integer> thumbnails;
    private ArrayList<Integer> wallpapers;
    /**
     * Holds the preview task that is still running, if any. It is cleared after a successful
     * decode and cancelled on a new selection or in onDestroy.
     */
    private PreviewLoader loader;
    String numberFallback;
    String flagsFallback;
    String katran;
    String countdownScreen;
    /**
     * The slot keys name the ad slots: each one is passed to Interstitials and appended to
     * "response" to form a preference key.
     */
    String slot11Key;
    String slot12Key;
    String galleryScreen;
    String slot21Key;
    String slot22Key;
    String slot31Key;
    String verboseBehavior;
    String slot32Key;
    String moreAppsScreen;
    String slot41Key;
    String slot42Key;
    String databasePrefix;
    String adScreen;
    String dot;
    String filePrefix;
    String dispensing;
    String separator;
    String shareExtension;
    String saveExtension;
    String dataColumnSuffix;
    String resourceType;
    String chooserTitle;
    int versionNumber;
    SharedPreferences.Editor editor;
    SharedPreferences prefs;
    /**
     * While this is false, each gallery selection starts a new preview decode.
     */
    boolean control;
    FirebaseDatabase database;
    DatabaseReference versionReference;
    /**
     * Counts getView calls since the last scroll-ad attempt. showGallery resets it, and so does
     * the adapter after each attempt.
     */
    int thumbnailsShown = 0;
    RemoteConfig config;
    VersionedConfig remoteConfig;
    /**
     * The version of the config stored under "line". configVersion is the bundled version and
     * remoteVersion is the one read from Firebase.
     */
    Long localVersion;
    String empty;
    long configVersion;
    boolean versionAnswered;
    String defaultBehavior;
    Long remoteVersion;
    /**
     * Counts onResume calls on this instance, and onResume uses the count to decide what to do.
     */
    long resumeCount;
    String shareFolder;
    String imageType;
    String errorSuffix;
    String centeringHyper;
    String mimeTypeColumn;
    String doneScreen;
    String timeColumn;
    /**
     * Remembers which action waits for the storage permission: 1 means save and 2 means share.
     */
    int pendingAction;
    long hostel;
    int permissionRequestCode;
    /**
     * A random draw in 1..versionNumber that applyConfig compares with config.suggest to decide
     * whether ads stay on for this launch.
     */
    long adDraw;
    boolean incense;
    /**
     * Selects the scroll-ad threshold: the first ad uses config.downstream and later ones use
     * config.intel.
     */
    long scrollAdsShown;
    RemoteConfig mLocalConfig;
    RemoteConfig defaultConfig;
    VersionedConfig localConfig;
    String savedName;
    String sarvadaman;

    @Override
    public void onCreate(Bundle bundle) {
        // The steps run in this order: load the bundled values, read them into fields, record the
        // per-launch state, show the gallery, then settle the config either locally or through
        // Firebase.
        super.onCreate(bundle);
        this.resumeCount = 0L;
        this.scrollAdsShown = 0L;
        this.prefs = getSharedPreferences("kutraalan", MODE_PRIVATE);
        this.editor = this.prefs.edit();
        // Every read below depends on the values this call writes. If it wrote nothing, the
        // parseLong calls fall back to the empty string and throw NumberFormatException.
        loadBundledConfig();
        this.empty = "";
        this.numberFallback = this.prefs.getString("fetisch", this.empty);
        this.flagsFallback = this.prefs.getString("delicate", this.empty);
        this.katran = this.prefs.getString("soaps", this.empty);
        this.slot11Key = this.prefs.getString("nuclear", this.empty);
        this.slot12Key = this.prefs.getString("zeppelin", this.empty);
        this.galleryScreen = this.prefs.getString("sincerely", this.empty);
        this.slot21Key = this.prefs.getString("parser", this.empty);
        this.slot22Key = this.prefs.getString("tiles", this.empty);
        this.doneScreen = this.prefs.getString("ramnath", this.empty);
        this.slot31Key = this.prefs.getString("cliff", this.empty);
        this.slot32Key = this.prefs.getString("luckily", this.empty);
        this.moreAppsScreen = this.prefs.getString("milano", this.empty);
        this.slot41Key = this.prefs.getString("sobre", this.empty);
        this.slot42Key = this.prefs.getString("biloxi", this.empty);
        this.databasePrefix = this.prefs.getString("santo", this.empty);
        this.adScreen = this.prefs.getString("irving", this.empty);
        this.countdownScreen = this.prefs.getString("parimal", this.empty);
        this.verboseBehavior = this.prefs.getString("sailing", this.empty);
        this.defaultBehavior = this.prefs.getString("planting", this.empty);
        this.errorSuffix = this.prefs.getString("consult", this.empty);
        this.imageType = this.prefs.getString("others", this.empty);
        this.shareFolder = this.prefs.getString("headache", this.empty);
        this.dot = this.prefs.getString("weblogs", this.empty);
        this.filePrefix = this.prefs.getString("hawkins", this.empty);
        this.dispensing = this.prefs.getString("serials", this.empty);
        this.separator = this.prefs.getString("debug", this.empty);
        this.shareExtension = this.prefs.getString("transistor", this.empty);
        this.saveExtension = this.prefs.getString("bright", this.empty);
        this.dataColumnSuffix = this.prefs.getString("tricks", this.empty);
        this.timeColumn = this.prefs.getString("freddie", this.empty);
        this.mimeTypeColumn = this.prefs.getString("networks", this.empty);
        this.centeringHyper = this.prefs.getString("chesapeake", this.empty);
        this.resourceType = this.prefs.getString("supplier", this.empty);
        this.chooserTitle = this.prefs.getString("listserv", this.empty);
        // configVersion and versionNumber come from the same "statute" value. versionNumber must
        // be positive, because Random.nextInt throws IllegalArgumentException for a bound of 0 or
        // less.
        this.configVersion = Long.parseLong(this.prefs.getString("statute", this.numberFallback));
        this.hostel = Long.parseLong(this.prefs.getString("mpls", this.numberFallback));
        this.versionNumber = Integer.parseInt(this.prefs.getString("statute", this.numberFallback));
        try {
            int versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException notFound) {
            notFound.printStackTrace();
        }
        this.thumbnailsShown = 0;
        Interstitials.setUp(this);
        // nextInt(n) + 1 gives a value from 1 to n. For example, versionNumber 100 gives an adDraw
        // from 1 to 100.
        this.adDraw = (new Random().nextInt(this.versionNumber) + 1);
        // Records the per-launch state in one batch: it sets the screen marker "aadesh",
        // increments the launch count "fujifilm", resets three counters and gives each of the
        // eight slots a random "response" value from 1 to versionNumber.
        this.editor = this.prefs.edit();
        this.editor.putString("aadesh", this.galleryScreen);
        this.editor.putLong("fujifilm", 1L + this.prefs.getLong("fujifilm", 0L));
        this.editor.putLong("ranked", 0L);
        this.editor.putLong("youths", 0L);
        this.editor.putLong("shuddhashil", 0L);
        this.editor.putLong("response" + this.slot11Key, 1 + new Random().nextInt(this.versionNumber));
        this.editor.putLong("response" + this.slot12Key, 1 + new Random().nextInt(this.versionNumber));
        this.editor.putLong("response" + this.slot21Key, 1 + new Random().nextInt(this.versionNumber));
        this.editor.putLong("response" + this.slot22Key, 1 + new Random().nextInt(this.versionNumber));
        this.editor.putLong("response" + this.slot31Key, 1 + new Random().nextInt(this.versionNumber));
        this.editor.putLong("response" + this.slot32Key, 1 + new Random().nextInt(this.versionNumber));
        this.editor.putLong("response" + this.slot41Key, 1 + new Random().nextInt(this.versionNumber));
        this.editor.putLong("response" + this.slot42Key, 1 + new Random().nextInt(this.versionNumber));
        // "clearer" starts true, which allows ads until applyConfig may turn it off. "wall" starts
        // false, which keeps diagnostic toasts hidden.
        this.editor.putBoolean("clearer", true);
        this.editor.putBoolean("wall", false);
        this.editor.putString("generate", this.prefs.getString("deeptanshu", this.empty));
        this.editor.apply();
        // apply updates the in-memory preferences at once, so the reads below already see the
        // values written above.
        this.prefs = getSharedPreferences("kutraalan", MODE_PRIVATE);
        // The gallery is built before any config work, so images appear whether or not the network
        // answers.
        showGallery();
        Gson gson = new Gson();
        String storedConfig = this.prefs.getString("line", this.empty);
        this.localConfig = new VersionedConfig();
        this.localVersion = 0L;
        // A stored config counts as present only if "line" is non-empty. Its version then comes
        // from "jnanaprakash".
        if (!storedConfig.equals(this.empty)) {
            this.localConfig.trusts = gson.fromJson(storedConfig, RemoteConfig.class);
            this.localVersion = this.prefs.getLong("jnanaprakash", 0L);
            this.localConfig.dindayal = this.localVersion;
        }
        // With no stored config, or a stored version of 0, defaults built from the bundled values
        // are saved and the local version becomes the bundled one.
        if (this.localVersion == 0L) {
            storeDefaults();
            this.localVersion = this.configVersion;
        }
        // When online with Play Services, the config is settled asynchronously through Firebase.
        // In every other branch the local config is applied only if its version is not below the
        // bundled one.
        if (isOnline()) {
            try {
                if (hasPlayServices(this)) {
                    this.remoteVersion = null;
                    this.database = FirebaseDatabase.getInstance();
                    this.versionReference = this.database.getReference(this.databasePrefix + this.prefs.getString("todays", this.empty)).child("dindayal");
                    this.versionAnswered = false;
                    // The node path is databasePrefix followed by the "todays" value. Its
                    // "dindayal" child holds the version number of the config stored at that node.
                    this.database.getReference(this.databasePrefix + this.prefs.getString("todays", this.empty))
                            .child("dindayal").addListenerForSingleValueEvent(new ValueEventListener() {
                        public void onDataChange(DataSnapshot snapshot) {
                            equine.this.versionAnswered = true;
                            equine.this.remoteVersion = snapshot.getValue(Long.class);
                            // A missing version node makes this client publish the defaults there
                            // and continue as if the remote version equalled the bundled one.
                            if (equine.this.remoteVersion == null) {
                                equine.this.publishDefaults();
                                equine.this.remoteVersion = Long.valueOf(equine.this.configVersion);
                            }
                            // Equal versions mean the local copy is current, so no download
                            // happens.
                            if (equine.this.remoteVersion.longValue() == equine.this.localVersion.longValue()) {
                                equine.this.applyConfig();
                                return;
                            }
                            // A remote version of 999 also keeps the local config, provided the
                            // local version is at least the bundled one.
                            if ((equine.this.remoteVersion.longValue() == 999L) && (equine.this.localVersion >= equine.this.configVersion)) {
                                equine.this.applyConfig();
                                return;
                            }
                            // In any other case the whole node is downloaded, and applyConfig runs
                            // only after it has been stored.
                            equine.this.fetchRemoteConfig();
                        }

                        // On a failed read, the error is shown only when "wall" is set. The local
                        // config is still applied if it is not older than the bundled one.
                        public void onCancelled(DatabaseError databaseError) {
                            equine.this.versionAnswered = true;
                            if (equine.this.getSharedPreferences("kutraalan", MODE_PRIVATE).getBoolean("wall", false)) {
                                Toast.makeText(equine.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();
                            }
                            if (equine.this.localVersion >= equine.this.configVersion) {
                                equine.this.applyConfig();
                            }
                        }
                    });
                    // The rest of onCreate is skipped, because the listener above now decides when
                    // applyConfig runs.
                    return;
                }
                // Play Services are missing, so a short toast appears only when "wall" is set.
                if (getSharedPreferences("kutraalan", MODE_PRIVATE).getBoolean("wall", false)) {
                    Toast.makeText(this, "understand", Toast.LENGTH_LONG).show();
                }
                if (localVersion >= configVersion) {
                    applyConfig();
                    return;
                }
            } catch (Exception e) {
                if (getSharedPreferences("kutraalan", MODE_PRIVATE).getBoolean("wall", false)) {
                    Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
                }
                if (localVersion >= configVersion) {
                    applyConfig();
                    return;
                }
            }
        } else if (localVersion >= configVersion) {
            applyConfig();
            return;
        }
    }

    private void requestStoragePermission() {
        // The result arrives in onRequestPermissionsResult, where pendingAction decides which
        // action to resume.
        ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, this.permissionRequestCode);
    }

    private void publishDefaults() {
        // Builds the same default config that storeDefaults builds, but writes it to the database
        // node together with configVersion, replacing whatever is stored at that path. All eight
        // slot strings are empty.
        this.defaultConfig = new RemoteConfig();
        // Long.parseLong throws NumberFormatException if any of these bundled values is empty.
        this.defaultConfig.suggest = Long.parseLong(this.prefs.getString("restore", this.empty));
        this.defaultConfig.planetary = 0L;
        this.defaultConfig.downstream = Long.parseLong(this.prefs.getString("yielded", this.empty));
        this.defaultConfig.intel = Long.parseLong(this.prefs.getString("cain", this.empty));
        this.defaultConfig.jackets = Long.parseLong(this.prefs.getString("reasons", this.empty));
        this.defaultConfig.hyper = this.prefs.getString("wand", this.empty);
        this.defaultConfig.lore = this.prefs.getString("vibhore", this.empty);
        this.defaultConfig.vocals = this.prefs.getString("made", this.empty);
        this.defaultConfig.behaviors = this.defaultBehavior;
        this.defaultConfig.twentieth11 = this.empty;
        this.defaultConfig.twentieth12 = this.empty;
        this.defaultConfig.twentieth21 = this.empty;
        this.defaultConfig.twentieth22 = this.empty;
        this.defaultConfig.twentieth31 = this.empty;
        this.defaultConfig.twentieth32 = this.empty;
        this.defaultConfig.twentieth41 = this.empty;
        this.defaultConfig.twentieth42 = this.empty;
        VersionedConfig publishedConfig = new VersionedConfig();
        publishedConfig.dindayal = this.configVersion;
        publishedConfig.trusts = this.defaultConfig;
        this.database.getReference(this.databasePrefix + this.prefs.getString("todays", this.empty)).setValue(publishedConfig);
    }

    private void storeDefaults() {
        // Stores the default config as JSON under "line" and the bundled version under
        // "jnanaprakash", which matches what onCreate reads on the next launch.
        this.defaultConfig = new RemoteConfig();
        this.defaultConfig.suggest = Long.parseLong(this.prefs.getString("restore", this.empty));
        this.defaultConfig.planetary = 0L;
        this.defaultConfig.downstream = Long.parseLong(this.prefs.getString("yielded", this.empty));
        this.defaultConfig.intel = Long.parseLong(this.prefs.getString("cain", this.empty));
        this.defaultConfig.jackets = Long.parseLong(this.prefs.getString("reasons", this.empty));
        this.defaultConfig.hyper = this.prefs.getString("wand", this.empty);
        this.defaultConfig.lore = this.prefs.getString("vibhore", this.empty);
        this.defaultConfig.vocals = this.prefs.getString("made", this.empty);
        this.defaultConfig.behaviors = this.defaultBehavior;
        this.defaultConfig.twentieth11 = this.empty;
        this.defaultConfig.twentieth12 = this.empty;
        this.defaultConfig.twentieth21 = this.empty;
        this.defaultConfig.twentieth22 = this.empty;
        this.defaultConfig.twentieth31 = this.empty;
        this.defaultConfig.twentieth32 = this.empty;
        this.defaultConfig.twentieth41 = this.empty;
        this.defaultConfig.twentieth42 = this.empty;
        String configJson = new Gson().toJson(this.defaultConfig);
        this.editor.putLong("jnanaprakash", this.configVersion);
        this.editor.putString("line", configJson);
        this.editor.apply();
        this.prefs = getSharedPreferences("kutraalan", MODE_PRIVATE);
    }

    private void fetchRemoteConfig() {
        // Reads the whole node, meaning both the version and the config, rather than just the
        // version child.
        this.database.getReference(this.databasePrefix + this.prefs.getString("todays", this.empty)).addListenerForSingleValueEvent(new ValueEventListener() {
            public void onDataChange(DataSnapshot snapshot) {
                equine.this.remoteConfig = null;
                equine.this.remoteConfig = snapshot.getValue(VersionedConfig.class);
                // A null snapshot leaves both preferences and config unchanged. Otherwise the
                // config and its version are stored, so the next launch finds equal versions and
                // skips the download.
                if (equine.this.remoteConfig != null) {
                    equine.this.editor = equine.this.prefs.edit();
                    String configJson = new Gson().toJson(equine.this.remoteConfig.trusts);
                    equine.this.editor.putString("line", configJson);
                    equine.this.editor.putLong("jnanaprakash", equine.this.remoteConfig.dindayal);
                    equine.this.editor.apply();
                    equine.this.prefs = equine.this.getSharedPreferences("kutraalan", MODE_PRIVATE);
                    equine.this.applyConfig();
                }
            }

            public void onCancelled(DatabaseError databaseError) {
                // When the download fails, a toast is shown and no config is applied during this
                // launch.
                Toast.makeText(equine.this, "ruby", Toast.LENGTH_LONG).show();
            }
        });
    }

    private void applyConfig() {
        this.prefs.getString("line", this.empty);
        // Gson turns the stored JSON back into a RemoteConfig. The preference must already hold a
        // config, or fields such as suggest are read from a null object.
        this.config = new Gson().fromJson(this.prefs.getString("line", this.empty), RemoteConfig.class);
        // Clearing "clearer" turns off every ad for this launch, because all the ad checks require
        // it. For example, versionNumber 100 and suggest 30 turn ads off whenever adDraw is 31 to
        // 100, which is 70 of the 100 possible draws.
        if (this.adDraw > this.config.suggest) {
            this.editor.putBoolean("clearer", false);
            this.editor.apply();
            this.prefs = getSharedPreferences("kutraalan", MODE_PRIVATE);
        }
        // When the verbose behavior is configured, only the "wall" diagnostic flag is set and no
        // ad is loaded in this call.
        if (this.config.behaviors.equals(this.verboseBehavior)) {
            this.editor.putBoolean("wall", true);
            this.editor.apply();
            this.prefs = getSharedPreferences("kutraalan", MODE_PRIVATE);
        } else {
            // A null slot string is replaced with an empty one before AdSlot parses it.
            if (this.config.twentieth21 == null) {
                this.config.twentieth21 = "";
            }
            AdSlot launchSlot = new AdSlot(this.config.twentieth21);
            // The launch ad loads and shows only if all of these hold: today's shows are below
            // maxShows, today's clicks are below maxClicks, "dhanesh" is below 1, "clearer" is
            // set, and the slot's skip rules say it is due.
            if ((Interstitials.shownToday(this, this.slot21Key) < launchSlot.maxShows) && (Interstitials.clickedToday(this, this.slot21Key) < launchSlot.maxClicks) && (this.prefs.getLong("dhanesh", 0L) < 1L) && (this.prefs.getBoolean("clearer", false)) && (Interstitials.isDue(this, this.slot21Key, launchSlot.skipBeginning, launchSlot.skipEvery, launchSlot.maxResponses))) {
                Interstitials.setNetwork(launchSlot.network);
                Interstitials.loadAndShow(launchSlot.adKey, this, launchSlot.countdown, this.slot21Key);
            }
            if (this.config.twentieth22 == null) {
                this.config.twentieth22 = "";
            }
            AdSlot scrollSlot = new AdSlot(this.config.twentieth22);
            // The scroll slot is only preloaded here, without the isDue check. showScrollAd and
            // onResume decide later whether to show it.
            if ((Interstitials.shownToday(this, this.slot22Key) < scrollSlot.maxShows) && (Interstitials.clickedToday(this, this.slot22Key) < scrollSlot.maxClicks) && (this.prefs.getLong("dhanesh", 0L) < 1L) && (this.prefs.getBoolean("clearer", false))) {
                Interstitials.setNetwork(scrollSlot.network);
                Interstitials.preload(scrollSlot.adKey, this, this.slot22Key);
            }
        }
    }

    public boolean hasStoragePermission() {
        // Checks only the write permission, which is the first one requested.
        return ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result is checked. A denial leaves the action undone, and a grant acts on
        // the gallery item selected when the result arrives.
        if (grantResults.length > 0) {
            if ((grantResults[0] == PackageManager.PERMISSION_GRANTED) && (this.pendingAction == 1)) {
                save(this.gallery.getSelectedItemPosition());
                showSaved();
            }
            if ((grantResults[0] == PackageManager.PERMISSION_GRANTED) && (this.pendingAction == 2)) {
                share(this.gallery.getSelectedItemPosition());
            }
        }
    }

    /**
     * Lets PreviewLoader update the preview bitmap on the activity it was given.
     */
    static void setPreviewBitmap(equine host, Bitmap bitmap) {
        host.previewBitmap = bitmap;
    }

    static void setLoader(equine host, PreviewLoader loader) {
        host.loader = loader;
    }

    /**
     * Decodes one full-size image by gallery position away from the UI thread. It keeps its decode
     * options so that cancelDecode can stop a decode already in progress.
     */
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

        /**
         * requestCancelDecode stops the running native decode, and cancel(true) marks the task as
         * cancelled.
         */
        void cancelDecode() {
            options.requestCancelDecode();
            super.cancel(true);
        }

        protected Bitmap doInBackground(Integer... args) {
            // A task cancelled before it starts returns null without decoding.
            if (isCancelled()) {
                return null;
            }
            try {
                return BitmapFactory.decodeResource(owner.getResources(), owner.wallpapers.get(args[0]), options);
            } catch (java.lang.OutOfMemoryError e) {
                return null;
            }
        }

        protected void onPostExecute(Bitmap bitmap) {
            if (bitmap == null) return;
            // The old preview bitmap is recycled before the new one is set, so only one full-size
            // bitmap stays referenced.
            if (!isCancelled() && !options.mCancel) {
                if (owner.previewBitmap != null) {
                    owner.previewBitmap.recycle();
                }
                ImageView view = owner.preview;
                view.setImageBitmap(bitmap);
                equine.setPreviewBitmap(owner, bitmap);
                Drawable drawable = view.getDrawable();
                // Filtering and dithering smooth the bitmap when the ImageView scales it.
                drawable.setFilterBitmap(true);
                drawable.setDither(true);
                view.postInvalidate();
                // Clearing the loader shows that no decode is running.
                equine.setLoader(owner, null);
            } else {
                // A bitmap from a cancelled request is recycled instead of being shown.
                bitmap.recycle();
            }
        }
    }

    private void applyWallpaper(int position) {
        // Try-with-resources closes the raw stream even when setWallpaper fails.
        try (InputStream wallpaperStream = getResources().openRawResource(this.wallpapers.get(position))) {
            setWallpaper(wallpaperStream);
            setResult(RESULT_OK);
            showWallpaperSet();
            return;
        } catch (IOException ioException) {
            // On an IOException, the confirmation screen is not opened.
            Log.e("bundle", ioException.getMessage());
        }
    }

    private void showScrollAd() {
        // The config is read again from preferences, so a config stored by fetchRemoteConfig is
        // used.
        this.config = new Gson().fromJson(this.prefs.getString("line", this.empty), RemoteConfig.class);
        if (this.config.twentieth22 == null) {
            this.config.twentieth22 = "";
        }
        AdSlot scrollSlot = new AdSlot(this.config.twentieth22);
        // The ad is shown only when every slot limit passes and a preloaded ad is ready. Otherwise
        // nothing happens, and the caller still resets its counter.
        if ((Interstitials.shownToday(this, this.slot22Key) < scrollSlot.maxShows) && (Interstitials.clickedToday(this, this.slot22Key) < scrollSlot.maxClicks) && (this.prefs.getLong("dhanesh", 0L) < 1L) && (this.prefs.getBoolean("clearer", false)) && (Interstitials.isDue(this, this.slot22Key, scrollSlot.skipBeginning, scrollSlot.skipEvery, scrollSlot.maxResponses))) {
            if (Interstitials.isReady(this)) {
                Interstitials.showPreloaded(this, scrollSlot.countdown, this.slot22Key);
                return;
            }
        }
    }

    private void collectImages(Resources resources, String packageName, int fullArrayId, int thumbArrayId) {
        // Each name is resolved as a resource of type resourceType in this package.
        String[] fullNames = resources.getStringArray(fullArrayId);
        for (String name : fullNames) {
            int resId = resources.getIdentifier(name, this.resourceType, packageName);
            // getIdentifier returns 0 for an unknown name, so such entries are skipped and the
            // list can end up shorter than the string array.
            if (resId != 0) {
                this.wallpapers.add(resId);
            }
        }
        String[] thumbNames = resources.getStringArray(thumbArrayId);
        for (String name : thumbNames) {
            int resId = resources.getIdentifier(name, this.resourceType, packageName);
            if (resId != 0) {
                this.thumbnails.add(resId);
            }
        }
    }

    private void loadImages() {
        // The capacity of 24 is only a sizing hint.
        this.thumbnails = new ArrayList<>(24);
        this.wallpapers = new ArrayList<>(24);
        collectImages(getResources(), getApplication().getPackageName(), R.array.garlic, R.array.separating);
    }

    public void showWallpaperSet() {
        this.editor = this.prefs.edit();
        // Puts the confirmation text in "meth" and increments two counters before opening the
        // confirmation screen.
        this.editor.putString("meth", this.prefs.getString("samarth", this.empty));
        this.editor.putLong("ranked", 1L + this.prefs.getLong("ranked", 0L));
        this.editor.putLong("carroll", 1L + this.prefs.getLong("carroll", 0L));
        this.editor.apply();
        this.prefs = getSharedPreferences("kutraalan", MODE_PRIVATE);
        startActivity(new Intent(this, horror.class));
    }

    public void showSaved() {
        this.editor = this.prefs.edit();
        // The text in "meth" repeats the tail of the path save writes to: the folder name "mere",
        // filePrefix, the image name, a dot and saveExtension.
        this.editor.putString("meth", this.prefs.getString("cuff", this.empty) + this.prefs.getString("mere", this.empty) + this.filePrefix + this.savedName + this.dot + this.saveExtension);
        this.editor.putLong("youths", 1L + this.prefs.getLong("youths", 0L));
        this.editor.putLong("claus", 1L + this.prefs.getLong("claus", 0L));
        this.editor.apply();
        this.prefs = getSharedPreferences("kutraalan", MODE_PRIVATE);
        startActivity(new Intent(this, horror.class));
    }

    // Decodes the bundled raw resource and stores its quoted key/value pairs in the preferences.
    private String loadBundledConfig() {
        BufferedReader reader = null;
        try {
            InputStream stream = getResources().openRawResource(R.raw.perfume);
            reader = new BufferedReader(new InputStreamReader(stream));
            // available() sizes the buffer for the whole resource, and a single read fills it.
            char[] chars = new char[stream.available()];
            reader.read(chars);
            reader.close();
            String encoded = new String(chars);
            // The key is computed at run time from two fixed strings, so it is itself a hex
            // string.
            String key = xorToHex("com.ralsaro.macaronpictures.macarobackgroundgoogle", "dnuorgkcaboracam.serutcipnoracam.srepapllawnoracam.moc");
            String decoded = xorFromHex(encoded, key);
            this.editor = this.prefs.edit();
            // Each line is split on double quotes. For example, "a" = "b" splits into "", a, " = "
            // and b, so parts[1] is the name and parts[3] is the value.
            String[] lines = decoded.split("\n");
            for (int i = 0; i < lines.length; i++) {
                String[] parts = lines[i].split("\"");
                // Lines with fewer than two quoted strings are ignored.
                if (parts.length > 3) {
                    String name = parts[1];
                    String value = parts[3];
                    this.editor.putString(name, value);
                }
            }
            this.editor.apply();
            this.prefs = getSharedPreferences("kutraalan", MODE_PRIVATE);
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
        // The return value is always empty, and onCreate ignores it.
        return "";
    }

    private void showGallery() {
        this.thumbnailsShown = 0;
        setContentView(R.layout.thoughtful);
        loadImages();
        setContentView(R.layout.thoughtful);
        // The adapter reads thumbnails, so loadImages must run first.
        this.gallery = findViewById(R.id.recall);
        this.gallery.setAdapter(new ImageAdapter(this));
        this.gallery.setOnItemSelectedListener(this);
        // Selection events arrive only when a fling stops, so a preview decode does not start for
        // every item passed.
        this.gallery.setCallbackDuringFling(false);
        // edison sets the wallpaper, gandhik saves and gemstone shares, as onClick handles them.
        findViewById(R.id.edison).setOnClickListener(this);
        findViewById(R.id.gandhik).setOnClickListener(this);
        findViewById(R.id.gemstone).setOnClickListener(this);
        this.preview = findViewById(R.id.bordeaux);
    }

    // XORs a hex-encoded string with the (repeated) key.
    private static String xorFromHex(String hex, String key) {
        StringBuilder builder = new StringBuilder();
        // The key is doubled until it has at least one character per encoded byte.
        while ((key.length() < hex.length() / 2)) {
            key = key + key;
        }
        int i = 0;
        while (i < hex.length()) {
            // Each pair of hex digits is one byte. For example, "4a" is 74, which is XORed with
            // the key character at the same byte index. An odd-length input throws at the last
            // substring.
            int j = Integer.parseInt(hex.substring(i, i + 2), 16);
            builder.append(Character.toString((char) (key.charAt(i / 2) ^ j)));
            i += 2;
        }
        return builder.toString();
    }

    // XORs a string with the (repeated) key and returns the result as hex.
    private static String xorToHex(String text, String key) {
        String str = "";
        // The key is doubled until it is at least as long as the text.
        while ((key.length() < text.length())) {
            key = key + key;
        }
        for (int i = 0; i < text.length(); i++) {
            // A single hex digit is padded, so 7 becomes "07". A result above 0xff produces more
            // than two digits.
            String str2 = Integer.toHexString(text.charAt(i) ^ key.charAt(i));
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

    private boolean isOnline() {
        NetworkInfo networkInfo = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // This reports only that the active network is connected, not that the database can be
        // reached.
        return networkInfo != null && networkInfo.isConnected();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            default:
                return;
            case R.id.gandhik:
                // From Android M on, write access is a runtime permission. Below M it was granted
                // at install, so the action runs directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (hasStoragePermission()) {
                        save(this.gallery.getSelectedItemPosition());
                        showSaved();
                        return;
                    }
                    // The action is remembered, so onRequestPermissionsResult can finish it once
                    // access is granted.
                    this.pendingAction = 1;
                    requestStoragePermission();
                    return;
                }
                save(this.gallery.getSelectedItemPosition());
                showSaved();
                return;
            case R.id.gemstone:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (hasStoragePermission()) {
                        share(this.gallery.getSelectedItemPosition());
                        return;
                    }
                    this.pendingAction = 2;
                    requestStoragePermission();
                    return;
                }
                share(this.gallery.getSelectedItemPosition());
                return;
            // The wallpaper button leaves the switch and reaches applyWallpaper below. Every other
            // id has already returned.
            case R.id.edison:
        }
        applyWallpaper(this.gallery.getSelectedItemPosition());
    }

    private void share(int position) {
        // The image is decoded and then encoded again as PNG. PNG is lossless, so the
        // versionNumber passed as quality has no effect.
        InputStream imageStream = getResources().openRawResource(this.wallpapers.get(position));
        Bitmap bitmap = BitmapFactory.decodeStream(imageStream);
        try {
            imageStream.close();
            File cacheDir = new File(getCacheDir(), this.shareFolder);
            cacheDir.mkdirs();
            // The file name is fixed, so each share overwrites the same cache file.
            try (FileOutputStream outputStream = new FileOutputStream(cacheDir + this.separator + this.imageType + this.dot + this.shareExtension)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, this.versionNumber, outputStream);
            }
        } catch (IOException ioException) {
            ioException.printStackTrace();
            return;
        }
        File file = new File(this.getCacheDir(), this.shareFolder);
        // FileProvider turns the cache file into a content URI. The authority given here must
        // match the provider declared for this package.
        Uri uri = FileProvider.getUriForFile(this, "com.ralsaro.macaronpictures.macarobackground", new File(file, this.imageType + this.dot + this.shareExtension));
        if (uri != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            // The read grant lets the receiving app open the content URI.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setDataAndType(uri, getContentResolver().getType(uri));
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            startActivity(Intent.createChooser(shareIntent, this.chooserTitle));
        }
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every activity result is handed to the ad helper.
        Interstitials.onAdResult(requestCode, resultCode, data);
    }

    protected void onDestroy() {
        Interstitials.release(this);
        super.onDestroy();

        // A running preview task is cancelled so it does not update views after destruction.
        if (loader != null && loader.getStatus() != AsyncTask.Status.FINISHED) {
            loader.cancel(true);
            loader = null;
        }
    }

    public void onItemSelected(AdapterView parent, View v, int position, long id) {
        // Cancelling the previous decode first ensures only the newest selection reaches the
        // preview.
        if (loader != null && loader.getStatus() != AsyncTask.Status.FINISHED) {
            loader.cancelDecode();
        }
        if (!control) {
            loader = (PreviewLoader) new PreviewLoader(this).execute(position);
        }
    }

    public void onNothingSelected(AdapterView parent) {
    }

    public boolean hasPlayServices(Context context) {
        // A result of 0 is ConnectionResult.SUCCESS, meaning Play Services are installed and
        // usable.
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == 0;
    }

    @Override
    protected void onResume() {
        super.onResume();
        prefs = getSharedPreferences("kutraalan", MODE_PRIVATE);
        this.resumeCount += 1L;
        if (!prefs.getString("aadesh", empty).equals(katran)) {
        }

        // The first resume, which follows onCreate, does nothing. Every later resume sets stay and
        // prepares the scroll ad again.
        if (this.resumeCount > 1L) {
            boolean stay = false;
            if (this.resumeCount == 2L) {
                if (!prefs.getString("aadesh", empty).equals(countdownScreen)) {
                    prefs.getString("aadesh", empty).equals(countdownScreen);
                }
                stay = true;
            }
            if (resumeCount > 2L) {
                stay = true;
            }
            if (stay) {
                // config must already be set, either by applyConfig or by the adapter, before this
                // runs.
                if (config.twentieth22 == null) {
                    config.twentieth22 = "";
                }

                AdSlot scrollSlot = new AdSlot(config.twentieth22);
                if ((Interstitials.shownToday(this, slot22Key) < scrollSlot.maxShows) && (Interstitials.clickedToday(this, slot22Key) < scrollSlot.maxClicks) && (prefs.getLong("dhanesh", 0L) < 1L) && (prefs.getBoolean("clearer", false))) {
                    if (Interstitials.isReady(this)) {

                        // When a ready ad belongs to another slot, it is released and a
                        // scroll-slot ad is preloaded in its place. When no ad is ready, one is
                        // preloaded.
                        if (!Interstitials.interstitialSlotKey.equals(slot22Key)) {
                            Interstitials.release(this);

                            Interstitials.setNetwork(scrollSlot.network);
                            Interstitials.preload(scrollSlot.adKey, this, slot22Key);
                        }
                    } else {
                        Interstitials.setNetwork(scrollSlot.network);
                        Interstitials.preload(scrollSlot.adKey, this, slot22Key);
                    }
                }
            }
            if (!stay) {
                finish();
            }
        }
    }

    /**
     * Binds thumbnail views and also counts bindings to decide when to try a scroll ad.
     */
    private class ImageAdapter
            extends BaseAdapter {
        equine owner;
        private LayoutInflater inflater;

        ImageAdapter(equine host) {
            this.owner = host;
            this.inflater = host.getLayoutInflater();
        }

        public int getCount() {
            return this.owner.thumbnails.size();
        }

        public Object getItem(int position) {
            return Integer.valueOf(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView imageView;
            // Every binding counts, including a rebind of a position already shown.
            equine.this.thumbnailsShown += 1;
            // The config is parsed on every call. An empty "line" makes Gson return null, and then
            // the ad logic is skipped.
            equine.this.config = new Gson().fromJson(equine.this.prefs.getString("line", equine.this.empty), RemoteConfig.class);
            if (equine.this.config != null) {
                if (equine.this.scrollAdsShown == 0L) {
                    // The first ad waits five more bindings than later ones. For example,
                    // downstream 10 triggers it on the 16th binding, while intel 8 triggers each
                    // later one on the 9th binding.
                    if (this.owner.thumbnailsShown - 5 > equine.this.config.downstream) {
                        this.owner.showScrollAd();
                        this.owner.thumbnailsShown = 0;
                        equine.this.scrollAdsShown += 1L;
                    }
                } else if (this.owner.thumbnailsShown > equine.this.config.intel) {
                    this.owner.showScrollAd();
                    this.owner.thumbnailsShown = 0;
                    equine.this.scrollAdsShown += 1L;
                }
            }

            // A recycled view is reused when the gallery supplies one, and a new one is inflated
            // only otherwise.
            if (convertView == null) {
                imageView = (ImageView) this.inflater.inflate(R.layout.december, parent, false);
            } else {
                imageView = (ImageView) convertView;
            }
            int resId = this.owner.thumbnails.get(position);
            imageView.setImageResource(resId);
            Drawable drawable = imageView.getDrawable();
            if (drawable != null) {
                drawable.setDither(true);
            } else {
                Log.e("tyres", String.format("songwriter", resId, position));
            }
            return imageView;
        }
    }

    public static boolean makeFolder(String path) {
        // Returns true when the directory already exists or is created, and false when creation
        // fails.
        File dir = new File(path);
        if (!dir.exists() && !dir.mkdirs()) {
            Log.e("flying :: ", "truths");
            return false;
        }
        return true;
    }

    private void save(int position) {
        InputStream imageStream = getResources().openRawResource(this.wallpapers.get(position));
        Bitmap bitmap = BitmapFactory.decodeStream(imageStream);
        // The name comes from the same array collectImages used for wallpapers, at the same
        // position.
        this.savedName = getResources().getStringArray(R.array.garlic)[position];
        try {
            imageStream.close();
            String folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + this.separator + this.prefs.getString("mere", this.empty);
            String path = folder + this.filePrefix + this.savedName + this.dot + this.saveExtension;
            File target = new File(path);
            // The raw resource, looked up again by its name, is copied byte for byte, so the saved
            // file keeps its original format.
            InputStream source = getResources().openRawResource(getResources().getIdentifier(this.savedName, this.resourceType, getPackageName()));
            this.copy(source, target);
            return;
        } catch (IOException e) {

            e.printStackTrace();
        }

        return;
    }

    public void copy(InputStream source, File target) throws IOException {
        // Missing parent folders are created, and any existing target file is overwritten.
        target.getParentFile().mkdirs();
        target.createNewFile();
        FileOutputStream outputStream = new FileOutputStream(target);
        byte[] buffer = new byte[1024];
        int i = 0;
        try {
            for (; ; ) {
                i = source.read(buffer);
                // read returns -1 at end of stream. Both streams are then closed and the finished
                // file is registered with the media store.
                if (i <= 0) {
                    source.close();
                    outputStream.close();
                    addToMediaStore(target);
                    return;
                }
                outputStream.write(buffer, 0, i);
            }
        } finally {
            source.close();
            outputStream.close();
        }
    }

    private void addToMediaStore(File file) {
        // Adds a row with the file's absolute path, a wildcard image MIME type and the current
        // time in milliseconds, so gallery apps can list the file.
        ContentValues values = new ContentValues();
        values.put(this.filePrefix + this.dataColumnSuffix, file.getAbsolutePath());
        values.put(this.mimeTypeColumn, this.imageType + "/*");
        values.put(this.timeColumn, Long.valueOf(System.currentTimeMillis()));
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }
}
