/*
 * Long-press handler calling Tile_.showTertiaryTileChooserIfActivated; returning true marks the
 * long press consumed, so no click follows it.
 */
package com.renvibex.android.fakewindows8.v2.views;

import android.view.View;

final class TileFirstLongPressListener implements View.OnLongClickListener {
    TileFirstLongPressListener(Tile_ base) {
        this.tile = base;
    }

    public final boolean onLongClick(View view) {
        this.tile.showTertiaryTileChooserIfActivated();
        return true;
    }

    final Tile_ tile;
}
