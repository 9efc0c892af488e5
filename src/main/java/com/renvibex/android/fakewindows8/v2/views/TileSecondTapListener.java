/*
 * Click handler that calls Tile_.launchTertiaryApp; the clicked view is ignored.
 */
package com.renvibex.android.fakewindows8.v2.views;

import android.view.View;

final class TileSecondTapListener implements View.OnClickListener {
    TileSecondTapListener(Tile_ base) {
        this.tile = base;
    }

    public final void onClick(View view) {
        this.tile.launchTertiaryApp();
    }

    final Tile_ tile;
}
