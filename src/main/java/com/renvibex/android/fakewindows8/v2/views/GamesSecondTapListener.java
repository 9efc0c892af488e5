package com.renvibex.android.fakewindows8.v2.views;

import android.view.View;

/**
 * Click handler calling Games_.btnSearch for whichever view it is attached to.
 */
final class GamesSecondTapListener implements View.OnClickListener {
    GamesSecondTapListener(Games_ base) {
        this.game = base;
    }

    public final void onClick(View view) {
        this.game.btnSearch();
    }

    final Games_ game;
}
