/*
 * Checks that each home-screen tile starts the intent it should, and what happens when nothing can
 * handle that intent. tap() finds the slot holding a given key across Main's three rows and clicks
 * it. started() then takes the next started intent and flattens it into "action data component",
 * so expected targets can be written as plain strings. A Tile has primary, secondary and tertiary
 * slots, so one tile can carry up to three keys, and tap() checks all three.
 */
package com.renvibex.android.fakewindows8.v2.views;

import static com.renvibex.android.fakewindows8.v2.TestSupport.installApp;
import static com.renvibex.android.fakewindows8.v2.TestSupport.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TableRow;

import com.renvibex.utils.b.PrefsHelper;

import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TileTapTest {

    /** Taps the slot of the home screen's tile whose key is key. */
    private static void tap(Main main, String key) {
        for (TableRow row : new TableRow[] {main.firstRow, main.secondRow, main.thirdRow}) {
            for (int i = 0; i < row.getChildCount(); i++) {
                Tile tile = (Tile) row.getChildAt(i);
                View slot = key.equals(tile.primaryPackage) ? tile.primaryIconView
                        : key.equals(tile.secondaryPackage) ? tile.secondaryIconView
                        : key.equals(tile.tertiaryPackage) ? tile.tertiaryIconView : null;
                if (slot != null) {
                    slot.performClick();
                    return;
                }
            }
        }
        throw new AssertionError("no tile " + key);
    }

    /**
     * Returns null when nothing was started since the last call, because getNextStartedActivity
     * removes each intent it returns. Otherwise each missing part prints as "null", for example
     * "null null com.android.calendar.LaunchActivity" for an explicit component with no action or
     * data.
     */
    private static String started(Main main) {
        Intent intent = shadowOf(main).getNextStartedActivity();
        return intent == null ? null : intent.getAction() + " " + intent.getDataString() + " "
                + (intent.getComponent() == null ? null : intent.getComponent().getClassName());
    }

    @Test
    public void eachTileStartsItsTarget() throws Exception {
        // The first installed package becomes the skydrive tile's target, and the second gets its
        // own tile under the key installed_com.example.notes.
        installApp("com.dropbox.android", "Dropbox");
        installApp("com.example.notes", "Notes");
        Main_ main = HomeScreenTest.launch();
        String views = "com.renvibex.android.fakewindows8.v2.views.";
        // Both maps are TreeMaps, so keys are tapped in alphabetical order and a single equals
        // check reports every mismatched target at once.
        Map<String, String> targets = new TreeMap<String, String>();
        targets.put("maps", "android.intent.action.VIEW geo:0,0 null");
        targets.put("calendar", "null null com.android.calendar.LaunchActivity");
        targets.put("camera", "android.media.action.IMAGE_CAPTURE null null");
        targets.put("photos", "android.intent.action.VIEW content://media/external/images/media null");
        targets.put("store", "android.intent.action.VIEW market://search?q=pub:\"Sample Studio\" null");
        targets.put("weather", "null null com.accuweather.android");
        targets.put("settings", "android.settings.SETTINGS null null");
        targets.put("messenger", "android.intent.action.VIEW sms: null");
        targets.put("email", "android.intent.action.SEND null null");
        targets.put("contacts", "android.intent.action.VIEW content://contacts/people null");
        targets.put("finance", "android.intent.action.VIEW http://finance.google.com/ null");
        targets.put("internet", "android.intent.action.VIEW http://www.google.com/ null");
        targets.put("skydrive", "android.intent.action.MAIN null com.dropbox.android.Start");
        targets.put("music", "null null com.motorola.blur.music.DashboardActivity");
        targets.put("video", "android.intent.action.SEARCH null null");
        targets.put("games", "null null " + views + "Games_");
        targets.put("kids", "null null " + views + "Kids_");
        targets.put("desktop", "null null " + views + "Desktop_");
        targets.put("installed_com.example.notes", "android.intent.action.MAIN null com.example.notes.Start");
        Map<String, String> seen = new TreeMap<String, String>();
        for (String key : targets.keySet()) {
            tap(main, key);
            // Each tap's intent is taken right after it, so no intent carries over to the next
            // key's entry.
            seen.put(key, started(main));
        }
        assertEquals(targets, seen);
    }

    @Test
    public void whenNothingCanStartAnAdIsRequestedUnlessAdsAreRemoved() throws Exception {
        Main_ main = HomeScreenTest.launch();
        // With checkActivities on, starting an intent that no activity resolves throws instead of
        // being recorded, as on a device without a handler.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With no handler, maps starts nothing and falls back to requesting an ad, which is logged
        // under one of the two ad tags.
        tap(main, "maps");
        assertNull(started(main));
        assertTrue(logged("AppBrain") || logged("AdMob"));

        // The last intent of a list starts when none before it can.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "com.example.browser.Browse";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.google.com/search?q=Weather")), browser);
        // Clearing the log makes the ad check below reflect only the weather tap.
        ShadowLog.clear();
        tap(main, "weather");
        assertEquals("android.intent.action.VIEW http://www.google.com/search?q=Weather null", started(main));
        assertFalse(logged("AppBrain") || logged("AdMob"));

        // Once ads are marked removed, taps that start nothing also request no ad. Camera has no
        // handler, and skydrive's package is not installed in this test.
        PrefsHelper.putBoolean(RuntimeEnvironment.getApplication(), "billing_ads_removed", true);
        tap(main, "camera");
        tap(main, "skydrive");
        assertNull(started(main));
        assertFalse(logged("AppBrain") || logged("AdMob"));
    }
}
