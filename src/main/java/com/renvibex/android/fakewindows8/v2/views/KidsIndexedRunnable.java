package com.renvibex.android.fakewindows8.v2.views;

import android.util.Log;

import com.renvibex.android.fakewindows8.v2.apps.AppEntry;

/**
 * Freezes an index and AppEntry at construction and hands both to Kids_.superAddTile when run;
 * exceptions there are logged, not rethrown.
 */
final class KidsIndexedRunnable implements Runnable {
    KidsIndexedRunnable(Kids_ base, int rowIndex, AppEntry entry) {
        this.kids = base;
        this.index = rowIndex;
        this.item = entry;
    }

    public final void run() {
        try {
            this.kids.superAddTile(this.index, this.item);
        } catch (RuntimeException exception) {
            Log.e("Kids_", "A runtime exception was thrown while executing code in a runnable", exception);
        }
    }

    private final int index;

    private final AppEntry item;

    final Kids_ kids;
}
