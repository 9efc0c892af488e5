/*
 * Read-only view over a raw list of ContentItem entries; get casts each element, so an element of
 * any other type throws ClassCastException.
 */
package com.renvibex.utils.c;

import java.io.Serializable;
import java.util.ArrayList;

public final class ContentList implements Serializable {

    private ArrayList items = new ArrayList();
    
    public final int size() {
        return items.size();
    }
    
    public final ContentItem get(final int position) {
        return (ContentItem) items.get(position);
    }
}
