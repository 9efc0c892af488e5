package com.renvibex.android.fakewindows8.v2.views;

import android.util.Log;

final class DesktopErrorPoster implements Runnable {
    DesktopErrorPoster(Desktop_ base, Exception exception) {
        this.desktop = base;
        this.error = exception;
    }

    public final void run() {
        try {
            // Does not handle the error itself; it queues a reporter on desktop.handler_, which
            // runs it on that handler's thread.
            this.desktop.handler_.post(new DesktopErrorReporter(this, this.error));
        } catch (RuntimeException exception) {
            Log.e("Desktop_", "A runtime exception was thrown while executing code in a runnable", exception);
        }
    }

    private final Exception error;

    final Desktop_ desktop;
}
