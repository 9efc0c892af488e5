/*
 * Shows the tile-chooser toast, then cancels the dialog. Unlike the show and hide listeners, it
 * writes no preference and only dismisses the dialog.
 */
package com.renvibex.android.fakewindows8.v2.tiles;

import android.content.Context;
import android.content.DialogInterface;

import com.renvibex.android.fakewindows8.v2.R;
import com.renvibex.utils.ToastUtils;

public final class DialogCancelListener implements DialogInterface.OnClickListener {

	private final Context context;

	public DialogCancelListener(Context context) {
		this.context = context;
	}

	public final void onClick(DialogInterface dialog, int which) {
		ToastUtils.showToast(context,
				context.getString(R.string.toast_tile_chooser));
		dialog.cancel();
	}
}
