package com.renvibex.android.fakewindows8.v2.apps;

import java.util.Comparator;

public final class AppLabelComparator implements Comparator {

	/**
	 * {@inheritDoc}
	 */
	public final int compare(Object a, Object b) {
		AppEntry ai = (AppEntry) a;
		AppEntry ag = (AppEntry) b;
		// Compares labels ignoring case, using the default locale. A null label, or an argument
		// that is not an AppEntry, throws.
		return ai.label.toLowerCase().compareTo(ag.label.toLowerCase());
	}

}
