package com.renvibex.android.fakewindows8.v2.views;

import android.util.Log;

/**
 * Runs on the Desktop_ handler after DesktopErrorPoster posts it, and reaches the Desktop_ through
 * the poster rather than a field of its own.
 */
final class DesktopErrorReporter implements Runnable {
    DesktopErrorReporter(DesktopErrorPoster poster, Exception exception) {
        this.parent = poster;
        this.error = exception;
    }

    public final void run() {
        try {
            Desktop_ localDesktopBase = this.parent.desktop;
            Exception localException = this.error;
            localDesktopBase.superShowError(localException);
            return;
        } catch (RuntimeException exception) {
            Log.e("Desktop_", "A runtime exception was thrown while executing code in a runnable", exception);
            return;
        }
    }

    private final Exception error;

    final DesktopErrorPoster parent;
}
