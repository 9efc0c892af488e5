/*
 * Long-press handler calling Tile_.showPrimaryTileChooserIfActivated; returning true marks the
 * long press consumed, so no click follows it.
 */
package com.renvibex.android.fakewindows8.v2.views;

import android.view.View;

final class TileSecondLongPressListener implements View.OnLongClickListener {
    TileSecondLongPressListener(Tile_ base) {
        this.tile = base;
    }

    public final boolean onLongClick(View view) {
        this.tile.showPrimaryTileChooserIfActivated();
        return true;
    }

    final Tile_ tile;
}
