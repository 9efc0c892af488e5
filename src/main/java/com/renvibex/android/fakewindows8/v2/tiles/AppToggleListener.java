/*
 * Records an app choice from a multi-choice dialog. The `which` value indexes the cached
 * installed-app list, so the dialog's items must be in AppList order. The inverse of isChecked is
 * stored under that app's package name, so checking an app stores false.
 */
package com.renvibex.android.fakewindows8.v2.tiles;

import android.content.Context;
import android.content.DialogInterface;

import com.renvibex.android.fakewindows8.v2.apps.AppEntry;
import com.renvibex.android.fakewindows8.v2.apps.AppList;
import com.renvibex.utils.b.PrefsHelper;

public final class AppToggleListener implements
		DialogInterface.OnMultiChoiceClickListener {
	private final Context context;

	public AppToggleListener(Context context) {
		this.context = context;
	}

	public final void onClick(DialogInterface dialog, int which, boolean isChecked) {
		AppEntry e = AppList.getInstalledApps(context).get(which);
		PrefsHelper.putBoolean(context, e.packageName, !isChecked);
	}

}
