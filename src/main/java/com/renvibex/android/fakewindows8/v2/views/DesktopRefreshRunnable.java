/*
 * Runnable that calls Desktop_.superUpdateClock; a RuntimeException thrown there is logged under
 * the Desktop_ tag instead of reaching whatever thread runs it.
 */
package com.renvibex.android.fakewindows8.v2.views;

import android.util.Log;

final class DesktopRefreshRunnable implements Runnable {
    DesktopRefreshRunnable(Desktop_ base) {
        this.desktop = base;
    }

    public final void run() {
        try {
            this.desktop.superUpdateClock();
        } catch (RuntimeException exception) {
            Log.e("Desktop_", "A runtime exception was thrown while executing code in a runnable", exception);
        }
    }

    final Desktop_ desktop;
}
