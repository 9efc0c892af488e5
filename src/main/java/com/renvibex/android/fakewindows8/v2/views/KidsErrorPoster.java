package com.renvibex.android.fakewindows8.v2.views;

import android.util.Log;

final class KidsErrorPoster implements Runnable {
    KidsErrorPoster(Kids_ base, Exception exception) {
        this.kids = base;
        this.error = exception;
    }

    public final void run() {
        try {
            // Only forwards: the error is wrapped in a KidsErrorReporter and posted to
            // kids.handler_ rather than handled here.
            this.kids.handler_.post(new KidsErrorReporter(this, this.error));
        } catch (RuntimeException exception) {
            Log.e("Kids_", "A runtime exception was thrown while executing code in a runnable", exception);
        }
    }

    private final Exception error;

    final Kids_ kids;
}
