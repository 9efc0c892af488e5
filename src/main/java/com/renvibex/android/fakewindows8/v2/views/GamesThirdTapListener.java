/*
 * Click handler that calls Games_.btnSettings whenever it fires; the clicked view is not used.
 */
package com.renvibex.android.fakewindows8.v2.views;

import android.view.View;

final class GamesThirdTapListener implements View.OnClickListener {
    GamesThirdTapListener(Games_ base) {
        this.game = base;
    }

    public final void onClick(View view) {
        this.game.btnSettings();
    }

    final Games_ game;
}
