package com.renvibex.android.fakewindows8.v2.views;

import android.view.View;

/**
 * Click handler that calls Games_.btnHome; the view argument is ignored.
 */
final class GamesFourthTapListener implements View.OnClickListener {
    GamesFourthTapListener(Games_ base) {
        this.game = base;
    }

    public final void onClick(View view) {
        this.game.btnHome();
    }

    final Games_ game;
}
