/*
 * Holds the title, description and image resource ids for one instruction page.
 */
package com.renvibex.utils.a;

public final class InstructionItem {

    public int descriptionResId;

    public int titleResId;

    public int imageResId;
}
