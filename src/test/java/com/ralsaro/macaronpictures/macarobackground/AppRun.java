package com.ralsaro.macaronpictures.macarobackground;

import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.support.v4.content.FileProvider;
import android.widget.Gallery;

import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;
import com.unity3d.ads.UnityAds;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.Set;

/** Shared steps of the tests: the app's preferences, launches, and a new process for each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppRun {
    final Application app = RuntimeEnvironment.getApplication();

    SharedPreferences prefs() {
        return app.getSharedPreferences("kutraalan", 0);
    }

    String key(String name) {
        return prefs().getString(name, "");
    }

    String databasePath() {
        return prefs().getString("santo", "") + prefs().getString("todays", "");
    }

    /** Robolectric keeps static fields from test to test; a new process starts without them. */
    @Before
    public void newProcess() throws Exception {
        for (String name : new String[]{"currentActivity", "adMobInterstitial", "adMobAd", "facebookAd", "facebookInterstitial", "facebookNetwork"}) {
            setStatic(Interstitials.class, name, null);
        }
        setStatic(UnityAds.class, "listener", null);
        ((Set<?>) getStatic(UnityAds.class, "asked")).clear();
        ((Map<?, ?>) getStatic(FileProvider.class, "sCache")).clear();
    }

    @After
    public void clearDatabase() {
        if (!databasePath().isEmpty()) {
            FirebaseDatabase.getInstance().getReference(databasePath()).setValue(null);
        }
    }

    static Field field(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    static Object getStatic(Class<?> type, String name) throws Exception {
        return field(type, name).get(null);
    }

    static void setStatic(Class<?> type, String name, Object value) throws Exception {
        field(type, name).set(null, value);
    }

    equine launch() {
        return Robolectric.buildActivity(equine.class).setup().get();
    }

    /** The config in force, after a first launch when there is none yet. */
    RemoteConfig config() {
        if (prefs().getString("line", "").isEmpty()) {
            launch();
        }
        return new Gson().fromJson(prefs().getString("line", ""), RemoteConfig.class);
    }

    /** Puts the config under a newer version in the Realtime Database. */
    void publish(RemoteConfig remote) {
        VersionedConfig newer = new VersionedConfig();
        newer.trusts = remote;
        newer.dindayal = prefs().getLong("jnanaprakash", 0) + 1;
        FirebaseDatabase.getInstance().getReference(databasePath()).setValue(newer);
    }

    /** Launches in a new process, once the config is published. */
    equine launchWith(RemoteConfig remote) throws Exception {
        publish(remote);
        newProcess();
        return launch();
    }

    /** Selects a gallery item and waits for its preview. */
    static void select(equine gallery, int position) throws InterruptedException {
        ((Gallery) gallery.findViewById(R.id.recall)).setSelection(position);
        settle();
    }

    /** The resource of a wallpaper, resolved as equine does, and the colour of its image. */
    int wallpaper(int position) {
        String name = app.getResources().getStringArray(R.array.garlic)[position];
        return app.getResources().getIdentifier(name, prefs().getString("supplier", ""), app.getPackageName());
    }

    int color(int position) {
        return BitmapFactory.decodeResource(app.getResources(), wallpaper(position)).getPixel(0, 0);
    }

    /** Lets background work (the preview loader) finish and runs what it posted. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }
}
