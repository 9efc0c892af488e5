/*
 * Carries one addTile request from Main_.addTile onto the handler queue. When it runs it calls
 * superAddTile, so Main.addTile builds the view, and runtime exceptions are only logged.
 */
package com.renvibex.android.fakewindows8.v2.views;

import android.util.Log;

import com.renvibex.android.fakewindows8.v2.apps.AppEntry;

final class TileAddRunnable implements Runnable {
	
    private final Main_ owner;
	
	private final int rowIndex;
	private final AppEntry tile;

    TileAddRunnable(final Main_ owner, final int rowIndex, final AppEntry tile) {
        this.owner = owner;
		this.rowIndex = rowIndex;
        this.tile = tile;
    }

    @Override
    public final void run() {
        try {
            this.owner.superAddTile(this.rowIndex, this.tile);
        } catch (RuntimeException e) {
            Log.e("Main_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }

}
