/*
 * Turns a tile key into an activity launch. Keys containing "installed_", "mdb_", "pbs_" or "odp_"
 * are stripped down to a package name, and the other keys are matched exactly against fixed names.
 * Most launches go through one of three helpers: a single attempt, an ordered list of fallbacks,
 * or the package's launch intent followed by its market page. When nothing can be started,
 * showInterstitialAd runs, and it may show an ad unless the ads-removed preference is set. A key
 * that matches no branch does nothing.
 */
package com.renvibex.android.fakewindows8.v2.tiles;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;

import com.appbrain.b_2;
import com.google.ads.AdRequest;
import com.google.ads.InterstitialAd;
import com.renvibex.android.fakewindows8.v2.R;
import com.renvibex.android.fakewindows8.v2.views.Desktop_;
import com.renvibex.android.fakewindows8.v2.views.Games_;
import com.renvibex.android.fakewindows8.v2.views.Kids_;
import com.renvibex.utils.b.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

public final class TileLauncher {

	/**
	 * Branches are tested in order using contains, not startsWith, so a key holding several of the
	 * prefixes takes the first branch that matches. replace removes every occurrence of the
	 * prefix: "mdb_com.example.app" passes "com.example.app" to launchPackageOrMarket.
	 */
	public static void launchTile(Context context, String key) {
		if (key.contains("installed_")) {
			String cleanedKey = key.replace("installed_", "");
			// Unlike the other prefixes, a failure here goes straight to showInterstitialAd, with
			// no market fallback.
			try {
				PackageManager pm = context.getPackageManager();
				context.startActivity(pm.getLaunchIntentForPackage(cleanedKey));
			} catch (Exception e) {
				showInterstitialAd(context);
			}
		} else if (key.contains("mdb_")) {
			String cleanedKey = key.replace("mdb_", "");
			launchPackageOrMarket(context, cleanedKey);
		} else if (key.contains("pbs_")) {
			String cleanedKey = key.replace("pbs_", "");
			launchPackageOrMarket(context, cleanedKey);
		} else if (key.contains("odp_")) {
			String cleanedKey = key.replace("odp_", "");
			launchPackageOrMarket(context, cleanedKey);
		} else if (key.equals("maps")) {
			// A view intent on a geo: URI is left to whatever map handler is installed.
			Uri i = Uri.parse("geo:0,0");
			startIntentOrShowAd(context, new Intent(Intent.ACTION_VIEW, i));
		} else if (key.equals("calendar")) {
			// Two explicit calendar components are tried in list order, and the first one that
			// starts without throwing ends the search.
			List<Intent> intents = new ArrayList<Intent>();
			intents.add(new Intent().setClassName("com.google.android.calendar",
					"com.android.calendar.LaunchActivity"));
			intents.add(new Intent().setClassName("com.android.calendar",
					"com.android.calendar.LaunchActivity"));
			startFirstAvailable(context, intents);
		} else if (key.equals("camera")) {
			startIntentOrShowAd(context, new Intent(
					MediaStore.ACTION_IMAGE_CAPTURE));
		} else if (key.equals("photos")) {
			// This views the external images collection; the new-task flag lets the start work
			// from a context that is not an activity.
			Uri i = MediaStore.Images.Media.EXTERNAL_CONTENT_URI.buildUpon().build();
			startIntentOrShowAd(context,
					new Intent(Intent.ACTION_VIEW, i)
							.putExtra("mediaTypes", 1)
							.putExtra("windowTitle", "Photos")
							.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		} else if (key.equals("store")) {
			Uri i = Uri.parse("market://search?q=pub:\"Sample Studio\"");
			startIntentOrShowAd(context, new Intent(Intent.ACTION_VIEW, i));
		} else if (key.equals("weather")) {
			// Explicit components of several weather apps are tried in order. The web search link
			// comes last, so a browser can take the intent when none of the apps is present.
			List<Intent> intents = new ArrayList<Intent>();
			intents.add(new Intent().setClassName("com.accuweather.android",
					"com.accuweather.android"));
			intents.add(new Intent().setClassName("com.weather.Weather",
					"com.weather.Weather"));
			intents.add(new Intent().setClassName("com.motorola.blur.weather",
					"com.motorola.blur.weather"));
			intents.add(new Intent().setClassName("com.aws.android.elite",
					"com.aws.android.Typhoon"));
			intents.add(new Intent().setClassName("com.aws.android",
					"com.aws.android.Typhoon"));
			intents.add(new Intent(Intent.ACTION_VIEW, Uri
					.parse("http://www.google.com/search?q=Weather")));
			startFirstAvailable(context, intents);
		} else if (key.equals("settings")) {
			startIntentOrShowAd(context, new Intent(Settings.ACTION_SETTINGS));
		} else if (key.equals("messenger")) {
			Uri i = Uri.parse("sms:");
			startIntentOrShowAd(context, new Intent(Intent.ACTION_VIEW, i));
		} else if (key.equals("email")) {
			startIntentOrShowAd(
					context,
					new Intent(Intent.ACTION_SEND)
							.setType("plain/text")
							.putExtra(Intent.EXTRA_SUBJECT, "Fake Windows 8")
							.putExtra(
									Intent.EXTRA_TEXT,
									"I'm using the best fake Windows 8 on Android ! Download it from the market and enjoy ;)"));
		} else if (key.equals("contacts")) {
			Uri i = Uri.parse("content://contacts/people");
			startIntentOrShowAd(context, new Intent(Intent.ACTION_VIEW, i));
		} else if (key.equals("finance")) {
			Uri i = Uri.parse("http://finance.google.com/");
			startIntentOrShowAd(context, new Intent(Intent.ACTION_VIEW, i));
		} else if (key.equals("internet")) {
			Uri i = Uri.parse("http://www.google.com/");
			startIntentOrShowAd(context, new Intent(Intent.ACTION_VIEW, i));
		} else if (key.equals("skydrive")) {
			// The tile opens one fixed package's launch intent, and any failure to start it goes
			// to the ad path.
			final Intent intent = context.getPackageManager()
					.getLaunchIntentForPackage("com.dropbox.android");
			startIntentOrShowAd(context, intent);
		} else if (key.equals("music")) {
			// Four explicit music components are tried before a website, which is kept as the last
			// resort.
			List<Intent> intents = new ArrayList<Intent>();
			intents.add(new Intent()
					.setClassName("com.motorola.blur.music",
							"com.motorola.blur.music.DashboardActivity"));
			intents.add(new Intent()
					.setClassName("com.android.music",
							"com.android.music.MediaPlaybackActivityStarter"));
			intents.add(new Intent().setClassName("com.android.music",
					"com.android.music.MusicBrowserActivity"));
			intents.add(new Intent()
					.setClassName("com.google.android.music",
							"com.google.android.music.activitymanagement.TopLevelActivity"));
			intents.add(new Intent(Intent.ACTION_VIEW, Uri
					.parse("http://www.deezer.com/")));
			startFirstAvailable(context, intents);
		} else if (key.equals("video")) {
			// A search intent limited to a single package, with a fixed query string.
			startIntentOrShowAd(
					context,
					new Intent(Intent.ACTION_SEARCH)
							.setPackage("com.google.android.youtube")
							.putExtra("query", "Bugdroid")
							.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		} else if (key.equals("games")) {
			// The last three keys start this app's own activities by class.
			startIntentOrShowAd(context, new Intent(context, Games_.class));
		} else if (key.equals("kids")) {
			startIntentOrShowAd(context, new Intent(context, Kids_.class));
		} else if (key.equals("desktop")) {
			startIntentOrShowAd(context, new Intent(context, Desktop_.class));
		}
	}

	/**
	 * Starts search.
	 * 
	 * @param context
	 *            the context
	 */
	public static void startSearch(final Activity context) {
		((SearchManager) context.getSystemService(Context.SEARCH_SERVICE))
				.startSearch(null, false, context.getComponentName(), null,
						true);
	}

	private static void launchPackageOrMarket(final Context context,
			final String cleanedKey) {
		List<Intent> intents = new ArrayList<Intent>();
		intents.add(context.getPackageManager().getLaunchIntentForPackage(
				cleanedKey));
		intents.add(new Intent(Intent.ACTION_VIEW, Uri
				.parse("market://details?id=" + cleanedKey)));
		startFirstAvailable(context, intents);
	}

	/**
	 * Any exception from startActivity, such as no matching activity, is swallowed and turned into
	 * a showInterstitialAd call.
	 */
	private static void startIntentOrShowAd(final Context context,
			Intent intent) {
		try {
			context.startActivity(intent);
		} catch (Exception e) {
			showInterstitialAd(context);
		}
	}

	/**
	 * Starts the intents in list order and stops at the first one that does not throw. The list
	 * must be non-empty, because get(0) runs before the size test. For example, with the weather
	 * list, if the first two throw and the third starts, the loop ends with intentNumber 3 and no
	 * ad is shown.
	 */
	private static void startFirstAvailable(final Context context,
			final List<Intent> intents) {
		boolean startException = true;
		int intentNumber = 0;
		do {
			Intent intent = intents.get(intentNumber);
			try {
				context.startActivity(intent);
				startException = false;
			} catch (Exception e) {
			}
			intentNumber++;
		} while (startException && intentNumber < intents.size());
		// This is reached only when every intent in the list threw.
		if (startException) {
			showInterstitialAd(context);
		}
	}

	/**
	 * Does nothing when "billing_ads_removed" is true. The context must be an Activity, because
	 * each branch casts it.
	 */
	private static void showInterstitialAd(final Context context) {
		if (!PrefsHelper.getBoolean(context, "billing_ads_removed")) {
			// Math.random() returns a value in [0, 1), so about 60% of calls take the b_2 branch
			// and about 40% take the interstitial branch.
			if (Math.random() > 0.4f) {
				b_2.a().a((Activity) context);
			} else {
				try {
					// The ad unit id comes from a string resource. a() is called with a fresh
					// AdRequest before the listener is attached, and any exception in this block
					// falls back to the b_2 call.
					InterstitialAd interstitial = new InterstitialAd(
							(Activity) context,
							context.getString(R.string.app_intersticial_ads));
					interstitial.a(new AdRequest());
					interstitial.a(new InterstitialAdListener(interstitial,
							context));
				} catch (Exception e) {
					b_2.a().a((Activity) context);
				}
			}
		}
	}

}
