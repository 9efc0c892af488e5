/*
 * Holds the string resource id that CommonActivity shows in its error toast.
 */
package com.renvibex.utils;

public final class StringIds {

    public static final int errorText = 2131296262;
}
