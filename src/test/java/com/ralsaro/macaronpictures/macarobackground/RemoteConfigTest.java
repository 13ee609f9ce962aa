/*
 * Checks how the config moves between the preferences and the Realtime Database. The first launch
 * writes the default and its version. A newer published version replaces the local one at the next
 * launch. Without a network, nothing changes.
 */
package com.ralsaro.macaronpictures.macarobackground;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

public class RemoteConfigTest extends AppRun {

    /**
     * Reads the database entry once. Idling the looper delivers the callback before returning, and
     * the one-slot array lets the listener hand back its value, which stays null if no callback
     * ran.
     */
    VersionedConfig stored() {
        VersionedConfig[] value = new VersionedConfig[1];
        FirebaseDatabase.getInstance().getReference(databasePath()).addListenerForSingleValueEvent(new ValueEventListener() {
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue(VersionedConfig.class);
            }

            public void onCancelled(DatabaseError error) {
            }
        });
        ShadowLooper.idleMainLooper();
        return value[0];
    }

    RemoteConfig newerRemote() {
        RemoteConfig remote = config();
        // Changing intel and lore makes the published config differ from the local one.
        remote.intel += 4;
        remote.lore = prefs().getString("resistant", "");
        return remote;
    }

    @Test
    public void firstLaunchWritesTheDefaultConfigAndItsVersionToTheDatabase() {
        launch();

        VersionedConfig remote = stored();
        // The version starts at the number in the statute preference, and jnanaprakash records it
        // locally.
        assertEquals(Long.parseLong(prefs().getString("statute", "")), remote.dindayal);
        assertEquals(prefs().getString("line", ""), new Gson().toJson(remote.trusts));
        assertEquals(remote.dindayal, prefs().getLong("jnanaprakash", 0));
    }

    @Test
    public void aNewerRemoteVersionIsTakenUpAtTheNextLaunch() throws Exception {
        RemoteConfig remote = newerRemote();
        launchWith(remote);

        assertEquals(new Gson().toJson(remote), prefs().getString("line", ""));
        // publish used jnanaprakash plus 1, so after the update the local version is statute plus
        // 1.
        assertEquals(Long.parseLong(prefs().getString("statute", "")) + 1, prefs().getLong("jnanaprakash", 0));
    }

    @Test
    public void withoutANetworkTheLocalConfigStays() throws Exception {
        publish(newerRemote());
        String local = prefs().getString("line", "");
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        launch();

        assertEquals(local, prefs().getString("line", ""));
        assertEquals(Long.parseLong(prefs().getString("statute", "")), prefs().getLong("jnanaprakash", 0));
    }
}
