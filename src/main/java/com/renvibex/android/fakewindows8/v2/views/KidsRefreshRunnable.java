/*
 * Runnable that calls Kids_.superLoadApps; a RuntimeException thrown there is logged under the
 * Kids_ tag rather than rethrown to the running thread.
 */
package com.renvibex.android.fakewindows8.v2.views;

import android.util.Log;

final class KidsRefreshRunnable implements Runnable {
    KidsRefreshRunnable(Kids_ base) {
        this.kids = base;
    }

    public final void run() {
        try {
            this.kids.superLoadApps();
        } catch (RuntimeException exception) {
            Log.e("Kids_", "A runtime exception was thrown while executing code in a runnable", exception);
        }
    }

    final Kids_ kids;
}
