package com.renvibex.android.fakewindows8.v2.views;

import android.util.Log;

final class GamesErrorPoster implements Runnable {
    GamesErrorPoster(Games_ base, Exception exception) {
        this.game = base;
        this.error = exception;
    }

    public final void run() {
        try {
            // Handles nothing itself: it wraps the error in a GamesErrorReporter and queues that
            // on game.handler_ for later execution.
            this.game.handler_.post(new GamesErrorReporter(this, this.error));
        } catch (RuntimeException exception) {
            Log.e("Games_", "A runtime exception was thrown while executing code in a runnable", exception);
        }
    }

    private final Exception error;

    final Games_ game;
}
