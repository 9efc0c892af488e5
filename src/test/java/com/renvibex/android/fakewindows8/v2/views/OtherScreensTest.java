/*
 * Robolectric tests for the three secondary screens, Desktop_, Games_ and Kids_. Each test first
 * checks what its own screen shows, then hands the class to checkScreen, which builds fresh
 * instances and runs the toolbar, error, tracker, Home and Back checks that all three share. Tile
 * rows and the clock fill after setup, so the tests wait with idleUntil before counting children
 * or reading text. tiles() turns a row into one space-separated key string so a whole row can be
 * compared in one assert. ShadowLog is cleared partway through checkScreen so that later log
 * checks see only lines written after that point.
 */
package com.renvibex.android.fakewindows8.v2.views;

import static com.renvibex.android.fakewindows8.v2.TestSupport.idle;
import static com.renvibex.android.fakewindows8.v2.TestSupport.idleUntil;
import static com.renvibex.android.fakewindows8.v2.TestSupport.installApp;
import static com.renvibex.android.fakewindows8.v2.TestSupport.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.widget.TableRow;
import android.widget.TextView;

import com.renvibex.android.fakewindows8.v2.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {

    /** The buttons, Back, errors and the tracker, alike on the three screens. */
    private static void checkScreen(Class<? extends Activity> screenClass) {
        // setup() runs create, start and resume, so by the next line the tracker has logged
        // "activityStart " followed by the simple class name, for example "activityStart
        // Desktop_".
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screenClass).setup();
        Activity screen = controller.get();
        String name = screenClass.getSimpleName();
        assertTrue(ShadowLog.getLogsForTag("EasyTracker").stream().anyMatch(l -> l.msg.equals("activityStart " + name)));

        screen.findViewById(R.id.btnSettings).performClick();
        // getNextStartedActivity removes the intent it returns from the queue, so the Share check
        // below sees only the intent from its own click.
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(screen).getNextStartedActivity().getAction());
        screen.findViewById(R.id.btnShare).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(screen).getNextStartedActivity().getAction());
        // Clearing here makes logged("SearchManager") prove the Search click wrote the line, and
        // also empties the tracker lines, so the check after stop() needs a fresh one.
        ShadowLog.clear();
        screen.findViewById(R.id.btnSearch).performClick();
        assertTrue(logged("SearchManager"));

        ((com.renvibex.utils.views.CommonActivity) screen).showError(new IllegalStateException("broken"));
        // The error toast is posted to the main looper rather than shown at once, so the looper
        // must run before the toast text can be read.
        idle();
        assertEquals(screen.getString(R.string.common_error), ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowLog.getLogsForTag("ACRA").stream().anyMatch(l -> l.msg.startsWith("Writing crash report")));

        // Asserting false first ensures that the finishing state checked after the Home click
        // comes from the click itself.
        assertFalse(screen.isFinishing());
        screen.findViewById(R.id.btnHome).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(R.anim.common_alpha_in, shadowOf(screen).getPendingTransitionEnterAnimationResourceId());
        // The log was cleared before the Search click, so this check passes only if pausing and
        // stopping writes a new tracker line.
        controller.pause().stop();
        assertTrue(logged("EasyTracker"));

        // A new instance is needed because the first one is already finishing; Back must close it
        // with the alpha-out exit animation, while Home uses the alpha-in enter animation.
        Activity again = Robolectric.buildActivity(screenClass).setup().get();
        again.onBackPressed();
        assertTrue(again.isFinishing());
        assertEquals(R.anim.common_alpha_out, shadowOf(again).getPendingTransitionExitAnimationResourceId());
    }

    /**
     * Joins each child's primaryPackage with single spaces, and trim drops the trailing space, so
     * a row holding keys a and b gives "a b" and an empty row gives "". A child that is not a Tile
     * makes the cast throw.
     */
    private static String tiles(TableRow row) {
        StringBuilder keys = new StringBuilder();
        for (int i = 0; i < row.getChildCount(); i++) {
            keys.append(((Tile) row.getChildAt(i)).primaryPackage).append(' ');
        }
        return keys.toString().trim();
    }

    @Test
    public void desktopShowsTheClock() throws Exception {
        // The controller is kept so the lifecycle can be driven to destroy later in the test.
        ActivityController<Desktop_> controller = Robolectric.buildActivity(Desktop_.class).setup();
        Desktop_ desktop = controller.get();
        TextView clock = desktop.findViewById(R.id.txtDateTime);
        // The clock text is set after setup, so the test waits until the view holds any text
        // before matching it.
        idleUntil(() -> clock.getText().length() > 0);
        // The pattern accepts a 12-hour time with a two-digit hour and minute, for example "09:05
        // PM". The failure message shows the actual text.
        assertTrue(clock.getText().toString(), clock.getText().toString().matches("(0[1-9]|1[0-2]):[0-5][0-9] (AM|PM)"));
        // One clock thread at a time: a new layout stops the old one, and so does closing the screen.
        Thread first = desktop.clockThread;
        // Setting the layout again must stop the thread captured just before. The join waits at
        // most one second, so a thread that never ends fails the assert instead of hanging the
        // run.
        desktop.setContentView(R.layout.desktop);
        first.join(1000);
        assertFalse(first.isAlive());
        // Destroying the screen must also stop the thread that the second layout started, which is
        // the one now in clockThread.
        controller.pause().stop().destroy();
        desktop.clockThread.join(1000);
        assertFalse(desktop.clockThread.isAlive());
        checkScreen(Desktop_.class);
    }

    @Test
    public void gamesShowsItsTwentyFiveTilesOverThreeRows() throws Exception {
        // Registers an installed package whose label is expected as the title of the first tile in
        // the second row.
        installApp("com.renvibex.android.cointoss", "Coin Flip");
        Games_ games = Robolectric.buildActivity(Games_.class).setup().get();
        // The test waits until the third row holds 8 tiles and then checks the other two rows: 9 +
        // 8 + 8 gives the twenty-five tiles in the test's name.
        idleUntil(() -> games.thirdRow.getChildCount() == 8);
        assertEquals(9, games.firstRow.getChildCount());
        assertEquals(8, games.secondRow.getChildCount());
        assertTrue(tiles(games.firstRow).startsWith("mdb_com.renvibex.android.airhorn mdb_com.renvibex.android.easyloan"));
        assertEquals("Coin Flip", ((Tile) games.secondRow.getChildAt(0)).primaryTitleView.getText().toString());

        ((Tile) games.firstRow.getChildAt(0)).primaryIconView.performClick();
        assertEquals("market://details?id=com.renvibex.android.airhorn", shadowOf(games).getNextStartedActivity().getDataString());
        ((Tile) games.secondRow.getChildAt(0)).primaryIconView.performClick();
        // The installed package's tile launches its component directly instead of opening the
        // store.
        assertEquals("com.renvibex.android.cointoss.Start", shadowOf(games).getNextStartedActivity().getComponent().getClassName());
        checkScreen(Games_.class);
    }

    @Test
    public void kidsShowsItsSixTiles() throws Exception {
        Kids_ kids = Robolectric.buildActivity(Kids_.class).setup().get();
        // This screen's grid is 2 + 2 + 2, the six tiles in the test's name, and the test waits on
        // the third row before checking the first two.
        idleUntil(() -> kids.thirdRow.getChildCount() == 2);
        assertEquals("pbs_com.pbs.android.animalssounds pbs_com.pbs.android.musicinstrument", tiles(kids.firstRow));
        assertEquals(2, kids.secondRow.getChildCount());
        ((Tile) kids.thirdRow.getChildAt(1)).primaryIconView.performClick();
        // The second tile of the third row is not installed, so tapping it asks the store for its
        // package.
        assertEquals("market://details?id=com.pbs.android.animalpuzzle2", shadowOf(kids).getNextStartedActivity().getDataString());
        checkScreen(Kids_.class);
    }
}
