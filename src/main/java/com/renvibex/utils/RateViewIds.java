/*
 * Gathers the view ids that the rate dialog, instruction and thanks screens look their views up
 * by. They are literal compile-time constants, so callers hold copies of the values, and a changed
 * value only reaches them when they are recompiled.
 */
package com.renvibex.utils;

/**
 * Hard-coded view ids looked up in the rate dialog, the instruction and thanks screens and the
 * instruction pages.
 */
public final class RateViewIds {

    /**
     * The values run consecutively from rateText to container, so a new id needs a value that none
     * of these uses.
     */
    public static final int rateText = 2131361792;
    public static final int rateButton = 2131361793;
    public static final int dontShowAgainCheckBox = 2131361794;
    public static final int dismissButton = 2131361795;
    public static final int titleText = 2131361796;
    public static final int descriptionText = 2131361797;
    public static final int imageView = 2131361798;
    public static final int viewFlow = 2131361799;
    public static final int flowIndicator = 2131361800;
    public static final int closeButton = 2131361801;
    public static final int checkboxContainer = 2131361802;
    public static final int container = 2131361803;
}
