/*
 * Click handler that calls Tile_.launchPrimaryApp; the clicked view is ignored.
 */
package com.renvibex.android.fakewindows8.v2.views;

import android.view.View;

final class TileFirstTapListener implements View.OnClickListener {
    TileFirstTapListener(Tile_ base) {
        this.tile = base;
    }

    public final void onClick(View view) {
        this.tile.launchPrimaryApp();
    }

    final Tile_ tile;
}
