/*
 * Builds and caches one sorted list of installed apps that lack the system flag. getInstalledApps
 * scans the package manager only on the first call, or after refreshInstalledApps drops the cache.
 * Later calls return the same instance, whatever context they are given.
 */
package com.renvibex.android.fakewindows8.v2.apps;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AppList extends ArrayList<AppEntry> {
	private static AppList cache;

	public static AppList getInstalledApps(Context context) {
		if (cache == null) {
			cache = new AppList();
			PackageManager pm = context.getPackageManager();
			final List<PackageInfo> apps = pm.getInstalledPackages(0);
			for (int i = 0; i < apps.size(); i++) {
				PackageInfo p = apps.get(i);
				// Only apps that are not part of the system image
				if ((p.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != ApplicationInfo.FLAG_SYSTEM) {
					String label = p.applicationInfo.loadLabel(pm).toString();
					String packageName = p.packageName;
					Drawable icon = p.applicationInfo.loadIcon(pm);
					cache.add(new AppEntry(label, icon, packageName));
				}
			}
			// List positions follow this case-insensitive label order, and index-based callers
			// such as AppToggleListener rely on it.
			Collections.sort(cache, new AppLabelComparator());
		}
		return cache;
	}

	/**
	 * The old list is cleared in place before the rebuild, so anyone still holding the old
	 * reference sees an empty list, not the new one.
	 */
	public static AppList refreshInstalledApps(Context context) {
		if (cache != null) {
			cache.clear();
		}
		cache = null;
		return getInstalledApps(context);
	}

	private AppList() {

	}
}
