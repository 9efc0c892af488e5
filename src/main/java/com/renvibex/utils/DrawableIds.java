/*
 * Holds the drawable resource id used as the thanks-screen checkbox button.
 */
package com.renvibex.utils;

public final class DrawableIds {

    public static final int checkboxButton = 2130837695;
}
