/*
 * Main_.showError posts this to the handler, and when it runs it posts an ErrorReportRunnable to
 * the same handler, so the base error display happens one queue turn later.
 */
package com.renvibex.android.fakewindows8.v2.views;

import android.util.Log;

final class ErrorPostRunnable implements Runnable {
	
    /**
     * Package-visible so that ErrorReportRunnable can reach the activity through this runnable.
     */
    final Main_ owner;
	
	private final Exception exception;

    ErrorPostRunnable(final Main_ owner, final Exception exception) {
        this.owner = owner;
        this.exception = exception;
    }

    @Override
    public final void run() {
        try {
            this.owner.handler_.post(new ErrorReportRunnable(this, this.exception));
        } catch (RuntimeException e) {
            Log.e("Main_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
