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
            this.parent.kids.superShowError(this.error);
        } catch (RuntimeException exception) {
            Log.e("Kids_", "A runtime exception was thrown while executing code in a runnable", exception);
        }
    }

    private final Exception error;

    final KidsErrorPoster parent;
}
