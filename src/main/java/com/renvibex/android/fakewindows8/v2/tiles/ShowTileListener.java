/*
 * Stores false under the given package key, the same value AppToggleListener writes for a checked
 * app, then shows the tile-chooser toast. The key comes from TileChooserDialog without its prefix.
 */
package com.renvibex.android.fakewindows8.v2.tiles;

import android.content.Context;
import android.content.DialogInterface;

import com.renvibex.android.fakewindows8.v2.R;
import com.renvibex.utils.ToastUtils;
import com.renvibex.utils.b.PrefsHelper;

final class ShowTileListener implements DialogInterface.OnClickListener {

	private final Context context;
	private final String cleanedKey;

	ShowTileListener(Context context, String cleanedKey) {
		this.context = context;
		this.cleanedKey = cleanedKey;
	}

	public final void onClick(DialogInterface dialog, int which) {
		PrefsHelper.putBoolean(context, cleanedKey, false);
		ToastUtils.showToast(context,
				context.getString(R.string.toast_tile_chooser));
	}
}
