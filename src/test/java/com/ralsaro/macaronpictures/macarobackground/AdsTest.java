/*
 * Checks the app's interstitial ads on Robolectric. Each test edits the stored config and
 * publishes it through launchWith, so a fresh process picks it up. It then launches a screen and
 * checks the dialog that stands for a shown ad, the toasts and the daily counters of
 * Interstitials. Preferences and counters persist within a test, so later checks build on earlier
 * ones.
 */
package com.ralsaro.macaronpictures.macarobackground;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

public class AdsTest extends AppRun {

    /** An ad slot: shows cap, cost, clicks cap, skip first, every, max responses, network, key. */
    String slot(String shows, String cost, String clicks, String network, String key) {
        // The network resolves through the preferences and falls back to itself, so nosuch reaches
        // the app unchanged; skip first 0, every 1 and a response cap of 100 are fixed.
        return shows + "," + cost + "," + clicks + ",0,1,100," + prefs().getString(network, network) + "," + key;
    }

    /**
     * A shown ad is an AlertDialog whose message is the network and placement, e.g. Unity
     * now-unity for key game#now-unity; null means no dialog yet.
     */
    static String shownAd() {
        AlertDialog ad = ShadowAlertDialog.getLatestAlertDialog();
        return ad == null ? null : shadowOf(ad).getMessage().toString();
    }

    @Test
    public void theConfigSwitchesAdsOffOrTurnsErrorToastsOn() throws Exception {
        // suggest at 0 switches ads off: the clearer flag goes false and even an immediate slot
        // shows nothing.
        RemoteConfig remote = config();
        long suggest = remote.suggest;
        remote.suggest = 0;
        remote.twentieth21 = slot("5", "0", "5", "seconds", "now");
        launchWith(remote);
        assertFalse(prefs().getBoolean("clearer", true));
        assertNull(shownAd());

        // Restoring suggest isolates the next change: behaviors set to the sailing value turns the
        // wall flag on.
        remote.suggest = suggest;
        remote.behaviors = key("sailing");
        launchWith(remote);
        assertTrue(prefs().getBoolean("wall", false));
        assertNull(shownAd());
    }

    @Test
    public void theImmediateSlotShowsAtOnceOnEachNetwork() throws Exception {
        RemoteConfig remote = config();
        // twentieth21 shows at launch; one show counts under both the parser and the vanilla keys.
        remote.twentieth21 = slot("5", "0", "5", "seconds", "now-admob");
        equine gallery = launchWith(remote);
        assertEquals("AdMob now-admob", shownAd());
        assertEquals(1, Interstitials.shownToday(gallery, key("parser")));
        assertEquals(1, Interstitials.shownToday(gallery, key("vanilla")));

        remote.twentieth21 = slot("5", "0", "5", "jumbo", "now-facebook");
        launchWith(remote);
        assertEquals("Facebook now-facebook", shownAd());

        remote.twentieth21 = slot("5", "0", "5", "erectile", "game#now-unity");
        launchWith(remote);
        assertEquals("Unity now-unity", shownAd());
        assertEquals(1, Interstitials.clickedToday(gallery, key("parser")));
        // Unity is ready now, so the next launch in this process shows its ad at once
        launch();
        assertEquals(2, Interstitials.clickedToday(gallery, key("parser")));
    }

    @Test
    public void aPreloadedAdShowsAfterDownstreamPlusFiveThumbnailsThenEveryIntel() throws Exception {
        RemoteConfig remote = config();
        // twentieth22 is preloaded at launch and shown as thumbnails are drawn, counted under the
        // tiles key.
        remote.twentieth22 = slot("5", "0", "5", "erectile", "game#scroll");
        equine gallery = launchWith(remote);
        assertTrue(Interstitials.isReady(gallery));
        Gallery recall = gallery.findViewById(R.id.recall);
        BaseAdapter thumbnails = (BaseAdapter) recall.getAdapter();

        gallery.thumbnailsShown = 0;
        // With downstream 10, views 1 to 15 show nothing and the 16th shows the ad; the modulo
        // keeps positions in the adapter's range.
        for (int i = 0; i < remote.downstream + 5; i++) {
            thumbnails.getView(i % thumbnails.getCount(), null, recall);
        }
        assertNull(shownAd());
        thumbnails.getView(0, null, recall);
        assertEquals("Unity scroll", shownAd());
        assertEquals(1, Interstitials.shownToday(gallery, key("tiles")));
        assertEquals(1, Interstitials.clickedToday(gallery, key("tiles")));
        // After a show, intel views pass silently and the next one shows again, e.g. a show on the
        // 4th view when intel is 3.
        for (int i = 0; i < remote.intel; i++) {
            thumbnails.getView(0, null, recall);
        }
        assertEquals(1, Interstitials.shownToday(gallery, key("tiles")));
        thumbnails.getView(0, null, recall);
        assertEquals(2, Interstitials.shownToday(gallery, key("tiles")));
    }

