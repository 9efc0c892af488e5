/*
 * Final step of the error path that starts in Main_.showError: it calls superShowError, which
 * reaches Main.showError (the base display plus the ACRA report) and not the posting override.
 */
package com.renvibex.android.fakewindows8.v2.views;

import android.util.Log;

final class ErrorReportRunnable implements Runnable {
    private final ErrorPostRunnable runner;
	private final Exception exception;

    ErrorReportRunnable(ErrorPostRunnable runner, Exception exception) {
        this.runner = runner;
		this.exception = exception;
    }

    @Override
    public final void run() {
        try {
            runner.owner.superShowError(exception);
        } catch (RuntimeException e) {
            Log.e("Main_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
