/*
 * Holds one thanks-screen entry's icon resource id and HTML text; the fields default to id 0 and
 * placeholder text.
 */
package com.renvibex.utils.c;

public final class ContentItem {

    protected int imageResId = 0;
    protected String text = "Unknow";
    
    public final int getImageResId() {
        return imageResId;
    }

    public final String getText() {
        return text;
    }
}
