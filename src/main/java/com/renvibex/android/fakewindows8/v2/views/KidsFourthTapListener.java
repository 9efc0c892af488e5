package com.renvibex.android.fakewindows8.v2.views;

import android.view.View;

/**
 * Click handler that opens settings on the owning Kids_; the view is unused.
 */
final class KidsFourthTapListener implements View.OnClickListener {
    KidsFourthTapListener(Kids_ base) {
        this.game = base;
    }

    public final void onClick(View view) {
        this.game.btnSettings();
    }

    final Kids_ game;
}
