/*
 * Robolectric tests for the gallery activity's image buttons: set as wallpaper, save to Downloads,
 * share through a chooser, and the storage permission prompt guarding save and share. Each test
 * launches the gallery, selects an image by position, clicks a button by view id, and then checks
 * the outcome through Robolectric shadows. Outcomes are the wallpaper, result code, preference
 * counters, files, MediaStore inserts and started intents. Reading a started intent with
 * getNextStartedActivity removes it from the queue, so the order of these reads decides which
 * intent each check sees.
 */
package com.ralsaro.macaronpictures.macarobackground;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.ContentValues;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

public class WallpaperActionsTest extends AppRun {
    /**
     * Passed to grantPermissions in the save and share tests, and its first entry is the
     * permission the denial test expects to be requested.
     */
    static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Takes the next started intent off the gallery's queue, builds a horror activity from it and
     * returns the text of its tides view, so each call uses up one started intent.
     */
    String doneMessage(equine gallery) {
        horror done = Robolectric.buildActivity(horror.class, shadowOf(gallery).getNextStartedActivity()).setup().get();
        return ((TextView) done.findViewById(R.id.tides)).getText().toString();
    }

    /**
     * Expected save target: the selected entry of the garlic string array, wrapped in the key
     * parts, inside the public Downloads directory.
     */
    File saved(int position) {
        String name = app.getResources().getStringArray(R.array.garlic)[position];
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                key("mere") + key("hawkins") + name + key("weblogs") + key("bright"));
    }

    @Test
    public void setWallpaperAppliesTheSelectedImageAndOpensTheDoneScreen() throws Exception {
        equine gallery = launch();
        select(gallery, 2);
        gallery.findViewById(R.id.edison).performClick();

        // Compares only the top-left pixel of the system wallpaper with color(2) to confirm that
        // image 2 was applied.
        assertEquals(color(2), shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM).getPixel(0, 0));
        assertEquals(Activity.RESULT_OK, shadowOf(gallery).getResultCode());
        // Both counters are expected to read exactly 1 after a single set, with 0 as the default
        // when missing.
        assertEquals(1, prefs().getLong("ranked", 0));
        assertEquals(1, prefs().getLong("carroll", 0));
        assertEquals(key("samarth"), doneMessage(gallery));
    }

    @Test
    public void saveCopiesTheImageUnderDownloadsAndRecordsItInMediaStore() throws Exception {
        shadowOf(app).grantPermissions(STORAGE);
        equine gallery = launch();
        select(gallery, 2);
        gallery.findViewById(R.id.gandhik).performClick();
        // Save is clicked twice, yet the checks below read only the first insert and the first
        // started intent.
        gallery.findViewById(R.id.gandhik).performClick();

        File file = saved(2);
        try (InputStream image = app.getResources().openRawResource(wallpaper(2))) {
            assertArrayEquals(image.readAllBytes(), Files.readAllBytes(file.toPath()));
        }
        // Index 0 is the first MediaStore insert recorded by the shadow content resolver.
        ContentValues row = shadowOf(app.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals(file.getAbsolutePath(), row.getAsString(MediaStore.MediaColumns.DATA));
        assertEquals(key("others") + "/*", row.getAsString(MediaStore.MediaColumns.MIME_TYPE));
        assertNotNull(row.getAsLong(MediaStore.MediaColumns.DATE_ADDED));
        assertEquals(key("cuff") + file.getName(), doneMessage(gallery));
    }

    @Test
    public void shareOffersTheImageAsAPngThroughTheFileProvider() throws Exception {
        shadowOf(app).grantPermissions(STORAGE);
        equine gallery = launch();
        select(gallery, 2);
        gallery.findViewById(R.id.gemstone).performClick();

        Intent chooser = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(key("listserv"), chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(app.getPackageName(), uri.getAuthority());
        assertEquals("image/png", app.getContentResolver().getType(uri));
        // The shared copy is expected in the headache folder under the cache directory, named by
        // the last segment of the shared URI.
        File shared = new File(new File(app.getCacheDir(), key("headache")), uri.getLastPathSegment());
        assertEquals(color(2), BitmapFactory.decodeFile(shared.getPath()).getPixel(0, 0));
    }

    @Test
    public void withoutStoragePermissionSaveAndShareAskForItAndGoOnOnlyWhenGranted() throws Exception {
        equine gallery = launch();
        select(gallery, 1);
        gallery.findViewById(R.id.gandhik).performClick();

        assertEquals(STORAGE[0], shadowOf(gallery).getLastRequestedPermission().requestedPermissions[0]);
        // Drains any intent started so far, so the assertNull after the denial sees only what the
        // denial itself started.
        shadowOf(gallery).getNextStartedActivity();
        // The denied result must leave no file behind and start nothing; only the granted result
        // that follows completes the save.
        gallery.onRequestPermissionsResult(0, STORAGE, new int[]{PackageManager.PERMISSION_DENIED});
        assertFalse(saved(1).exists());
        assertNull(shadowOf(gallery).getNextStartedActivity());
        gallery.onRequestPermissionsResult(0, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(saved(1).exists());
        assertEquals(horror.class.getName(), shadowOf(gallery).getNextStartedActivity().getComponent().getClassName());

        gallery.findViewById(R.id.gemstone).performClick();
        assertEquals(STORAGE[0], shadowOf(gallery).getLastRequestedPermission().requestedPermissions[0]);
        // Discards one queued intent, and the next line then requires the queue to be empty, so
        // share has started no chooser before the grant arrives.
        shadowOf(gallery).getNextStartedActivity();
        assertNull(shadowOf(gallery).getNextStartedActivity());
        gallery.onRequestPermissionsResult(0, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(gallery).getNextStartedActivity().getAction());
    }
}
