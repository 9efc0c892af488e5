/*
 * Shows a two-button dialog for one installed-app tile. The positive button goes to
 * ShowTileListener and stores false under the app's package name; the negative button goes to
 * HideTileListener and stores true. The dialog body is a vertical layout holding one title text
 * view.
 */
package com.renvibex.android.fakewindows8.v2.tiles;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvibex.android.fakewindows8.v2.R;

public final class TileChooserDialog {

	public static void showTileChooser(final Context context, final String key) {
		// Both listeners get the key without its prefix: for example "installed_com.example.app"
		// becomes "com.example.app", the same key AppToggleListener writes.
		String cleanedKey = key.replace("installed_",
				"");
		final String title = context.getString(R.string.tile_chooser_single);
		final String btnShow = context.getString(R.string.common_show);
		final String btnHide = context.getString(R.string.common_hide);
		final DialogInterface.OnClickListener showTileListener = new ShowTileListener(context,
				cleanedKey);
		final DialogInterface.OnClickListener hideTileListener = new HideTileListener(context,
				cleanedKey);

		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		LinearLayout ll = new LinearLayout(context);
		ll.setOrientation(LinearLayout.VERTICAL);
		TextView tv = new TextView(context);
		tv.setText(title);
		tv.setTextSize(20);
		ll.addView(tv);
		builder.setView(ll);
		builder.setPositiveButton(btnShow, showTileListener);
		builder.setNegativeButton(btnHide, hideTileListener);
		builder.show();
	}
}
