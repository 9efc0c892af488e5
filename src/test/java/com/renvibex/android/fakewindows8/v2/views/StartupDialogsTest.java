/*
 * Tests the two dialogs that can appear when Main_ starts: a rate prompt that depends on a launch
 * count kept in preferences, and a change log shown once per version. start() resets ShadowDialog
 * before each launch, so getLatestDialog reflects only that launch. Preferences written through
 * PrefsHelper persist across start() calls within one test, which is how the count builds up from
 * launch to launch. The keys are spelled out here and must match the ones the screen uses.
 */
package com.renvibex.android.fakewindows8.v2.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.widget.CheckBox;
import android.widget.TextView;

import com.renvibex.android.fakewindows8.v2.R;
import com.renvibex.utils.RateViewIds;
import com.renvibex.utils.b.PrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartupDialogsTest {

    /**
     * This is the application context, so preferences written here are read by the activity that
     * start() builds.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    private Main_ start() {
        // Without this reset, a dialog from an earlier launch would still count as the latest one
        // and the null checks would fail.
        ShadowDialog.reset();
        return Robolectric.buildActivity(Main_.class).setup().get();
    }

    @Test
    public void rateDialogShowsAtTheSecondCountedStart() {
        // Setting both flags makes the following starts ordinary launches, neither a first install
        // nor an update, so no change log competes with the rate dialog.
        PrefsHelper.putBoolean(context, "application_first_install", true);
        PrefsHelper.putBoolean(context, "show_version_update_2.0", true);
        start();
        assertNull(ShadowDialog.getLatestDialog());

        // The second counted start shows the rate dialog, and the count then reads 0.
        Main_ main = start();
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        String text = ((TextView) rate.findViewById(RateViewIds.rateText)).getText().toString();
        assertTrue(text.contains(context.getString(R.string.app_name)));
        assertEquals(0, PrefsHelper.getInt(context, "rate_launchcount"));
        // The rate button opens the store page built from the package_name string and closes the
        // dialog.
        rate.findViewById(RateViewIds.rateButton).performClick();
        assertEquals("market://details?id=" + context.getString(R.string.package_name),
                shadowOf(main).getNextStartedActivity().getDataString());
        assertFalse(rate.isShowing());

        // With the count back at 0, one start passes without a dialog and the next one shows it
        // again.
        start();
        assertNull(ShadowDialog.getLatestDialog());
        start();
        rate = ShadowDialog.getLatestDialog();
        ((CheckBox) rate.findViewById(RateViewIds.dontShowAgainCheckBox)).setChecked(true);
        assertTrue(PrefsHelper.getBoolean(context, "rate_dontshowagain"));
        rate.findViewById(RateViewIds.dismissButton).performClick();
        assertFalse(rate.isShowing());
        // These two starts would otherwise reach the showing point again; with the flag set they
        // stay silent.
        start();
        start();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void changeLogShowsOnceAfterAnUpdateAndNotAtTheFirstInstall() {
        // A first install shows no dialog, yet it sets both flags, so the next launch is treated
        // as neither new nor updated.
        start();
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(PrefsHelper.getBoolean(context, "application_first_install"));
        assertTrue(PrefsHelper.getBoolean(context, "show_version_update_2.0"));

        // As after an update: the flag of the new version is not stored yet.
        PrefsHelper.putBoolean(context, "show_version_update_2.0", false);
        // The change log's title is the version string and its body is the change_log resource;
        // showing it also stores the version flag.
        start();
        AlertDialog changeLog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(changeLog.isShowing());
        assertEquals("2.0", shadowOf(changeLog).getTitle().toString());
        assertEquals(context.getString(R.string.change_log), shadowOf(changeLog).getMessage().toString());
        assertTrue(PrefsHelper.getBoolean(context, "show_version_update_2.0"));
        // A pending update does not count towards the rate dialog.
        assertEquals(-1, PrefsHelper.getInt(context, "rate_launchcount"));

        // The stored flag keeps the change log from returning, and this start does not bring up
        // the rate dialog either.
        start();
        assertNull(ShadowDialog.getLatestDialog());
    }
}
