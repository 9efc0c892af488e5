package com.renvibex.android.fakewindows8.v2.views;

import android.util.Log;

import com.renvibex.android.fakewindows8.v2.apps.AppEntry;

/**
 * Passes the index and AppEntry fixed at construction to Games_.superAddTile; both are final, so
 * every run uses that same pair.
 */
final class GamesIndexedRunnable implements Runnable {
    GamesIndexedRunnable(Games_ base, int rowIndex, AppEntry entry) {
        this.game = base;
        this.index = rowIndex;
        this.item = entry;
    }

    public final void run() {
        try {
            this.game.superAddTile(this.index, this.item);
        } catch (RuntimeException exception) {
            Log.e("Games_", "A runtime exception was thrown while executing code in a runnable", exception);
        }
    }

    private final int index;

    private final AppEntry item;

    final Games_ game;
}
