/*
 * Runnable that calls Games_.superLoadApps; a RuntimeException thrown there is logged under the
 * Games_ tag rather than rethrown to the running thread.
 */
package com.renvibex.android.fakewindows8.v2.views;

import android.util.Log;

final class GamesRefreshRunnable implements Runnable {
    GamesRefreshRunnable(Games_ base) {
        this.game = base;
    }

    public final void run() {
        try {
            this.game.superLoadApps();
        } catch (RuntimeException exception) {
            Log.e("Games_", "A runtime exception was thrown while executing code in a runnable", exception);
        }
    }

    final Games_ game;
}
