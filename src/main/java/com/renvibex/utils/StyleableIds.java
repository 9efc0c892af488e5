/*
 * Holds attribute id arrays whose lengths match their names: one, one, three, four, seven and
 * eleven entries. An index into an array selects the entry at that position, so reordering entries
 * changes what each index reads.
 */
package com.renvibex.utils;

public final class StyleableIds {

    public static final int[] styleableAndroidAttr = { 16842828 };
    public static final int[] styleableSingle = { 2130771972 };
    public static final int[] styleableTriple = { 2130771991, 2130771992, 2130771993 };
    public static final int[] styleableQuad = { 2130771968, 2130771969, 2130771970, 2130771971 };
    public static final int[] styleableSeptet = { 2130771973, 2130771974, 2130771975, 2130771976, 2130771977, 2130771978, 2130771979 };
    public static final int[] styleableEleven = { 2130771980, 2130771981, 2130771982, 2130771983, 2130771984, 2130771985, 2130771986, 2130771987, 2130771988, 2130771989, 2130771990 };
}
