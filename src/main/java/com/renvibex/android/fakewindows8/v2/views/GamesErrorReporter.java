package com.renvibex.android.fakewindows8.v2.views;

import android.util.Log;

/**
 * Second stage of error delivery, posted by GamesErrorPoster; it gets the Games_ from the poster
 * and passes the stored exception to superShowError.
 */
final class GamesErrorReporter implements Runnable {
    GamesErrorReporter(GamesErrorPoster poster, Exception exception) {
        this.parent = poster;
        this.error = exception;
    }

    public final void run() {
        try {
            this.parent.game.superShowError(this.error);
        } catch (RuntimeException exception) {
            Log.e("Games_", "A runtime exception was thrown while executing code in a runnable", exception);
        }
    }

    private final Exception error;

    final GamesErrorPoster parent;
}