    @Test
    public void theDoneScreensSecondButtonShowsItsPreloadedAdThenCloses() throws Exception {
        RemoteConfig remote = config();
        // twentieth32 serves the done screen's second button, so the gallery has nothing ready.
        remote.twentieth32 = slot("5", "0", "5", "jumbo", "done-next");
        equine gallery = launchWith(remote);
        horror done = Robolectric.buildActivity(horror.class).setup().get();
        assertFalse(Interstitials.isReady(gallery));

        // The first click shows the ad and leaves the screen open; the second closes it.
        done.findViewById(R.id.expectancy).performClick();
        assertEquals("Facebook done-next", shownAd());
        assertFalse(done.isFinishing());
        done.findViewById(R.id.expectancy).performClick();
        assertTrue(done.isFinishing());
    }

    @Test
    public void aCostRunsTheCountdownThenTheAdShows() throws Exception {
        RemoteConfig remote = config();
        // A cost of 1500 starts the countdown activity for a result instead of showing the ad.
        remote.twentieth21 = slot("5", "1500", "5", "seconds", "cost");
        equine gallery = launchWith(remote);
        assertNull(shownAd());

        ShadowActivity.IntentForResult countdown = shadowOf(gallery).getNextStartedActivityForResult();
        ActivityController<filters> controller = Robolectric.buildActivity(filters.class, countdown.intent).setup();
        TextView text = (TextView) ((ViewGroup) ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        assertEquals(key("deeptanshu"), text.getText().toString());
        // Idling the cost's 1500 ms lets the countdown finish with RESULT_OK; handing that result
        // back to the gallery shows the ad.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertTrue(controller.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(controller.get()).getResultCode());

        shadowOf(gallery).receiveResult(countdown.intent, Activity.RESULT_OK, shadowOf(controller.get()).getResultIntent());
        assertEquals("AdMob cost", shownAd());
        assertEquals(key("irving"), key("aadesh"));
    }

    @Test
    public void aCountdownWithoutTimeStays() {
        // Built without an intent, the countdown has no time to run out and stays open.
        ActivityController<filters> controller = Robolectric.buildActivity(filters.class).setup();
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertFalse(controller.get().isFinishing());
    }

    @Test
    public void dailyCapsRatingAndMalformedSlotsWithholdTheAd() throws Exception {
        RemoteConfig remote = config();
        // A shows cap of 1: the second launch, in the same process, adds no show.
        remote.twentieth21 = slot("1", "0", "5", "seconds", "capped");
        equine gallery = launchWith(remote);
        assertEquals(1, Interstitials.shownToday(gallery, key("parser")));
        launch();
        assertEquals(1, Interstitials.shownToday(gallery, key("parser")));

        // A clicks cap of 0, a non-numeric clicks cap or skip first, and an empty response cap
        // each withhold the ad, leaving the capped dialog as the latest.
        for (String withheld : new String[]{slot("9", "0", "0", "seconds", "no-clicks-left"), "9,0,x,0,1,100,admob,malformed", "9,0,9,x,1,100,admob,malformed", "9,0,9,0,1,,admob,malformed"}) {
            remote.twentieth21 = withheld;
            launchWith(remote);
            assertEquals("AdMob capped", shownAd());
        }
        remote.twentieth21 = slot("9", "0", "9", "seconds", "rated");
        publish(remote);
        // dhanesh at 1, as the rate button stores it, withholds even a valid slot.
        prefs().edit().putLong("dhanesh", 1).commit();
        launch();
        assertEquals("AdMob capped", shownAd());
    }

    @Test
    public void skipFirstEveryAndResponseCapGateASlot() {
        equine gallery = Robolectric.buildActivity(equine.class).setup().get();
        boolean[] shown = new boolean[5];
        for (int i = 0; i < shown.length; i++) {
            // With skip first 1, every 2 and a cap of 100, the first call is skipped and every
            // second call after it is due.
            shown[i] = Interstitials.isDue(gallery, "gate", 1L, 2L, 100L);
        }
        assertEquals("[false, true, false, true, false]", Arrays.toString(shown));
        // A response cap equal to the stored count for the slot key is not due; one above it is.
        long responses = prefs().getLong("response" + key("parser"), 0);
        assertFalse(Interstitials.isDue(gallery, key("parser"), 0L, 1L, responses));
        assertTrue(Interstitials.isDue(gallery, key("parser"), 0L, 1L, responses + 1));
    }

    @Test
    public void withErrorToastsOnAnUnknownNetworkOrAnotherScreensAdToasts() throws Exception {
        RemoteConfig remote = config();
        remote.behaviors = key("sailing");
        // With error toasts on, the unknown network toasts the trays text as the done screen
        // opens; its click toasts again and closes.
        remote.twentieth32 = slot("5", "0", "5", "nosuch", "key");
        equine gallery = launchWith(remote);
        horror done = Robolectric.buildActivity(horror.class).setup().get();
        assertEquals(key("trays"), ShadowToast.getTextOfLatestToast());

        done.findViewById(R.id.expectancy).performClick();
        assertEquals(2, ShadowToast.shownToastCount());
        assertTrue(done.isFinishing());

        // Asking for a preloaded ad that never loaded toasts the inmate text instead of showing a
        // dialog.
        Interstitials.showPreloaded(gallery, 0, key("tiles"));
        assertEquals(key("inmate"), ShadowToast.getTextOfLatestToast());
        assertNull(shownAd());
    }
}
