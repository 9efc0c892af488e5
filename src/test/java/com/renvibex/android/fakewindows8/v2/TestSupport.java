/*
 * Test-device helpers for the launcher tests. Installs go through the shadow package manager,
 * launchHome resolves the manifest's launcher activity with a real intent query, and the waits mix
 * looper draining with sleeps while background threads build tiles and post them back. All of this
 * state lives in Robolectric's per-test environment, so each test must install its apps before
 * calling launchHome.
 */
package com.renvibex.android.fakewindows8.v2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Installs apps on the test device, waits for the app's background work and saves pictures of screens. */
public final class TestSupport {

    /** Installs a non-system app that the launcher can start. */
    public static void installApp(String packageName, String label) {
        // The package is registered twice: as installed package info carrying its label, and as
        // the resolve target of a launcher intent limited to this package, so a launcher query for
        // it finds an activity.
        PackageInfo app = new PackageInfo();
        app.packageName = packageName;
        app.applicationInfo = new ApplicationInfo();
        app.applicationInfo.packageName = packageName;
        // nonLocalizedLabel gives the label directly, without a string resource.
        app.applicationInfo.nonLocalizedLabel = label;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app);
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = packageName;
        launcher.activityInfo.name = packageName + ".Start";
        launcher.activityInfo.applicationInfo = app.applicationInfo;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(packageName),
                launcher);
    }

    /** Starts the launcher activity of the manifest, as a tap on the launcher icon does. */
    public static Activity launchHome() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        // Takes the first activity resolved for the app's own launcher intent; an empty result
        // throws IndexOutOfBoundsException.
        ResolveInfo icon = context.getPackageManager().queryIntentActivities(intent, 0).get(0);
        // Setting the class name makes the intent explicit, so the activity receives the same
        // intent a launcher would send.
        intent.setClassName(context, icon.activityInfo.name);
        // The resolved name must be a class on the test classpath, or forName throws; it must also
        // be an Activity, or asSubclass throws ClassCastException.
        return Robolectric.buildActivity(
                Class.forName(icon.activityInfo.name).asSubclass(Activity.class), intent).setup().get();
    }

    /** Runs the main looper until done holds, while the app's background threads go on. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds with 10 ms sleeps, about five seconds in all; when done never holds, it
        // returns without failing, so callers must check the result themselves.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // Sleeping gives the background threads time to post work, which the next round then
            // drains.
            Thread.sleep(10);
        }
        // The final drain runs work posted after the last check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs what is queued on the main looper: dialog buttons, posted tiles and toasts. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** True when a message was logged under tag. */
    public static boolean logged(String tag) {
        return !ShadowLog.getLogsForTag(tag).isEmpty();
    }

    /** Lays the activity's window out at the screen size and saves a picture of it as a PNG. */
    public static String savePicture(Activity activity, String path) throws IOException {
        // The decor view is measured and laid out at exactly the display's pixel size, because a
        // view that was never laid out draws nothing.
        View screen = activity.getWindow().getDecorView();
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        screen.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, width, height);
        Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        File file = new File(path);
        // The parent directory must already exist, or FileOutputStream throws; try-with-resources
        // closes the stream even when compress throws.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }
}
