package com.renvibex.android.fakewindows8.v2.views;

import android.view.View;

/**
 * Click handler delegating to Games_.btnShare; the clicked view is ignored.
 */
final class GamesFirstTapListener implements View.OnClickListener {
    GamesFirstTapListener(Games_ base) {
        this.game = base;
    }

    public final void onClick(View view) {
        this.game.btnShare();
    }

    final Games_ game;
}
