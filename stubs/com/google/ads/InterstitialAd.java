/* Stand-in for the AdMob SDK (com.google.ads): no ad service here, so a request is only logged
 * and no ad is ever received. */
package com.google.ads;

import android.app.Activity;
import android.util.Log;

public class InterstitialAd implements Ad {

    private final String adUnitId;
    private AdListener listener;

    /**
     * The activity is ignored here, unlike the AdMob SDK, which loads and shows the ad through it.
     */
    public InterstitialAd(final Activity activity, final String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Loads an ad. */
    public void a(final AdRequest request) {
        Log.i("AdMob", "interstitial requested for " + adUnitId);
    }

    /** Sets the listener. */
    public void a(final AdListener listener) {
        this.listener = listener;
    }

    /** Shows the loaded ad. */
    public void a() {
        Log.i("AdMob", "interstitial shown for " + adUnitId);
    }
}
