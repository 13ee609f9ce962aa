/*
 * Checks the done screen and the more-apps screen. It covers their preference-driven texts, which
 * buttons show after repeated wallpaper sets, and where rating leads before and after the user has
 * rated. It also checks when the done screen closes itself and the store tiles and share action of
 * academics.
 */
package com.ralsaro.macaronpictures.macarobackground;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class ScreensTest extends AppRun {

    String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Each click on edison sets a wallpaper; the done screen is then built from an intent the
     * gallery started.
     */
    horror doneAfterSettingWallpapers(int times) throws Exception {
        equine gallery = launch();
        for (int i = 0; i < times; i++) {
            gallery.findViewById(R.id.edison).performClick();
        }
        return Robolectric.buildActivity(horror.class, shadowOf(gallery).getNextStartedActivity()).setup().get();
    }

    /**
     * Consumes the next intent the screen started, so repeated calls do not return the same one.
     */
    Intent next(android.app.Activity screen) {
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void theDoneScreenShowsTheMessageTheTextsAndTheRatingPrompt() throws Exception {
        horror done = doneAfterSettingWallpapers(1);

        // Every label of the done screen comes from a preference value, and both the clinically
        // view and the second button start visible.
        assertEquals(key("samarth"), text(done, R.id.tides));
        assertEquals(key("fremont"), text(done, R.id.servicing));
        assertEquals(key("cvsroot"), text(done, R.id.balgopal));
        assertEquals(key("dusty"), text(done, R.id.rajdeep));
        assertEquals(key("upcoming"), text(done, R.id.expectancy));
        assertEquals(View.VISIBLE, done.findViewById(R.id.clinically).getVisibility());
        assertEquals(View.VISIBLE, done.findViewById(R.id.expectancy).getVisibility());
    }

    @Test
    public void pastTheThresholdsTheSecondButtonHidesAndTheFirstIsCentred() throws Exception {
        // One set past jackets hides the second button, centres the first after clearing its right
        // alignment, and records 1 under shuddhashil.
        horror done = doneAfterSettingWallpapers((int) config().jackets + 1);

        assertEquals(View.GONE, done.findViewById(R.id.expectancy).getVisibility());
        int[] rules = ((RelativeLayout.LayoutParams) done.findViewById(R.id.rajdeep).getLayoutParams()).getRules();
        // getRules holds RelativeLayout.TRUE for a rule that is set and 0 for one that is cleared.
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.CENTER_IN_PARENT]);
        assertEquals(0, rules[RelativeLayout.ALIGN_PARENT_RIGHT]);
        assertEquals(1, prefs().getLong("shuddhashil", 0));
    }

    @Test
    public void rateOpensTheStorePageThenTheMoreAppsScreen() throws Exception {
        horror done = doneAfterSettingWallpapers(1);
        // The first rate click opens the store page built from protest and the package name, and
        // stores dhanesh as 1; the second opens the more-apps screen.
        done.findViewById(R.id.rajdeep).performClick();
        assertEquals(Uri.parse(key("protest") + app.getPackageName()), next(done).getData());
        assertEquals(1, prefs().getLong("dhanesh", 0));

        done.findViewById(R.id.rajdeep).performClick();
        assertEquals(academics.class.getName(), next(done).getComponent().getClassName());
    }

    @Test
    public void rateUsesTheStoreAppWhenItAnswersTheLink() throws Exception {
        horror done = doneAfterSettingWallpapers(1);
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.name = "Store";
        store.activityInfo.applicationInfo = new ApplicationInfo();
        store.activityInfo.packageName = store.activityInfo.applicationInfo.packageName = key("internally");
        Uri page = Uri.parse(key("ahilan") + app.getPackageName());
        // Registering a resolver for the ahilan page makes the rate intent carry that store
        // package as its component.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, page), store);

        done.findViewById(R.id.rajdeep).performClick();
        Intent opened = next(done);
        assertEquals(page, opened.getData());
        assertEquals(key("internally"), opened.getComponent().getPackageName());
    }

    @Test
    public void onceRatedTheLoreRuleOpensTheMadeLink() throws Exception {
        RemoteConfig remote = config();
        remote.lore = key("resistant");
        launchWith(remote);
        // Once rated, with lore set to the resistant value, the rate button opens the link joined
        // from problem and made.
        prefs().edit().putLong("dhanesh", 1).commit();
        horror done = Robolectric.buildActivity(horror.class).setup().get();

        done.findViewById(R.id.rajdeep).performClick();
        Intent link = next(done);
        assertEquals(Uri.parse(key("problem") + key("made")), link.getData());
        // Masking with the half value checks that every bit of that flag is set, whatever other
        // flags the intent has; aadesh then holds the admissions value.
        assertEquals(Integer.parseInt(key("half")), link.getFlags() & Integer.parseInt(key("half")));
        assertEquals(key("admissions"), key("aadesh"));
    }

    @Test
    public void theDoneScreenStaysOnlyWhenComingBackFromItsOwnStepsAndCloses() throws Exception {
        launch();
        ActivityController<horror> controller = Robolectric.buildActivity(horror.class).setup();
        // A resume while aadesh lacks the admissions value leaves the screen open; once it holds
        // that value, the next resume finishes it.
        controller.pause().resume();
        assertFalse(controller.get().isFinishing());
        prefs().edit().putString("aadesh", key("admissions")).commit();
        controller.pause().resume();
        assertTrue(controller.get().isFinishing());

        horror done = Robolectric.buildActivity(horror.class).setup().get();
        // The directv button closes the done screen.
        done.findViewById(R.id.directv).performClick();
        assertTrue(done.isFinishing());
    }

    @Test
    public void moreAppsOpensBeforeTheConfigIsSaved() {
        launch();
        // Removing the line preference leaves no saved config, and academics still opens.
        prefs().edit().remove("line").commit();
        academics more = Robolectric.buildActivity(academics.class).setup().get();
        assertFalse(more.isFinishing());
    }

    @Test
    public void moreAppsShowsEightTilesThatOpenTheirStorePagesAndSharesALink() {
        launch();
        academics more = Robolectric.buildActivity(academics.class).setup().get();
        // Each row lists a tile's click target, its name label and its shared second label, in the
        // same order as names and packages.
        int[][] tiles = {{R.id.tres, R.id.toxins, R.id.champak}, {R.id.amiga, R.id.matches, R.id.planar},
                {R.id.renew, R.id.opinion, R.id.ideal}, {R.id.grin, R.id.nudist, R.id.gypsy},
                {R.id.partially, R.id.cops, R.id.vilok}, {R.id.tetris, R.id.sheikh, R.id.mall},
                {R.id.cease, R.id.heavier, R.id.binding}, {R.id.postponed, R.id.make, R.id.pranay}};
        String[] names = {"middleton", "proposals", "wells", "motorized", "locality", "jacob", "pixels", "sukumaran"};
        String[] packages = {"viewed", "stimulated", "hypothesis", "walnut", "dhinanta", "shambhu", "badger", "terms"};

        assertEquals(key("purse"), text(more, R.id.originated));
        for (int i = 0; i < tiles.length; i++) {
            assertEquals(key(names[i]), text(more, tiles[i][1]));
            assertEquals(key("bermuda"), text(more, tiles[i][2]));
            more.findViewById(tiles[i][0]).performClick();
            // A tile click opens the store page of the package stored under the matching packages
            // entry.
            assertEquals(Uri.parse(key("protest") + key(packages[i])), next(more).getData());
        }

        // Sharing sends the app's store-page link with the MIME type stored under wait; repec then
        // closes the screen.
        assertTrue(shadowOf(more).clickMenuItem(R.id.action_share));
        Intent share = next(more);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(key("wait"), share.getType());
        assertEquals(key("protest") + app.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));
        more.findViewById(R.id.repec).performClick();
        assertTrue(more.isFinishing());
    }
}
