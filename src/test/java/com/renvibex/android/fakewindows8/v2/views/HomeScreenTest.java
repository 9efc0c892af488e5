package com.renvibex.android.fakewindows8.v2.views;

import static com.renvibex.android.fakewindows8.v2.TestSupport.idleUntil;
import static com.renvibex.android.fakewindows8.v2.TestSupport.installApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.widget.TableRow;
import android.widget.TextView;

import com.renvibex.android.fakewindows8.v2.R;
import com.renvibex.utils.b.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void installApps() {
        installApp("com.example.notes", "Notes");
        installApp("com.example.chess", "chess");
        installApp("com.example.radio", "Radio");
    }

    /** Starts the launcher activity of the manifest, as a tap on the launcher icon does. */
    static Main_ launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        ResolveInfo icon = context.getPackageManager().queryIntentActivities(intent, 0).get(0);
        Activity activity = Robolectric.buildActivity(
                Class.forName(icon.activityInfo.name).asSubclass(Activity.class), intent).setup().get();
        Main_ main = (Main_) activity;
        idleUntil(() -> installedTiles(main).size() > 0);
        return main;
    }

    /** The installed-app tiles of each row, as "row:package". */
    static List<String> installedTiles(Main main) {
        List<String> tiles = new ArrayList<String>();
        TableRow[] rows = {main.firstRow, main.secondRow, main.thirdRow};
        for (int r = 0; r < rows.length; r++) {
            for (int i = 0; i < rows[r].getChildCount(); i++) {
                Tile tile = (Tile) rows[r].getChildAt(i);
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
                if (("installed_" + packageName).equals(tile.primaryPackage)) {
                    return tile;
                }
            }
        }
        return null;
    }

    @Test
    public void opensWithATilePerVisibleAppAndTheAdminName() throws Exception {
        PrefsHelper.putBoolean(context, "com.example.radio", true);
        PrefsHelper.putString(context, "admin_name", "Ada");

        Main_ main = launch();

        // Sorted by label whatever the case, dealt over the rows in turn, hidden apps skipped.
        assertEquals(List.of("0:com.example.chess", "1:com.example.notes", "2:" + context.getPackageName()),
                installedTiles(main));
        Tile chess = tileOf(main, "com.example.chess");
        assertEquals("chess", chess.primaryTitleView.getText().toString());
        assertEquals(Color.parseColor("#A300AA"), chess.primaryColor);
        assertEquals("Ada", ((TextView) main.findViewById(R.id.txtUser)).getText().toString());
    }
}
