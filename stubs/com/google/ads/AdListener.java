/* Stand-in for the AdMob SDK (com.google.ads): no ad service here. */
package com.google.ads;

/**
 * Callbacks of an ad, named as the app's InterstitialAdListener implements them.
 */
public interface AdListener {

    void a();

    void b();

    /** The ad was received. */
    void a(Ad ad);

    /** The ad could not be received. */
    void a(AdRequest.ErrorCode errorCode);

    void c();
}
