/*
 * Second stage of error delivery, run from Desktop_'s handler after DesktopErrorPoster posts it;
 * it reaches Desktop_ through the poster and passes the stored exception to superShowError.
 */
package com.renvibex.android.fakewindows8.v2.views;

import android.util.Log;

final class DesktopErrorReporter implements Runnable {
    DesktopErrorReporter(DesktopErrorPoster poster, Exception exception) {
        this.parent = poster;
        this.error = exception;
    }

    public final void run() {
        try {
            this.parent.desktop.superShowError(this.error);
        } catch (RuntimeException exception) {
            Log.e("Desktop_", "A runtime exception was thrown while executing code in a runnable", exception);
        }
    }

    private final Exception error;

    final DesktopErrorPoster parent;
}
