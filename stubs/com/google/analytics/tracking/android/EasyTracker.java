/* Stand-in for Google Analytics v2 (EasyTracker): no analytics service here, so the screen
 * starts and stops are only logged. */
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.util.Log;

public class EasyTracker {

    private static final EasyTracker instance = new EasyTracker();

    public static EasyTracker getInstance() {
        return instance;
    }

    /**
     * The real EasyTracker starts tracking the screen and sends hits to Google Analytics; here
     * both calls only log.
     */
    public void activityStart(final Activity activity) {
        Log.i("EasyTracker", "activityStart " + activity.getClass().getSimpleName());
    }

    public void activityStop(final Activity activity) {
        Log.i("EasyTracker", "activityStop " + activity.getClass().getSimpleName());
    }
}
