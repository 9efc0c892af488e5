/*
 * Receives callbacks for one interstitial ad, and only two of them do anything. a(Ad) calls a() on
 * the ad when it is the instance passed in, and a(ErrorCode) calls b_2.a().a() with the context
 * cast to Activity. The other callbacks are empty.
 */
package com.renvibex.android.fakewindows8.v2.tiles;

import android.app.Activity;
import android.content.Context;

import com.appbrain.b_2;
import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.InterstitialAd;

final class InterstitialAdListener implements AdListener {
	private final InterstitialAd interstitial;
	private final Context context;

	InterstitialAdListener(InterstitialAd interstitial, Context context) {
		this.interstitial = interstitial;
		this.context = context;
	}

	public final void a() {
	}

	public final void b() {
	}

	public final void a(Ad ad) {
		if (ad == interstitial) {
			interstitial.a();
		}
	}

	public final void a(AdRequest.ErrorCode errorCode) {
		b_2.a().a((Activity) context);
	}

	public final void c() {
	}
}
