/*
 * Reads and sets PrefsHelper flags to tell a first launch from a launch with an unrecorded app
 * version.
 */
package com.renvibex.utils;

import android.app.Activity;
import android.content.Context;

import com.renvibex.utils.b.PrefsHelper;

public final class VersionChecker {

    public static boolean isFirstInstall(final Context context) {
        return !PrefsHelper.getBoolean((Activity) context, "application_first_install");
    }

    public static boolean needsVersionUpdate(final Context context, final String appVersion) {
        // Example: a first run with version 2.0 stores both flags and returns false; a later run
        // with 2.1 finds show_version_update_2.1 unset and returns true.
        if (!isFirstInstall(context)) {
            if (!PrefsHelper.getBoolean((Activity) context, "show_version_update_" + appVersion)) {
                return true;
            }
        } else {
            PrefsHelper.putBoolean((Activity) context, "application_first_install", true);
            PrefsHelper.putBoolean((Activity) context, "show_version_update_" + appVersion, true);
        }
        return false;
    }
}
