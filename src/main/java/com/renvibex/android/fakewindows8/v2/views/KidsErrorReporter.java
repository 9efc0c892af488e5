package com.renvibex.android.fakewindows8.v2.views;

import android.util.Log;

/**
 * Posted by KidsErrorPoster, it reaches Kids_ through the poster's field and hands the saved
 * exception to Kids_.superShowError.
 */
final class KidsErrorReporter implements Runnable {
    KidsErrorReporter(KidsErrorPoster poster, Exception exception) {
        this.parent = poster;
        this.error = exception;
    }

    public final void run() {
        try {
            Kids_ game = this.parent.game;
            Exception err = this.error;
            game.superShowError(err);
            return;
        } catch (RuntimeException exception) {
            Log.e("Kids_", "A runtime exception was thrown while executing code in a runnable", exception);
            return;
        }
    }

    private final Exception error;

    final KidsErrorPoster parent;
}
