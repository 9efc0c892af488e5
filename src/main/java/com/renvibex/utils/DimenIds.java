/*
 * Holds the dimension resource ids that size checkbox icons on the thanks screen.
 */
package com.renvibex.utils;

public final class DimenIds {

    public static final int iconHeight = 2131230720;
    public static final int iconWidth = 2131230721;
}
