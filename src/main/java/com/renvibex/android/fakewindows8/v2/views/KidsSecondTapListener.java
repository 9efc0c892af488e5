package com.renvibex.android.fakewindows8.v2.views;

import android.view.View;

/**
 * Click handler calling Kids_.btnShare for whichever view it is attached to.
 */
final class KidsSecondTapListener implements View.OnClickListener {
    KidsSecondTapListener(Kids_ base) {
        this.kids = base;
    }

    public final void onClick(View view) {
        this.kids.btnShare();
    }

    final Kids_ kids;
}
