/*
 * Robolectric tests of the home screen activity Main_. Three apps are installed before each test,
 * and launch opens the screen through the launcher intent and waits for app tiles. The tests check
 * tile placement, the admin name dialog, the tile chooser, the buttons, back handling and error
 * reporting. Flags are written with PrefsHelper before a launch, and a fresh launch after a change
 * shows what the next load builds. App tiles are found by their primaryPackage, which is
 * installed_ followed by the package name.
 */
package com.renvibex.android.fakewindows8.v2.views;

import static com.renvibex.android.fakewindows8.v2.TestSupport.idle;
import static com.renvibex.android.fakewindows8.v2.TestSupport.idleUntil;
import static com.renvibex.android.fakewindows8.v2.TestSupport.installApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.graphics.Color;
import android.provider.Settings;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.renvibex.android.fakewindows8.v2.R;
import com.renvibex.android.fakewindows8.v2.TestSupport;
import com.renvibex.utils.b.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    /**
     * The application context shares its preferences with the activity, so flags set here are the
     * ones the screen reads.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void installApps() {
        installApp("com.example.notes", "Notes");
        // The lowercase label chess shows that sorting ignores case.
        installApp("com.example.chess", "chess");
        installApp("com.example.radio", "Radio");
    }

    /** Opens the home screen from the launcher and waits for its app tiles. */
    static Main_ launch() throws Exception {
        Main_ main = (Main_) TestSupport.launchHome();
        // Waits until at least one installed-app tile is present, for up to about five seconds.
        idleUntil(() -> installedTiles(main).size() > 0);
        return main;
    }

    /** The installed-app tiles of each row, as "row:package". */
    static List<String> installedTiles(Main main) {
        List<String> tiles = new ArrayList<String>();
        // Rows are indexed 0 to 2 in this order, and that index prefixes each entry.
        TableRow[] rows = {main.firstRow, main.secondRow, main.thirdRow};
        for (int r = 0; r < rows.length; r++) {
            for (int i = 0; i < rows[r].getChildCount(); i++) {
                // Every child of a row is cast to Tile, so any other kind of child would throw
                // ClassCastException.
                Tile tile = (Tile) rows[r].getChildAt(i);
                // Tiles with no package, or with one that lacks the installed_ prefix, are static
                // tiles and are skipped.
                if (tile.primaryPackage != null && tile.primaryPackage.startsWith("installed_")) {
                    tiles.add(r + ":" + tile.primaryPackage.substring("installed_".length()));
                }
            }
        }
        return tiles;
    }

    static Tile tileOf(Main main, String packageName) {
        for (TableRow row : new TableRow[] {main.firstRow, main.secondRow, main.thirdRow}) {
            for (int i = 0; i < row.getChildCount(); i++) {
                Tile tile = (Tile) row.getChildAt(i);
                // Returns the first match, or null when the package has no tile, as for a hidden
                // app.
                if (("installed_" + packageName).equals(tile.primaryPackage)) {
                    return tile;
                }
            }
        }
        return null;
    }

    @Test
    public void opensWithATilePerVisibleAppAndTheAdminName() throws Exception {
        // A true flag stored under a package name hides that app, so radio gets no tile.
        PrefsHelper.putBoolean(context, "com.example.radio", true);
        PrefsHelper.putString(context, "admin_name", "Ada");

        Main_ main = launch();

        // Sorted by label whatever the case, dealt over the rows in turn, hidden apps skipped.
        assertEquals(List.of("0:com.example.chess", "1:com.example.notes", "2:" + context.getPackageName()),
                installedTiles(main));
        Tile chess = tileOf(main, "com.example.chess");
        assertEquals("chess", chess.primaryTitleView.getText().toString());
        assertEquals(Color.parseColor("#A300AA"), chess.primaryColor);
        // The stored admin name appears in the user label.
        assertEquals("Ada", ((TextView) main.findViewById(R.id.txtUser)).getText().toString());
    }

    @Test
    public void editsTheAdminNameWithTheKeyboardShownAndHidden() throws Exception {
        PrefsHelper.putString(context, "admin_name", "Ada");
        Main_ main = launch();
        InputMethodManager keyboard = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

        // Clicking the name opens a dialog whose layout holds the input as its second child,
        // prefilled with the name and with the keyboard shown.
        main.findViewById(R.id.txtUser).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText input = (EditText) ((LinearLayout) shadowOf(dialog).getView()).getChildAt(1);
        assertEquals("Ada", input.getText().toString());
        assertTrue(shadowOf(keyboard).isSoftInputVisible());
        input.setText("Grace");
        // Positive saves the name, updates the label and hides the keyboard; the looper is drained
        // so the click's work finishes.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("Grace", PrefsHelper.getString(context, "admin_name"));
        assertEquals("Grace", main.userNameView.getText().toString());
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
        assertFalse(dialog.isShowing());

        // The user picture opens the same dialog, where negative discards the typed name.
        main.findViewById(R.id.imgUser).performClick();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) ((LinearLayout) shadowOf(dialog).getView()).getChildAt(1)).setText("Bob");
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals("Grace", PrefsHelper.getString(context, "admin_name"));
    }

    @Test
    public void choosingTilesStoresTheHiddenFlagsForTheNextLoad() throws Exception {
        Main_ main = launch();
        // The apps list checks the apps that are shown; index 1 is notes, sorted after chess.
        main.findViewById(R.id.btnApps).performClick();
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("notes", dialog.getListView().getAdapter().getItem(1).toString().toLowerCase());
        assertTrue(dialog.getListView().isItemChecked(1));

        // Each item click flips the stored hidden flag at once, before the dialog is confirmed:
        // first to true, then back to false.
        shadowOf(dialog).clickOnItem(1);
        assertTrue(PrefsHelper.getBoolean(context, "com.example.notes"));
        shadowOf(dialog).clickOnItem(1);
        assertFalse(PrefsHelper.getBoolean(context, "com.example.notes"));
        // Hiding chess makes the next launch deal notes, radio and this app over rows 0 to 2.
        shadowOf(dialog).clickOnItem(0);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(context.getString(R.string.toast_tile_chooser), ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());

        assertEquals(List.of("0:com.example.notes", "1:com.example.radio", "2:" + context.getPackageName()),
                installedTiles(launch()));
    }

    @Test
    public void longPressOnAnAppTileShowsOrHidesIt() throws Exception {
        Main_ main = launch();
        // On an app tile, negative hides the app and shows the chooser toast, and positive shows
        // it again.
        tileOf(main, "com.example.notes").primaryIconView.performLongClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(PrefsHelper.getBoolean(context, "com.example.notes"));
        assertEquals(context.getString(R.string.toast_tile_chooser), ShadowToast.getTextOfLatestToast());

        tileOf(main, "com.example.notes").primaryIconView.performLongClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(PrefsHelper.getBoolean(context, "com.example.notes"));

        // A static tile is not an app tile: a long press opens nothing.
        ShadowAlertDialog.reset();
        ((Tile) main.firstRow.getChildAt(0)).primaryIconView.performLongClick();
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void searchSettingsAndShareButtons() throws Exception {
        Main_ main = launch();
        // The search button is checked only through its log tag.
        main.findViewById(R.id.btnSearch).performClick();
        assertTrue(TestSupport.logged("SearchManager"));

        main.findViewById(R.id.btnSettings).performClick();
        // The settings button starts the system settings action.
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());

        main.findViewById(R.id.btnShare).performClick();
        // Share wraps a JPEG share intent in a chooser; the text holds the store details id of
        // this package, and the stream is a media store URI.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpeg", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=" + context.getPackageName()));
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM).toString().startsWith("content://media/"));

        // The media store refuses the picture: the text is shared alone.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) { return null; }
            public String getType(Uri uri) { return null; }
            // insert returns null, which is the refusal that leaves the share without a picture.
            public Uri insert(Uri uri, ContentValues values) { return null; }
            public int delete(Uri uri, String where, String[] args) { return 0; }
            public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
        });
        main.findViewById(R.id.btnShare).performClick();
        share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=" + context.getPackageName()));
        // With no stream URI, only the text is shared.
        assertEquals(null, share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void backRequestsAnAdAndFinishesUnlessAdsAreRemovedOrHidden() throws Exception {
        Main_ main = launch();
        // Back finishes the activity and requests an ad, which shows under the ad network's log
        // tag.
        main.onBackPressed();
        assertTrue(main.isFinishing());
        assertTrue(TestSupport.logged("AppBrain"));

        ShadowLog.clear();
        // With ads removed, back finishes without requesting an ad.
        PrefsHelper.putBoolean(context, "billing_ads_removed", true);
        main = launch();
        main.onBackPressed();
        assertTrue(main.isFinishing());
        assertFalse(TestSupport.logged("AppBrain"));

        PrefsHelper.putBoolean(context, "billing_ads_removed", false);
        // The hide_ads extra stores ads as removed when the activity is created, and back then
        // does not finish.
        main = Robolectric.buildActivity(Main_.class, new Intent().putExtra("hide_ads", true)).setup().get();
        assertTrue(PrefsHelper.getBoolean(context, "billing_ads_removed"));
        main.onBackPressed();
        assertFalse(main.isFinishing());
    }

    @Test
    public void showErrorToastsAndReportsAndTheTrackerSeesStartAndStop() throws Exception {
        org.robolectric.android.controller.ActivityController<Main_> controller =
                Robolectric.buildActivity(Main_.class).setup();
        // The tracker logs the start when the activity starts, as its first message under its tag.
        assertTrue(ShadowLog.getLogsForTag("EasyTracker").get(0).msg.equals("activityStart Main_"));
        // showError queues a toast with the common error text and writes a crash report; draining
        // the looper makes the toast visible.
        controller.get().showError(new IllegalStateException("broken"));
        idle();
        assertEquals(context.getString(R.string.common_error), ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowLog.getLogsForTag("ACRA").stream().anyMatch(l -> l.msg.startsWith("Writing crash report")));
        // Pause and stop make the tracker log the stop as its second message.
        controller.pause().stop();
        assertEquals("activityStop Main_", ShadowLog.getLogsForTag("EasyTracker").get(1).msg);
    }
}
