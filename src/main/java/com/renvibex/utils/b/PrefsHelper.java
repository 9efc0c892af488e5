/*
 * Wraps typed reads and writes of one private SharedPreferences file, reopening it by prefsName on
 * every call. Missing keys read as defaults: -1 for long and int, an empty string for strings, and
 * false for booleans.
 */
package com.renvibex.utils.b;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {

    /**
     * Public and mutable: changing it makes all later calls read and write a different preferences
     * file.
     */
    public static String prefsName = "some_mdb_app";
    public static boolean debugFlag = false;
    public static boolean enabledFlag = false;

    public static void putLong(final Context context, final String key, final long value) {
        final SharedPreferences settings = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = settings.edit();
        editor.putLong(key, value);
        // Commit writes before returning, so a read right after this call sees the new value; its
        // boolean success result is ignored here.
        editor.commit();
    }

    public static long getLong(final Context context, final String key) {
        final SharedPreferences settings = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        // Because a missing key also yields -1, a stored -1 cannot be told apart from no value.
        final long ret = settings.getLong(key, -1);
        return ret;
    }

    public static int getInt(final Context context, final String key) {
        final SharedPreferences settings = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        // A missing key reads as -1, as with getLong.
        final int ret = settings.getInt(key, -1);
        return ret;
    }

    public static void putInt(final Context context, final String key, final int value) {
        final SharedPreferences settings = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = settings.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static String getString(final Context context, final String key) {
        final SharedPreferences settings = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        final String ret = settings.getString(key, "");
        return ret;
    }

    public static void putString(final Context context, final String key, final String value) {
        final SharedPreferences settings = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = settings.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static Boolean getBoolean(final Context context, final String key) {
        final SharedPreferences settings = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        // The primitive result is boxed into a Boolean, so callers get a non-null value even for
        // missing keys.
        final Boolean ret = settings.getBoolean(key, false);
        return ret;
    }

    public static void putBoolean(final Context context, final String key, final Boolean value) {
        final SharedPreferences settings = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = settings.edit();
        // A null value throws NullPointerException when it is unboxed here, before anything is
        // stored.
        editor.putBoolean(key, value);
        editor.commit();
    }
}
