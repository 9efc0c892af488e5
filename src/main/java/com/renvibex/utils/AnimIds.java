/*
 * Holds enter and exit animation resource ids passed to overridePendingTransition.
 */
package com.renvibex.utils;

public final class AnimIds {

    public static final int enterAnim = 2130968577;
    public static final int exitAnim = 2130968578;
}
