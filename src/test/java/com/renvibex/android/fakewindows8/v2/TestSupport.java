package com.renvibex.android.fakewindows8.v2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Installs apps on the test device and waits for the app's background work. */
public final class TestSupport {

    /** Installs a non-system app that the launcher can start. */
    public static void installApp(String packageName, String label) {
        PackageInfo app = new PackageInfo();
        app.packageName = packageName;
        app.applicationInfo = new ApplicationInfo();
        app.applicationInfo.packageName = packageName;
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
        ResolveInfo icon = context.getPackageManager().queryIntentActivities(intent, 0).get(0);
        intent.setClassName(context, icon.activityInfo.name);
        return Robolectric.buildActivity(
                Class.forName(icon.activityInfo.name).asSubclass(Activity.class), intent).setup().get();
    }

    /** Runs the main looper until done holds, while the app's background threads go on. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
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
}
