/*
 * Background task started by Main_.loadTiles. It runs Main.loadTiles through superLoadTiles, whose
 * addTile calls are posted back to the UI handler.
 */
package com.renvibex.android.fakewindows8.v2.views;

import android.util.Log;

final class TilesLoaderRunnable implements Runnable {
    private final Main_ owner;

    TilesLoaderRunnable(final Main_ owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            this.owner.superLoadTiles();
        } catch (RuntimeException e) {
            Log.e("Main_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
