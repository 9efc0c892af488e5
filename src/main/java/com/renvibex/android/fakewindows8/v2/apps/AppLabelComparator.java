package com.renvibex.android.fakewindows8.v2.apps;

import java.util.Comparator;

public final class AppLabelComparator implements Comparator<AppEntry> {

	/**
	 * {@inheritDoc}
	 */
	public final int compare(AppEntry a, AppEntry b) {
		// Compares labels ignoring case, using the default locale. A null label throws.
		return a.label.toLowerCase().compareTo(b.label.toLowerCase());
	}

}
