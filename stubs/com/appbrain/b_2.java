/* Stand-in for the AppBrain SDK (com.appbrain): no ad service here, so a request is only logged. */
package com.appbrain;

import android.app.Activity;
import android.util.Log;

public class b_2 {

    private static final b_2 instance = new b_2();

    /** The shared ad manager. */
    public static b_2 a() {
        return instance;
    }

    /** Shows an interstitial over activity. */
    public void a(final Activity activity) {
        Log.i("AppBrain", "interstitial requested by " + activity.getClass().getSimpleName());
    }
}
