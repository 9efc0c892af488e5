/*
 * Holds the colour resource id used to tint instruction and checkbox text.
 */
package com.renvibex.utils;

public final class ColorIds {

    public static final int textColor = 2131165190;
}
