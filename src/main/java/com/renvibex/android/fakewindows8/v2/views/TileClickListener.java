/*
 * Click listener set on btnTileSingle1 by Tile_.onFinishInflate; each click launches the tile's
 * secondary package.
 */
package com.renvibex.android.fakewindows8.v2.views;

import android.view.View;

final class TileClickListener implements View.OnClickListener {
    private final Tile_ owner;

    TileClickListener(final Tile_ owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        this.owner.launchSecondaryApp();
    }
}
