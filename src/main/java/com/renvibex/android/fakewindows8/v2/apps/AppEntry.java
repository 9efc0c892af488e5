/*
 * Holds one listed app's display label, icon and package name in final fields, set once by the
 * constructor.
 */
package com.renvibex.android.fakewindows8.v2.apps;

import android.graphics.drawable.Drawable;

public final class AppEntry {
	public final Drawable icon;
	public final String label;
	public final String packageName;

	public AppEntry(String label, Drawable icon, String packageName) {
		this.label = label;
		this.icon = icon;
		this.packageName = packageName;
	}
}
